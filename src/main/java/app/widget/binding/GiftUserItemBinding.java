/*
 * Binds a gift user item: a ConstraintLayout root with avatar, captain and selected-state
 * ImageViews. inflate builds widget_item_gift_user and bind resolves the three images in order,
 * returning a binding or throwing with the first missing id.
 */
package app.widget.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.widget.R;

public final class GiftUserItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView captainIcon;

  public final ImageView selectedIcon;

  public final ImageView userAvatar;

  /**
   * All three image parameters share the type ImageView, and the constructor order (avatar,
   * captain, selected) differs from the field order, so a swapped argument compiles and puts the
   * avatar into the wrong field.
   */
  public GiftUserItemBinding(ConstraintLayout rootView, ImageView userAvatar,
      ImageView captainIcon, ImageView selectedIcon) {
    this.rootView = rootView;
    this.captainIcon = captainIcon;
    this.selectedIcon = selectedIcon;
    this.userAvatar = userAvatar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GiftUserItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_item_gift_user, parent, false);
    // The view is attached before bind runs, so if a child is missing the NullPointerException
    // leaves an already added, unbound view in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GiftUserItemBinding bind(View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.widget_iv_gift_user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.widget_iv_gift_user_captain;
      ImageView captainIcon = ViewBindings.findChildViewById(rootView, id);
      if (captainIcon == null) {
        break missingId;
      }

      id = R.id.widget_iv_gift_user_selected;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      return new GiftUserItemBinding((ConstraintLayout) rootView, userAvatar, captainIcon,
          selectedIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
