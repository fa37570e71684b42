/*
 * Binds one country entry inflated from party_item_country: a FrameLayout container, a country
 * icon and a name text under a LinearLayout root. inflate creates the tree and passes it to bind.
 * bind finds the three children in order and builds the binding only when all are present,
 * exposing them as public final fields.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.call.R;

public final class PartyCountryItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView countryIcon;

  @NonNull
  public final TextView nameText;

  public PartyCountryItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView countryIcon, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.container = container;
    this.countryIcon = countryIcon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyCountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, while attaching is done
    // separately. Setting attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.party_item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyCountryItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.party_fl_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.party_iv_country;
      ImageView countryIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryIcon == null) {
        break missingId;
      }

      id = R.id.party_tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; binding a tree whose root is another class throws
      // ClassCastException.
      return new PartyCountryItemBinding((LinearLayout) rootView, container, countryIcon, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
