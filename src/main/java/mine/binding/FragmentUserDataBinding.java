/*
 * Binds the layout R.layout.mine_fragment_user_data, whose root is a NestedScrollView, to thirty
 * final view fields. inflate inflates the tree and hands it to bind. bind resolves each field's id
 * in one fixed sequence and stops at the first id that yields no view. Only when all thirty are
 * found does it call the constructor, so a constructed binding never has a null field. Each field
 * keeps the view found at bind time.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class FragmentUserDataBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * The twelve numbered image fields drop the mine_img_ prefix of their ids. For example,
   * diamondRanksShort1 is bound to R.id.mine_img_diamond_ranks_short_1, so searching by field name
   * will not find the id.
   */
  @NonNull
  public final ImageView diamondRanksShort1;

  @NonNull
  public final ImageView diamondRanksShort2;

  @NonNull
  public final ImageView diamondRanksShort3;

  /**
   * Image fields come in sets of three numbered 1 to 3. Each set shares a name stem with a
   * RelativeLayout field and a count TextView field declared further down.
   */
  @NonNull
  public final ImageView fansClub1;

  @NonNull
  public final ImageView fansClub2;

  @NonNull
  public final ImageView fansClub3;

  @NonNull
  public final ImageView fansClubHorizontal1;

  @NonNull
  public final ImageView fansClubHorizontal2;

  @NonNull
  public final ImageView fansClubHorizontal3;

  @NonNull
  public final ImageView fansClubShort1;

  @NonNull
  public final ImageView fansClubShort2;

  @NonNull
  public final ImageView fansClubShort3;

  @NonNull
  public final ImageView mineIvCallTopAvatar;

  /**
   * This is the only LinearLayout field. Its id must resolve to a LinearLayout or binding fails
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout mineLlHorizontalCards;

  /**
   * Seven RelativeLayout fields follow. Each must be present in the inflated tree for binding to
   * succeed.
   */
  @NonNull
  public final RelativeLayout mineRlCallInfo;

  @NonNull
  public final RelativeLayout mineRlDiamondRank;

  @NonNull
  public final RelativeLayout mineRlFansClub;

  @NonNull
  public final RelativeLayout mineRlFansClubHorizontal;

  @NonNull
  public final RelativeLayout mineRlFansClubShort;

  @NonNull
  public final RelativeLayout mineRlGiftDisplay;

  @NonNull
  public final RelativeLayout mineRlGiftDisplayHorizontal;

  /**
   * The nine TextView fields follow. Several are counts or progress texts matching an image set or
   * container by name stem.
   */
  @NonNull
  public final TextView mineTvAnswerCount;

  @NonNull
  public final TextView mineTvAnswerRate;

  @NonNull
  public final TextView mineTvBirthday;

  @NonNull
  public final TextView mineTvDiamondRanksShortCount;

  @NonNull
  public final TextView mineTvFansClubCount;

  @NonNull
  public final TextView mineTvFansClubHorizontalCount;

  @NonNull
  public final TextView mineTvFansClubShortCount;

  @NonNull
  public final TextView mineTvGiftDisplayProgress;

  @NonNull
  public final TextView mineTvGiftDisplayProgressHorizontal;

  /**
   * All thirty views are passed positionally, and many share a type such as ImageView or TextView.
   * Swapping two of the same type compiles without error, so bind's call must follow this
   * parameter order exactly.
   */
  public FragmentUserDataBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView diamondRanksShort1, @NonNull ImageView diamondRanksShort2,
      @NonNull ImageView diamondRanksShort3, @NonNull ImageView fansClub1,
      @NonNull ImageView fansClub2, @NonNull ImageView fansClub3,
      @NonNull ImageView fansClubHorizontal1, @NonNull ImageView fansClubHorizontal2,
      @NonNull ImageView fansClubHorizontal3, @NonNull ImageView fansClubShort1,
      @NonNull ImageView fansClubShort2, @NonNull ImageView fansClubShort3,
      @NonNull ImageView mineIvCallTopAvatar, @NonNull LinearLayout mineLlHorizontalCards,
      @NonNull RelativeLayout mineRlCallInfo, @NonNull RelativeLayout mineRlDiamondRank,
      @NonNull RelativeLayout mineRlFansClub, @NonNull RelativeLayout mineRlFansClubHorizontal,
      @NonNull RelativeLayout mineRlFansClubShort, @NonNull RelativeLayout mineRlGiftDisplay,
      @NonNull RelativeLayout mineRlGiftDisplayHorizontal, @NonNull TextView mineTvAnswerCount,
      @NonNull TextView mineTvAnswerRate, @NonNull TextView mineTvBirthday,
      @NonNull TextView mineTvDiamondRanksShortCount, @NonNull TextView mineTvFansClubCount,
      @NonNull TextView mineTvFansClubHorizontalCount, @NonNull TextView mineTvFansClubShortCount,
      @NonNull TextView mineTvGiftDisplayProgress,
      @NonNull TextView mineTvGiftDisplayProgressHorizontal) {
    // The root is held as a NestedScrollView; getRoot returns that type, so callers get the scroll
    // container without casting.
    this.rootView = rootView;
    this.diamondRanksShort1 = diamondRanksShort1;
    this.diamondRanksShort2 = diamondRanksShort2;
    this.diamondRanksShort3 = diamondRanksShort3;
    this.fansClub1 = fansClub1;
    this.fansClub2 = fansClub2;
    this.fansClub3 = fansClub3;
    this.fansClubHorizontal1 = fansClubHorizontal1;
    this.fansClubHorizontal2 = fansClubHorizontal2;
    this.fansClubHorizontal3 = fansClubHorizontal3;
    this.fansClubShort1 = fansClubShort1;
    this.fansClubShort2 = fansClubShort2;
    this.fansClubShort3 = fansClubShort3;
    this.mineIvCallTopAvatar = mineIvCallTopAvatar;
    this.mineLlHorizontalCards = mineLlHorizontalCards;
    this.mineRlCallInfo = mineRlCallInfo;
    this.mineRlDiamondRank = mineRlDiamondRank;
    this.mineRlFansClub = mineRlFansClub;
    this.mineRlFansClubHorizontal = mineRlFansClubHorizontal;
    this.mineRlFansClubShort = mineRlFansClubShort;
    this.mineRlGiftDisplay = mineRlGiftDisplay;
    this.mineRlGiftDisplayHorizontal = mineRlGiftDisplayHorizontal;
    this.mineTvAnswerCount = mineTvAnswerCount;
    this.mineTvAnswerRate = mineTvAnswerRate;
    this.mineTvBirthday = mineTvBirthday;
    this.mineTvDiamondRanksShortCount = mineTvDiamondRanksShortCount;
    this.mineTvFansClubCount = mineTvFansClubCount;
    this.mineTvFansClubHorizontalCount = mineTvFansClubHorizontalCount;
    this.mineTvFansClubShortCount = mineTvFansClubShortCount;
    this.mineTvGiftDisplayProgress = mineTvGiftDisplayProgress;
    this.mineTvGiftDisplayProgressHorizontal = mineTvGiftDisplayProgressHorizontal;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachment off, so the root gets no layout parameters from a
    // container until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent, so the inflater only borrows the parent's
    // layout parameters and the returned view is always this layout's root.
    View root = inflater.inflate(R.layout.mine_fragment_user_data, parent, false);
    if (attachToParent) {
      // Attaching manually keeps bind's argument the layout root. A true flag requires a non-null
      // parent, or addView on null throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups begin with the diamond-rank images. Reordering them changes which id a layout
      // missing several views reports.
      id = R.id.mine_img_diamond_ranks_short_1;
      ImageView diamondRanksShort1 = ViewBindings.findChildViewById(rootView, id);
      if (diamondRanksShort1 == null) {
        break missingId;
      }

      id = R.id.mine_img_diamond_ranks_short_2;
      ImageView diamondRanksShort2 = ViewBindings.findChildViewById(rootView, id);
      if (diamondRanksShort2 == null) {
        break missingId;
      }

      id = R.id.mine_img_diamond_ranks_short_3;
      ImageView diamondRanksShort3 = ViewBindings.findChildViewById(rootView, id);
      if (diamondRanksShort3 == null) {
        break missingId;
      }

      id = R.id.mine_img_fans_club_1;
      ImageView fansClub1 = ViewBindings.findChildViewById(rootView, id);
      if (fansClub1 == null) {
        break missingId;
      }

      id = R.id.mine_img_fans_club_2;
      ImageView fansClub2 = ViewBindings.findChildViewById(rootView, id);
      if (fansClub2 == null) {
        break missingId;
      }

      id = R.id.mine_img_fans_club_3;
      ImageView fansClub3 = ViewBindings.findChildViewById(rootView, id);
      if (fansClub3 == null) {
        break missingId;
      }

      // The horizontal image set is looked up after the plain fans-club set and before the short
      // set. This order is repeated for the containers and counts below.
      id = R.id.mine_img_fans_club_horizontal_1;
      ImageView fansClubHorizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (fansClubHorizontal1 == null) {
        break missingId;
      }

      id = R.id.mine_img_fans_club_horizontal_2;
      ImageView fansClubHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (fansClubHorizontal2 == null) {
        break missingId;
      }

      id = R.id.mine_img_fans_club_horizontal_3;
      ImageView fansClubHorizontal3 = ViewBindings.findChildViewById(rootView, id);
      if (fansClubHorizontal3 == null) {
        break missingId;
      }

      id = R.id.mine_img_fans_club_short_1;
      ImageView fansClubShort1 = ViewBindings.findChildViewById(rootView, id);
      if (fansClubShort1 == null) {
        break missingId;
      }

      id = R.id.mine_img_fans_club_short_2;
      ImageView fansClubShort2 = ViewBindings.findChildViewById(rootView, id);
      if (fansClubShort2 == null) {
        break missingId;
      }

      id = R.id.mine_img_fans_club_short_3;
      ImageView fansClubShort3 = ViewBindings.findChildViewById(rootView, id);
      if (fansClubShort3 == null) {
        break missingId;
      }

      // The lookup's result is cast to ImageView. A view with this id but of another class fails
      // with ClassCastException, not the missing-view message.
      id = R.id.mine_iv_call_top_avatar;
      ImageView mineIvCallTopAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineIvCallTopAvatar == null) {
        break missingId;
      }

      // If this container is missing, binding stops here, and none of the RelativeLayout or
      // TextView ids after it are checked.
      id = R.id.mine_ll_horizontal_cards;
      LinearLayout mineLlHorizontalCards = ViewBindings.findChildViewById(rootView, id);
      if (mineLlHorizontalCards == null) {
        break missingId;
      }

      // RelativeLayout lookups start here. In the sequence they come after every image and the
      // LinearLayout.
      id = R.id.mine_rl_call_info;
      RelativeLayout mineRlCallInfo = ViewBindings.findChildViewById(rootView, id);
      if (mineRlCallInfo == null) {
        break missingId;
      }

      id = R.id.mine_rl_diamond_rank;
      RelativeLayout mineRlDiamondRank = ViewBindings.findChildViewById(rootView, id);
      if (mineRlDiamondRank == null) {
        break missingId;
      }

      id = R.id.mine_rl_fans_club;
      RelativeLayout mineRlFansClub = ViewBindings.findChildViewById(rootView, id);
      if (mineRlFansClub == null) {
        break missingId;
      }

      id = R.id.mine_rl_fans_club_horizontal;
      RelativeLayout mineRlFansClubHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (mineRlFansClubHorizontal == null) {
        break missingId;
      }

      id = R.id.mine_rl_fans_club_short;
      RelativeLayout mineRlFansClubShort = ViewBindings.findChildViewById(rootView, id);
      if (mineRlFansClubShort == null) {
        break missingId;
      }

      // Both gift-display containers are required, including the horizontal one. A layout variant
      // lacking either fails binding.
      id = R.id.mine_rl_gift_display;
      RelativeLayout mineRlGiftDisplay = ViewBindings.findChildViewById(rootView, id);
      if (mineRlGiftDisplay == null) {
        break missingId;
      }

      id = R.id.mine_rl_gift_display_horizontal;
      RelativeLayout mineRlGiftDisplayHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (mineRlGiftDisplayHorizontal == null) {
        break missingId;
      }

      // TextView lookups start here and run to the end of the block.
      id = R.id.mine_tv_answer_count;
      TextView mineTvAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (mineTvAnswerCount == null) {
        break missingId;
      }

      id = R.id.mine_tv_answer_rate;
      TextView mineTvAnswerRate = ViewBindings.findChildViewById(rootView, id);
      if (mineTvAnswerRate == null) {
        break missingId;
      }

      id = R.id.mine_tv_birthday;
      TextView mineTvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (mineTvBirthday == null) {
        break missingId;
      }

      id = R.id.mine_tv_diamond_ranks_short_count;
      TextView mineTvDiamondRanksShortCount = ViewBindings.findChildViewById(rootView, id);
      if (mineTvDiamondRanksShortCount == null) {
        break missingId;
      }

      id = R.id.mine_tv_fans_club_count;
      TextView mineTvFansClubCount = ViewBindings.findChildViewById(rootView, id);
      if (mineTvFansClubCount == null) {
        break missingId;
      }

      id = R.id.mine_tv_fans_club_horizontal_count;
      TextView mineTvFansClubHorizontalCount = ViewBindings.findChildViewById(rootView, id);
      if (mineTvFansClubHorizontalCount == null) {
        break missingId;
      }

      id = R.id.mine_tv_fans_club_short_count;
      TextView mineTvFansClubShortCount = ViewBindings.findChildViewById(rootView, id);
      if (mineTvFansClubShortCount == null) {
        break missingId;
      }

      id = R.id.mine_tv_gift_display_progress;
      TextView mineTvGiftDisplayProgress = ViewBindings.findChildViewById(rootView, id);
      if (mineTvGiftDisplayProgress == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every one of the thirty ids
      // resolved to a view.
      id = R.id.mine_tv_gift_display_progress_horizontal;
      TextView mineTvGiftDisplayProgressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (mineTvGiftDisplayProgressHorizontal == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or the cast throws ClassCastException. The arguments
      // match the constructor's parameter order one for one.
      return new FragmentUserDataBinding((NestedScrollView) rootView, diamondRanksShort1,
          diamondRanksShort2, diamondRanksShort3, fansClub1, fansClub2, fansClub3, fansClubHorizontal1,
          fansClubHorizontal2, fansClubHorizontal3, fansClubShort1, fansClubShort2, fansClubShort3,
          mineIvCallTopAvatar, mineLlHorizontalCards, mineRlCallInfo, mineRlDiamondRank,
          mineRlFansClub, mineRlFansClubHorizontal, mineRlFansClubShort, mineRlGiftDisplay,
          mineRlGiftDisplayHorizontal, mineTvAnswerCount, mineTvAnswerRate, mineTvBirthday,
          mineTvDiamondRanksShortCount, mineTvFansClubCount, mineTvFansClubHorizontalCount,
          mineTvFansClubShortCount, mineTvGiftDisplayProgress, mineTvGiftDisplayProgressHorizontal);
    }
    // For example, if only mine_rl_fans_club is absent, sixteen views are found before it: the
    // twelve images, the avatar, the LinearLayout, and the call-info and diamond-rank containers.
    // The message then names mine_rl_fans_club, and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
