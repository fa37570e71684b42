/*
 * Holds typed references to the views of the game-center layout, so callers reach each view
 * through a field instead of looking it up again. The inflate overloads expand
 * main_fragment_game_center without attaching it, add it to the parent afterwards when
 * attachToParent is true, and then hand the root to bind. bind can also wrap a view that was
 * already inflated. It looks up each required child by id in a fixed order and, at the first one
 * absent, stops and throws a NullPointerException naming that id. When every child is found, all
 * eleven views go to the private constructor, so every field is final and non-null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.valsafen.main.R;
import com.youth.banner.Banner;

/**
 * Binds main_fragment_game_center for GameCenterFragment: the user strip (avatar, name, diamond balance, rank and task entries with the task dot), the banner and the game-group tabs over a ViewPager2.
 */
public final class GameCenterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView balance;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout mainFlGamecenterMydiamond;

  @NonNull
  public final ImageView mainIvGamecenterRank;

  @NonNull
  public final ImageView mainIvGamecenterTask;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View taskRedDot;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, and called only from bind, so an instance exists only after every lookup has
   * succeeded.
   */
  private GameCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull TextView balance, @NonNull Banner banner, @NonNull FrameLayout mainFlGamecenterMydiamond, @NonNull ImageView mainIvGamecenterRank, @NonNull ImageView mainIvGamecenterTask, @NonNull TextView nickname, @NonNull TabLayout tabLayout, @NonNull View taskRedDot, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.balance = balance;
    this.banner = banner;
    this.mainFlGamecenterMydiamond = mainFlGamecenterMydiamond;
    this.mainIvGamecenterRank = mainIvGamecenterRank;
    this.mainIvGamecenterTask = mainIvGamecenterTask;
    this.nickname = nickname;
    this.tabLayout = tabLayout;
    this.taskRedDot = taskRedDot;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout rather than View because bind has already cast the root to that type.
    return rootView;
  }

  @NonNull
  public static GameCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build the root's layout params from, so the
    // root's layout_* attributes take no effect until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built, and attaching is done by
    // hand on the next line. This matters because LayoutInflater.inflate returns the parent
    // instead of the inflated view when it attaches, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.main_fragment_game_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameCenterBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id that failed,
    // which the error message below is built from.
    int id;
    // Each break jumps past the return to the throw below. The end of the block is never reached
    // normally, because it ends in a return.
    missingId: {
      id = R.id.main_iv_gamecenter_avatar;
      // findChildViewById returns null when no descendant of rootView has the id. The break turns
      // that into the error below, and lookups after it are not tried.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.main_tv_gamecenter_mydiamond;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.main_banner_gamecenter;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.main_fl_gamecenter_mydiamond;
      FrameLayout mainFlGamecenterMydiamond = ViewBindings.findChildViewById(rootView, id);
      if (mainFlGamecenterMydiamond == null) {
        break missingId;
      }

      id = R.id.main_iv_gamecenter_rank;
      ImageView mainIvGamecenterRank = ViewBindings.findChildViewById(rootView, id);
      if (mainIvGamecenterRank == null) {
        break missingId;
      }

      id = R.id.main_iv_gamecenter_task;
      ImageView mainIvGamecenterTask = ViewBindings.findChildViewById(rootView, id);
      if (mainIvGamecenterTask == null) {
        break missingId;
      }

      id = R.id.main_tv_gamecenter_name;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.main_tab_gamecenter;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.main_v_gamecenter_task_dot;
      View taskRedDot = ViewBindings.findChildViewById(rootView, id);
      if (taskRedDot == null) {
        break missingId;
      }

      id = R.id.main_vp_gamecenter;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast is the only check on the root's own type. A root that is not a LinearLayout fails
      // here with ClassCastException rather than with the missing-view error.
      return new GameCenterBinding((LinearLayout) rootView, avatar, balance, banner, mainFlGamecenterMydiamond, mainIvGamecenterRank, mainIvGamecenterTask, nickname, tabLayout, taskRedDot, viewPager);
    }
    // The resource name is built from the id left by the failed lookup. For example, if both the
    // avatar and the pager are absent, only the avatar's name, ending in
    // id/main_iv_gamecenter_avatar, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
