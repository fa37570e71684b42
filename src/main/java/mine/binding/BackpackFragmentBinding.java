/*
 * Binds the backpack fragment layout: a RelativeLayout root with a RecyclerView, a
 * SmartRefreshLayout, two enter-room views, a FrameLayout, a LinearLayout and three TextViews.
 * inflate feeds the inflated top view to bind. bind resolves the nine children in declaration
 * order and builds the holder only if all are present; otherwise it throws naming the first
 * missing id. The list and refresh layout are found by common_-prefixed ids and the rest by
 * mine_-prefixed ones, so the layout must define both sets.
 */
package mine.binding;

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

@SuppressWarnings("CanBeFinal")
public final class BackpackFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EnterRoomView enterRoom;

  @NonNull
  public final CPEnterRoomView enterRoomCp;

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

  public BackpackFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull EnterRoomView enterRoom, @NonNull CPEnterRoomView enterRoomCp,
      @NonNull FrameLayout bottomLayout, @NonNull LinearLayout unusedLayout,
      @NonNull TextView cancelUseText, @NonNull TextView giveText, @NonNull TextView useText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.enterRoom = enterRoom;
    this.enterRoomCp = enterRoomCp;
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
  public static BackpackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackpackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout's top view; attaching afterwards keeps
    // root pointing at that view rather than at parent.
    View root = inflater.inflate(R.layout.mine_fragment_backpack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackpackFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the constructor call. Because id is reassigned before each
    // lookup, a missing mine_tv_give after all seven earlier views are found leaves id at
    // R.id.mine_tv_give, and mine_tv_use is never looked up.
    missingId: {
      id = R.id.common_recyclerview;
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
      EnterRoomView enterRoom = ViewBindings.findChildViewById(rootView, id);
      if (enterRoom == null) {
        break missingId;
      }

      id = R.id.mine_enter_room_cp;
      CPEnterRoomView enterRoomCp = ViewBindings.findChildViewById(rootView, id);
      if (enterRoomCp == null) {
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

      // Reached with all nine views non-null; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new BackpackFragmentBinding((RelativeLayout) rootView, recyclerView, refreshLayout,
          enterRoom, enterRoomCp, bottomLayout, unusedLayout, cancelUseText, giveText, useText);
    }
    // The resource name gives a readable id in the exception instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
