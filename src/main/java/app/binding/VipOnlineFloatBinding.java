/*
 * Binds the VIP-online float layout, a FrameLayout root with two image views and a name text.
 * inflate builds the tree, attaches it only when asked, and passes the root to bind. bind resolves
 * the three children by id and throws, naming the first one it cannot find.
 */
package app.binding;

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

/**
 * {@link ViewBinding} 自动生成的 VIP 上线浮窗绑定类。
 */
public final class VipOnlineFloatBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivVipAvatar;

  @NonNull
  public final ImageView ivVipUrl;

  @NonNull
  public final TextView tvVipName;

  private VipOnlineFloatBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivVipAvatar,
      @NonNull ImageView ivVipUrl, @NonNull TextView tvVipName) {
    this.rootView = rootView;
    this.ivVipAvatar = ivVipAvatar;
    this.ivVipUrl = ivVipUrl;
    this.tvVipName = tvVipName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipOnlineFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params at this step. Attaching is done by the addView below, so
    // bind always sees the layout root itself, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.main_float_vip_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipOnlineFloatBinding bind(@NonNull View rootView) {
    // id 记录最后查找的视图，缺失时用于报错。
    int id;
    // The avatar, the second image and the name are checked in that order. For example, with both
    // images found and the name absent, the exception names the name text's resource id.
    missingId: {
      id = R.id.main_iv_float_vip_avatar;
      ImageView ivVipAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivVipAvatar == null) {
        break missingId;
      }

      id = R.id.main_iv_float_vip_url;
      ImageView ivVipUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivVipUrl == null) {
        break missingId;
      }

      id = R.id.main_tv_float_vip_name;
      TextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      return new VipOnlineFloatBinding((FrameLayout) rootView, ivVipAvatar, ivVipUrl, tvVipName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
