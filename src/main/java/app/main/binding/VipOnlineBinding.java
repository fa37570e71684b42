/*
 * Binds the main_float_vip_online layout: a FrameLayout root with avatar and vipUrl ImageViews and
 * a name TextView. inflate creates the tree and calls bind. bind resolves the three children by id
 * and returns a complete instance or throws with the first missing id's resource name.
 */
package app.main.binding;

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

import com.valsafen.main.R;

public final class VipOnlineBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView vipUrl;

  @NonNull
  public final TextView nameText;

  public VipOnlineBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView vipUrl, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.vipUrl = vipUrl;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so it carries parent's layout params
    // and is what inflate returns; addView then requires a non-null parent.
    View root = inflater.inflate(R.layout.main_float_vip_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipOnlineBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is updated before each lookup; e.g. a missing main_iv_float_vip_url breaks out with id at
    // that value, and the name TextView is never searched.
    missingId: {
      id = R.id.main_iv_float_vip_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.main_iv_float_vip_url;
      ImageView vipUrl = ViewBindings.findChildViewById(rootView, id);
      if (vipUrl == null) {
        break missingId;
      }

      id = R.id.main_tv_float_vip_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only with all three children found; the root must be a FrameLayout.
      return new VipOnlineBinding((FrameLayout) rootView, avatar, vipUrl, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
