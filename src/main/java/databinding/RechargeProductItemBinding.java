/*
 * Wraps pay_layout_recharge_item: a FrameLayout root holding an inner LinearLayout and two
 * TextViews. inflate builds the tree and passes it to bind. bind looks up the three children in
 * order and throws, naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.pay.R;

/**
 * Views of pay_layout_recharge_item.
 */
public final class RechargeProductItemBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * Bound to pay_layout_product, an inner layout distinct from the root.
   */
  public final LinearLayout itemLayout;

  /**
   * Bound to pay_tv_num.
   */
  public final TextView amountText;

  /**
   * Bound to pay_tv_price.
   */
  public final TextView priceText;

  public RechargeProductItemBinding(FrameLayout rootView, LinearLayout itemLayout, TextView amountText, TextView priceText) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.amountText = amountText;
    this.priceText = priceText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static RechargeProductItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RechargeProductItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item's own root is returned; adding it to parent, when asked,
    // happens by hand below.
    View root = inflater.inflate(R.layout.pay_layout_recharge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RechargeProductItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.pay_layout_product;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // Example: if pay_tv_num is missing, the product layout is found and id stays at pay_tv_num.
      // pay_tv_price is never looked up, and the message names pay_tv_num.
      id = R.id.pay_tv_num;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.pay_tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }
      // The root must be a FrameLayout or the cast throws ClassCastException.
      return new RechargeProductItemBinding((FrameLayout) rootView, itemLayout, amountText, priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
