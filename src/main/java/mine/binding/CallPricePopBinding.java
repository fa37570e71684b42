/*
 * Binds the mine_popwindow_call_price layout, whose root must be a CardView holding one
 * RecyclerView under mine_pop_rv_price. inflate builds the view and hands it to bind. bind returns
 * the binding, or throws NullPointerException naming the ID if the list is absent.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class CallPricePopBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * This is the only child reference, and this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView priceList;

  public CallPricePopBinding(@NonNull CardView rootView, @NonNull RecyclerView priceList) {
    this.rootView = rootView;
    this.priceList = priceList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CallPricePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallPricePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_popwindow_call_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallPricePopBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      id = R.id.mine_pop_rv_price;
      RecyclerView priceList = ViewBindings.findChildViewById(rootView, id);
      if (priceList == null) {
        break missingId;
      }

      // The CardView cast runs after the list lookup, so a wrong root type only shows up as
      // ClassCastException once the list has been found.
      return new CallPricePopBinding((CardView) rootView, priceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With a single lookup, id here can only be mine_pop_rv_price.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
