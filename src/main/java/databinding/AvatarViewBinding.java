/*
 * Binds common_layout_avatar, a FrameLayout root that holds a background view, an MCLiveRippleView
 * and the avatar ImageView. inflate builds the tree and passes it to bind, which resolves the
 * three children by id and throws NullPointerException naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valsafen.common.R;
import com.valsafen.common.widget.MCLiveRippleView;

/** Binds layout common_layout_avatar. */
public final class AvatarViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class may carry common_view_live_avatar_bg.
   */
  @NonNull
  public final View viewLiveAvatarBg;

  @NonNull
  public final MCLiveRippleView voiceAnim;

  @NonNull
  public final ImageView ivAvatar;

  public AvatarViewBinding(@NonNull FrameLayout rootView, @NonNull View viewLiveAvatarBg, @NonNull MCLiveRippleView voiceAnim, @NonNull ImageView ivAvatar) {
    this.rootView = rootView;
    this.viewLiveAvatarBg = viewLiveAvatarBg;
    this.voiceAnim = voiceAnim;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_layout_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run background, then ripple, then avatar, so only the first absent view is reported.
    missingId: {
      id = R.id.common_view_live_avatar_bg;
      View viewLiveAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveAvatarBg == null) {
        break missingId;
      }

      id = R.id.common_voice_anim;
      MCLiveRippleView voiceAnim = ViewBindings.findChildViewById(rootView, id);
      if (voiceAnim == null) {
        break missingId;
      }

      id = R.id.common_iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new AvatarViewBinding((FrameLayout) rootView, viewLiveAvatarBg, voiceAnim, ivAvatar);
    }
    // If only the avatar is absent, id is still R.id.common_iv_avatar, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
