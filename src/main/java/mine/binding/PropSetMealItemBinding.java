/*
 * Binds the mine_item_prop_set_meal layout, a RelativeLayout root with seven required children: a
 * price LinearLayout, two ImageViews and four TextViews. Its only inflate overload takes a parent
 * and an attach flag and then calls bind. bind finds each child by ID in order and builds the
 * binding, or throws NullPointerException with the first absent ID's name.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class PropSetMealItemBinding implements ViewBinding {
  /**
   * bind casts the supplied root to RelativeLayout, so the layout's root element must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView recommendImage;

  /**
   * One of four TextView fields of the same type. Keep the constructor order daysText,
   * oldPriceText, priceText, vipText, because a swap still compiles.
   */
  @NonNull
  public final TextView daysText;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView vipText;

  /**
   * Arguments follow bind's lookup order, which is alphabetical by ID.
   */
  public PropSetMealItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout priceLayout, @NonNull ImageView bgImage,
      @NonNull ImageView recommendImage, @NonNull TextView daysText,
      @NonNull TextView oldPriceText, @NonNull TextView priceText, @NonNull TextView vipText) {
    this.rootView = rootView;
    this.priceLayout = priceLayout;
    this.bgImage = bgImage;
    this.recommendImage = recommendImage;
    this.daysText = daysText;
    this.oldPriceText = oldPriceText;
    this.priceText = priceText;
    this.vipText = vipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent. If the item is created for a RecyclerView, pass the
   * RecyclerView as parent with attachToParent false, since RecyclerView adds item views itself.
   */
  @NonNull
  public static PropSetMealItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its LayoutParams but is not attached here, so the inflated
    // RelativeLayout itself is returned.
    View root = inflater.inflate(R.layout.mine_item_prop_set_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropSetMealItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      id = R.id.ll_price;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.mine_iv_bg;
      // Each lookup casts to the local's type; a view of another class under the ID throws
      // ClassCastException instead of breaking out.
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.mine_iv_recommend;
      ImageView recommendImage = ViewBindings.findChildViewById(rootView, id);
      if (recommendImage == null) {
        break missingId;
      }

      id = R.id.mine_tv_days;
      TextView daysText = ViewBindings.findChildViewById(rootView, id);
      if (daysText == null) {
        break missingId;
      }

      id = R.id.mine_tv_old_price;
      TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = R.id.mine_tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView vipText = ViewBindings.findChildViewById(rootView, id);
      if (vipText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast runs last.
      return new PropSetMealItemBinding((RelativeLayout) rootView, priceLayout, bgImage,
          recommendImage, daysText, oldPriceText, priceText, vipText);
    }
    // For example, with mine_tv_old_price absent, the first four lookups pass and the fifth breaks
    // with id set to that ID, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
