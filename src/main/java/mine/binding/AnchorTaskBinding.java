/*
 * Binds a screen layout whose LinearLayout root holds seven required children: a title bar, a
 * current-time TextView, a TabLayout, a ViewPager2 and three countdown TextViews. The one-argument
 * inflate delegates to the three-argument form with no parent. That form inflates the layout and
 * hands the root to bind. bind resolves the children in a fixed order and either builds the
 * binding or throws with the resource name of the first child it could not find.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valsafen.mine.R;
import com.valsafen.widget.MCTitlebar;
import com.google.android.material.tabs.TabLayout;

public final class AnchorTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView liveTaskCountdownText;

  @NonNull
  public final TextView pkTaskCountdownText;

  @NonNull
  public final TextView timeTaskCountdownText;

  @NonNull
  public final ViewPager2 taskPager;

  @NonNull
  public final TabLayout taskTabLayout;

  @NonNull
  public final MCTitlebar titleBar;

  /**
   * Parameter order differs from field order: the title bar comes second, the tab layout and pager
   * come before the countdown views, and those three countdown views come last. Several neighbours
   * are TextViews, so a swapped argument still compiles; callers must follow this parameter list
   * rather than the field declarations.
   */
  public AnchorTaskBinding(@NonNull LinearLayout rootView, @NonNull MCTitlebar titleBar,
      @NonNull TextView currentTimeText, @NonNull TabLayout taskTabLayout,
      @NonNull ViewPager2 taskPager, @NonNull TextView liveTaskCountdownText,
      @NonNull TextView pkTaskCountdownText, @NonNull TextView timeTaskCountdownText) {
    this.rootView = rootView;
    this.currentTimeText = currentTimeText;
    this.liveTaskCountdownText = liveTaskCountdownText;
    this.pkTaskCountdownText = pkTaskCountdownText;
    this.timeTaskCountdownText = timeTaskCountdownText;
    this.taskPager = taskPager;
    this.taskTabLayout = taskTabLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are not applied until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchorTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view itself. attachToParent true calls addView
    // on parent, so it requires a non-null parent.
    View root = inflater.inflate(R.layout.mine_anchor_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorTaskBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks straight to the throw below. Because id is overwritten before every
    // search, it always holds the id that produced the null.
    missingId: {
      id = R.id.mine_title_bar;
      MCTitlebar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.mine_tv_host_current_time;
      TextView currentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeText == null) {
        break missingId;
      }

      // The tab layout and pager are looked up independently; bind does no linking between them.
      id = R.id.party_tab_room;
      TabLayout taskTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskTabLayout == null) {
        break missingId;
      }

      id = R.id.party_vp_room;
      ViewPager2 taskPager = ViewBindings.findChildViewById(rootView, id);
      if (taskPager == null) {
        break missingId;
      }

      id = R.id.tv_down_time_by_live_task;
      // The three countdown views are resolved in the order live, PK and time, which is also their
      // order at the end of the constructor call.
      TextView liveTaskCountdownText = ViewBindings.findChildViewById(rootView, id);
      if (liveTaskCountdownText == null) {
        break missingId;
      }

      id = R.id.tv_down_time_by_pk_task;
      TextView pkTaskCountdownText = ViewBindings.findChildViewById(rootView, id);
      if (pkTaskCountdownText == null) {
        break missingId;
      }

      id = R.id.tv_down_time_by_time_task;
      TextView timeTaskCountdownText = ViewBindings.findChildViewById(rootView, id);
      if (timeTaskCountdownText == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the inflated root is another view
      // type.
      return new AnchorTaskBinding((LinearLayout) rootView, titleBar, currentTimeText,
          taskTabLayout, taskPager, liveTaskCountdownText, pkTaskCountdownText,
          timeTaskCountdownText);
    }
    // The resource name, rather than the raw integer, goes into the message so the absent view can
    // be matched to its layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
