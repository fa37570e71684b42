/*
 * Has a single accept method, through which the generated code hands the view to the component for
 * field injection.
 */
package injector;

import com.ixsafen.call.widget.PartyRecommendTopRoomView;

/**
 * Implemented by the component. Hilt_PartyRecommendTopRoomView casts its component to this type before
 * injecting.
 */
public interface PartyRecommendTopRoomView_GeneratedInjector {
  void accept(PartyRecommendTopRoomView view);
}
