/*
 * Binds the main_layout_vote_float layout: a RelativeLayout root holding avatar and background
 * ImageViews, a UserHeadWearView and a value TextView. inflate creates the tree and passes it to
 * bind. bind finds the four children by id in field order. It returns a complete instance or
 * throws with the first missing id's resource name.
 */
package app.main.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.UserHeadWearView;
import com.valsafen.main.R;

public final class VoteFloatBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView background;

  @NonNull
  public final UserHeadWearView headView;

  @NonNull
  public final TextView valueText;

  public VoteFloatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView background, @NonNull UserHeadWearView headView,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.background = background;
    this.headView = headView;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoteFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout params but not attached, so inflate returns the
    // root itself; a true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.main_layout_vote_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteFloatBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.main_iv_vote_float_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.main_iv_vote_float_bg;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // The generic lookup result is cast to UserHeadWearView at this assignment, so a child with
      // this id of another view class throws ClassCastException.
      id = R.id.main_iv_vote_float_head;
      UserHeadWearView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.main_tv_vote_float_value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Unlike the other bindings here, this root must be a RelativeLayout; only then does the
      // cast succeed.
      return new VoteFloatBinding((RelativeLayout) rootView, avatar, background, headView,
          valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
