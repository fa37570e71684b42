/*
 * Holds typed references to the sixteen views of mine_activity_fans_club_detail, root included, so
 * the fans-club detail screen can use them without repeated lookups. inflate builds the layout and
 * passes its root to bind. bind finds each required child by id in field order and returns a
 * binding only when all fifteen are present. The first missing id ends the search with a
 * NullPointerException naming it, and a root that is not a LinearLayout fails bind's cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

/**
 * Views of mine_activity_fans_club_detail.
 */
public final class ActivityFansClubDetailBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView mineGroupFansImgBack;

  /**
   * Bound to R.id.mine_tv_title rather than to an id that matches the field name.
   */
  public final TextView titleText;

  public final ImageView mineGroupFansImgEdit;

  public final LinearLayout mineGroupFansInfoContainer;

  /**
   * avatarFirst, avatarSecond and avatarThird come from mine_img_fans_club_1, _2 and _3.
   */
  public final ImageView avatarFirst;

  public final ImageView avatarSecond;

  public final ImageView avatarThird;

  /**
   * Bound to mine_group_fans_edit_container.
   */
  public final LinearLayout actionLayout;

  /**
   * nameText and priceText are EditTexts from mine_group_fans_et_name and
   * mine_group_fans_et_price.
   */
  public final EditText nameText;

  public final EditText priceText;

  /**
   * refreshLayout and recyclerView use the shared ids common_smart_refresh_layout and
   * common_recyclerview.
   */
  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  /**
   * Bound to mine_group_fans_ll_controller.
   */
  public final LinearLayout footerLayout;

  public final ImageView mineGroupFansImgSelectAll;

  public final TextView mineGroupFansTvDelete;

  /**
   * Public, so callers may build a binding directly without bind's lookups; no argument is checked
   * for null.
   */
  public ActivityFansClubDetailBinding(LinearLayout rootView, ImageView mineGroupFansImgBack, TextView titleText, ImageView mineGroupFansImgEdit, LinearLayout mineGroupFansInfoContainer, ImageView avatarFirst, ImageView avatarSecond, ImageView avatarThird, LinearLayout actionLayout, EditText nameText, EditText priceText, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, LinearLayout footerLayout, ImageView mineGroupFansImgSelectAll, TextView mineGroupFansTvDelete) {
    this.rootView = rootView;
    this.mineGroupFansImgBack = mineGroupFansImgBack;
    this.titleText = titleText;
    this.mineGroupFansImgEdit = mineGroupFansImgEdit;
    this.mineGroupFansInfoContainer = mineGroupFansInfoContainer;
    this.avatarFirst = avatarFirst;
    this.avatarSecond = avatarSecond;
    this.avatarThird = avatarThird;
    this.actionLayout = actionLayout;
    this.nameText = nameText;
    this.priceText = priceText;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.footerLayout = footerLayout;
    this.mineGroupFansImgSelectAll = mineGroupFansImgSelectAll;
    this.mineGroupFansTvDelete = mineGroupFansTvDelete;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFansClubDetailBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so layout params declared on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  public static ActivityFansClubDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so a non-null parent only supplies layout
    // params and addView below does the attaching.
    View root = inflater.inflate(R.layout.mine_activity_fans_club_detail, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFansClubDetailBinding bind(View rootView) {
    // After a break, id still holds the lookup that failed.
    int id;
    // Every break skips the constructor call and lands on the error path below.
    missingId: {
      id = R.id.mine_group_fans_img_back;
      // findChildViewById searches the children of rootView, not rootView itself.
      ImageView mineGroupFansImgBack = ViewBindings.findChildViewById(rootView, id);
      if (mineGroupFansImgBack == null) {
        break missingId;
      }

      id = R.id.mine_tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.mine_group_fans_img_edit;
      ImageView mineGroupFansImgEdit = ViewBindings.findChildViewById(rootView, id);
      if (mineGroupFansImgEdit == null) {
        break missingId;
      }

      id = R.id.mine_group_fans_info_container;
      LinearLayout mineGroupFansInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (mineGroupFansInfoContainer == null) {
        break missingId;
      }

      id = R.id.mine_img_fans_club_1;
      ImageView avatarFirst = ViewBindings.findChildViewById(rootView, id);
      if (avatarFirst == null) {
        break missingId;
      }

      id = R.id.mine_img_fans_club_2;
      ImageView avatarSecond = ViewBindings.findChildViewById(rootView, id);
      if (avatarSecond == null) {
        break missingId;
      }

      id = R.id.mine_img_fans_club_3;
      ImageView avatarThird = ViewBindings.findChildViewById(rootView, id);
      if (avatarThird == null) {
        break missingId;
      }

      id = R.id.mine_group_fans_edit_container;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.mine_group_fans_et_name;
      EditText nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.mine_group_fans_et_price;
      EditText priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.common_smart_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.common_recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.mine_group_fans_ll_controller;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.mine_group_fans_img_select_all;
      ImageView mineGroupFansImgSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (mineGroupFansImgSelectAll == null) {
        break missingId;
      }

      id = R.id.mine_group_fans_tv_delete;
      TextView mineGroupFansTvDelete = ViewBindings.findChildViewById(rootView, id);
      if (mineGroupFansTvDelete == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityFansClubDetailBinding((LinearLayout) rootView, mineGroupFansImgBack, titleText, mineGroupFansImgEdit, mineGroupFansInfoContainer, avatarFirst, avatarSecond, avatarThird, actionLayout, nameText, priceText, refreshLayout, recyclerView, footerLayout, mineGroupFansImgSelectAll, mineGroupFansTvDelete);
    }
    // For example, a layout lacking only mine_tv_title yields a resource name ending in
    // id/mine_tv_title. An id unknown to the resources makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
