/*
 * Wraps the live_dialog_wish_gift layout in a holder of final fields. The layout has a
 * LinearLayout root with two icons, a RecyclerView, two text views and one plain View. Creation
 * runs inflate, then bind. bind either returns a holder with every child found or throws.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class LiveDialogWishGiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView explainIcon;

  @NonNull
  public final RecyclerView wishList;

  @NonNull
  public final TextView saveView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View wishView;

  public LiveDialogWishGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView editIcon,
      @NonNull ImageView explainIcon, @NonNull RecyclerView wishList, @NonNull TextView saveView,
      @NonNull TextView titleView, @NonNull View wishView) {
    this.rootView = rootView;
    this.editIcon = editIcon;
    this.explainIcon = explainIcon;
    this.wishList = wishList;
    this.saveView = saveView;
    this.titleView = titleView;
    this.wishView = wishView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogWishGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root is added by hand below rather than by the inflater, so the value passed to bind
    // is always the layout's own root.
    View root = inflater.inflate(R.layout.live_dialog_wish_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogWishGiftBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for any failed lookup. id is reassigned before every
    // lookup, so after a break it names the failing child.
    missingId: {
      id = R.id.live_iv_wish_edit;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.live_iv_wish_explain;
      ImageView explainIcon = ViewBindings.findChildViewById(rootView, id);
      if (explainIcon == null) {
        break missingId;
      }

      id = R.id.live_rv_wish_container;
      RecyclerView wishList = ViewBindings.findChildViewById(rootView, id);
      if (wishList == null) {
        break missingId;
      }

      id = R.id.live_tv_wish_save;
      TextView saveView = ViewBindings.findChildViewById(rootView, id);
      if (saveView == null) {
        break missingId;
      }

      id = R.id.live_tv_wish_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // wishView is typed as a plain View, so whatever widget carries this ID passes the lookup.
      id = R.id.live_view_wish;
      View wishView = ViewBindings.findChildViewById(rootView, id);
      if (wishView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound view is not a LinearLayout.
      return new LiveDialogWishGiftBinding((LinearLayout) rootView, editIcon, explainIcon, wishList,
          saveView, titleView, wishView);
    }
    // Reached only through a break. The message carries the first child missing in check order.
    // For example, it names live_iv_wish_explain when the edit icon is present but the explain
    // icon is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
