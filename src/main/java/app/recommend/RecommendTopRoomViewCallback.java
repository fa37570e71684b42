/*
 * Callback that receives a PartyRecommendTopRoomView instance to act on.
 */
package app.recommend;

import com.ixsafen.call.widget.PartyRecommendTopRoomView;

public interface RecommendTopRoomViewCallback {
	void accept(PartyRecommendTopRoomView view);
}
