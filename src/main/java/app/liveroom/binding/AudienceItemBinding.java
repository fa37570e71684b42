/*
 * Binds one live_item_online_all_audience row, rooted at a RelativeLayout, to eight typed
 * children: avatar and manager icons, a GenderImageView, a UserLabelLayout, a name container and
 * name, give and invite texts. Only the three-argument inflate exists. It inflates the row without
 * attaching it, adds the root to parent on request, and passes the root to bind. bind resolves the
 * children in a fixed order and stops at the first one missing.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.UserLabelLayout;
import com.valsafen.liveroom.R;
import com.valsafen.widget.GenderImageView;

public final class AudienceItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView managerView;

  @NonNull
  public final GenderImageView sexView;

  @NonNull
  public final UserLabelLayout labelView;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView giveView;

  @NonNull
  public final TextView inviteView;

  /**
   * Field order matches the order bind looks views up in, so each constructor argument lines up
   * with the lookup that produced it.
   */
  public AudienceItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatarView,
      @NonNull ImageView managerView, @NonNull GenderImageView sexView,
      @NonNull UserLabelLayout labelView, @NonNull LinearLayout nameLayout,
      @NonNull TextView nameView, @NonNull TextView giveView, @NonNull TextView inviteView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.managerView = managerView;
    this.sexView = sexView;
    this.labelView = labelView;
    this.nameLayout = nameLayout;
    this.nameView = nameView;
    this.giveView = giveView;
    this.inviteView = inviteView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudienceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for layout params only; attaching through addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_item_online_all_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudienceItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Every lookup assigns id first and breaks on null, so after the block id names exactly one
    // missing view, the earliest in this sequence.
    missingId: {
      id = R.id.live_iv_item_audience_avatar;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.live_iv_item_audience_manager;
      ImageView managerView = ViewBindings.findChildViewById(rootView, id);
      if (managerView == null) {
        break missingId;
      }

      id = R.id.live_iv_item_audience_sex;
      // findChildViewById is generic and the assignment decides the type, so a view with this id
      // but a class other than GenderImageView throws a ClassCastException here instead of
      // counting as missing.
      GenderImageView sexView = ViewBindings.findChildViewById(rootView, id);
      if (sexView == null) {
        break missingId;
      }

      id = R.id.live_label_item_audience;
      // UserLabelLayout is a custom widget; bind only locates it and sets no state on it.
      UserLabelLayout labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.live_ll_item_audience_name;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.live_tv_item_audience_name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.live_tv_item_give;
      TextView giveView = ViewBindings.findChildViewById(rootView, id);
      if (giveView == null) {
        break missingId;
      }

      id = R.id.live_tv_item_invite;
      TextView inviteView = ViewBindings.findChildViewById(rootView, id);
      if (inviteView == null) {
        break missingId;
      }

      // The cast requires the row's root to be a RelativeLayout, matching the type getRoot
      // returns.
      return new AudienceItemBinding((RelativeLayout) rootView, avatarView, managerView, sexView,
          labelView, nameLayout, nameView, giveView, inviteView);
    }
    // Reached only by a break. The resource name makes the exception identify the missing view by
    // its id entry, for example live_tv_item_invite when that is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
