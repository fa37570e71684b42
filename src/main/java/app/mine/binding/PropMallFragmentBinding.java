/*
 * Binds the prop-mall fragment layout: a RelativeLayout root with a refresh container, a
 * RecyclerView, an EnterRoomView, a bottom LinearLayout and two TextViews. inflate builds the tree
 * from the layout resource and passes it to bind. bind resolves the six children in a fixed order
 * and either returns a complete instance or throws with the name of the first missing id.
 */
package app.mine.binding;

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

public final class PropMallFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView commonRecyclerview;

  /**
   * Found by its own lookup, separately from commonRecyclerview; bind does not check that one view
   * contains the other.
   */
  @NonNull
  public final SmartRefreshLayout commonSmartRefreshLayout;

  @NonNull
  public final EnterRoomView mineEnterRoom;

  @NonNull
  public final LinearLayout mineLayoutBottom;

  @NonNull
  public final TextView mineTvBuy;

  @NonNull
  public final TextView mineTvGive;

  private PropMallFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView commonRecyclerview,
      @NonNull SmartRefreshLayout commonSmartRefreshLayout, @NonNull EnterRoomView mineEnterRoom,
      @NonNull LinearLayout mineLayoutBottom, @NonNull TextView mineTvBuy,
      @NonNull TextView mineTvGive) {
    this.rootView = rootView;
    this.commonRecyclerview = commonRecyclerview;
    this.commonSmartRefreshLayout = commonSmartRefreshLayout;
    this.mineEnterRoom = mineEnterRoom;
    this.mineLayoutBottom = mineLayoutBottom;
    this.mineTvBuy = mineTvBuy;
    this.mineTvGive = mineTvGive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropMallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropMallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams here; adding the root happens next, and only when
    // requested.
    View root = inflater.inflate(R.layout.mine_fragment_prop_mall, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropMallFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    // Lookups run in field order. If both mine_tv_buy and mine_tv_give are missing, only
    // mine_tv_buy appears in the message.
    missingId: {
      id = R.id.common_recyclerview;
      RecyclerView commonRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      id = R.id.common_smart_refresh_layout;
      SmartRefreshLayout commonSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mine_enter_room;
      EnterRoomView mineEnterRoom = ViewBindings.findChildViewById(rootView, id);
      if (mineEnterRoom == null) {
        break missingId;
      }

      id = R.id.mine_layout_bottom;
      LinearLayout mineLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutBottom == null) {
        break missingId;
      }

      id = R.id.mine_tv_buy;
      TextView mineTvBuy = ViewBindings.findChildViewById(rootView, id);
      if (mineTvBuy == null) {
        break missingId;
      }

      id = R.id.mine_tv_give;
      TextView mineTvGive = ViewBindings.findChildViewById(rootView, id);
      if (mineTvGive == null) {
        break missingId;
      }

      // Because the cast comes after the lookups, the root type is checked last; a root that is
      // not a RelativeLayout throws ClassCastException.
      return new PropMallFragmentBinding((RelativeLayout) rootView, commonRecyclerview,
          commonSmartRefreshLayout, mineEnterRoom, mineLayoutBottom, mineTvBuy, mineTvGive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here matches the @NonNull contract of the fields: no instance is ever
    // built with a null child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
