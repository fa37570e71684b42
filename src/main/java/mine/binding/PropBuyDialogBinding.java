/*
 * Binds mine_dialog_prop_buy, a LinearLayout root with two ImageViews, a CheckBox, a RecyclerView
 * and three TextViews, to seven typed fields. inflate turns the layout into views and delegates to
 * bind, which is also the entry point when the views already exist. bind checks the children one
 * by one in the same order as the constructor's parameters and gives up at the first that is null.
 * A binding returned by bind has every field set, so callers need no null checks.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class PropBuyDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView mineIvClose;

  public final ImageView mineIvCover;

  /**
   * This view is a CheckBox, so unlike the ImageViews beside it, it holds a checked state that
   * callers can read or set.
   */
  public final CheckBox mineIvPropAutoUseStatus;

  public final RecyclerView mineRecyclerView;

  public final TextView mineTvBuy;

  public final TextView mineTvTitle;

  public final TextView tvVipHint;

  public PropBuyDialogBinding(LinearLayout rootView, ImageView mineIvClose,
      ImageView mineIvCover, CheckBox mineIvPropAutoUseStatus,
      RecyclerView mineRecyclerView, TextView mineTvBuy,
      TextView mineTvTitle, TextView tvVipHint) {
    this.rootView = rootView;
    this.mineIvClose = mineIvClose;
    this.mineIvCover = mineIvCover;
    this.mineIvPropAutoUseStatus = mineIvPropAutoUseStatus;
    this.mineRecyclerView = mineRecyclerView;
    this.mineTvBuy = mineTvBuy;
    this.mineTvTitle = mineTvTitle;
    this.tvVipHint = tvVipHint;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PropBuyDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent create the root's layout params; if
    // parent is null they are left unset and attachToParent must be false.
    View root = inflater.inflate(R.layout.mine_dialog_prop_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PropBuyDialogBinding bind(View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.mine_iv_close;
      ImageView mineIvClose = ViewBindings.findChildViewById(rootView, id);
      if (mineIvClose == null) {
        break missingId;
      }

      id = R.id.mine_iv_cover;
      ImageView mineIvCover = ViewBindings.findChildViewById(rootView, id);
      if (mineIvCover == null) {
        break missingId;
      }

      id = R.id.mine_iv_prop_auto_use_status;
      // The lookup's target type is inferred from the variable, so if the view under this ID is
      // not a CheckBox the assignment throws a ClassCastException rather than yielding null.
      CheckBox mineIvPropAutoUseStatus = ViewBindings.findChildViewById(rootView, id);
      if (mineIvPropAutoUseStatus == null) {
        break missingId;
      }

      id = R.id.mine_recycler_view;
      RecyclerView mineRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mineRecyclerView == null) {
        break missingId;
      }

      id = R.id.mine_tv_buy;
      TextView mineTvBuy = ViewBindings.findChildViewById(rootView, id);
      if (mineTvBuy == null) {
        break missingId;
      }

      id = R.id.mine_tv_title;
      TextView mineTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mineTvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_hint;
      TextView tvVipHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVipHint == null) {
        break missingId;
      }

      return new PropBuyDialogBinding((LinearLayout) rootView, mineIvClose, mineIvCover,
          mineIvPropAutoUseStatus, mineRecyclerView, mineTvBuy, mineTvTitle, tvVipHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
