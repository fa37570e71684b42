/*
 * Binds the live_activity_host_live_finish_page layout, rooted at a FrameLayout, to fourteen typed
 * fields. These are an avatar image, an SVGAImageView over the avatar, a room-info LinearLayout
 * and eleven TextViews for the nickname, time, coin, diamond, gift, hot, like, new-fans and people
 * figures plus a confirm text. The one-argument inflate uses no parent and delegates to the
 * three-argument one. That call inflates the layout and passes its root to bind, which checks all
 * thirteen children before building the object.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class HostFinishBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, kept under the root's concrete type so getRoot
   * can return a FrameLayout without a cast.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout roomInfoLayout;

  /**
   * Typed as SVGAImageView from the svgaplayer library; bind only finds the view and starts no
   * animation on it.
   */
  @NonNull
  public final SVGAImageView avatarSvga;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView diamondText;

  @NonNull
  public final TextView giftText;

  @NonNull
  public final TextView hotText;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView newFansText;

  @NonNull
  public final TextView peopleText;

  /**
   * Every argument is required and non-null; the order must match the call in bind because most
   * parameters share the TextView type and a swap would still compile.
   */
  public HostFinishBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatarView,
      @NonNull TextView nicknameText, @NonNull TextView timeText,
      @NonNull LinearLayout roomInfoLayout, @NonNull SVGAImageView avatarSvga,
      @NonNull TextView coinText, @NonNull TextView confirmText, @NonNull TextView diamondText,
      @NonNull TextView giftText, @NonNull TextView hotText, @NonNull TextView likeText,
      @NonNull TextView newFansText, @NonNull TextView peopleText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.nicknameText = nicknameText;
    this.timeText = timeText;
    this.roomInfoLayout = roomInfoLayout;
    this.avatarSvga = avatarSvga;
    this.coinText = coinText;
    this.confirmText = confirmText;
    this.diamondText = diamondText;
    this.giftText = giftText;
    this.hotText = hotText;
    this.likeText = likeText;
    this.newFansText = newFansText;
    this.peopleText = peopleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HostFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means no container layout params and no attachment; the caller attaches the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HostFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps root as the layout's own root; a
    // true attach flag would make inflate return the parent. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.live_activity_host_live_finish_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostFinishBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Thirteen lookups run top to bottom under one label. The first null breaks out with id still
    // set to that lookup, so if the coin and gift texts are both missing, only live_tv_finish_coin
    // appears in the message.
    missingId: {
      id = R.id.live_iv_host_finish_avatar;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.live_iv_host_finish_nickname;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.live_iv_host_finish_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.live_ll_live_room_info;
      LinearLayout roomInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomInfoLayout == null) {
        break missingId;
      }

      id = R.id.live_svga_host_finish_avatar;
      // A view with this id but of a different class fails with a ClassCastException at this
      // assignment, because the generic lookup result is checked against the declared type.
      SVGAImageView avatarSvga = ViewBindings.findChildViewById(rootView, id);
      if (avatarSvga == null) {
        break missingId;
      }

      id = R.id.live_tv_finish_coin;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.live_tv_finish_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.live_tv_finish_diamond;
      TextView diamondText = ViewBindings.findChildViewById(rootView, id);
      if (diamondText == null) {
        break missingId;
      }

      id = R.id.live_tv_finish_gift;
      TextView giftText = ViewBindings.findChildViewById(rootView, id);
      if (giftText == null) {
        break missingId;
      }

      id = R.id.live_tv_finish_hot;
      TextView hotText = ViewBindings.findChildViewById(rootView, id);
      if (hotText == null) {
        break missingId;
      }

      id = R.id.live_tv_finish_like;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.live_tv_finish_new_fans;
      TextView newFansText = ViewBindings.findChildViewById(rootView, id);
      if (newFansText == null) {
        break missingId;
      }

      id = R.id.live_tv_finish_people;
      TextView peopleText = ViewBindings.findChildViewById(rootView, id);
      if (peopleText == null) {
        break missingId;
      }

      // The cast to FrameLayout matches getRoot's return type; a different root class throws a
      // ClassCastException rather than the missing-view error.
      return new HostFinishBinding((FrameLayout) rootView, avatarView, nicknameText, timeText,
          roomInfoLayout, avatarSvga, coinText, confirmText, diamondText, giftText, hotText,
          likeText, newFansText, peopleText);
    }
    // getResourceName converts the int id held at the break into its package:type/entry name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
