/*
 * Wraps the live_item_wish_gift_item layout, whose root is a WishGiftItemView, in a holder with
 * that root as its only field. bind looks up no children, so it only checks for null and casts.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsafen.liveroom.R;
import com.valsafen.liveroom.widget.WishGiftItemView;

public final class LiveItemWishGiftItemBinding implements ViewBinding {
  @NonNull
  public final WishGiftItemView rootView;

  public LiveItemWishGiftItemBinding(@NonNull WishGiftItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WishGiftItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemWishGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_item_wish_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemWishGiftItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a WishGiftItemView.
    return new LiveItemWishGiftItemBinding((WishGiftItemView) rootView);
  }
}
