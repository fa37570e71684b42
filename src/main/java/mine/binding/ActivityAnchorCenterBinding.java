/*
 * Maps the anchor-center screen layout onto typed references. Inflate turns the
 * mine_activity_anchor_center layout into a view tree and hands its root to bind. Bind looks up
 * each required child by id and passes the results to the constructor. Callers then reach the
 * progress bar, image views, layouts, text views, title bar and two recycler views through final
 * fields instead of repeated id lookups. The object holds no other state. The only order it needs
 * is that bind runs on a tree whose root is a FrameLayout containing every listed id; otherwise
 * bind throws rather than returning a partial object.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;
import com.valsafen.widget.MCTitlebar;

/**
 * Holds the root plus 35 child views. Every field is final and set once in the constructor, so a
 * binding describes one inflated tree and cannot be pointed at another.
 */
public final class ActivityAnchorCenterBinding implements ViewBinding {
  /**
   * Root of the inflated layout, the same object passed to bind and returned by getRoot. It is
   * declared as FrameLayout because bind casts the root to that type.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar mineAnchorSalaryLevelProgress;

  @NonNull
  public final TextView mineAnchorSalaryLevelValue;

  @NonNull
  public final ImageView mineIvAnchorGrade;

  @NonNull
  public final ImageView mineIvAnchorGradeBadge;

  @NonNull
  public final ImageView mineIvAvatar;

  @NonNull
  public final ImageView mineIvRewardsBg;

  @NonNull
  public final LinearLayout mineLayoutAnchorLevel;

  @NonNull
  public final LinearLayout mineLayoutDate;

  @NonNull
  public final RelativeLayout mineLayoutRewards;

  @NonNull
  public final LinearLayout mineLlAuthInfo;

  /**
   * Only located here. Nothing in this class sets its adapter or layout manager, so the screen
   * code has to do that before any rows can appear.
   */
  @NonNull
  public final RecyclerView mineRewardsRecyclerView;

  @NonNull
  public final RelativeLayout mineRlAnchorTask;

