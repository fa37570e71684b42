/*
 * Binds the mysterious-man dialog layout: a FrameLayout root holding an avatar container, two
 * images, an SVGA avatar frame, a LinearLayout identity row and three text views. inflate creates
 * the tree and delegates to bind. bind checks the eight children in declaration order and returns
 * a binding only when all are present; otherwise it throws with the resource name of the first one
 * not found. Every field is final and set once in the constructor.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class MysteriousManShowBinding implements ViewBinding {
  public final FrameLayout root;

  public final FrameLayout flAvatarContainer;

  public final ImageView ivAvatar;

  /**
   * The field is typed as the SVGA player's SVGAImageView. The layout element with this id must be
   * that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  public final SVGAImageView ivAvatarFrame;

  public final ImageView ivMysterious;

  public final LinearLayout llIdentityContainer;

  public final TextView tvIdentityLabel;

  public final TextView tvIdentityValue;

  public final TextView tvUserId;

  /**
   * The arguments are positional and several share a type. Reordering them would still compile but
   * attach views to the wrong fields, so keep them in field order, matching the call in bind.
   */
  public MysteriousManShowBinding(FrameLayout root,
      FrameLayout flAvatarContainer, ImageView ivAvatar,
      SVGAImageView ivAvatarFrame, ImageView ivMysterious,
      LinearLayout llIdentityContainer, TextView tvIdentityLabel,
      TextView tvIdentityValue, TextView tvUserId) {
    this.root = root;
    this.flAvatarContainer = flAvatarContainer;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivMysterious = ivMysterious;
    this.llIdentityContainer = llIdentityContainer;
    this.tvIdentityLabel = tvIdentityLabel;
    this.tvIdentityValue = tvIdentityValue;
    this.tvUserId = tvUserId;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * The layout is inflated detached so the returned view is the layout root, and it is added
   * manually only on request. With attachToParent true, parent must be non-null.
   */
  public static MysteriousManShowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_dialog_mysterious_man_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MysteriousManShowBinding bind(View rootView) {
    // Each required child view is looked up in turn; the first one missing is reported.
    int id;
    missingId: {
      // Lookups run in this fixed order. If both fl_avatar_container and tv_user_id are absent,
      // only fl_avatar_container is reported, because the first break ends the block.
      id = R.id.fl_avatar_container;
      FrameLayout flAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAvatarContainer == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_frame;
      SVGAImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_mysterious;
      ImageView ivMysterious = ViewBindings.findChildViewById(rootView, id);
      if (ivMysterious == null) {
        break missingId;
      }

      id = R.id.ll_identity_container;
      LinearLayout llIdentityContainer = ViewBindings.findChildViewById(rootView, id);
      if (llIdentityContainer == null) {
        break missingId;
      }

      id = R.id.tv_identity_label;
      TextView tvIdentityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityLabel == null) {
        break missingId;
      }

      id = R.id.tv_identity_value;
      TextView tvIdentityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityValue == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a FrameLayout. Otherwise a
      // ClassCastException is thrown rather than the NullPointerException below.
      return new MysteriousManShowBinding((FrameLayout) rootView, flAvatarContainer, ivAvatar,
          ivAvatarFrame, ivMysterious, llIdentityContainer, tvIdentityLabel, tvIdentityValue,
          tvUserId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
