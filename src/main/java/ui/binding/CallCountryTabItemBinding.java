/*
 * Gives typed access to the children of one inflated layout, a country icon and a text view, so
 * callers do not repeat id lookups. Callers either use inflate, which builds the tree from
 * call_item_tab_country and passes it to bind, or call bind directly on a tree inflated elsewhere.
 * bind stops at the first absent child and throws.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.call.R;

public final class CallCountryTabItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView countryIcon;

  @NonNull
  public final TextView allText;

  public CallCountryTabItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView countryIcon,
      @NonNull TextView allText) {
    this.rootView = rootView;
    this.countryIcon = countryIcon;
    this.allText = allText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallCountryTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but a non-null parent lets the parent supply layout params
    // for the root, while this method decides on attaching. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.call_item_tab_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallCountryTabItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.call_iv_item_country;
      ImageView countryIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryIcon == null) {
        break missingId;
      }

      id = R.id.call_tv_all;
      TextView allText = ViewBindings.findChildViewById(rootView, id);
      if (allText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a tree whose root is another class throws
      // ClassCastException here.
      return new CallCountryTabItemBinding((FrameLayout) rootView, countryIcon, allText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
