/*
 * Holds typed references to the child views of the gift wall detail dialog layout,
 * R.layout.live_dialog_gift_wall_detail, whose root is a LinearLayout. inflate builds the view
 * tree, adds it to a parent only on request, and then hands the root to bind. bind looks up each
 * required child id in a fixed order. It either builds a binding that holds all fourteen children
 * or throws an exception naming the first id it could not find. The fields are final and set once
 * in the constructor, so a binding keeps pointing at the same views for as long as the caller
 * holds it.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. Beyond the
 * lookups in bind, the class only stores views.
 */
public final class GiftWallDetailDialogBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the view it is given to LinearLayout only after every
   * child lookup succeeds, so a root of another class passes all the lookups and then fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout liveGiftWallDetailUser;

  @NonNull
  public final ImageView liveImgGiftLit;

  @NonNull
  public final ImageView liveImgGiftWallDetailBg;

  @NonNull
  public final ImageView liveImgGiftWallDetailGift;

  @NonNull
  public final ImageView liveImgGiftWallDetailSelfAvatar;

  @NonNull
  public final ImageView liveImgGiftWallDetailTopOpen;

  /**
   * Declared as an ImageView. The generic lookup result is cast at the assignment in bind, so a
   * view of another class under this id fails there with ClassCastException.
   */
  @NonNull
  public final ImageView liveLlGiftWallDetailBack;

  @NonNull
  public final LinearLayout liveLlGiftWallDetailTopContainer;

  @NonNull
  public final TextView liveTvGiftWallDetailLit;

  @NonNull
  public final TextView liveTvGiftWallDetailName;

  @NonNull
  public final TextView liveTvGiftWallDetailSelfCount;

  @NonNull
  public final TextView liveTvGiftWallDetailSelfName;

  @NonNull
  public final TextView liveTvGiftWallDetailSelfRank;

  @NonNull
  public final TextView liveTvGiftWallDetailWin;

  public GiftWallDetailDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout liveGiftWallDetailUser, @NonNull ImageView liveImgGiftLit,
      @NonNull ImageView liveImgGiftWallDetailBg, @NonNull ImageView liveImgGiftWallDetailGift,
      @NonNull ImageView liveImgGiftWallDetailSelfAvatar,
      @NonNull ImageView liveImgGiftWallDetailTopOpen, @NonNull ImageView liveLlGiftWallDetailBack,
      @NonNull LinearLayout liveLlGiftWallDetailTopContainer, @NonNull TextView liveTvGiftWallDetailLit,
      @NonNull TextView liveTvGiftWallDetailName, @NonNull TextView liveTvGiftWallDetailSelfCount,
      @NonNull TextView liveTvGiftWallDetailSelfName,
      @NonNull TextView liveTvGiftWallDetailSelfRank,
      @NonNull TextView liveTvGiftWallDetailWin) {
    this.rootView = rootView;
    this.liveGiftWallDetailUser = liveGiftWallDetailUser;
    this.liveImgGiftLit = liveImgGiftLit;
    this.liveImgGiftWallDetailBg = liveImgGiftWallDetailBg;
    this.liveImgGiftWallDetailGift = liveImgGiftWallDetailGift;
    this.liveImgGiftWallDetailSelfAvatar = liveImgGiftWallDetailSelfAvatar;
    this.liveImgGiftWallDetailTopOpen = liveImgGiftWallDetailTopOpen;
    this.liveLlGiftWallDetailBack = liveLlGiftWallDetailBack;
    this.liveLlGiftWallDetailTopContainer = liveLlGiftWallDetailTopContainer;
    this.liveTvGiftWallDetailLit = liveTvGiftWallDetailLit;
    this.liveTvGiftWallDetailName = liveTvGiftWallDetailName;
    this.liveTvGiftWallDetailSelfCount = liveTvGiftWallDetailSelfCount;
    this.liveTvGiftWallDetailSelfName = liveTvGiftWallDetailSelfName;
    this.liveTvGiftWallDetailSelfRank = liveTvGiftWallDetailSelfRank;
    this.liveTvGiftWallDetailWin = liveTvGiftWallDetailWin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root. The narrower LinearLayout return type lets callers use LinearLayout
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static GiftWallDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while the new view stays detached. Attaching is done separately below.
    View root = inflater.inflate(R.layout.live_dialog_gift_wall_detail, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a child is missing, the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static GiftWallDetailDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every view found here is local to this block. Control leaves the block either by the return
    // at its end or by a break that carries the failing id.
    missingId: {
      // The lookups follow field order. For example, if both live_img_gift_lit and
      // live_tv_gift_wall_detail_win are absent, the error names only live_img_gift_lit.
      id = R.id.live_gift_wall_detail_user;
      LinearLayout liveGiftWallDetailUser = ViewBindings.findChildViewById(rootView, id);
      if (liveGiftWallDetailUser == null) {
        break missingId;
      }

      id = R.id.live_img_gift_lit;
      ImageView liveImgGiftLit = ViewBindings.findChildViewById(rootView, id);
      if (liveImgGiftLit == null) {
        break missingId;
      }

      id = R.id.live_img_gift_wall_detail_bg;
      ImageView liveImgGiftWallDetailBg = ViewBindings.findChildViewById(rootView, id);
      if (liveImgGiftWallDetailBg == null) {
        break missingId;
      }

      id = R.id.live_img_gift_wall_detail_gift;
      ImageView liveImgGiftWallDetailGift = ViewBindings.findChildViewById(rootView, id);
      if (liveImgGiftWallDetailGift == null) {
        break missingId;
      }

      id = R.id.live_img_gift_wall_detail_self_avatar;
      ImageView liveImgGiftWallDetailSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (liveImgGiftWallDetailSelfAvatar == null) {
        break missingId;
      }

      id = R.id.live_img_gift_wall_detail_top_open;
      ImageView liveImgGiftWallDetailTopOpen = ViewBindings.findChildViewById(rootView, id);
      if (liveImgGiftWallDetailTopOpen == null) {
        break missingId;
      }

      id = R.id.live_ll_gift_wall_detail_back;
      ImageView liveLlGiftWallDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (liveLlGiftWallDetailBack == null) {
        break missingId;
      }

      id = R.id.live_ll_gift_wall_detail_top_container;
      LinearLayout liveLlGiftWallDetailTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveLlGiftWallDetailTopContainer == null) {
        break missingId;
      }

      id = R.id.live_tv_gift_wall_detail_lit;
      TextView liveTvGiftWallDetailLit = ViewBindings.findChildViewById(rootView, id);
      if (liveTvGiftWallDetailLit == null) {
        break missingId;
      }

      id = R.id.live_tv_gift_wall_detail_name;
      TextView liveTvGiftWallDetailName = ViewBindings.findChildViewById(rootView, id);
      if (liveTvGiftWallDetailName == null) {
        break missingId;
      }

      id = R.id.live_tv_gift_wall_detail_self_count;
      TextView liveTvGiftWallDetailSelfCount = ViewBindings.findChildViewById(rootView, id);
      if (liveTvGiftWallDetailSelfCount == null) {
        break missingId;
      }

      id = R.id.live_tv_gift_wall_detail_self_name;
      TextView liveTvGiftWallDetailSelfName = ViewBindings.findChildViewById(rootView, id);
      if (liveTvGiftWallDetailSelfName == null) {
        break missingId;
      }

      id = R.id.live_tv_gift_wall_detail_self_rank;
      TextView liveTvGiftWallDetailSelfRank = ViewBindings.findChildViewById(rootView, id);
      if (liveTvGiftWallDetailSelfRank == null) {
        break missingId;
      }

      id = R.id.live_tv_gift_wall_detail_win;
      TextView liveTvGiftWallDetailWin = ViewBindings.findChildViewById(rootView, id);
      if (liveTvGiftWallDetailWin == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a non-null view. The root cast happens
      // here, after the lookups.
      return new GiftWallDetailDialogBinding((LinearLayout) rootView, liveGiftWallDetailUser,
          liveImgGiftLit, liveImgGiftWallDetailBg, liveImgGiftWallDetailGift,
          liveImgGiftWallDetailSelfAvatar, liveImgGiftWallDetailTopOpen, liveLlGiftWallDetailBack,
          liveLlGiftWallDetailTopContainer, liveTvGiftWallDetailLit, liveTvGiftWallDetailName,
          liveTvGiftWallDetailSelfCount, liveTvGiftWallDetailSelfName, liveTvGiftWallDetailSelfRank,
          liveTvGiftWallDetailWin);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