  /**
   * Typed as the custom MCTitlebar widget, so the view carrying this id in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final MCTitlebar mineTitleBar;

  @NonNull
  public final TextView mineTvAnchorContributionListMore;

  @NonNull
  public final TextView mineTvAnchorDate;

  @NonNull
  public final TextView mineTvAnchorLevel;

  @NonNull
  public final TextView mineTvAuthInfo;

  @NonNull
  public final TextView mineTvCallPrice;

  @NonNull
  public final TextView mineTvDayTimes;

  @NonNull
  public final TextView mineTvGoldNum;

  @NonNull
  public final TextView mineTvHostCurrentTime;

  @NonNull
  public final TextView mineTvHostExceptedDebt;

  @NonNull
  public final TextView mineTvHostExceptedWages;

  @NonNull
  public final TextView mineTvHostExceptedWagesTags;

  @NonNull
  public final TextView mineTvHostWithdraw;

  @NonNull
  public final TextView mineTvLivePoints;

  @NonNull
  public final TextView mineTvMonthTimes;

  @NonNull
  public final TextView mineTvName;

  @NonNull
  public final TextView mineTvRewardsClaimStatus;

  @NonNull
  public final TextView mineTvTodayTime;

  @NonNull
  public final TextView mineTvTodayTimeTags;

  @NonNull
  public final TextView mineTvUnionId;

  @NonNull
  public final TextView mineTvUnionName;

  @NonNull
  public final TextView mineTvUserId;

  @NonNull
  public final RecyclerView mineUserContributionRecyclerView;

  /**
   * Stores each reference as given, without checks. Bind calls this only after every lookup
   * returned non-null, so the NonNull markers hold for objects built through bind.
   */
  public ActivityAnchorCenterBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar mineAnchorSalaryLevelProgress, @NonNull TextView mineAnchorSalaryLevelValue,
      @NonNull ImageView mineIvAnchorGrade, @NonNull ImageView mineIvAnchorGradeBadge,
      @NonNull ImageView mineIvAvatar, @NonNull ImageView mineIvRewardsBg,
      @NonNull LinearLayout mineLayoutAnchorLevel, @NonNull LinearLayout mineLayoutDate,
      @NonNull RelativeLayout mineLayoutRewards, @NonNull LinearLayout mineLlAuthInfo,
      @NonNull RecyclerView mineRewardsRecyclerView, @NonNull RelativeLayout mineRlAnchorTask,
      @NonNull MCTitlebar mineTitleBar, @NonNull TextView mineTvAnchorContributionListMore,
      @NonNull TextView mineTvAnchorDate, @NonNull TextView mineTvAnchorLevel,
      @NonNull TextView mineTvAuthInfo, @NonNull TextView mineTvCallPrice,
      @NonNull TextView mineTvDayTimes, @NonNull TextView mineTvGoldNum,
      @NonNull TextView mineTvHostCurrentTime, @NonNull TextView mineTvHostExceptedDebt,
      @NonNull TextView mineTvHostExceptedWages, @NonNull TextView mineTvHostExceptedWagesTags,
      @NonNull TextView mineTvHostWithdraw, @NonNull TextView mineTvLivePoints,
      @NonNull TextView mineTvMonthTimes, @NonNull TextView mineTvName,
      @NonNull TextView mineTvRewardsClaimStatus, @NonNull TextView mineTvTodayTime,
      @NonNull TextView mineTvTodayTimeTags, @NonNull TextView mineTvUnionId,
      @NonNull TextView mineTvUnionName, @NonNull TextView mineTvUserId,
      @NonNull RecyclerView mineUserContributionRecyclerView) {
    this.rootView = rootView;
    this.mineAnchorSalaryLevelProgress = mineAnchorSalaryLevelProgress;
    this.mineAnchorSalaryLevelValue = mineAnchorSalaryLevelValue;
    this.mineIvAnchorGrade = mineIvAnchorGrade;
    this.mineIvAnchorGradeBadge = mineIvAnchorGradeBadge;
    this.mineIvAvatar = mineIvAvatar;
    this.mineIvRewardsBg = mineIvRewardsBg;
    this.mineLayoutAnchorLevel = mineLayoutAnchorLevel;
    this.mineLayoutDate = mineLayoutDate;
    this.mineLayoutRewards = mineLayoutRewards;
    this.mineLlAuthInfo = mineLlAuthInfo;
    this.mineRewardsRecyclerView = mineRewardsRecyclerView;
    this.mineRlAnchorTask = mineRlAnchorTask;
    this.mineTitleBar = mineTitleBar;
    this.mineTvAnchorContributionListMore = mineTvAnchorContributionListMore;
    this.mineTvAnchorDate = mineTvAnchorDate;
    this.mineTvAnchorLevel = mineTvAnchorLevel;
    this.mineTvAuthInfo = mineTvAuthInfo;
    this.mineTvCallPrice = mineTvCallPrice;
    this.mineTvDayTimes = mineTvDayTimes;
    this.mineTvGoldNum = mineTvGoldNum;
    this.mineTvHostCurrentTime = mineTvHostCurrentTime;
    this.mineTvHostExceptedDebt = mineTvHostExceptedDebt;
    this.mineTvHostExceptedWages = mineTvHostExceptedWages;
    this.mineTvHostExceptedWagesTags = mineTvHostExceptedWagesTags;
    this.mineTvHostWithdraw = mineTvHostWithdraw;
    this.mineTvLivePoints = mineTvLivePoints;
    this.mineTvMonthTimes = mineTvMonthTimes;
    this.mineTvName = mineTvName;
    this.mineTvRewardsClaimStatus = mineTvRewardsClaimStatus;
    this.mineTvTodayTime = mineTvTodayTime;
    this.mineTvTodayTimeTags = mineTvTodayTimeTags;
    this.mineTvUnionId = mineTvUnionId;
    this.mineTvUnionName = mineTvUnionName;
    this.mineTvUserId = mineTvUserId;
    this.mineUserContributionRecyclerView = mineUserContributionRecyclerView;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get the concrete root without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, the root receives no
   * container-derived layout params and is left detached.
   */
  @NonNull
  public static ActivityAnchorCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one call. When attachToParent is true the parent must be
   * non-null, because parent.addView is called without a check and a null parent throws
   * NullPointerException there.
   */
  @NonNull
  public static ActivityAnchorCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout root itself, while a non-null
    // parent still supplies matching layout params. Passing true would return the parent instead,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.mine_activity_anchor_center, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the returned root as the layout's own root, while the
      // parent ends up in the same state as if it had been inflated with attachToRoot true.
      parent.addView(root);
    }
    // Every path ends in bind, so a layout missing any required id fails here at inflation time
    // rather than later at first use.
    return bind(root);
  }

  /**
   * Binds an already inflated tree, such as one produced by the inflate methods. rootView must be
   * a FrameLayout that contains all 35 ids.
   */
  @NonNull
  public static ActivityAnchorCenterBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call with break.
    // id keeps the value it had at that moment, which is what the code after the block reports.
    missingId: {
      // Lookups run in the same order as the fields, which is alphabetical by field name. The id
      // assigned just before a failed check is the one named in the exception.
      id = R.id.mine_anchor_salary_level_progress;
      ProgressBar mineAnchorSalaryLevelProgress = ViewBindings.findChildViewById(rootView, id);
      if (mineAnchorSalaryLevelProgress == null) {
        break missingId;
      }

      id = R.id.mine_anchor_salary_level_value;
      TextView mineAnchorSalaryLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (mineAnchorSalaryLevelValue == null) {
        break missingId;
      }

      id = R.id.mine_iv_anchor_grade;
      ImageView mineIvAnchorGrade = ViewBindings.findChildViewById(rootView, id);
      if (mineIvAnchorGrade == null) {
        break missingId;
      }

      id = R.id.mine_iv_anchor_grade_badge;
      ImageView mineIvAnchorGradeBadge = ViewBindings.findChildViewById(rootView, id);
      if (mineIvAnchorGradeBadge == null) {
        break missingId;
      }

      // Example: if both mine_iv_avatar and mine_tv_name were absent, this check fails first and
      // the later lookups never run. The message then names mine_iv_avatar only.
      id = R.id.mine_iv_avatar;
      ImageView mineIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineIvAvatar == null) {
        break missingId;
      }

      id = R.id.mine_iv_rewards_bg;
      ImageView mineIvRewardsBg = ViewBindings.findChildViewById(rootView, id);
      if (mineIvRewardsBg == null) {
        break missingId;
      }

      id = R.id.mine_layout_anchor_level;
      LinearLayout mineLayoutAnchorLevel = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutAnchorLevel == null) {
        break missingId;
      }

      id = R.id.mine_layout_date;
      LinearLayout mineLayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutDate == null) {
        break missingId;
      }

      id = R.id.mine_layout_rewards;
      RelativeLayout mineLayoutRewards = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutRewards == null) {
        break missingId;
      }

      id = R.id.mine_ll_auth_info;
      LinearLayout mineLlAuthInfo = ViewBindings.findChildViewById(rootView, id);
      if (mineLlAuthInfo == null) {
        break missingId;
      }

      id = R.id.mine_rewards_recycler_view;
      RecyclerView mineRewardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mineRewardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.mine_rl_anchor_task;
      RelativeLayout mineRlAnchorTask = ViewBindings.findChildViewById(rootView, id);
      if (mineRlAnchorTask == null) {
        break missingId;
      }

      // findChildViewById is generic, so assigning its result to an MCTitlebar local narrows it. A
      // view of another class under this id throws ClassCastException at this line, not the
      // missing-view message, and the same holds for every typed lookup here.
      id = R.id.mine_title_bar;
      MCTitlebar mineTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mineTitleBar == null) {
        break missingId;
      }

      id = R.id.mine_tv_anchor_contribution_list_more;
      TextView mineTvAnchorContributionListMore = ViewBindings.findChildViewById(rootView, id);
      if (mineTvAnchorContributionListMore == null) {
        break missingId;
      }

      id = R.id.mine_tv_anchor_date;
      TextView mineTvAnchorDate = ViewBindings.findChildViewById(rootView, id);
      if (mineTvAnchorDate == null) {
        break missingId;
      }

      id = R.id.mine_tv_anchor_level;
      TextView mineTvAnchorLevel = ViewBindings.findChildViewById(rootView, id);
      if (mineTvAnchorLevel == null) {
        break missingId;
      }

      id = R.id.mine_tv_auth_info;
      TextView mineTvAuthInfo = ViewBindings.findChildViewById(rootView, id);
      if (mineTvAuthInfo == null) {
        break missingId;
      }

      id = R.id.mine_tv_call_price;
      TextView mineTvCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (mineTvCallPrice == null) {
        break missingId;
      }

      id = R.id.mine_tv_day_times;
      TextView mineTvDayTimes = ViewBindings.findChildViewById(rootView, id);
      if (mineTvDayTimes == null) {
        break missingId;
      }

      id = R.id.mine_tv_gold_num;
      TextView mineTvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (mineTvGoldNum == null) {
        break missingId;
      }

      id = R.id.mine_tv_host_current_time;
      TextView mineTvHostCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (mineTvHostCurrentTime == null) {
        break missingId;
      }

      id = R.id.mine_tv_host_excepted_debt;
      TextView mineTvHostExceptedDebt = ViewBindings.findChildViewById(rootView, id);
      if (mineTvHostExceptedDebt == null) {
        break missingId;
      }

      id = R.id.mine_tv_host_excepted_wages;
      TextView mineTvHostExceptedWages = ViewBindings.findChildViewById(rootView, id);
      if (mineTvHostExceptedWages == null) {
        break missingId;
      }

      id = R.id.mine_tv_host_excepted_wages_tags;
      TextView mineTvHostExceptedWagesTags = ViewBindings.findChildViewById(rootView, id);
      if (mineTvHostExceptedWagesTags == null) {
        break missingId;
      }

      id = R.id.mine_tv_host_withdraw;
      TextView mineTvHostWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (mineTvHostWithdraw == null) {
        break missingId;
      }

      id = R.id.mine_tv_live_points;
      TextView mineTvLivePoints = ViewBindings.findChildViewById(rootView, id);
      if (mineTvLivePoints == null) {
        break missingId;
      }

      id = R.id.mine_tv_month_times;
      TextView mineTvMonthTimes = ViewBindings.findChildViewById(rootView, id);
      if (mineTvMonthTimes == null) {
        break missingId;
      }

      id = R.id.mine_tv_name;
      TextView mineTvName = ViewBindings.findChildViewById(rootView, id);
      if (mineTvName == null) {
        break missingId;
      }

      id = R.id.mine_tv_rewards_claim_status;
      TextView mineTvRewardsClaimStatus = ViewBindings.findChildViewById(rootView, id);
      if (mineTvRewardsClaimStatus == null) {
        break missingId;
      }

      id = R.id.mine_tv_today_time;
      TextView mineTvTodayTime = ViewBindings.findChildViewById(rootView, id);
      if (mineTvTodayTime == null) {
        break missingId;
      }

      id = R.id.mine_tv_today_time_tags;
      TextView mineTvTodayTimeTags = ViewBindings.findChildViewById(rootView, id);
      if (mineTvTodayTimeTags == null) {
        break missingId;
      }

      id = R.id.mine_tv_union_id;
      TextView mineTvUnionId = ViewBindings.findChildViewById(rootView, id);
      if (mineTvUnionId == null) {
        break missingId;
      }

      id = R.id.mine_tv_union_name;
      TextView mineTvUnionName = ViewBindings.findChildViewById(rootView, id);
      if (mineTvUnionName == null) {
        break missingId;
      }

      id = R.id.mine_tv_user_id;
      TextView mineTvUserId = ViewBindings.findChildViewById(rootView, id);
      if (mineTvUserId == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below proves all 35 children were found, so
      // no field of the new binding can be null.
      id = R.id.mine_user_contribution_recycler_view;
      RecyclerView mineUserContributionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mineUserContributionRecyclerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all children are found. A tree whose root is
      // another ViewGroup type passes every lookup and then throws ClassCastException here.
      return new ActivityAnchorCenterBinding((FrameLayout) rootView,
          mineAnchorSalaryLevelProgress, mineAnchorSalaryLevelValue, mineIvAnchorGrade,
          mineIvAnchorGradeBadge, mineIvAvatar, mineIvRewardsBg, mineLayoutAnchorLevel,
          mineLayoutDate, mineLayoutRewards, mineLlAuthInfo, mineRewardsRecyclerView,
          mineRlAnchorTask, mineTitleBar, mineTvAnchorContributionListMore, mineTvAnchorDate,
          mineTvAnchorLevel, mineTvAuthInfo, mineTvCallPrice, mineTvDayTimes, mineTvGoldNum,
          mineTvHostCurrentTime, mineTvHostExceptedDebt, mineTvHostExceptedWages,
          mineTvHostExceptedWagesTags, mineTvHostWithdraw, mineTvLivePoints, mineTvMonthTimes,
          mineTvName, mineTvRewardsClaimStatus, mineTvTodayTime, mineTvTodayTimeTags,
          mineTvUnionId, mineTvUnionName, mineTvUserId, mineUserContributionRecyclerView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable; for the user-id lookup, the name ends in
    // id/mine_tv_user_id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name. No partial binding escapes, because the
    // constructor call sits inside the block that the break skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
