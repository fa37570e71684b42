/*
 * Binds a TabLayout and a ViewPager2 from R.layout.live_fragment_song_station_play_list_tab, whose
 * root is a LinearLayout. inflate builds the tree and passes it to bind. bind finds the tab layout
 * first and the pager second, and either returns a binding with both or throws with the first
 * missing id. The binding only finds the two views and does not connect them.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valsafen.liveroom.R;
import com.google.android.material.tabs.TabLayout;

public final class SongStationPlayListTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout mineTabLayout;

  @NonNull
  public final ViewPager2 mineViewPager2;

  public SongStationPlayListTabBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout mineTabLayout, @NonNull ViewPager2 mineViewPager2) {
    this.rootView = rootView;
    this.mineTabLayout = mineTabLayout;
    this.mineViewPager2 = mineViewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongStationPlayListTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that parent can supply layout params. The root is added to parent below
    // only when attachToParent is true, and parent must then not be null.
    View root = inflater.inflate(R.layout.live_fragment_song_station_play_list_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongStationPlayListTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Looked up before the pager, so if both are missing, the error names mine_tab_layout.
      id = R.id.mine_tab_layout;
      TabLayout mineTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineTabLayout == null) {
        break missingId;
      }

      id = R.id.mine_view_pager2;
      ViewPager2 mineViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (mineViewPager2 == null) {
        break missingId;
      }

      // Both children were found by this point, and the root is cast to LinearLayout here.
      return new SongStationPlayListTabBinding((LinearLayout) rootView, mineTabLayout,
          mineViewPager2);
    }
    // Converts the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
