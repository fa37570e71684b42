/*
 * Binds the children of R.layout.live_fragment_song_station_order_list, whose root is a
 * LinearLayout. The children are a SmartRefreshLayout from the com.scwang refresh library, a
 * RecyclerView, an EditText and an ImageView. inflate builds the tree and calls bind. bind finds
 * the four children by id in that order and either returns a binding holding them or throws naming
 * the first missing id.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SongStationOrderListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by id like every other child. This binding configures neither it nor the RecyclerView.
   */
  @NonNull
  public final SmartRefreshLayout commonSmartRefreshLayout;

  @NonNull
  public final RecyclerView liveRvPkFriends;

  @NonNull
  public final EditText roomEtSearch;

  @NonNull
  public final ImageView roomImgSearchClear;

  /**
   * Keeps the four children and the root without validation. bind is the only path shown that
   * guarantees none of them is null.
   */
  public SongStationOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout commonSmartRefreshLayout,
      @NonNull RecyclerView liveRvPkFriends, @NonNull EditText roomEtSearch,
      @NonNull ImageView roomImgSearchClear) {
    this.rootView = rootView;
    this.commonSmartRefreshLayout = commonSmartRefreshLayout;
    this.liveRvPkFriends = liveRvPkFriends;
    this.roomEtSearch = roomEtSearch;
    this.roomImgSearchClear = roomImgSearchClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongStationOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with layout params from parent. A true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.live_fragment_song_station_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongStationOrderListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This is the first lookup, so a missing refresh layout is reported even when the other
      // three views are also absent.
      id = R.id.common_smart_refresh_layout;
      SmartRefreshLayout commonSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.live_rv_pk_friends;
      RecyclerView liveRvPkFriends = ViewBindings.findChildViewById(rootView, id);
      if (liveRvPkFriends == null) {
        break missingId;
      }

      id = R.id.room_et_search;
      EditText roomEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (roomEtSearch == null) {
        break missingId;
      }

      id = R.id.room_img_search_clear;
      ImageView roomImgSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (roomImgSearchClear == null) {
        break missingId;
      }

      // Reached only with all four children found. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new SongStationOrderListBinding((LinearLayout) rootView, commonSmartRefreshLayout,
          liveRvPkFriends, roomEtSearch, roomImgSearchClear);
    }
    // id is the failing lookup's id, turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
