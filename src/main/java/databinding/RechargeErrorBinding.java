/*
 * Wraps pay_fragment_recharge_error, a LinearLayout root with one required TextView. inflate
 * builds the tree and bind checks for that single child. There are no nullability annotations, so
 * the non-null guarantee comes only from the check in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.pay.R;

/**
 * Views of pay_fragment_recharge_error.
 */
public final class RechargeErrorBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Bound to pay_tv_contact_custom.
   */
  public final TextView tvContact;

  public RechargeErrorBinding(LinearLayout rootView, TextView tvContact) {
    this.rootView = rootView;
    this.tvContact = tvContact;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RechargeErrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RechargeErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_fragment_recharge_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RechargeErrorBinding bind(View rootView) {
    int id;
    missingId: {
      // With only one lookup, id is always pay_tv_contact_custom when the break is taken.
      id = R.id.pay_tv_contact_custom;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a LinearLayout.
      return new RechargeErrorBinding((LinearLayout) rootView, tvContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
