/*
 * Wraps share_item_dynamic_platform, a LinearLayout with one icon and one name view, exposed as
 * icon and title. inflate builds the tree and hands it to bind. bind finds both children in order
 * and throws, naming the first one missing.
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
import com.valsafen.share.R;

/**
 * ViewBinding for {@code share_item_dynamic_platform.xml}: one share platform (icon and name).
 */
public final class SharePlatformTwoItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to share_iv_app_icon.
   */
  @NonNull
  public final ImageView icon;

  /**
   * Bound to share_tv_app_name.
   */
  @NonNull
  public final TextView title;

  public SharePlatformTwoItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePlatformTwoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePlatformTwoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item's own root reaches bind; it is added to parent only when
    // attachToParent is true, and a null parent then makes addView throw.
    View root = inflater.inflate(R.layout.share_item_dynamic_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePlatformTwoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if share_tv_app_name is missing, the icon is found, the break leaves id at
      // share_tv_app_name, and the message names it.
      id = R.id.share_iv_app_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.share_tv_app_name;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new SharePlatformTwoItemBinding((LinearLayout) rootView, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

