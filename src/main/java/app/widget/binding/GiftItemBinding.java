/*
 * Holds references to the fourteen child views of a single gift cell: three FrameLayout
 * containers, seven ImageViews and four TextViews under a FrameLayout root. inflate builds
 * widget_item_gift and passes the root to bind, which resolves the fourteen ids in a fixed order
 * and calls the constructor only once all are found. A missing view aborts the remaining lookups
 * and raises a NullPointerException carrying the resource name of the id that failed.
 */
package app.widget.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.widget.R;

public final class GiftItemBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView activityIcon;

  public final ImageView famousTagIcon;

  public final ImageView galleryAvatar;

  public final FrameLayout galleryLayout;

  public final ImageView galleryTagIcon;

  public final TextView giftNameText;

  public final TextView giftNumberText;

  public final FrameLayout giftItemLayout;

  public final ImageView giftTagImage;

  public final TextView giftValueText;

  public final ImageView giftPicImage;

  public final TextView luckyTimeText;

  public final FrameLayout topUserLayout;

  public final ImageView topUserAvatar;

  /**
   * Arguments follow the lookup order in bind (layouts, then avatars, icons and texts), which
   * differs from the field order; several neighbouring parameters share a type, so a swapped pair
   * such as giftNameText and giftNumberText compiles and shows data in the wrong view.
   */
  public GiftItemBinding(FrameLayout rootView, FrameLayout galleryLayout,
      FrameLayout giftItemLayout, FrameLayout topUserLayout, ImageView galleryAvatar,
      ImageView topUserAvatar, ImageView activityIcon, ImageView famousTagIcon,
      ImageView galleryTagIcon, TextView giftNameText, TextView giftNumberText,
      ImageView giftPicImage, ImageView giftTagImage, TextView giftValueText,
      TextView luckyTimeText) {
    this.rootView = rootView;
    this.activityIcon = activityIcon;
    this.famousTagIcon = famousTagIcon;
    this.galleryAvatar = galleryAvatar;
    this.galleryLayout = galleryLayout;
    this.galleryTagIcon = galleryTagIcon;
    this.giftNameText = giftNameText;
    this.giftNumberText = giftNumberText;
    this.giftItemLayout = giftItemLayout;
    this.giftTagImage = giftTagImage;
    this.giftValueText = giftValueText;
    this.giftPicImage = giftPicImage;
    this.luckyTimeText = luckyTimeText;
    this.topUserLayout = topUserLayout;
    this.topUserAvatar = topUserAvatar;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static GiftItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_item_gift, parent, false);
    if (attachToParent) {
      // The view is added before bind checks its children, so when a child is missing the
      // exception leaves an already attached, unbound view inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static GiftItemBinding bind(View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookups stop at the first null: if both live_fl_top_user and live_tv_lucky_time were absent,
    // id would hold live_fl_top_user when the block is left, and only that name appears in the
    // error.
    missingId: {
      id = R.id.live_fl_gallery;
      FrameLayout galleryLayout = ViewBindings.findChildViewById(rootView, id);
      if (galleryLayout == null) {
        break missingId;
      }

      id = R.id.live_fl_gift_item;
      FrameLayout giftItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftItemLayout == null) {
        break missingId;
      }

      id = R.id.live_fl_top_user;
      FrameLayout topUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (topUserLayout == null) {
        break missingId;
      }

      id = R.id.live_img_gallery_avatar;
      ImageView galleryAvatar = ViewBindings.findChildViewById(rootView, id);
      if (galleryAvatar == null) {
        break missingId;
      }

      id = R.id.live_img_top_user_avatar;
      ImageView topUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (topUserAvatar == null) {
        break missingId;
      }

      id = R.id.live_iv_activity_item;
      ImageView activityIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityIcon == null) {
        break missingId;
      }

      id = R.id.live_iv_gift_famous_tag;
      ImageView famousTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (famousTagIcon == null) {
        break missingId;
      }

      id = R.id.live_iv_gift_gallery_tag;
      ImageView galleryTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (galleryTagIcon == null) {
        break missingId;
      }

      id = R.id.live_iv_gift_name;
      // A view found under this id must be a TextView; another type throws ClassCastException at
      // this assignment, before the null check runs.
      TextView giftNameText = ViewBindings.findChildViewById(rootView, id);
      if (giftNameText == null) {
        break missingId;
      }

      id = R.id.live_iv_gift_number;
      TextView giftNumberText = ViewBindings.findChildViewById(rootView, id);
      if (giftNumberText == null) {
        break missingId;
      }

      id = R.id.live_iv_gift_pic;
      ImageView giftPicImage = ViewBindings.findChildViewById(rootView, id);
      if (giftPicImage == null) {
        break missingId;
      }

      id = R.id.live_iv_gift_tag;
      ImageView giftTagImage = ViewBindings.findChildViewById(rootView, id);
      if (giftTagImage == null) {
        break missingId;
      }

      id = R.id.live_iv_gift_value;
      TextView giftValueText = ViewBindings.findChildViewById(rootView, id);
      if (giftValueText == null) {
        break missingId;
      }

      id = R.id.live_tv_lucky_time;
      TextView luckyTimeText = ViewBindings.findChildViewById(rootView, id);
      if (luckyTimeText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a FrameLayout throws
      // ClassCastException here even after all fourteen children were found.
      return new GiftItemBinding((FrameLayout) rootView, galleryLayout, giftItemLayout,
          topUserLayout, galleryAvatar, topUserAvatar, activityIcon, famousTagIcon,
          galleryTagIcon, giftNameText, giftNumberText, giftPicImage, giftTagImage,
          giftValueText, luckyTimeText);
    }
    // Reached only through a break, so id is always the one whose lookup returned null;
    // getResourceName gives its full name, such as one ending in id/live_iv_gift_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
