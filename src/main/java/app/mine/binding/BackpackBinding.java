/*
 * Binds the mine_fragment_backpack layout: a RelativeLayout root and nine descendants, including a
 * RecyclerView inside a refresh layout, two room-entry widgets, a bottom FrameLayout and three
 * TextViews. inflate builds the view tree and passes its root to bind. bind resolves each child by
 * ID, stops at the first absent one and throws a NullPointerException naming it. Every field is
 * final and non-null once construction succeeds.
 */
package app.mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.CPEnterRoomView;
import com.valsafen.common.widget.EnterRoomView;
import com.valsafen.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BackpackBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EnterRoomView enterRoomView;

  @NonNull
  public final CPEnterRoomView cpEnterRoomView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final LinearLayout unusedLayout;

  @NonNull
  public final TextView cancelUseText;

  @NonNull
  public final TextView giveText;

  @NonNull
  public final TextView useText;

  private BackpackBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull EnterRoomView enterRoomView,
      @NonNull CPEnterRoomView cpEnterRoomView, @NonNull FrameLayout bottomLayout,
      @NonNull LinearLayout unusedLayout, @NonNull TextView cancelUseText,
      @NonNull TextView giveText, @NonNull TextView useText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.enterRoomView = enterRoomView;
    this.cpEnterRoomView = cpEnterRoomView;
    this.bottomLayout = bottomLayout;
    this.unusedLayout = unusedLayout;
    this.cancelUseText = cancelUseText;
    this.giveText = giveText;
    this.useText = useText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackpackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and keeps no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root. When attachToParent
    // is true, the manual addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.mine_fragment_backpack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackpackBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id tracks the current lookup, so the error below names exactly the view that broke out. For
    // example, if the first four are found and mine_layout_bottom is not, the message ends in that
    // ID's resource name.
    missingId: {
      id = R.id.common_recyclerview;
      // findChildViewById is generic, so a view with this ID but another class would fail with
      // ClassCastException at this assignment, not with the missing-view error.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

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

      id = R.id.mine_enter_room_cp;
      CPEnterRoomView cpEnterRoomView = ViewBindings.findChildViewById(rootView, id);
      if (cpEnterRoomView == null) {
        break missingId;
      }

      id = R.id.mine_layout_bottom;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.mine_layout_unused;
      LinearLayout unusedLayout = ViewBindings.findChildViewById(rootView, id);
      if (unusedLayout == null) {
        break missingId;
      }

      id = R.id.mine_tv_cancel_use;
      TextView cancelUseText = ViewBindings.findChildViewById(rootView, id);
      if (cancelUseText == null) {
        break missingId;
      }

      id = R.id.mine_tv_give;
      TextView giveText = ViewBindings.findChildViewById(rootView, id);
      if (giveText == null) {
        break missingId;
      }

      id = R.id.mine_tv_use;
      TextView useText = ViewBindings.findChildViewById(rootView, id);
      if (useText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or ClassCastException is thrown.
      return new BackpackBinding((RelativeLayout) rootView, recyclerView, refreshLayout,
          enterRoomView, cpEnterRoomView, bottomLayout, unusedLayout, cancelUseText, giveText,
          useText);
    }
    // This line is reached only through a break, and id is always set before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
