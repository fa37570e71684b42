/*
 * Holds typed references to a LinearLayout root and its day TextView, icon ImageView and value
 * TextView from widget_item_birthday_gift. inflate creates the tree and passes it to bind, which
 * finds the three children in a fixed order and either builds the binding or throws naming the
 * first missing id.
 */
package app.widget.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.widget.R;

public final class BirthdayGiftItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView dayText;

  public final ImageView iconImage;

  public final TextView valueText;

  /**
   * Two parameters are TextViews, so swapping dayText and valueText still compiles and shows each
   * value in the other view; bind passes them as day, icon, value.
   */
  public BirthdayGiftItemBinding(LinearLayout rootView, TextView dayText,
      ImageView iconImage, TextView valueText) {
    this.rootView = rootView;
    this.dayText = dayText;
    this.iconImage = iconImage;
    this.valueText = valueText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BirthdayGiftItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_item_birthday_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BirthdayGiftItemBinding bind(View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A break leaves this labeled block and skips the return, so the code after the block runs
    // only for a failed lookup, with id still holding that lookup's id.
    missingId: {
      id = R.id.day1;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new BirthdayGiftItemBinding((LinearLayout) rootView, dayText, iconImage, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
