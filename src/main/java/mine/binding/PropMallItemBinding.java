/*
 * Holds the views of mine_layout_item_prop_mall, a RelativeLayout with five ImageViews, three
 * TextViews and a nested LinearLayout, nine children in all. inflate produces the tree and bind
 * resolves the nine children in order, returning a binding only when all are found. Because
 * mineTvPrice is looked up from the root rather than from mineLayoutPrice, it is found wherever it
 * sits below the root, nested or not.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class PropMallItemBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ImageView mineItemBg;

  public final ImageView mineItemCover;

  public final TextView mineItemPropOwnStatus;

  public final ImageView mineItemPropSelect;

  public final TextView mineItemTry;

  public final ImageView mineItemVip;

  public final ImageView mineIvVipLock;

  public final LinearLayout mineLayoutPrice;

  public final TextView mineTvPrice;

  /**
   * The constructor stores whatever it is given without checks; only bind guarantees the arguments
   * are non-null views found under rootView.
   */
  public PropMallItemBinding(RelativeLayout rootView, ImageView mineItemBg,
      ImageView mineItemCover, TextView mineItemPropOwnStatus,
      ImageView mineItemPropSelect, TextView mineItemTry,
      ImageView mineItemVip, ImageView mineIvVipLock,
      LinearLayout mineLayoutPrice, TextView mineTvPrice) {
    this.rootView = rootView;
    this.mineItemBg = mineItemBg;
    this.mineItemCover = mineItemCover;
    this.mineItemPropOwnStatus = mineItemPropOwnStatus;
    this.mineItemPropSelect = mineItemPropSelect;
    this.mineItemTry = mineItemTry;
    this.mineItemVip = mineItemVip;
    this.mineIvVipLock = mineIvVipLock;
    this.mineLayoutPrice = mineLayoutPrice;
    this.mineTvPrice = mineTvPrice;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PropMallItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so the returned binding always wraps
    // the RelativeLayout itself; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.mine_layout_item_prop_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PropMallItemBinding bind(View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // id always holds the ID of the current lookup, and breaking out leaves it on the failed one.
    // With all views but mine_item_try present, the thrown message names mine_item_try and the
    // later IDs are never tried.
    missingId: {
      id = R.id.mine_item_bg;
      ImageView mineItemBg = ViewBindings.findChildViewById(rootView, id);
      if (mineItemBg == null) {
        break missingId;
      }

      id = R.id.mine_item_cover;
      ImageView mineItemCover = ViewBindings.findChildViewById(rootView, id);
      if (mineItemCover == null) {
        break missingId;
      }

      id = R.id.mine_item_prop_own_status;
      TextView mineItemPropOwnStatus = ViewBindings.findChildViewById(rootView, id);
      if (mineItemPropOwnStatus == null) {
        break missingId;
      }

      id = R.id.mine_item_prop_select;
      ImageView mineItemPropSelect = ViewBindings.findChildViewById(rootView, id);
      if (mineItemPropSelect == null) {
        break missingId;
      }

      id = R.id.mine_item_try;
      TextView mineItemTry = ViewBindings.findChildViewById(rootView, id);
      if (mineItemTry == null) {
        break missingId;
      }

      id = R.id.mine_item_vip;
      ImageView mineItemVip = ViewBindings.findChildViewById(rootView, id);
      if (mineItemVip == null) {
        break missingId;
      }

      id = R.id.mine_iv_vip_lock;
      ImageView mineIvVipLock = ViewBindings.findChildViewById(rootView, id);
      if (mineIvVipLock == null) {
        break missingId;
      }

      id = R.id.mine_layout_price;
      LinearLayout mineLayoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutPrice == null) {
        break missingId;
      }

      id = R.id.mine_tv_price;
      TextView mineTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (mineTvPrice == null) {
        break missingId;
      }

      // Casting to RelativeLayout matches the declared type of rootView; a root of another class
      // stops here with a ClassCastException.
      return new PropMallItemBinding((RelativeLayout) rootView, mineItemBg, mineItemCover,
          mineItemPropOwnStatus, mineItemPropSelect, mineItemTry, mineItemVip, mineIvVipLock,
          mineLayoutPrice, mineTvPrice);
    }
    // The thrown message joins the fixed prefix with the full resource name: the package, then
    // :id/, then an entry such as mine_tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
