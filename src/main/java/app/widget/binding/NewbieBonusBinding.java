/*
 * Wraps the inflated newbie bonus layout so its child views, including three SVGA animation views,
 * three reward images and three day labels, are reached through typed final fields. inflate
 * inflates the layout and optionally adds it to a parent, then delegates to bind. bind looks up
 * each child by id and either builds the binding or throws, naming the first id it could not find.
 * getRoot hands back the RelativeLayout that bind was given.
 */
package app.widget.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.widget.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Implements ViewBinding so generic callers can reach the dialog's RelativeLayout root through
 * getRoot.
 */
public final class NewbieBonusBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * Declared as TextView despite the btn prefix; the layout must supply a TextView or a subclass
   * of it under btn_top_up.
   */
  public final TextView btnTopUp;

  public final ImageView ivClose;

  public final ImageView ivReward1;

  public final ImageView ivReward2;

  public final ImageView ivReward3;

  public final LinearLayout llMainContainer;

  public final LinearLayout llRewardsContainer;

  public final LinearLayout llRewardsRight;

  public final RecyclerView recycler;

  /**
   * Declared as LinearLayout though the name begins with rl; the declared type, not the prefix, is
   * what the cast at the lookup checks.
   */
  public final LinearLayout rlBonusContainer;

  public final RelativeLayout rlRewardCrown;

  public final RelativeLayout rlRewardItem;

  public final RelativeLayout rlRewardLeft;

  /**
   * SVGAImageView comes from a separate animation player library; this binding only holds the
   * reference and neither loads nor starts any animation.
   */
  public final SVGAImageView svgaReward1;

  public final SVGAImageView svgaReward2;

  public final SVGAImageView svgaReward3;

  public final TextView tvDescription;

  /**
   * An ImageView, not a TextView, despite the tv prefix, so calls that set text on it do not
   * compile.
   */
  public final ImageView tvNewbieBonus;

  public final TextView tvRewardDays1;

  public final TextView tvRewardDays2;

  public final TextView tvRewardDays3;

  /**
   * Assigns every argument without null checks, so only bind guarantees that the references are
   * present.
   */
  public NewbieBonusBinding(RelativeLayout rootView, TextView btnTopUp,
      ImageView ivClose, ImageView ivReward1, ImageView ivReward2,
      ImageView ivReward3, LinearLayout llMainContainer,
      LinearLayout llRewardsContainer, LinearLayout llRewardsRight,
      RecyclerView recycler, LinearLayout rlBonusContainer,
      RelativeLayout rlRewardCrown, RelativeLayout rlRewardItem,
      RelativeLayout rlRewardLeft, SVGAImageView svgaReward1,
      SVGAImageView svgaReward2, SVGAImageView svgaReward3,
      TextView tvDescription, ImageView tvNewbieBonus,
      TextView tvRewardDays1, TextView tvRewardDays2,
      TextView tvRewardDays3) {
    this.rootView = rootView;
    this.btnTopUp = btnTopUp;
    this.ivClose = ivClose;
    this.ivReward1 = ivReward1;
    this.ivReward2 = ivReward2;
    this.ivReward3 = ivReward3;
    this.llMainContainer = llMainContainer;
    this.llRewardsContainer = llRewardsContainer;
    this.llRewardsRight = llRewardsRight;
    this.recycler = recycler;
    this.rlBonusContainer = rlBonusContainer;
    this.rlRewardCrown = rlRewardCrown;
    this.rlRewardItem = rlRewardItem;
    this.rlRewardLeft = rlRewardLeft;
    this.svgaReward1 = svgaReward1;
    this.svgaReward2 = svgaReward2;
    this.svgaReward3 = svgaReward3;
    this.tvDescription = tvDescription;
    this.tvNewbieBonus = tvNewbieBonus;
    this.tvRewardDays1 = tvRewardDays1;
    this.tvRewardDays2 = tvRewardDays2;
    this.tvRewardDays3 = tvRewardDays3;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is added with
   * parent.addView after inflation.
   */
  public static NewbieBonusBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root itself, which is the view bind needs
    // to receive.
    View root = inflater.inflate(R.layout.widget_dialog_newbie_bonus_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout holding every id below; a missing child throws before the
   * root's class is ever checked.
   */
  public static NewbieBonusBinding bind(View rootView) {
    // Any missing child view breaks out to the exception below with its id.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the failed view: if
    // iv_close is absent, the message names iv_close and none of the later ids are looked up.
    missingId: {
      id = R.id.btn_top_up;
      TextView btnTopUp = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUp == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_reward_1;
      ImageView ivReward1 = ViewBindings.findChildViewById(rootView, id);
      if (ivReward1 == null) {
        break missingId;
      }

      id = R.id.iv_reward_2;
      ImageView ivReward2 = ViewBindings.findChildViewById(rootView, id);
      if (ivReward2 == null) {
        break missingId;
      }

      id = R.id.iv_reward_3;
      ImageView ivReward3 = ViewBindings.findChildViewById(rootView, id);
      if (ivReward3 == null) {
        break missingId;
      }

      id = R.id.ll_main_container;
      LinearLayout llMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMainContainer == null) {
        break missingId;
      }

      id = R.id.ll_rewards_container;
      LinearLayout llRewardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRewardsContainer == null) {
        break missingId;
      }

      id = R.id.ll_rewards_right;
      LinearLayout llRewardsRight = ViewBindings.findChildViewById(rootView, id);
      if (llRewardsRight == null) {
        break missingId;
      }

      // The RecyclerView is searched for below rootView like the other views, and this class gives
      // it no adapter.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_bonus_container;
      LinearLayout rlBonusContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBonusContainer == null) {
        break missingId;
      }

      id = R.id.rl_reward_crown;
      RelativeLayout rlRewardCrown = ViewBindings.findChildViewById(rootView, id);
      if (rlRewardCrown == null) {
        break missingId;
      }

      id = R.id.rl_reward_item;
      RelativeLayout rlRewardItem = ViewBindings.findChildViewById(rootView, id);
      if (rlRewardItem == null) {
        break missingId;
      }

      id = R.id.rl_reward_left;
      RelativeLayout rlRewardLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlRewardLeft == null) {
        break missingId;
      }

      id = R.id.svga_reward_1;
      SVGAImageView svgaReward1 = ViewBindings.findChildViewById(rootView, id);
      if (svgaReward1 == null) {
        break missingId;
      }

      id = R.id.svga_reward_2;
      SVGAImageView svgaReward2 = ViewBindings.findChildViewById(rootView, id);
      if (svgaReward2 == null) {
        break missingId;
      }

      id = R.id.svga_reward_3;
      SVGAImageView svgaReward3 = ViewBindings.findChildViewById(rootView, id);
      if (svgaReward3 == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_newbie_bonus;
      ImageView tvNewbieBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvNewbieBonus == null) {
        break missingId;
      }

      // The three day labels are looked up in order 1, 2, 3, so if days2 and days3 are both absent
      // only days2 is reported.
      id = R.id.tv_reward_days1;
      TextView tvRewardDays1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDays1 == null) {
        break missingId;
      }

      id = R.id.tv_reward_days2;
      TextView tvRewardDays2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDays2 == null) {
        break missingId;
      }

      id = R.id.tv_reward_days3;
      TextView tvRewardDays3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDays3 == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, after all twenty-one child lookups have succeeded.
      return new NewbieBonusBinding((RelativeLayout) rootView, btnTopUp, ivClose, ivReward1,
          ivReward2, ivReward3, llMainContainer, llRewardsContainer, llRewardsRight, recycler,
          rlBonusContainer, rlRewardCrown, rlRewardItem, rlRewardLeft, svgaReward1, svgaReward2,
          svgaReward3, tvDescription, tvNewbieBonus, tvRewardDays1, tvRewardDays2, tvRewardDays3);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
