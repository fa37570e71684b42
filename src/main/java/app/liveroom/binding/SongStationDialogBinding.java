/*
 * Binds the song-station dialog layout, exposing two images, a recycler view, a Material TabLayout
 * and a ViewPager2 under a LinearLayout root. inflate builds the view tree, adds it to a parent
 * only on request and passes it to bind. bind resolves the five children in a fixed order and
 * constructs the binding only when none is missing. The binding holds references only and wires no
 * tabs, pages or adapters itself.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valsafen.liveroom.R;
import com.google.android.material.tabs.TabLayout;

/**
 * ViewBinding for R.layout.room_dialog_song_station.
 */
public final class SongStationDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView liveIvClose;

  @NonNull
  public final ImageView liveIvSmall;

  @NonNull
  public final RecyclerView liveRvTab;

  @NonNull
  public final TabLayout liveTbView;

  @NonNull
  public final ViewPager2 liveVpSongStation;

  public SongStationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView liveIvClose, @NonNull ImageView liveIvSmall,
      @NonNull RecyclerView liveRvTab, @NonNull TabLayout liveTbView,
      @NonNull ViewPager2 liveVpSongStation) {
    this.rootView = rootView;
    this.liveIvClose = liveIvClose;
    this.liveIvSmall = liveIvSmall;
    this.liveRvTab = liveRvTab;
    this.liveTbView = liveTbView;
    this.liveVpSongStation = liveVpSongStation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongStationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent, so the returned root is the layout
    // view that bind expects, not the parent.
    View root = inflater.inflate(R.layout.room_dialog_song_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongStationDialogBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.live_iv_close;
      ImageView liveIvClose = ViewBindings.findChildViewById(rootView, id);
      if (liveIvClose == null) {
        break missingId;
      }

      id = R.id.live_iv_small;
      ImageView liveIvSmall = ViewBindings.findChildViewById(rootView, id);
      if (liveIvSmall == null) {
        break missingId;
      }

      id = R.id.live_rv_tab;
      RecyclerView liveRvTab = ViewBindings.findChildViewById(rootView, id);
      if (liveRvTab == null) {
        break missingId;
      }

      // findChildViewById is generic, so the TabLayout type is not checked at lookup; a view of
      // another type under this ID fails with a ClassCastException on assignment instead of the
      // missing-view error.
      id = R.id.live_tb_view;
      TabLayout liveTbView = ViewBindings.findChildViewById(rootView, id);
      if (liveTbView == null) {
        break missingId;
      }

      id = R.id.live_vp_song_station;
      ViewPager2 liveVpSongStation = ViewBindings.findChildViewById(rootView, id);
      if (liveVpSongStation == null) {
        break missingId;
      }

      return new SongStationDialogBinding((LinearLayout) rootView, liveIvClose, liveIvSmall,
          liveRvTab, liveTbView, liveVpSongStation);
    }
    // Here id names the first child, in the order above, whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
