/*
 * Inflates the family member fragment layout or wraps an existing one, and holds eighteen typed
 * child views beside the LinearLayout root. inflate builds the tree against an optional parent and
 * passes it to bind. bind resolves each child by id in the order the constructor takes them, and
 * the instance keeps those references in final fields. The children include three parallel groups
 * numbered 1 to 3, each with an avatar image, a head wear image, a fight text and a nickname text.
 * The rest are tabs, a pager, a search icon and the daily star views.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valsafen.mine.R;
import com.google.android.material.tabs.TabLayout;

/**
 * A view binding utility class that can inflate, bind and hold a layout
 */
public final class FamilyMemberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout tabRankFrame;

  /**
   * The numbered fields form three slots: index n of avatar, avatarHeadWear, fight and nickname
   * all come from ids ending in n. Slot 2, for example, is avatar2, avatarHeadWear2, fight2 and
   * nickname2.
   */
  @NonNull
  public final ImageView avatar1;

  @NonNull
  public final ImageView avatar2;

  @NonNull
  public final ImageView avatar3;

  @NonNull
  public final ImageView avatarHeadWear1;

  @NonNull
  public final ImageView avatarHeadWear2;

  @NonNull
  public final ImageView avatarHeadWear3;

  @NonNull
  public final TabLayout rankTypeTabs;

  @NonNull
  public final TextView fight1;

  @NonNull
  public final TextView fight2;

  @NonNull
  public final TextView fight3;

  @NonNull
  public final TextView nickname1;

  @NonNull
  public final TextView nickname2;

  @NonNull
  public final TextView nickname3;

  @NonNull
  public final ViewPager2 rankPager;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout dailyStarContainer;

  @NonNull
  public final RelativeLayout dailyStar;

  /**
   * The constructor stores references as given and checks nothing. bind is the path that ensures
   * each argument was found, while a direct caller must supply the views itself.
   */
  public FamilyMemberBinding(@NonNull LinearLayout root, @NonNull FrameLayout tabRankFrame,
      @NonNull ImageView avatar1, @NonNull ImageView avatar2, @NonNull ImageView avatar3,
      @NonNull ImageView avatarHeadWear1, @NonNull ImageView avatarHeadWear2,
      @NonNull ImageView avatarHeadWear3, @NonNull TabLayout rankTypeTabs, @NonNull TextView fight1,
      @NonNull TextView fight2, @NonNull TextView fight3, @NonNull TextView nickname1,
      @NonNull TextView nickname2, @NonNull TextView nickname3, @NonNull ViewPager2 rankPager,
      @NonNull ImageView searchIcon, @NonNull LinearLayout dailyStarContainer,
      @NonNull RelativeLayout dailyStar) {
    this.root = root;
    this.tabRankFrame = tabRankFrame;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.avatarHeadWear1 = avatarHeadWear1;
    this.avatarHeadWear2 = avatarHeadWear2;
    this.avatarHeadWear3 = avatarHeadWear3;
    this.rankTypeTabs = rankTypeTabs;
    this.fight1 = fight1;
    this.fight2 = fight2;
    this.fight3 = fight3;
    this.nickname1 = nickname1;
    this.nickname2 = nickname2;
    this.nickname3 = nickname3;
    this.rankPager = rankPager;
    this.searchIcon = searchIcon;
    this.dailyStarContainer = dailyStarContainer;
    this.dailyStar = dailyStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * There is no one-argument overload here, so callers always pass a parent and an attach flag.
   * The parent serves for layout params, and addView is called only when attachToParent is true,
   * which requires a non-null parent.
   */
  @NonNull
  public static FamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_fragment_family_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyMemberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // All eighteen lookups must succeed before the constructor runs. id is reassigned before each
    // search, so after a break it names the first missing view in this order. For example, if only
    // mine_img_search is absent, the fifteen earlier lookups succeed, id holds
    // R.id.mine_img_search, and the message ends with its resource name.
    missingId: {
      id = R.id.main_fl_tab_rank;
      FrameLayout tabRankFrame = ViewBindings.findChildViewById(rootView, id);
      if (tabRankFrame == null) {
        break missingId;
      }

      id = R.id.main_img_top_avatar1;
      ImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.main_img_top_avatar2;
      ImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.main_img_top_avatar3;
      ImageView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.main_img_top_avatar_head_wear1;
      ImageView avatarHeadWear1 = ViewBindings.findChildViewById(rootView, id);
      if (avatarHeadWear1 == null) {
        break missingId;
      }

      id = R.id.main_img_top_avatar_head_wear2;
      ImageView avatarHeadWear2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarHeadWear2 == null) {
        break missingId;
      }

      id = R.id.main_img_top_avatar_head_wear3;
      ImageView avatarHeadWear3 = ViewBindings.findChildViewById(rootView, id);
      if (avatarHeadWear3 == null) {
        break missingId;
      }

      id = R.id.main_tab_rank_type;
      TabLayout rankTypeTabs = ViewBindings.findChildViewById(rootView, id);
      if (rankTypeTabs == null) {
        break missingId;
      }

      id = R.id.main_tv_top_fight1;
      TextView fight1 = ViewBindings.findChildViewById(rootView, id);
      if (fight1 == null) {
        break missingId;
      }

      id = R.id.main_tv_top_fight2;
      TextView fight2 = ViewBindings.findChildViewById(rootView, id);
      if (fight2 == null) {
        break missingId;
      }

      id = R.id.main_tv_top_fight3;
      TextView fight3 = ViewBindings.findChildViewById(rootView, id);
      if (fight3 == null) {
        break missingId;
      }

      id = R.id.main_tv_top_nickname1;
      TextView nickname1 = ViewBindings.findChildViewById(rootView, id);
      if (nickname1 == null) {
        break missingId;
      }

      id = R.id.main_tv_top_nickname2;
      TextView nickname2 = ViewBindings.findChildViewById(rootView, id);
      if (nickname2 == null) {
        break missingId;
      }

      id = R.id.main_tv_top_nickname3;
      TextView nickname3 = ViewBindings.findChildViewById(rootView, id);
      if (nickname3 == null) {
        break missingId;
      }

      id = R.id.main_vp_type_ranking;
      ViewPager2 rankPager = ViewBindings.findChildViewById(rootView, id);
      if (rankPager == null) {
        break missingId;
      }

      id = R.id.mine_img_search;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // The container and the daily star layout are two separate views with distinct ids. Both are
      // required, so removing either from the layout makes bind throw.
      id = R.id.mine_ll_daily_star_container;
      LinearLayout dailyStarContainer = ViewBindings.findChildViewById(rootView, id);
      if (dailyStarContainer == null) {
        break missingId;
      }

      id = R.id.mine_rl_daily_star;
      RelativeLayout dailyStar = ViewBindings.findChildViewById(rootView, id);
      if (dailyStar == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout. The argument order
      // must match the constructor's parameter order exactly, since several neighbours share a
      // type and a swap would still compile.
      return new FamilyMemberBinding((LinearLayout) rootView, tabRankFrame, avatar1, avatar2,
          avatar3, avatarHeadWear1, avatarHeadWear2, avatarHeadWear3, rankTypeTabs, fight1, fight2,
          fight3, nickname1, nickname2, nickname3, rankPager, searchIcon, dailyStarContainer,
          dailyStar);
    }
    // Reached only through a break. The NullPointerException carries a resource name such as
    // package:id/mine_img_search rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
