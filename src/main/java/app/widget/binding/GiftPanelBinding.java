/*
 * Wraps an inflated gift panel layout so callers reach each of its child views through a typed
 * final field instead of repeated id lookups. The static inflate method inflates the layout
 * resource, optionally adds the result to a parent, and hands the root to bind. bind resolves
 * every child by id in a fixed order. It then either passes them all to the constructor or stops
 * at the first one it cannot find and throws. The resulting object holds nothing but these
 * references, and getRoot returns the same root view that bind received.
 */
package app.widget.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valsafen.widget.R;
import com.valsafen.liveroom.widget.RoundProgressView;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements the AndroidX ViewBinding contract, so code that accepts any ViewBinding can call
 * getRoot on it to reach the panel's top-level LinearLayout.
 */
public final class GiftPanelBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the view it receives to LinearLayout, so a layout
   * whose root is some other class fails there with ClassCastException.
   */
  public final LinearLayout rootView;

  /**
   * RoundProgressView comes from another module and is found by id like the platform widgets, so
   * the layout must declare a view of that class, or a subclass, under cbr_progress.
   */
  public final RoundProgressView cbrProgress;

  public final ImageView imgGiftFamous;

  /**
   * Declared as LinearLayout although the name carries an Fl part; the declared type is what the
   * layout must supply under live_fl_end_container, and the same holds for liveFlGiftUserGroup
   * below.
   */
  public final LinearLayout liveFlEndContainer;

  public final FrameLayout liveFlGiftCount;

  public final FrameLayout liveFlGiftPopContainer;

  public final LinearLayout liveFlGiftUserGroup;

  public final LinearLayout liveGiftContent;

  /**
   * Held as a plain View, so any widget class the layout puts under live_gift_divider is accepted;
   * the same applies to liveViewGiftSpace.
   */
  public final View liveGiftDivider;

  public final ImageView liveIvComboGift;

  public final ImageView liveIvGiftGroupArrow;

  public final ImageView liveIvGiftSendUsers;

  public final ImageView liveIvSendCount;

  public final ImageView liveIvSpecialGiftIcon;

  public final LinearLayout liveLlComboGiftContainer;

  public final LinearLayout liveLlGiftFamous;

  public final LinearLayout liveLlGiftLucky;

  public final LinearLayout liveLlSpecialGift;

  public final RelativeLayout liveRlGiftGroupUsers;

  public final RelativeLayout liveRlGiftUsers;

  public final RecyclerView liveRvGiftSendUsers;

  /**
   * This class does not link the tab strip to liveVpGift; the two are only stored side by side,
   * and any pairing of tabs with pages has to be set up by whoever holds the binding.
   */
  public final TabLayout liveTabGift;

  public final TextView liveTvComboGiftCount;

  public final TextView liveTvGiftDiamondCount;

  public final TextView liveTvGiftGroupSendAllRoom;

  public final TextView liveTvGiftGroupSendTag;

  public final TextView liveTvGiftLuckyDiamond;

  public final TextView liveTvGiftLuckyMarquee;

  public final TextView liveTvGiftLuckyTime;

  public final TextView liveTvGiftRecharge;

  public final TextView liveTvGiftSelectUser;

  public final TextView liveTvGiftSend;

  public final TextView liveTvGiftSendTag;

  public final TextView liveTvGiftUserGroup;

  public final TextView liveTvSendCount;

  public final TextView liveTvSpecialGiftTips;

  public final View liveViewGiftSpace;

  public final ViewPager2 liveVpGift;

  /**
   * Stores each argument as given without checking for null; bind is the path that guarantees
   * every reference is non-null, so code calling this constructor directly takes on that duty.
   */
  public GiftPanelBinding(LinearLayout rootView, RoundProgressView cbrProgress,
      ImageView imgGiftFamous, LinearLayout liveFlEndContainer,
      FrameLayout liveFlGiftCount, FrameLayout liveFlGiftPopContainer,
      LinearLayout liveFlGiftUserGroup, LinearLayout liveGiftContent,
      View liveGiftDivider, ImageView liveIvComboGift,
      ImageView liveIvGiftGroupArrow, ImageView liveIvGiftSendUsers,
      ImageView liveIvSendCount, ImageView liveIvSpecialGiftIcon,
      LinearLayout liveLlComboGiftContainer, LinearLayout liveLlGiftFamous,
      LinearLayout liveLlGiftLucky, LinearLayout liveLlSpecialGift,
      RelativeLayout liveRlGiftGroupUsers, RelativeLayout liveRlGiftUsers,
      RecyclerView liveRvGiftSendUsers, TabLayout liveTabGift,
      TextView liveTvComboGiftCount, TextView liveTvGiftDiamondCount,
      TextView liveTvGiftGroupSendAllRoom, TextView liveTvGiftGroupSendTag,
      TextView liveTvGiftLuckyDiamond, TextView liveTvGiftLuckyMarquee,
      TextView liveTvGiftLuckyTime, TextView liveTvGiftRecharge,
      TextView liveTvGiftSelectUser, TextView liveTvGiftSend,
      TextView liveTvGiftSendTag, TextView liveTvGiftUserGroup,
      TextView liveTvSendCount, TextView liveTvSpecialGiftTips,
      View liveViewGiftSpace, ViewPager2 liveVpGift) {
    this.rootView = rootView;
    this.cbrProgress = cbrProgress;
    this.imgGiftFamous = imgGiftFamous;
    this.liveFlEndContainer = liveFlEndContainer;
    this.liveFlGiftCount = liveFlGiftCount;
    this.liveFlGiftPopContainer = liveFlGiftPopContainer;
    this.liveFlGiftUserGroup = liveFlGiftUserGroup;
    this.liveGiftContent = liveGiftContent;
    this.liveGiftDivider = liveGiftDivider;
    this.liveIvComboGift = liveIvComboGift;
    this.liveIvGiftGroupArrow = liveIvGiftGroupArrow;
    this.liveIvGiftSendUsers = liveIvGiftSendUsers;
    this.liveIvSendCount = liveIvSendCount;
    this.liveIvSpecialGiftIcon = liveIvSpecialGiftIcon;
    this.liveLlComboGiftContainer = liveLlComboGiftContainer;
    this.liveLlGiftFamous = liveLlGiftFamous;
    this.liveLlGiftLucky = liveLlGiftLucky;
    this.liveLlSpecialGift = liveLlSpecialGift;
    this.liveRlGiftGroupUsers = liveRlGiftGroupUsers;
    this.liveRlGiftUsers = liveRlGiftUsers;
    this.liveRvGiftSendUsers = liveRvGiftSendUsers;
    this.liveTabGift = liveTabGift;
    this.liveTvComboGiftCount = liveTvComboGiftCount;
    this.liveTvGiftDiamondCount = liveTvGiftDiamondCount;
    this.liveTvGiftGroupSendAllRoom = liveTvGiftGroupSendAllRoom;
    this.liveTvGiftGroupSendTag = liveTvGiftGroupSendTag;
    this.liveTvGiftLuckyDiamond = liveTvGiftLuckyDiamond;
    this.liveTvGiftLuckyMarquee = liveTvGiftLuckyMarquee;
    this.liveTvGiftLuckyTime = liveTvGiftLuckyTime;
    this.liveTvGiftRecharge = liveTvGiftRecharge;
    this.liveTvGiftSelectUser = liveTvGiftSelectUser;
    this.liveTvGiftSend = liveTvGiftSend;
    this.liveTvGiftSendTag = liveTvGiftSendTag;
    this.liveTvGiftUserGroup = liveTvGiftUserGroup;
    this.liveTvSendCount = liveTvSendCount;
    this.liveTvSpecialGiftTips = liveTvSpecialGiftTips;
    this.liveViewGiftSpace = liveViewGiftSpace;
    this.liveVpGift = liveVpGift;
  }

  /**
   * Narrows the return type from View to LinearLayout, so callers get the root without a cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the panel layout and binds it; parent may be null only when attachToParent is false,
   * because the attach step calls parent.addView directly.
   */
  public static GiftPanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the inflated root itself
    // instead of parent; parent is still passed so the inflater can build layout params for the
    // root from it.
    View root = inflater.inflate(R.layout.widget_dialog_gift_panel, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, appends the root as the last child of parent, using the
      // layout params produced above.
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so a missing child view still throws
    // after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Builds a binding around a root view inflated elsewhere; rootView must be a LinearLayout
   * containing every id looked up below, or the call throws.
   */
  public static GiftPanelBinding bind(View rootView) {
    // Any missing child view breaks out to the exception below with its id.
    int id;
    // The labeled block lets any failed lookup leave with a single break; each break follows an
    // assignment to id, which is what lets Java accept the read of id after the block, and the
    // block never ends normally because it closes with a return.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one in
      // the sequence is named in the exception.
      id = R.id.cbr_progress;
      // findChildViewById searches below rootView and returns null when no view has the id; its
      // result is cast to the declared type at this assignment, so a view of another class under
      // this id throws ClassCastException here instead of reaching the break.
      RoundProgressView cbrProgress = ViewBindings.findChildViewById(rootView, id);
      if (cbrProgress == null) {
        break missingId;
      }

      // Example: if cbr_progress is found but img_gift_famous is not, id now holds
      // R.id.img_gift_famous, the break skips every later lookup, and the message ends with that
      // id's resource name.
      id = R.id.img_gift_famous;
      ImageView imgGiftFamous = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftFamous == null) {
        break missingId;
      }

      id = R.id.live_fl_end_container;
      LinearLayout liveFlEndContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveFlEndContainer == null) {
        break missingId;
      }

      id = R.id.live_fl_gift_count;
      FrameLayout liveFlGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (liveFlGiftCount == null) {
        break missingId;
      }

      id = R.id.live_fl_gift_pop_container;
      FrameLayout liveFlGiftPopContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveFlGiftPopContainer == null) {
        break missingId;
      }

      id = R.id.live_fl_gift_user_group;
      LinearLayout liveFlGiftUserGroup = ViewBindings.findChildViewById(rootView, id);
      if (liveFlGiftUserGroup == null) {
        break missingId;
      }

      id = R.id.live_gift_content;
      LinearLayout liveGiftContent = ViewBindings.findChildViewById(rootView, id);
      if (liveGiftContent == null) {
        break missingId;
      }

      id = R.id.live_gift_divider;
      View liveGiftDivider = ViewBindings.findChildViewById(rootView, id);
      if (liveGiftDivider == null) {
        break missingId;
      }

      id = R.id.live_iv_combo_gift;
      ImageView liveIvComboGift = ViewBindings.findChildViewById(rootView, id);
      if (liveIvComboGift == null) {
        break missingId;
      }

      id = R.id.live_iv_gift_group_arrow;
      ImageView liveIvGiftGroupArrow = ViewBindings.findChildViewById(rootView, id);
      if (liveIvGiftGroupArrow == null) {
        break missingId;
      }

      id = R.id.live_iv_gift_send_users;
      ImageView liveIvGiftSendUsers = ViewBindings.findChildViewById(rootView, id);
      if (liveIvGiftSendUsers == null) {
        break missingId;
      }

      id = R.id.live_iv_send_count;
      ImageView liveIvSendCount = ViewBindings.findChildViewById(rootView, id);
      if (liveIvSendCount == null) {
        break missingId;
      }

      id = R.id.live_iv_special_gift_icon;
      ImageView liveIvSpecialGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIvSpecialGiftIcon == null) {
        break missingId;
      }

      id = R.id.live_ll_combo_gift_container;
      LinearLayout liveLlComboGiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveLlComboGiftContainer == null) {
        break missingId;
      }

      id = R.id.live_ll_gift_famous;
      LinearLayout liveLlGiftFamous = ViewBindings.findChildViewById(rootView, id);
      if (liveLlGiftFamous == null) {
        break missingId;
      }

      id = R.id.live_ll_gift_lucky;
      LinearLayout liveLlGiftLucky = ViewBindings.findChildViewById(rootView, id);
      if (liveLlGiftLucky == null) {
        break missingId;
      }

      id = R.id.live_ll_special_gift;
      LinearLayout liveLlSpecialGift = ViewBindings.findChildViewById(rootView, id);
      if (liveLlSpecialGift == null) {
        break missingId;
      }

      id = R.id.live_rl_gift_group_users;
      RelativeLayout liveRlGiftGroupUsers = ViewBindings.findChildViewById(rootView, id);
      if (liveRlGiftGroupUsers == null) {
        break missingId;
      }

      id = R.id.live_rl_gift_users;
      RelativeLayout liveRlGiftUsers = ViewBindings.findChildViewById(rootView, id);
      if (liveRlGiftUsers == null) {
        break missingId;
      }

      id = R.id.live_rv_gift_send_users;
      // This class attaches no adapter or other setup to the RecyclerView; it only stores the
      // reference it finds.
      RecyclerView liveRvGiftSendUsers = ViewBindings.findChildViewById(rootView, id);
      if (liveRvGiftSendUsers == null) {
        break missingId;
      }

      id = R.id.live_tab_gift;
      TabLayout liveTabGift = ViewBindings.findChildViewById(rootView, id);
      if (liveTabGift == null) {
        break missingId;
      }

      id = R.id.live_tv_combo_gift_count;
      TextView liveTvComboGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (liveTvComboGiftCount == null) {
        break missingId;
      }

      id = R.id.live_tv_gift_diamond_count;
      TextView liveTvGiftDiamondCount = ViewBindings.findChildViewById(rootView, id);
      if (liveTvGiftDiamondCount == null) {
        break missingId;
      }

      id = R.id.live_tv_gift_group_send_all_room;
      TextView liveTvGiftGroupSendAllRoom = ViewBindings.findChildViewById(rootView, id);
      if (liveTvGiftGroupSendAllRoom == null) {
        break missingId;
      }

      id = R.id.live_tv_gift_group_send_tag;
      TextView liveTvGiftGroupSendTag = ViewBindings.findChildViewById(rootView, id);
      if (liveTvGiftGroupSendTag == null) {
        break missingId;
      }

      id = R.id.live_tv_gift_lucky_diamond;
      TextView liveTvGiftLuckyDiamond = ViewBindings.findChildViewById(rootView, id);
      if (liveTvGiftLuckyDiamond == null) {
        break missingId;
      }

      id = R.id.live_tv_gift_lucky_marquee;
      TextView liveTvGiftLuckyMarquee = ViewBindings.findChildViewById(rootView, id);
      if (liveTvGiftLuckyMarquee == null) {
        break missingId;
      }

      id = R.id.live_tv_gift_lucky_time;
      TextView liveTvGiftLuckyTime = ViewBindings.findChildViewById(rootView, id);
      if (liveTvGiftLuckyTime == null) {
        break missingId;
      }

      id = R.id.live_tv_gift_recharge;
      TextView liveTvGiftRecharge = ViewBindings.findChildViewById(rootView, id);
      if (liveTvGiftRecharge == null) {
        break missingId;
      }

      id = R.id.live_tv_gift_select_user;
      TextView liveTvGiftSelectUser = ViewBindings.findChildViewById(rootView, id);
      if (liveTvGiftSelectUser == null) {
        break missingId;
      }

      id = R.id.live_tv_gift_send;
      TextView liveTvGiftSend = ViewBindings.findChildViewById(rootView, id);
      if (liveTvGiftSend == null) {
        break missingId;
      }

      id = R.id.live_tv_gift_send_tag;
      TextView liveTvGiftSendTag = ViewBindings.findChildViewById(rootView, id);
      if (liveTvGiftSendTag == null) {
        break missingId;
      }

      id = R.id.live_tv_gift_user_group;
      TextView liveTvGiftUserGroup = ViewBindings.findChildViewById(rootView, id);
      if (liveTvGiftUserGroup == null) {
        break missingId;
      }

      id = R.id.live_tv_send_count;
      TextView liveTvSendCount = ViewBindings.findChildViewById(rootView, id);
      if (liveTvSendCount == null) {
        break missingId;
      }

      id = R.id.live_tv_special_gift_tips;
      TextView liveTvSpecialGiftTips = ViewBindings.findChildViewById(rootView, id);
      if (liveTvSpecialGiftTips == null) {
        break missingId;
      }

      id = R.id.live_view_gift_space;
      View liveViewGiftSpace = ViewBindings.findChildViewById(rootView, id);
      if (liveViewGiftSpace == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every id in the sequence was found.
      id = R.id.live_vp_gift;
      ViewPager2 liveVpGift = ViewBindings.findChildViewById(rootView, id);
      if (liveVpGift == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all child lookups succeed, so a root of the wrong
      // class with all children present fails here with ClassCastException rather than with the
      // missing-view exception.
      return new GiftPanelBinding((LinearLayout) rootView, cbrProgress, imgGiftFamous,
          liveFlEndContainer, liveFlGiftCount, liveFlGiftPopContainer, liveFlGiftUserGroup,
          liveGiftContent, liveGiftDivider, liveIvComboGift, liveIvGiftGroupArrow,
          liveIvGiftSendUsers, liveIvSendCount, liveIvSpecialGiftIcon, liveLlComboGiftContainer,
          liveLlGiftFamous, liveLlGiftLucky, liveLlSpecialGift, liveRlGiftGroupUsers,
          liveRlGiftUsers, liveRvGiftSendUsers, liveTabGift, liveTvComboGiftCount,
          liveTvGiftDiamondCount, liveTvGiftGroupSendAllRoom, liveTvGiftGroupSendTag,
          liveTvGiftLuckyDiamond, liveTvGiftLuckyMarquee, liveTvGiftLuckyTime, liveTvGiftRecharge,
          liveTvGiftSelectUser, liveTvGiftSend, liveTvGiftSendTag, liveTvGiftUserGroup,
          liveTvSendCount, liveTvSpecialGiftTips, liveViewGiftSpace, liveVpGift);
    }
    // getResourceName gives the package:type/entry form of the id, so the message identifies the
    // missing view by its layout name rather than by its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the failure even though nothing was dereferenced, so code
    // that wants to handle a missing view has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
