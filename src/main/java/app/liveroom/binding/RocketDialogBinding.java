/*
 * Binds the 25 required child views of the modulechatroom_dialog_rocket layout to typed fields;
 * the layout's root must be a FrameLayout. The views mix platform widgets, a RecyclerView, a
 * ConstraintLayout and three custom widget classes, and bind hands each one back already typed.
 * inflate creates the layout detached from parent and adds it to parent only when attachToParent
 * is true, then calls bind. bind checks every id in field order and throws naming the first
 * missing one. Otherwise it passes all views to the constructor, which stores them unchanged.
 */
package app.liveroom.binding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.GenderWithAgeView;
import com.valsafen.common.widget.UserLabelLayout;
import com.valsafen.liveroom.R;
import com.valsafen.liveroom.widget.RocketTypeView;

/**
 * Fields are final and public, so callers read views directly. A binding stays tied to the root it
 * was made from, so a re-inflated layout needs a new bind.
 */
public final class RocketDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Container fields such as this one are bound as their own layout class, so callers can use that
   * class's API on them without casting.
   */
  @NonNull
  public final ConstraintLayout rocketProgressBg;

  @NonNull
  public final FrameLayout rocketContributor;

  /**
   * GenderWithAgeView, UserLabelLayout and RocketTypeView are assigned from a generic lookup. The
   * layout must declare each id on a view of the matching class, or the assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final GenderWithAgeView genderAndAge;

  @NonNull
  public final ImageView boomBg;

  @NonNull
  public final ImageView rocketAvatar;

  @NonNull
  public final ImageView rocketBigReward;

  @NonNull
  public final ImageView rocketDialogRule;

  /**
   * rocketProgress is an ImageView bound separately from rocketProgressBar, which is a
   * ProgressBar; both are required.
   */
  @NonNull
  public final ImageView rocketProgress;

  @NonNull
  public final ImageView rocketProgressThumb;

  @NonNull
  public final ImageView rocketUidCopy;

  @NonNull
  public final UserLabelLayout rocketLabel;

  @NonNull
  public final LinearLayout rocketBigRewardLayout;

  @NonNull
  public final LinearLayout rocketUidLayout;

  @NonNull
  public final ProgressBar rocketProgressBar;

  @NonNull
  public final RelativeLayout rocketRewardBg;

  @NonNull
  public final RocketTypeView rocketView1;

  @NonNull
  public final RocketTypeView rocketView2;

  @NonNull
  public final RocketTypeView rocketView3;

  /**
   * Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rocketRewardList;

  @NonNull
  public final TextView rocketBigRewardPrice;

  @NonNull
  public final TextView rocketLv;

  @NonNull
  public final TextView rocketLvDesc;

  @NonNull
  public final TextView rocketName;

  @NonNull
  public final TextView rocketSendGift;

  @NonNull
  public final TextView rocketUid;

  public RocketDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout rocketProgressBg, @NonNull FrameLayout rocketContributor,
      @NonNull GenderWithAgeView genderAndAge, @NonNull ImageView boomBg,
      @NonNull ImageView rocketAvatar, @NonNull ImageView rocketBigReward,
      @NonNull ImageView rocketDialogRule, @NonNull ImageView rocketProgress,
      @NonNull ImageView rocketProgressThumb, @NonNull ImageView rocketUidCopy,
      @NonNull UserLabelLayout rocketLabel, @NonNull LinearLayout rocketBigRewardLayout,
      @NonNull LinearLayout rocketUidLayout, @NonNull ProgressBar rocketProgressBar,
      @NonNull RelativeLayout rocketRewardBg, @NonNull RocketTypeView rocketView1,
      @NonNull RocketTypeView rocketView2, @NonNull RocketTypeView rocketView3,
      @NonNull RecyclerView rocketRewardList, @NonNull TextView rocketBigRewardPrice,
      @NonNull TextView rocketLv, @NonNull TextView rocketLvDesc, @NonNull TextView rocketName,
      @NonNull TextView rocketSendGift, @NonNull TextView rocketUid) {
    this.rootView = rootView;
    this.rocketProgressBg = rocketProgressBg;
    this.rocketContributor = rocketContributor;
    this.genderAndAge = genderAndAge;
    this.boomBg = boomBg;
    this.rocketAvatar = rocketAvatar;
    this.rocketBigReward = rocketBigReward;
    this.rocketDialogRule = rocketDialogRule;
    this.rocketProgress = rocketProgress;
    this.rocketProgressThumb = rocketProgressThumb;
    this.rocketUidCopy = rocketUidCopy;
    this.rocketLabel = rocketLabel;
    this.rocketBigRewardLayout = rocketBigRewardLayout;
    this.rocketUidLayout = rocketUidLayout;
    this.rocketProgressBar = rocketProgressBar;
    this.rocketRewardBg = rocketRewardBg;
    this.rocketView1 = rocketView1;
    this.rocketView2 = rocketView2;
    this.rocketView3 = rocketView3;
    this.rocketRewardList = rocketRewardList;
    this.rocketBigRewardPrice = rocketBigRewardPrice;
    this.rocketLv = rocketLv;
    this.rocketLvDesc = rocketLvDesc;
    this.rocketName = rocketName;
    this.rocketSendGift = rocketSendGift;
    this.rocketUid = rocketUid;
  }

  /**
   * Narrows the View return of ViewBinding to FrameLayout, so callers get the root's real type
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RocketDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve the root's layout params. Because attachToRoot is false, the
    // inflater returns the root itself rather than parent.
    View root = inflater.inflate(R.layout.modulechatroom_dialog_rocket, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup is required, with no optional views, so a layout variant lacking any one of the
   * 25 ids cannot be bound. For example, if room_iv_rocket_uid_copy and room_tv_rocket_uid are
   * both absent, the message names room_iv_rocket_uid_copy, the earlier of the two in lookup
   * order.
   */
  @NonNull
  public static RocketDialogBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so that on a break it still holds the id that failed.
    int id;
    // Leaving by break skips the return and lands on the throw after the block. The only other way
    // out is the return at the block's end.
    missingId: {
      id = R.id.room_cl_rocket_progress_bg;
      // findChildViewById searches the descendants of rootView and returns null when the id is not
      // found, which triggers the break below.
      ConstraintLayout rocketProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (rocketProgressBg == null) {
        break missingId;
      }

      id = R.id.room_fl_rocket_contributor;
      FrameLayout rocketContributor = ViewBindings.findChildViewById(rootView, id);
      if (rocketContributor == null) {
        break missingId;
      }

      id = R.id.room_gender_and_age;
      GenderWithAgeView genderAndAge = ViewBindings.findChildViewById(rootView, id);
      if (genderAndAge == null) {
        break missingId;
      }

      id = R.id.room_iv_boom_bg;
      ImageView boomBg = ViewBindings.findChildViewById(rootView, id);
      if (boomBg == null) {
        break missingId;
      }

      id = R.id.room_iv_rocket_avatar;
      ImageView rocketAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rocketAvatar == null) {
        break missingId;
      }

      id = R.id.room_iv_rocket_big_reward;
      ImageView rocketBigReward = ViewBindings.findChildViewById(rootView, id);
      if (rocketBigReward == null) {
        break missingId;
      }

      id = R.id.room_iv_rocket_dialog_rule;
      ImageView rocketDialogRule = ViewBindings.findChildViewById(rootView, id);
      if (rocketDialogRule == null) {
        break missingId;
      }

      id = R.id.room_iv_rocket_progress;
      ImageView rocketProgress = ViewBindings.findChildViewById(rootView, id);
      if (rocketProgress == null) {
        break missingId;
      }

      id = R.id.room_iv_rocket_progress_thumb;
      ImageView rocketProgressThumb = ViewBindings.findChildViewById(rootView, id);
      if (rocketProgressThumb == null) {
        break missingId;
      }

      id = R.id.room_iv_rocket_uid_copy;
      ImageView rocketUidCopy = ViewBindings.findChildViewById(rootView, id);
      if (rocketUidCopy == null) {
        break missingId;
      }

      id = R.id.room_label_rocket;
      UserLabelLayout rocketLabel = ViewBindings.findChildViewById(rootView, id);
      if (rocketLabel == null) {
        break missingId;
      }

      id = R.id.room_ll_rocket_big_reward;
      LinearLayout rocketBigRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rocketBigRewardLayout == null) {
        break missingId;
      }

      id = R.id.room_ll_rocket_uid;
      LinearLayout rocketUidLayout = ViewBindings.findChildViewById(rootView, id);
      if (rocketUidLayout == null) {
        break missingId;
      }

      id = R.id.room_pb_rocket_progress;
      ProgressBar rocketProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rocketProgressBar == null) {
        break missingId;
      }

      id = R.id.room_rl_rocket_reward_bg;
      RelativeLayout rocketRewardBg = ViewBindings.findChildViewById(rootView, id);
      if (rocketRewardBg == null) {
        break missingId;
      }

      id = R.id.room_rocketview1;
      RocketTypeView rocketView1 = ViewBindings.findChildViewById(rootView, id);
      if (rocketView1 == null) {
        break missingId;
      }

      id = R.id.room_rocketview2;
      RocketTypeView rocketView2 = ViewBindings.findChildViewById(rootView, id);
      if (rocketView2 == null) {
        break missingId;
      }

      id = R.id.room_rocketview3;
      RocketTypeView rocketView3 = ViewBindings.findChildViewById(rootView, id);
      if (rocketView3 == null) {
        break missingId;
      }

      id = R.id.room_rv_rocket_reward_list;
      RecyclerView rocketRewardList = ViewBindings.findChildViewById(rootView, id);
      if (rocketRewardList == null) {
        break missingId;
      }

      id = R.id.room_tv_rocket_big_reward_price;
      TextView rocketBigRewardPrice = ViewBindings.findChildViewById(rootView, id);
      if (rocketBigRewardPrice == null) {
        break missingId;
      }

      id = R.id.room_tv_rocket_lv;
      TextView rocketLv = ViewBindings.findChildViewById(rootView, id);
      if (rocketLv == null) {
        break missingId;
      }

      id = R.id.room_tv_rocket_lv_desc;
      TextView rocketLvDesc = ViewBindings.findChildViewById(rootView, id);
      if (rocketLvDesc == null) {
        break missingId;
      }

      id = R.id.room_tv_rocket_name;
      TextView rocketName = ViewBindings.findChildViewById(rootView, id);
      if (rocketName == null) {
        break missingId;
      }

      id = R.id.room_tv_rocket_send_gift;
      TextView rocketSendGift = ViewBindings.findChildViewById(rootView, id);
      if (rocketSendGift == null) {
        break missingId;
      }

      id = R.id.room_tv_rocket_uid;
      TextView rocketUid = ViewBindings.findChildViewById(rootView, id);
      if (rocketUid == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all 25 lookups succeed. A root of another type
      // therefore fails with ClassCastException, not the missing-view message.
      return new RocketDialogBinding((FrameLayout) rootView, rocketProgressBg, rocketContributor,
          genderAndAge, boomBg, rocketAvatar, rocketBigReward, rocketDialogRule, rocketProgress,
          rocketProgressThumb, rocketUidCopy, rocketLabel, rocketBigRewardLayout, rocketUidLayout,
          rocketProgressBar, rocketRewardBg, rocketView1, rocketView2, rocketView3, rocketRewardList,
          rocketBigRewardPrice, rocketLv, rocketLvDesc, rocketName, rocketSendGift, rocketUid);
    }
    // getResourceName turns the failed numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the id's name makes a layout that is out of step with this class fail at
    // bind time instead of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
