/*
 * Binds the expired-item list row layout R.layout.mine_layout_item_backpack_expire to typed
 * fields. inflate builds the view tree, optionally attaches it to a parent, and passes it to bind.
 * bind looks up the four child views by id, stores them with the RelativeLayout root, and throws a
 * NullPointerException naming the first child it cannot find.
 */
package mine.binding;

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

public final class BackpackExpireItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView mineItemBg;

  @NonNull
  public final ImageView mineItemCover;

  @NonNull
  public final TextView mineItemExpireTime;

  @NonNull
  public final ImageView mineItemVip;

  public BackpackExpireItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mineItemBg,
      @NonNull ImageView mineItemCover, @NonNull TextView mineItemExpireTime,
      @NonNull ImageView mineItemVip) {
    this.rootView = rootView;
    this.mineItemBg = mineItemBg;
    this.mineItemCover = mineItemCover;
    this.mineItemExpireTime = mineItemExpireTime;
    this.mineItemVip = mineItemVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackpackExpireItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater only takes layout parameters from parent.
    // Attaching is done by hand below, which makes inflate return the row root rather than the
    // parent.
    View root = inflater.inflate(R.layout.mine_layout_item_backpack_expire, parent, false);
    if (attachToParent) {
      // parent is marked nullable, but passing true with a null parent reaches addView on null and
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackpackExpireItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.mine_item_bg;
      ImageView mineItemBg = ViewBindings.findChildViewById(rootView, id);
      if (mineItemBg == null) {
        break missingId;
      }

      id = R.id.mine_item_cover;
      ImageView mineItemCover = ViewBindings.findChildViewById(rootView, id);
      if (mineItemCover == null) {
        break missingId;
      }

      id = R.id.mine_item_expire_time;
      TextView mineItemExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (mineItemExpireTime == null) {
        break missingId;
      }

      id = R.id.mine_item_vip;
      ImageView mineItemVip = ViewBindings.findChildViewById(rootView, id);
      if (mineItemVip == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; any other root class throws ClassCastException
      // here.
      return new BackpackExpireItemBinding((RelativeLayout) rootView, mineItemBg, mineItemCover,
          mineItemExpireTime, mineItemVip);
    }
    // Only a break reaches this line, so id holds the failed lookup. For example, if the
    // background is found but the cover is not, the message names R.id.mine_item_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
