/*
 * Binds mine_fragment_wallet_recharge, a LinearLayout containing an ImageView, three TextViews and
 * a RecyclerView. Either inflate overload produces the view tree and hands the root to bind. bind
 * looks up the five children in constructor order and either returns a binding with each field set
 * or throws naming the first ID not found.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class WalletRechargeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView mineIvWalletDiamond;

  /**
   * Declared as a TextView; bind casts the view found under mine_iv_wallet_tag to that type.
   */
  public final TextView mineIvWalletTag;

  public final RecyclerView mineRecyclerView;

  public final TextView mineTvContactUs;

  public final TextView mineTvWalletBalance;

  public WalletRechargeBinding(LinearLayout rootView,
      ImageView mineIvWalletDiamond, TextView mineIvWalletTag,
      RecyclerView mineRecyclerView, TextView mineTvContactUs,
      TextView mineTvWalletBalance) {
    this.rootView = rootView;
    this.mineIvWalletDiamond = mineIvWalletDiamond;
    this.mineIvWalletTag = mineIvWalletTag;
    this.mineRecyclerView = mineRecyclerView;
    this.mineTvContactUs = mineTvContactUs;
    this.mineTvWalletBalance = mineTvWalletBalance;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static WalletRechargeBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root has no container layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  public static WalletRechargeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned root the inflated
    // LinearLayout; attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.mine_fragment_wallet_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WalletRechargeBinding bind(View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.mine_iv_wallet_diamond;
      ImageView mineIvWalletDiamond = ViewBindings.findChildViewById(rootView, id);
      if (mineIvWalletDiamond == null) {
        break missingId;
      }

      id = R.id.mine_iv_wallet_tag;
      // The type comes from the variable, so a view of another class under this ID throws
      // ClassCastException at this assignment.
      TextView mineIvWalletTag = ViewBindings.findChildViewById(rootView, id);
      if (mineIvWalletTag == null) {
        break missingId;
      }

      id = R.id.mine_recycler_view;
      RecyclerView mineRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mineRecyclerView == null) {
        break missingId;
      }

      id = R.id.mine_tv_contact_us;
      TextView mineTvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (mineTvContactUs == null) {
        break missingId;
      }

      id = R.id.mine_tv_wallet_balance;
      TextView mineTvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (mineTvWalletBalance == null) {
        break missingId;
      }

      return new WalletRechargeBinding((LinearLayout) rootView, mineIvWalletDiamond,
          mineIvWalletTag, mineRecyclerView, mineTvContactUs, mineTvWalletBalance);
    }
    // The message prefix is joined with the full resource name, so a missing mine_tv_contact_us is
    // reported with its package and :id/mine_tv_contact_us.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
