/*
 * Binds the online-audience dialog layout: a LinearLayout root holding a RecyclerView of audiences
 * and a count TextView. inflate builds the view tree from live_dialog_online_audience and hands it
 * to bind. bind looks up each required child by id in a fixed order. It either returns a binding
 * holding all of them or throws naming the first missing id.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class LiveOnlineAudienceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView ;

  @NonNull
  public final RecyclerView audiencesList ;

  @NonNull
  public final TextView countText ;

  public LiveOnlineAudienceBinding(
    @NonNull LinearLayout rootView,
    @NonNull RecyclerView audiencesList,
    @NonNull TextView countText
  ) {
    this.rootView = rootView;
    this.audiencesList = audiencesList;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveOnlineAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_dialog_online_audience, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveOnlineAudienceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A failed lookup leaves this labeled block through break with id still holding the view that
    // was not found, so the code after the block can turn that id into a resource name.
    missingId: {
      id = R.id.live_rv_audiences_all;
      RecyclerView audiencesList = ViewBindings.findChildViewById(rootView, id);
      if (audiencesList == null) {
        break missingId;
      }

      id = R.id.live_tv_audiences_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      return new LiveOnlineAudienceBinding((LinearLayout) rootView, audiencesList, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
