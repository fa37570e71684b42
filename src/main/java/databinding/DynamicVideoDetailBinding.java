/*
 * Gives typed access to the common_layout_recharge_proxy layout, a LinearLayout with one icon and
 * one text. inflate builds the tree and passes it to bind, which needs both children,
 * live_iv_recharge_proxy and live_tv_recharge_proxy, and throws a NullPointerException naming the
 * first one that is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valsafen.common.R;

/** Binds layout common_layout_recharge_proxy. */
public final class DynamicVideoDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivProxyIcon;

  @NonNull
  public final TextView tvProxyText;

  public DynamicVideoDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProxyIcon, @NonNull TextView tvProxyText) {
    this.rootView = rootView;
    this.ivProxyIcon = ivProxyIcon;
    this.tvProxyText = tvProxyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching later lets the root get that parent's layout params. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.common_layout_recharge_proxy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicVideoDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.live_iv_recharge_proxy;
      ImageView ivProxyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProxyIcon == null) {
        break missingId;
      }

      id = R.id.live_tv_recharge_proxy;
      TextView tvProxyText = ViewBindings.findChildViewById(rootView, id);
      if (tvProxyText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DynamicVideoDetailBinding((LinearLayout) rootView, ivProxyIcon, tvProxyText);
    }
    // id still holds the lookup that failed, so the message names it. For example, it ends in
    // id/live_tv_recharge_proxy when only the text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
