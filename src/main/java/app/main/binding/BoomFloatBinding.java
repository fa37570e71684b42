/*
 * Gives typed access to the views of the main_layout_boom_float layout: a RelativeLayout root
 * holding three ImageViews and one TextView. inflate builds the view tree and passes its root to
 * bind. bind looks up each child by id and either returns a binding over all four or throws,
 * naming the first id it could not find. The fields are final and set only in the constructor, so
 * a binding keeps the same views for its whole life.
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

import com.valsafen.main.R;

public final class BoomFloatBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView boom;

  @NonNull
  public final ImageView boomFloatAvatar;

  @NonNull
  public final ImageView boomFloatBg;

  @NonNull
  public final TextView boomFloatValue;

  public BoomFloatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView boom,
      @NonNull ImageView boomFloatAvatar, @NonNull ImageView boomFloatBg,
      @NonNull TextView boomFloatValue) {
    this.rootView = rootView;
    this.boom = boom;
    this.boomFloatAvatar = boomFloatAvatar;
    this.boomFloatBg = boomFloatBg;
    this.boomFloatValue = boomFloatValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoomFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent without adding it. The add below happens only when asked, and then parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.main_layout_boom_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoomFloatBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Children are searched beneath rootView in this order, and the first absent one ends the
    // block. For example, if both the avatar and the value were missing, only
    // main_iv_boom_float_avatar would be reported.
    missingId: {
      id = R.id.main_iv_boom;
      ImageView boom = ViewBindings.findChildViewById(rootView, id);
      if (boom == null) {
        break missingId;
      }

      id = R.id.main_iv_boom_float_avatar;
      ImageView boomFloatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (boomFloatAvatar == null) {
        break missingId;
      }

      id = R.id.main_iv_boom_float_bg;
      ImageView boomFloatBg = ViewBindings.findChildViewById(rootView, id);
      if (boomFloatBg == null) {
        break missingId;
      }

      id = R.id.main_tv_boom_float_value;
      TextView boomFloatValue = ViewBindings.findChildViewById(rootView, id);
      if (boomFloatValue == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new BoomFloatBinding((RelativeLayout) rootView, boom, boomFloatAvatar, boomFloatBg,
          boomFloatValue);
    }
    // getResourceName turns the numeric id into its "package:id/name" form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
