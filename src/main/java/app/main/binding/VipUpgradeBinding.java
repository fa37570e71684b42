/*
 * Binds the main_float_vip_upgrade layout: a FrameLayout root with background, avatar and
 * old-level ImageViews and a name TextView. inflate builds the tree and calls bind. bind looks up
 * the four children by id in field order and returns a complete instance or throws naming the
 * first absent id.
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

public final class VipUpgradeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView oldLevel;

  @NonNull
  public final TextView nameText;

  public VipUpgradeBinding(@NonNull FrameLayout rootView, @NonNull ImageView background,
      @NonNull ImageView avatar, @NonNull ImageView oldLevel, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.background = background;
    this.avatar = avatar;
    this.oldLevel = oldLevel;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take parent's layout params while inflate
    // returns the root itself; addView happens only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.main_float_vip_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipUpgradeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The background field binds img_upgrade_bg, the only id here without the main_ prefix; a
      // missing background stops the search before any other child is checked.
      id = R.id.img_upgrade_bg;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.main_iv_float_vip_upgrade_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.main_iv_float_vip_upgrade_old_level;
      ImageView oldLevel = ViewBindings.findChildViewById(rootView, id);
      if (oldLevel == null) {
        break missingId;
      }

      id = R.id.main_tv_float_vip_upgrade_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws even after every child was
      // found.
      return new VipUpgradeBinding((FrameLayout) rootView, background, avatar, oldLevel,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
