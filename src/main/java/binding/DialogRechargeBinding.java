/*
 * Typed access to the views of pay_fragment_recharge: a balance text, a list and a recharge text
 * under a LinearLayout root. inflate builds the tree detached and hands it to bind. bind finds the
 * three views by id and returns the binding, or throws a NullPointerException naming the first id
 * missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.pay.R;

/**
 * Views of pay_fragment_recharge.
 */
public final class DialogRechargeBinding implements ViewBinding {
  /**
   * Views stored by bind are never null, since each lookup that returns null ends in the exception
   * instead.
   */
  public final LinearLayout rootView;

  public final TextView payTvBalance;

  public final RecyclerView payRvRecharge;

  public final TextView payTvRecharge;

  public DialogRechargeBinding(LinearLayout rootView, TextView payTvBalance, RecyclerView payRvRecharge, TextView payTvRecharge) {
    this.rootView = rootView;
    this.payTvBalance = payTvBalance;
    this.payRvRecharge = payRvRecharge;
    this.payTvRecharge = payTvRecharge;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogRechargeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRechargeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps inflate from returning parent, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.pay_fragment_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRechargeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.pay_tv_balance;
      TextView payTvBalance = ViewBindings.findChildViewById(rootView, id);
      if (payTvBalance == null) {
        break missingId;
      }

      // payRvRecharge comes from the id pay_recycler_view, not from an id matching its name.
      id = R.id.pay_recycler_view;
      RecyclerView payRvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (payRvRecharge == null) {
        break missingId;
      }

      id = R.id.pay_tv_recharge;
      TextView payTvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (payTvRecharge == null) {
        break missingId;
      }
      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogRechargeBinding((LinearLayout) rootView, payTvBalance, payRvRecharge, payTvRecharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
