/*
 * Gives typed access to the six views of mine_dialog_prop_buy_and_give: two ImageViews, a
 * RecyclerView and three TextViews under a LinearLayout root. inflate creates the view tree and
 * passes its root to bind; bind finds each child by ID in field order, and the constructor stores
 * them in public final fields. When any child is absent no binding is made and the exception names
 * the first ID not found, such as mine_iv_cover when only mine_iv_close exists.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class PropBuyAndGiveDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView mineIvClose;

  public final ImageView mineIvCover;

  public final RecyclerView mineRecyclerView;

  public final TextView mineTvGive;

  public final TextView mineTvTitle;

  public final TextView mineTvVipGiveHint;

  public PropBuyAndGiveDialogBinding(LinearLayout rootView,
      ImageView mineIvClose, ImageView mineIvCover,
      RecyclerView mineRecyclerView, TextView mineTvGive,
      TextView mineTvTitle, TextView mineTvVipGiveHint) {
    this.rootView = rootView;
    this.mineIvClose = mineIvClose;
    this.mineIvCover = mineIvCover;
    this.mineRecyclerView = mineRecyclerView;
    this.mineTvGive = mineTvGive;
    this.mineTvTitle = mineTvTitle;
    this.mineTvVipGiveHint = mineTvVipGiveHint;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PropBuyAndGiveDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand below so this
    // method still gets the inflated root, not the parent, to bind.
    View root = inflater.inflate(R.layout.mine_dialog_prop_buy_and_give, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PropBuyAndGiveDialogBinding bind(View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // findChildViewById searches the views below rootView, so an ID set on the root itself would
      // not be found.
      id = R.id.mine_iv_close;
      ImageView mineIvClose = ViewBindings.findChildViewById(rootView, id);
      if (mineIvClose == null) {
        break missingId;
      }

      id = R.id.mine_iv_cover;
      ImageView mineIvCover = ViewBindings.findChildViewById(rootView, id);
      if (mineIvCover == null) {
        break missingId;
      }

      id = R.id.mine_recycler_view;
      RecyclerView mineRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mineRecyclerView == null) {
        break missingId;
      }

      id = R.id.mine_tv_give;
      TextView mineTvGive = ViewBindings.findChildViewById(rootView, id);
      if (mineTvGive == null) {
        break missingId;
      }

      id = R.id.mine_tv_title;
      TextView mineTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mineTvTitle == null) {
        break missingId;
      }

      id = R.id.mine_tv_vip_give_hint;
      TextView mineTvVipGiveHint = ViewBindings.findChildViewById(rootView, id);
      if (mineTvVipGiveHint == null) {
        break missingId;
      }

      return new PropBuyAndGiveDialogBinding((LinearLayout) rootView, mineIvClose, mineIvCover,
          mineRecyclerView, mineTvGive, mineTvTitle, mineTvVipGiveHint);
    }
    // getResourceName gives the full package:type/entry name, so the message ends with something
    // like :id/mine_tv_give rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
