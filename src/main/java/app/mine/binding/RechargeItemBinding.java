/*
 * Binds the mine_layout_item_recharge_new layout: a RelativeLayout root with an ImageView and
 * three TextViews. Only the three-argument inflate exists, so callers always pass a parent and an
 * attach flag. The layout is inflated and its root handed to bind. bind resolves the four children
 * in order and throws a NullPointerException for the first one missing, so a built instance has no
 * null fields.
 */
package app.mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class RechargeItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView newTagIcon;

  @NonNull
  public final TextView diamondText;

  @NonNull
  public final TextView diamondGiveText;

  @NonNull
  public final TextView priceText;

  private RechargeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView newTagIcon,
      @NonNull TextView diamondText, @NonNull TextView diamondGiveText,
      @NonNull TextView priceText) {
    this.rootView = rootView;
    this.newTagIcon = newTagIcon;
    this.diamondText = diamondText;
    this.diamondGiveText = diamondGiveText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the root, not the parent, comes back. The parent only provides layout
    // params. With attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.mine_layout_item_recharge_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id records the lookup in progress, and a break exits with it unchanged. If
    // mine_iv_recharge_new_tag and mine_tv_recharge_price are both absent, only
    // mine_iv_recharge_new_tag is reported, since the first failure stops the search.
    missingId: {
      id = R.id.mine_iv_recharge_new_tag;
      ImageView newTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (newTagIcon == null) {
        break missingId;
      }

      id = R.id.mine_tv_recharge_diamond;
      TextView diamondText = ViewBindings.findChildViewById(rootView, id);
      if (diamondText == null) {
        break missingId;
      }

      id = R.id.mine_tv_recharge_diamond_give;
      TextView diamondGiveText = ViewBindings.findChildViewById(rootView, id);
      if (diamondGiveText == null) {
        break missingId;
      }

      id = R.id.mine_tv_recharge_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a RelativeLayout.
      return new RechargeItemBinding((RelativeLayout) rootView, newTagIcon, diamondText,
          diamondGiveText, priceText);
    }
    // Builds the message from the resource name of the ID stored at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
