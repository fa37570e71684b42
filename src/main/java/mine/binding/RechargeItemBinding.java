/*
 * Wraps the mine_layout_item_recharge_new layout, a RelativeLayout root with three TextViews, in a
 * binding object. inflate creates the views and bind looks up the three TextViews by ID, building
 * the binding only when all are present and otherwise throwing with the name of the first missing
 * ID.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class RechargeItemBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final TextView mineTvRechargeDiamond;

  public final TextView mineTvRechargeDiamondGive;

  public final TextView mineTvRechargePrice;

  public RechargeItemBinding(RelativeLayout rootView,
      TextView mineTvRechargeDiamond, TextView mineTvRechargeDiamondGive,
      TextView mineTvRechargePrice) {
    this.rootView = rootView;
    this.mineTvRechargeDiamond = mineTvRechargeDiamond;
    this.mineTvRechargeDiamondGive = mineTvRechargeDiamondGive;
    this.mineTvRechargePrice = mineTvRechargePrice;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RechargeItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true; passing false to the inflater keeps
    // the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.mine_layout_item_recharge_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RechargeItemBinding bind(View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // Lookups run in field order, so a layout missing both mine_tv_recharge_diamond_give and
    // mine_tv_recharge_price reports only the former.
    missingId: {
      id = R.id.mine_tv_recharge_diamond;
      TextView mineTvRechargeDiamond = ViewBindings.findChildViewById(rootView, id);
      if (mineTvRechargeDiamond == null) {
        break missingId;
      }

      id = R.id.mine_tv_recharge_diamond_give;
      TextView mineTvRechargeDiamondGive = ViewBindings.findChildViewById(rootView, id);
      if (mineTvRechargeDiamondGive == null) {
        break missingId;
      }

      id = R.id.mine_tv_recharge_price;
      TextView mineTvRechargePrice = ViewBindings.findChildViewById(rootView, id);
      if (mineTvRechargePrice == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException.
      return new RechargeItemBinding((RelativeLayout) rootView, mineTvRechargeDiamond,
          mineTvRechargeDiamondGive, mineTvRechargePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
