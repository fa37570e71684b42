/*
 * Binds the gift amount item layout: a FrameLayout root with one TextView under
 * live_tv_item_gift_amount. inflate creates the view and bind resolves the text view or throws
 * naming the id.
 */
package app.widget.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.widget.R;

public final class GiftAmountItemBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView amountText;

  public GiftAmountItemBinding(FrameLayout rootView, TextView amountText) {
    this.rootView = rootView;
    this.amountText = amountText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static GiftAmountItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_item_gift_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GiftAmountItemBinding bind(View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.live_tv_item_gift_amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so only the child id can trigger the missing-view
      // error; any root type other than FrameLayout fails with ClassCastException instead.
      return new GiftAmountItemBinding((FrameLayout) rootView, amountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
