/*
 * Gives typed references to the views of the message_item_friend layout, whose root is a
 * RelativeLayout. inflate creates the layout, attaches it to the parent only when asked, and
 * delegates to bind. bind finds nine ids below the root in order and passes them to the private
 * constructor. No instance is built unless all nine lookups succeed, so every field is non-null;
 * instead, the first missing view raises NullPointerException with its resource name.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.ExpandingCircleView;
import com.valsafen.message.R;
import com.valsafen.widget.UserNameAndGenderTextView;

public final class FriendItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final FrameLayout layoutAvatar;

  @NonNull
  public final FrameLayout layoutUserLiveStatus;

  @NonNull
  public final ExpandingCircleView messageExpandingCircleView;

  @NonNull
  public final ImageView messageIvCharm;

  @NonNull
  public final ImageView messageIvCountry;

  @NonNull
  public final ImageView messageIvWealth;

  @NonNull
  public final UserNameAndGenderTextView messageMcUsername;

  @NonNull
  public final LinearLayout mineLayoutPic;

  /**
   * Only bind calls this constructor, after every lookup returned a view, so the arguments are
   * stored unchecked.
   */
  private FriendItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull FrameLayout layoutAvatar, @NonNull FrameLayout layoutUserLiveStatus,
      @NonNull ExpandingCircleView messageExpandingCircleView,
      @NonNull ImageView messageIvCharm, @NonNull ImageView messageIvCountry,
      @NonNull ImageView messageIvWealth, @NonNull UserNameAndGenderTextView messageMcUsername,
      @NonNull LinearLayout mineLayoutPic) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutAvatar = layoutAvatar;
    this.layoutUserLiveStatus = layoutUserLiveStatus;
    this.messageExpandingCircleView = messageExpandingCircleView;
    this.messageIvCharm = messageIvCharm;
    this.messageIvCountry = messageIvCountry;
    this.messageIvWealth = messageIvWealth;
    this.messageMcUsername = messageMcUsername;
    this.mineLayoutPic = mineLayoutPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate passes false here and attaches below, so the returned view is the RelativeLayout
    // root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.message_item_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Breaking out of this block skips the return and falls through to the throw, with id naming
    // the lookup that failed.
    missingId: {
      // Order matters for the message only: if both iv_avatar and layout_avatar were absent, id
      // stays at R.id.iv_avatar and just that name is reported.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      FrameLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_user_live_status;
      FrameLayout layoutUserLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserLiveStatus == null) {
        break missingId;
      }

      id = R.id.message_expanding_circle_view;
      // findChildViewById is generic and its type comes from this assignment, so a view with this
      // id but of another class would fail with ClassCastException rather than return null.
      ExpandingCircleView messageExpandingCircleView = ViewBindings.findChildViewById(rootView, id);
      if (messageExpandingCircleView == null) {
        break missingId;
      }

      id = R.id.message_iv_charm;
      ImageView messageIvCharm = ViewBindings.findChildViewById(rootView, id);
      if (messageIvCharm == null) {
        break missingId;
      }

      id = R.id.message_iv_country;
      ImageView messageIvCountry = ViewBindings.findChildViewById(rootView, id);
      if (messageIvCountry == null) {
        break missingId;
      }

      id = R.id.message_iv_wealth;
      ImageView messageIvWealth = ViewBindings.findChildViewById(rootView, id);
      if (messageIvWealth == null) {
        break missingId;
      }

      id = R.id.message_mc_username;
      UserNameAndGenderTextView messageMcUsername = ViewBindings.findChildViewById(rootView, id);
      if (messageMcUsername == null) {
        break missingId;
      }

      id = R.id.mine_layout_pic;
      LinearLayout mineLayoutPic = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutPic == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; the other nine views may sit
      // at any depth below it.
      return new FriendItemBinding((RelativeLayout) rootView, ivAvatar, layoutAvatar,
          layoutUserLiveStatus, messageExpandingCircleView, messageIvCharm, messageIvCountry,
          messageIvWealth, messageMcUsername, mineLayoutPic);
    }
    // getResourceName converts the id left by the failed lookup into its qualified resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
