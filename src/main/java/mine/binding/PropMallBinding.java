/*
 * Binds a layout whose RelativeLayout root holds six required children: a RecyclerView, a
 * SmartRefreshLayout, an EnterRoomView, a bottom LinearLayout and two TextViews. The one-argument
 * inflate delegates with no parent to the three-argument form, which hands the inflated root to
 * bind. bind resolves the children in order and returns the binding only when each one exists.
 * Otherwise it throws with the resource name of the first missing id.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.EnterRoomView;
import com.valsafen.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PropMallBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final EnterRoomView enterRoomView;

  @NonNull
  public final TextView giveText;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Constructor order (recycler, refreshLayout, enterRoomView, bottomLayout, buyText, giveText)
   * differs from field order. buyText and giveText are both TextViews, so swapping them still
   * compiles.
   */
  public PropMallBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull EnterRoomView enterRoomView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView buyText,
      @NonNull TextView giveText) {
    this.rootView = rootView;
    this.buyText = buyText;
    this.bottomLayout = bottomLayout;
    this.enterRoomView = enterRoomView;
    this.giveText = giveText;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropMallBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean nothing is attached and the root's layout parameters are not
    // resolved here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent below, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_fragment_prop_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropMallBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the absent view's id for the message
    // below.
    missingId: {
      id = R.id.common_recyclerview;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Here the refresh container is a child found by id, not the root. It and the recycler are
      // looked up independently anywhere under the root, so their nesting is not checked.
      id = R.id.common_smart_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.mine_enter_room;
      EnterRoomView enterRoomView = ViewBindings.findChildViewById(rootView, id);
      if (enterRoomView == null) {
        break missingId;
      }

      id = R.id.mine_layout_bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.mine_tv_buy;
      TextView buyText = ViewBindings.findChildViewById(rootView, id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.mine_tv_give;
      TextView giveText = ViewBindings.findChildViewById(rootView, id);
      if (giveText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new PropMallBinding((RelativeLayout) rootView, recycler, refreshLayout,
          enterRoomView, bottomLayout, buyText, giveText);
    }
    // The message carries the resource name of the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
