/*
 * Gives typed access to the RelativeLayout root of mine_layout_item_wallet_history and five of its
 * children, among them three TextViews. Unlike the other holders it offers only the three-argument
 * inflate, so a caller must state a parent (possibly null) and whether to attach. bind checks each
 * child by id and builds the instance only when all are present; otherwise it throws naming the
 * first missing id.
 */
package app.mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class WalletHistoryItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayout assetsLayout;

  @NonNull
  public final TextView assetsNum;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView time;

  /**
   * The root here is a RelativeLayout, so bind casts to that type, and a layout with another root
   * throws ClassCastException there.
   */
  private WalletHistoryItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull LinearLayout assetsLayout, @NonNull TextView assetsNum, @NonNull TextView itemName,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.assetsLayout = assetsLayout;
    this.assetsNum = assetsNum;
    this.itemName = itemName;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that parent contributes only layout params. addView follows when
    // attachToParent is true, which fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.mine_layout_item_wallet_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletHistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Lookups follow field order and stop at the first null; if mine_tv_item_name and mine_tv_time
    // are both missing, only mine_tv_item_name is named.
    missingId: {
      id = R.id.mine_iv_right_arrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.mine_layout_assets;
      LinearLayout assetsLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetsLayout == null) {
        break missingId;
      }

      id = R.id.mine_tv_assets_num;
      TextView assetsNum = ViewBindings.findChildViewById(rootView, id);
      if (assetsNum == null) {
        break missingId;
      }

      id = R.id.mine_tv_item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.mine_tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new WalletHistoryItemBinding((RelativeLayout) rootView, arrowIcon, assetsLayout,
          assetsNum, itemName, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
