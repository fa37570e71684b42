/*
 * Turns the common_layout_float_user_enter layout into typed fields for a frame image, an avatar
 * image and a name text on a FrameLayout root. Both inflate overloads end in bind, which looks up
 * the three views in that order and throws a NullPointerException naming the first missing id, so
 * a returned binding has all three.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valsafen.common.R;

/** Binds layout common_layout_float_user_enter. */
public final class HighUserEnterFloatLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgFrame;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView tvName;

  public HighUserEnterFloatLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgFrame, @NonNull ImageView imgAvatar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgFrame = imgFrame;
    this.imgAvatar = imgAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighUserEnterFloatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighUserEnterFloatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params during inflation, and attaching happens afterwards.
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.common_layout_float_user_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighUserEnterFloatLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // imgFrame is the view with id common_iv_enter_back; the name text is
      // common_tv_enter_nickName, with that mixed case.
      id = R.id.common_iv_enter_back;
      ImageView imgFrame = ViewBindings.findChildViewById(rootView, id);
      if (imgFrame == null) {
        break missingId;
      }

      id = R.id.common_iv_enter_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.common_tv_enter_nickName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new HighUserEnterFloatLayoutBinding((FrameLayout) rootView, imgFrame, imgAvatar, tvName);
    }
    // For example, with the avatar missing, id is common_iv_enter_avatar here and the message ends
    // in id/common_iv_enter_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
