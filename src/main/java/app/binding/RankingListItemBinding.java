/*
 * Holds the thirteen child views of one ranking list row, whose root is a RelativeLayout, as typed
 * final fields so row rendering code can set them without lookups. inflate creates the row
 * detached, adds it to the parent only on request, and passes the root to bind. bind looks up
 * every child in a fixed order and throws on the first absent one. Otherwise it builds the binding
 * through the private constructor, so a returned binding never has a null field.
 */
package app.binding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.LivingStateLayout;
import com.valsafen.common.widget.RechargeProxyView;
import com.valsafen.common.widget.UserHeadWearView;
import com.valsafen.common.widget.UserLabelLayout;
import com.valsafen.main.R;

public final class RankingListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Two FrameLayout containers; the resource ids are main_fl_avatar_container and main_fl_rank.
   */
  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final FrameLayout mRankContainer;

  /**
   * Typed as the shared widget classes RechargeProxyView and UserHeadWearView; the layout must
   * declare these exact classes or the lookup's assignment fails with ClassCastException.
   */
  @NonNull
  public final RechargeProxyView mRankProxy;

  @NonNull
  public final UserHeadWearView mRankHeadwear;

  @NonNull
  public final ImageView mRankAvatar;

  @NonNull
  public final LinearLayout mRankEnd;

  @NonNull
  public final LivingStateLayout mRankLiving;

  /**
   * mRankNickname is a ConstraintLayout container, not text; the nickname text itself is the
   * TextView mRankNicknameTv below.
   */
  @NonNull
  public final ConstraintLayout mRankNickname;

  @NonNull
  public final UserLabelLayout mRankLabel;

  /**
   * Four TextViews: mRank, mRankDiffValue, mRankNicknameTv and mRankValue.
   */
  @NonNull
  public final TextView mRank;

  @NonNull
  public final TextView mRankDiffValue;

  @NonNull
  public final TextView mRankNicknameTv;

  @NonNull
  public final TextView mRankValue;

  /**
   * Takes the root plus thirteen children by position in field order; several share a type, so a
   * swapped argument would still compile but land in the wrong field.
   */
  private RankingListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout avatarContainer, @NonNull FrameLayout mRankContainer,
      @NonNull RechargeProxyView mRankProxy, @NonNull UserHeadWearView mRankHeadwear,
      @NonNull ImageView mRankAvatar, @NonNull LinearLayout mRankEnd,
      @NonNull LivingStateLayout mRankLiving, @NonNull ConstraintLayout mRankNickname,
      @NonNull UserLabelLayout mRankLabel, @NonNull TextView mRank,
      @NonNull TextView mRankDiffValue, @NonNull TextView mRankNicknameTv,
      @NonNull TextView mRankValue) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.mRankContainer = mRankContainer;
    this.mRankProxy = mRankProxy;
    this.mRankHeadwear = mRankHeadwear;
    this.mRankAvatar = mRankAvatar;
    this.mRankEnd = mRankEnd;
    this.mRankLiving = mRankLiving;
    this.mRankNickname = mRankNickname;
    this.mRankLabel = mRankLabel;
    this.mRank = mRank;
    this.mRankDiffValue = mRankDiffValue;
    this.mRankNicknameTv = mRankNicknameTv;
    this.mRankValue = mRankValue;
  }

  /**
   * Returns the root narrowed to RelativeLayout, the row's root type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Typical adapter use passes the RecyclerView as parent with attachToParent false, so the parent
   * only provides layout params.
   */
  @NonNull
  public static RankingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the row root that bind casts.
    View root = inflater.inflate(R.layout.main_item_ranking_list, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingListItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run in resource-id order, not field order. If both main_tv_rank and main_fl_rank
    // were absent, only main_fl_rank would be reported because it is checked second and
    // main_tv_rank tenth.
    missingId: {
      id = R.id.main_fl_avatar_container;
      FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.main_fl_rank;
      FrameLayout mRankContainer = ViewBindings.findChildViewById(rootView, id);
      if (mRankContainer == null) {
        break missingId;
      }

      id = R.id.main_fl_rank_proxy;
      RechargeProxyView mRankProxy = ViewBindings.findChildViewById(rootView, id);
      if (mRankProxy == null) {
        break missingId;
      }

      id = R.id.main_headwear_rank;
      UserHeadWearView mRankHeadwear = ViewBindings.findChildViewById(rootView, id);
      if (mRankHeadwear == null) {
        break missingId;
      }

      id = R.id.main_iv_rank_avatar;
      ImageView mRankAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mRankAvatar == null) {
        break missingId;
      }

      id = R.id.main_ll_rank_end;
      LinearLayout mRankEnd = ViewBindings.findChildViewById(rootView, id);
      if (mRankEnd == null) {
        break missingId;
      }

      id = R.id.main_ll_rank_living;
      LivingStateLayout mRankLiving = ViewBindings.findChildViewById(rootView, id);
      if (mRankLiving == null) {
        break missingId;
      }

      id = R.id.main_ll_rank_nickname;
      ConstraintLayout mRankNickname = ViewBindings.findChildViewById(rootView, id);
      if (mRankNickname == null) {
        break missingId;
      }

      id = R.id.main_rv_rank_label;
      UserLabelLayout mRankLabel = ViewBindings.findChildViewById(rootView, id);
      if (mRankLabel == null) {
        break missingId;
      }

      id = R.id.main_tv_rank;
      TextView mRank = ViewBindings.findChildViewById(rootView, id);
      if (mRank == null) {
        break missingId;
      }

      id = R.id.main_tv_rank_diff_value;
      TextView mRankDiffValue = ViewBindings.findChildViewById(rootView, id);
      if (mRankDiffValue == null) {
        break missingId;
      }

      id = R.id.main_tv_rank_nickname;
      TextView mRankNicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (mRankNicknameTv == null) {
        break missingId;
      }

      id = R.id.main_tv_rank_value;
      TextView mRankValue = ViewBindings.findChildViewById(rootView, id);
      if (mRankValue == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Arguments are reordered back into the
      // constructor's positional order.
      return new RankingListItemBinding((RelativeLayout) rootView, avatarContainer, mRankContainer,
          mRankProxy, mRankHeadwear, mRankAvatar, mRankEnd, mRankLiving, mRankNickname, mRankLabel,
          mRank, mRankDiffValue, mRankNicknameTv, mRankValue);
    }
    // Reports only the first missing view; after that view is restored, a later absent one is
    // reported on the next bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
