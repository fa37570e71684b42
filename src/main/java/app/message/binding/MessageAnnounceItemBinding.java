/*
 * Binds one announcement list item. inflate builds message_item_activity_announce and passes its
 * root to bind, which looks up sixteen child views by id in a fixed order and keeps them in final
 * fields next to the root. The first id with no view stops the lookups and is named in a
 * NullPointerException, so an instance returned by bind holds every view. Both inflate and a
 * direct call to bind go through the same checks.
 */
package app.message.binding;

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

import com.valsafen.message.R;

/**
 * Only holds references: nothing here sets text, images, visibility or listeners on these views.
 */
public final class MessageAnnounceItemBinding implements ViewBinding {
  /**
   * Root of the layout that every other field was found under; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView subIcon;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final LinearLayout subLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView sendTimeText;

  @NonNull
  public final TextView shareCountText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView subCountText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores each argument as given, with no lookup or null check; bind calls it only after every
   * view has been found.
   */
  public MessageAnnounceItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView coverImage, @NonNull ImageView editButton, @NonNull ImageView likeIcon,
      @NonNull ImageView shareIcon, @NonNull ImageView subIcon,
      @NonNull LinearLayout buttonLayout, @NonNull LinearLayout likeLayout,
      @NonNull LinearLayout shareLayout, @NonNull LinearLayout subLayout,
      @NonNull TextView contentText, @NonNull TextView likeCountText,
      @NonNull TextView sendTimeText, @NonNull TextView shareCountText,
      @NonNull TextView startTimeText, @NonNull TextView subCountText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.editButton = editButton;
    this.likeIcon = likeIcon;
    this.shareIcon = shareIcon;
    this.subIcon = subIcon;
    this.buttonLayout = buttonLayout;
    this.likeLayout = likeLayout;
    this.shareLayout = shareLayout;
    this.subLayout = subLayout;
    this.contentText = contentText;
    this.likeCountText = likeCountText;
    this.sendTimeText = sendTimeText;
    this.shareCountText = shareCountText;
    this.startTimeText = startTimeText;
    this.subCountText = subCountText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent supplies layout parameters for the root even when attachToParent is false. When
   * attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static MessageAnnounceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind needs; attaching is done on the next lines.
    View root = inflater.inflate(R.layout.message_item_activity_announce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAnnounceItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Each break leaves this block, skips the constructor call and falls through to the exception
    // below.
    missingId: {
      id = R.id.message_iv_cover;
      // findChildViewById returns null when no descendant has this id. If a view of another class
      // has this id, the assignment throws ClassCastException instead.
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.message_iv_edit;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.message_iv_like;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.message_iv_share;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.message_iv_sub;
      ImageView subIcon = ViewBindings.findChildViewById(rootView, id);
      if (subIcon == null) {
        break missingId;
      }

      id = R.id.message_layout_btn;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.message_ll_like;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.message_ll_share;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.message_ll_sub;
      LinearLayout subLayout = ViewBindings.findChildViewById(rootView, id);
      if (subLayout == null) {
        break missingId;
      }

      id = R.id.message_tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.message_tv_like_count;
      TextView likeCountText = ViewBindings.findChildViewById(rootView, id);
      if (likeCountText == null) {
        break missingId;
      }

      id = R.id.message_tv_send_time;
      TextView sendTimeText = ViewBindings.findChildViewById(rootView, id);
      if (sendTimeText == null) {
        break missingId;
      }

      id = R.id.message_tv_share_count;
      TextView shareCountText = ViewBindings.findChildViewById(rootView, id);
      if (shareCountText == null) {
        break missingId;
      }

      id = R.id.message_tv_start_time;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.message_tv_sub_count;
      TextView subCountText = ViewBindings.findChildViewById(rootView, id);
      if (subCountText == null) {
        break missingId;
      }

      id = R.id.message_tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast requires the layout's root to be a
      // LinearLayout.
      return new MessageAnnounceItemBinding((LinearLayout) rootView, coverImage, editButton,
          likeIcon, shareIcon, subIcon, buttonLayout, likeLayout, shareLayout, subLayout,
          contentText, likeCountText, sendTimeText, shareCountText, startTimeText, subCountText,
          titleText);
    }
    // Example: if the cover image is found but message_iv_edit is not, id still holds
    // R.id.message_iv_edit, so the message ends with package:id/message_iv_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
