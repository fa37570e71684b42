/*
 * Gives typed access to the LinearLayout root of mine_fragment_wallet_recharge and four of its
 * children, among them a RecyclerView and two TextViews. Both inflate paths end in bind, which
 * looks up every child by id in order. It creates the instance through the private constructor
 * only when all four exist. Any missing child aborts binding with a NullPointerException that
 * names its resource.
 */
package app.mine.binding;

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

import com.valsafen.mine.R;

public final class WalletRechargeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView diamondIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView contactUs;

  @NonNull
  public final TextView walletBalance;

  private WalletRechargeBinding(@NonNull LinearLayout rootView, @NonNull ImageView diamondIcon,
      @NonNull RecyclerView recyclerView, @NonNull TextView contactUs,
      @NonNull TextView walletBalance) {
    this.rootView = rootView;
    this.diamondIcon = diamondIcon;
    this.recyclerView = recyclerView;
    this.contactUs = contactUs;
    this.walletBalance = walletBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attachment, leaving the root without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. When attachToParent is true the root is added below, and parent
    // must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.mine_fragment_wallet_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletRechargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // A failed lookup breaks here with id left at that lookup. For example, a layout with a
    // diamond icon but no mine_recycler_view gives an error naming mine_recycler_view.
    missingId: {
      id = R.id.mine_iv_wallet_diamond;
      ImageView diamondIcon = ViewBindings.findChildViewById(rootView, id);
      if (diamondIcon == null) {
        break missingId;
      }

      id = R.id.mine_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.mine_tv_contact_us;
      TextView contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.mine_tv_wallet_balance;
      TextView walletBalance = ViewBindings.findChildViewById(rootView, id);
      if (walletBalance == null) {
        break missingId;
      }

      // Needs the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new WalletRechargeBinding((LinearLayout) rootView, diamondIcon, recyclerView, contactUs,
          walletBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
