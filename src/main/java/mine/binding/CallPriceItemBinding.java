/*
 * Holds the views of the mine_item_call_price layout, a FrameLayout with two TextViews, so callers
 * reach them as fields instead of repeated lookups. inflate builds the layout and hands its root
 * to bind. bind looks up both children by ID and either returns a filled binding or throws naming
 * the first ID it could not find.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class CallPriceItemBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView mineTvItemLevel;

  public final TextView mineTvItemPrice;

  public CallPriceItemBinding(FrameLayout rootView, TextView mineTvItemLevel,
      TextView mineTvItemPrice) {
    this.rootView = rootView;
    this.mineTvItemLevel = mineTvItemLevel;
    this.mineTvItemPrice = mineTvItemPrice;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CallPriceItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout params while still returning the
    // inflated root itself. parent must be non-null when attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.mine_item_call_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CallPriceItemBinding bind(View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.mine_tv_item_level;
      TextView mineTvItemLevel = ViewBindings.findChildViewById(rootView, id);
      if (mineTvItemLevel == null) {
        break missingId;
      }

      id = R.id.mine_tv_item_price;
      TextView mineTvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (mineTvItemPrice == null) {
        break missingId;
      }

      return new CallPriceItemBinding((FrameLayout) rootView, mineTvItemLevel, mineTvItemPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
