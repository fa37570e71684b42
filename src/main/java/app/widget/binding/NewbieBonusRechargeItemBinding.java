/*
 * Binds one recharge option cell: a LinearLayout root containing an inner option LinearLayout, a
 * coins icon and two TextViews for the coin amount and the price. inflate builds
 * widget_item_newbie_bonus_recharge and bind resolves the four children in order, stopping at the
 * first one that is missing.
 */
package app.widget.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.widget.R;

public final class NewbieBonusRechargeItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView coinsIcon;

  public final TextView coinsAmountText;

  public final LinearLayout optionLayout;

  public final TextView priceText;

  /**
   * The two TextView parameters sit side by side, so passing price and coin amount in the wrong
   * order compiles; bind supplies them as amount then price.
   */
  public NewbieBonusRechargeItemBinding(LinearLayout rootView,
      ImageView coinsIcon, LinearLayout optionLayout,
      TextView coinsAmountText, TextView priceText) {
    this.rootView = rootView;
    this.coinsIcon = coinsIcon;
    this.optionLayout = optionLayout;
    this.coinsAmountText = coinsAmountText;
    this.priceText = priceText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NewbieBonusRechargeItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_item_newbie_bonus_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NewbieBonusRechargeItemBinding bind(View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_coins_1;
      ImageView coinsIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinsIcon == null) {
        break missingId;
      }

      id = R.id.ll_option_1;
      // Both this view and rootView are LinearLayouts; rootView comes from the cast below, while
      // this one must be found under the ll_option_1 id.
      LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.tv_coins_amount_1;
      TextView coinsAmountText = ViewBindings.findChildViewById(rootView, id);
      if (coinsAmountText == null) {
        break missingId;
      }

      id = R.id.tv_price_1;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      return new NewbieBonusRechargeItemBinding((LinearLayout) rootView, coinsIcon, optionLayout,
          coinsAmountText, priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
