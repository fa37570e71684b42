/*
 * Binds one live_item_team_pk cell, rooted at a FrameLayout, to ten typed children. These are a
 * TextureView, a mute-video FrameLayout with avatar, background and speaking-animation views,
 * guest and other mute icons, a gift icon, an SVGAImageView frame and a value text. inflate
 * creates the cell, attaches it to parent only when asked, and passes the root to bind. bind looks
 * each child up by id and throws a NullPointerException naming the first one missing, so every
 * field of a returned binding is set.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.AutoPlayAnimationView;
import com.valsafen.liveroom.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Holds final references only; it keeps no state beyond the views found by bind.
 */
public final class TeamPkItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout muteVideoLayout;

  @NonNull
  public final ImageView guestMuteIcon;

  @NonNull
  public final ImageView otherMuteIcon;

  @NonNull
  public final ImageView giftView;

  @NonNull
  public final ImageView muteVideoAvatar;

  @NonNull
  public final ImageView muteVideoBackground;

  @NonNull
  public final SVGAImageView mysteriousFrame;

  /**
   * Field for the TextureView; whatever renders into it must wait for its SurfaceTexture, which
   * Android supplies only once the view is attached to a hardware-accelerated window.
   */
  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final AutoPlayAnimationView speakingView;

  /**
   * Argument order must match the call in bind; several parameters share the ImageView type, so
   * swapped arguments would compile but bind the wrong views.
   */
  public TeamPkItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout muteVideoLayout,
      @NonNull ImageView guestMuteIcon, @NonNull ImageView otherMuteIcon,
      @NonNull ImageView giftView, @NonNull ImageView muteVideoAvatar,
      @NonNull ImageView muteVideoBackground, @NonNull SVGAImageView mysteriousFrame,
      @NonNull TextureView textureView, @NonNull TextView valueText,
      @NonNull AutoPlayAnimationView speakingView) {
    this.rootView = rootView;
    this.muteVideoLayout = muteVideoLayout;
    this.guestMuteIcon = guestMuteIcon;
    this.otherMuteIcon = otherMuteIcon;
    this.giftView = giftView;
    this.muteVideoAvatar = muteVideoAvatar;
    this.muteVideoBackground = muteVideoBackground;
    this.mysteriousFrame = mysteriousFrame;
    this.textureView = textureView;
    this.valueText = valueText;
    this.speakingView = speakingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamPkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater attaching the cell, so root stays the cell's own view; the addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_item_team_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamPkItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Ten lookups share one label. A null result at any step breaks out with id still holding that
    // step's id; if both mute icons are missing, live_iv_icon_guest_mute is the one reported.
    missingId: {
      id = R.id.live_fl_team_pk_mute_video;
      FrameLayout muteVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (muteVideoLayout == null) {
        break missingId;
      }

      id = R.id.live_iv_icon_guest_mute;
      ImageView guestMuteIcon = ViewBindings.findChildViewById(rootView, id);
      if (guestMuteIcon == null) {
        break missingId;
      }

      id = R.id.live_iv_mute_other;
      ImageView otherMuteIcon = ViewBindings.findChildViewById(rootView, id);
      if (otherMuteIcon == null) {
        break missingId;
      }

      id = R.id.live_iv_team_pk_gift_view;
      ImageView giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.live_iv_team_pk_mute_video_avatar;
      ImageView muteVideoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (muteVideoAvatar == null) {
        break missingId;
      }

      id = R.id.live_iv_team_pk_mute_video_background;
      ImageView muteVideoBackground = ViewBindings.findChildViewById(rootView, id);
      if (muteVideoBackground == null) {
        break missingId;
      }

      id = R.id.live_svga_team_pk_mysterious_frame;
      // The generic lookup is checked against SVGAImageView at this assignment, so a view with
      // this id of another class throws a ClassCastException.
      SVGAImageView mysteriousFrame = ViewBindings.findChildViewById(rootView, id);
      if (mysteriousFrame == null) {
        break missingId;
      }

      id = R.id.live_texture_team_pk;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.live_tv_team_pk_value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.live_view_team_pk_mute_video_speaking;
      // AutoPlayAnimationView is a custom widget; bind only locates it and leaves starting or
      // stopping its animation to the caller.
      AutoPlayAnimationView speakingView = ViewBindings.findChildViewById(rootView, id);
      if (speakingView == null) {
        break missingId;
      }

      // The cast requires the cell's root to be a FrameLayout, the type getRoot returns.
      return new TeamPkItemBinding((FrameLayout) rootView, muteVideoLayout, guestMuteIcon,
          otherMuteIcon, giftView, muteVideoAvatar, muteVideoBackground, mysteriousFrame,
          textureView, valueText, speakingView);
    }
    // Reached only through a break; the resource name turns the stored id into a readable entry
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
