/*
 * Binds a gift list-item layout: a RelativeLayout root holding an ImageView and two TextViews,
 * mineTvGiftName and mineTvGiftNum. Callers can only use the three-argument inflate, which
 * inflates the layout resource and passes the tree to bind. bind looks up the three children in
 * field order and either builds a complete instance or throws with the first missing id.
 */
package app.mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class UserGiftItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView mineIvGift;

  @NonNull
  public final TextView mineTvGiftName;

  @NonNull
  public final TextView mineTvGiftNum;

  private UserGiftItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mineIvGift,
      @NonNull TextView mineTvGiftName, @NonNull TextView mineTvGiftNum) {
    this.rootView = rootView;
    this.mineIvGift = mineIvGift;
    this.mineTvGiftName = mineTvGiftName;
    this.mineTvGiftNum = mineTvGiftNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No single-argument variant is provided, so the caller always states the parent and whether to
   * attach; a true flag with a null parent fails at addView.
   */
  @NonNull
  public static UserGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_layout_item_user_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserGiftItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    // For example, if mine_tv_gift_num alone is missing, the first two lookups succeed, the third
    // breaks out, and the message ends in :id/mine_tv_gift_num.
    missingId: {
      id = R.id.mine_iv_gift;
      ImageView mineIvGift = ViewBindings.findChildViewById(rootView, id);
      if (mineIvGift == null) {
        break missingId;
      }

      id = R.id.mine_tv_gift_name;
      TextView mineTvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (mineTvGiftName == null) {
        break missingId;
      }

      id = R.id.mine_tv_gift_num;
      TextView mineTvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (mineTvGiftNum == null) {
        break missingId;
      }

      // All three children are non-null here; the cast then requires the root to be a
      // RelativeLayout, or it throws ClassCastException.
      return new UserGiftItemBinding((RelativeLayout) rootView, mineIvGift, mineTvGiftName,
          mineTvGiftNum);
    }
    // If getResourceName cannot resolve id, it throws Resources.NotFoundException before this
    // message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
