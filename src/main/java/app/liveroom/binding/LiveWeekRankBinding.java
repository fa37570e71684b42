/*
 * Binds one weekly-rank item, a LinearLayout holding a check ImageView, a tag ImageView and a
 * value TextView, inflated from live_item_week_rank. inflate, which requires a parent, passes the
 * tree to bind. bind resolves the three children in order and returns the binding or throws with
 * the first missing id.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class LiveWeekRankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView checkImage ;

  @NonNull
  public final ImageView tagImage ;

  @NonNull
  public final TextView valueText ;

  public LiveWeekRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkImage,
      @NonNull ImageView tagImage, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.tagImage = tagImage;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveWeekRankBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_item_week_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveWeekRankBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The check image is looked up first, then the tag, then the value; if only the value is
    // missing, both images are found and the message names the live_tv_value id.
    missingId: {
      id = R.id.live_iv_check;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.live_iv_tag;
      ImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.live_tv_value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // checkImage and tagImage share a type, so keep them in constructor order; a swap would
      // compile and bind the wrong views.
      return new LiveWeekRankBinding((LinearLayout) rootView, checkImage, tagImage, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
