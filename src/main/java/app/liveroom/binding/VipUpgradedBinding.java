/*
 * Binds the VIP upgraded dialog layout: a LinearLayout root with three text views. inflate creates
 * the tree and delegates to bind. bind requires all three children and returns the binding, or
 * throws naming the first absent id.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class VipUpgradedBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView liveTvVipOkLater;

  public final TextView liveTvVipReloadNow;

  public final TextView liveTvVipUpgradeTitle;

  public VipUpgradedBinding(LinearLayout root, TextView liveTvVipOkLater,
      TextView liveTvVipReloadNow, TextView liveTvVipUpgradeTitle) {
    this.root = root;
    this.liveTvVipOkLater = liveTvVipOkLater;
    this.liveTvVipReloadNow = liveTvVipReloadNow;
    this.liveTvVipUpgradeTitle = liveTvVipUpgradeTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflating detached keeps the returned view as the dialog root, then it is added manually when
   * asked. Because of that addView call, parent must be non-null whenever attachToParent is true.
   */
  public static VipUpgradedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_dialog_vip_upgraded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VipUpgradedBinding bind(View rootView) {
    // Each required child view is looked up in turn; the first one missing is reported.
    int id;
    // The three lookups run in field order, and a break leaves id pointing at the one that failed.
    // For example, if only live_tv_vip_upgrade_title is missing, the first two pass and that id
    // reaches the code after the block.
    missingId: {
      id = R.id.live_tv_vip_ok_later;
      TextView liveTvVipOkLater = ViewBindings.findChildViewById(rootView, id);
      if (liveTvVipOkLater == null) {
        break missingId;
      }

      id = R.id.live_tv_vip_reload_now;
      TextView liveTvVipReloadNow = ViewBindings.findChildViewById(rootView, id);
      if (liveTvVipReloadNow == null) {
        break missingId;
      }

      id = R.id.live_tv_vip_upgrade_title;
      TextView liveTvVipUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTvVipUpgradeTitle == null) {
        break missingId;
      }

      // The cast requires the dialog layout's outermost element to be a LinearLayout, or a
      // ClassCastException is thrown here.
      return new VipUpgradedBinding((LinearLayout) rootView, liveTvVipOkLater, liveTvVipReloadNow,
          liveTvVipUpgradeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
