/*
 * Binds call_activity_on_the_line, from com.ixsafen.call.R, to seventeen typed fields: the
 * FrameLayout root and sixteen required children, among them two TextureViews and the call
 * controls. The constructor is private, so bind is the only way to get an instance, and inflate
 * reaches bind after inflating the layout. bind resolves the children by id in field order and
 * aborts on the first absent one, so a returned binding never holds a null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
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

import com.ixsafen.call.R;

/**
 * Binding for call_activity_on_the_line, the one-to-one call screen (remote video, own small
 * window, the other user's info, call controls).
 */
public final class CallActivityOnTheLineBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;
  /**
   * Bound to call_textureview, while localTextureView uses call_textureview_window.
   */
  @NonNull
  public final TextureView remoteTextureView;
  /**
   * A FrameLayout from call_card_window_view; bind looks it up between the two TextureViews.
   */
  @NonNull
  public final FrameLayout windowLayout;
  @NonNull
  public final TextureView localTextureView;
  /**
   * avatarImage, nicknameText and countryImage come from call_iv_line_avatar,
   * call_tv_line_nickname and call_iv_line_country.
   */
  @NonNull
  public final ImageView avatarImage;
  @NonNull
  public final TextView nicknameText;
  @NonNull
  public final ImageView countryImage;
  /**
   * timeText is bound to call_tv_line_time.
   */
  @NonNull
  public final TextView timeText;
  /**
   * tipsText and priceText come from call_tv_line_tips and call_tv_line_price.
   */
  @NonNull
  public final TextView tipsText;
  @NonNull
  public final TextView priceText;
  /**
   * A LinearLayout from call_ll_line_items.
   */
  @NonNull
  public final LinearLayout itemsLayout;
  /**
   * The two mute toggles are TextViews bound to call_tv_line_mute_voice and
   * call_tv_line_mute_video.
   */
  @NonNull
  public final TextView muteVoiceText;
  @NonNull
  public final TextView muteVideoText;
  /**
   * switchCameraButton, hangupButton, connectButton and zoomButton are TextViews even though their
   * ids use the call_iv_line_ prefix, so code treating them as ImageView would fail.
   */
  @NonNull
  public final TextView switchCameraButton;
  @NonNull
  public final TextView hangupButton;
  @NonNull
  public final TextView connectButton;
  @NonNull
  public final TextView zoomButton;
  /**
   * Private: only bind constructs this, and always with views it has just found.
   */
  private CallActivityOnTheLineBinding(@NonNull FrameLayout rootView, @NonNull TextureView remoteTextureView, @NonNull FrameLayout windowLayout, @NonNull TextureView localTextureView, @NonNull ImageView avatarImage, @NonNull TextView nicknameText, @NonNull ImageView countryImage, @NonNull TextView timeText, @NonNull TextView tipsText, @NonNull TextView priceText, @NonNull LinearLayout itemsLayout, @NonNull TextView muteVoiceText, @NonNull TextView muteVideoText, @NonNull TextView switchCameraButton, @NonNull TextView hangupButton, @NonNull TextView connectButton, @NonNull TextView zoomButton) {
    this.rootView = rootView;
    this.remoteTextureView = remoteTextureView;
    this.windowLayout = windowLayout;
    this.localTextureView = localTextureView;
    this.avatarImage = avatarImage;
    this.nicknameText = nicknameText;
    this.countryImage = countryImage;
    this.timeText = timeText;
    this.tipsText = tipsText;
    this.priceText = priceText;
    this.itemsLayout = itemsLayout;
    this.muteVoiceText = muteVoiceText;
    this.muteVideoText = muteVideoText;
    this.switchCameraButton = switchCameraButton;
    this.hangupButton = hangupButton;
    this.connectButton = connectButton;
    this.zoomButton = zoomButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallActivityOnTheLineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallActivityOnTheLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; when attaching, the parent only supplies layout params and
    // addView below performs the attach.
    View root = inflater.inflate(R.layout.call_activity_on_the_line, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallActivityOnTheLineBinding bind(@NonNull View rootView) {
    // The id of the first view not found is named in the exception.
    int id;
    // A break from any check skips the constructor and falls through to the error path.
    missingId: {
      id = R.id.call_textureview;
      // findChildViewById looks only below rootView and returns null when rootView is not a
      // ViewGroup.
      TextureView remoteTextureView = ViewBindings.findChildViewById(rootView, id);
      if (remoteTextureView == null) {
        break missingId;
      }

      id = R.id.call_card_window_view;
      FrameLayout windowLayout = ViewBindings.findChildViewById(rootView, id);
      if (windowLayout == null) {
        break missingId;
      }

      id = R.id.call_textureview_window;
      TextureView localTextureView = ViewBindings.findChildViewById(rootView, id);
      if (localTextureView == null) {
        break missingId;
      }

      id = R.id.call_iv_line_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.call_tv_line_nickname;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.call_iv_line_country;
      ImageView countryImage = ViewBindings.findChildViewById(rootView, id);
      if (countryImage == null) {
        break missingId;
      }

      id = R.id.call_tv_line_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.call_tv_line_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.call_tv_line_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.call_ll_line_items;
      LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) {
        break missingId;
      }

      id = R.id.call_tv_line_mute_voice;
      TextView muteVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (muteVoiceText == null) {
        break missingId;
      }

      id = R.id.call_tv_line_mute_video;
      TextView muteVideoText = ViewBindings.findChildViewById(rootView, id);
      if (muteVideoText == null) {
        break missingId;
      }

      id = R.id.call_iv_line_switch_camera;
      TextView switchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraButton == null) {
        break missingId;
      }

      id = R.id.call_iv_line_hangup;
      TextView hangupButton = ViewBindings.findChildViewById(rootView, id);
      if (hangupButton == null) {
        break missingId;
      }

      id = R.id.call_iv_line_connect;
      TextView connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.call_iv_line_zoom;
      TextView zoomButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomButton == null) {
        break missingId;
      }

      // All sixteen children were found; a root that is not a FrameLayout makes this cast throw
      // ClassCastException.
      return new CallActivityOnTheLineBinding((FrameLayout) rootView, remoteTextureView, windowLayout, localTextureView, avatarImage, nicknameText, countryImage, timeText, tipsText, priceText, itemsLayout, muteVoiceText, muteVideoText, switchCameraButton, hangupButton, connectButton, zoomButton);
    }
    // If the layout lacked only call_iv_line_zoom, every earlier lookup succeeds, id stays
    // R.id.call_iv_line_zoom, and the message ends in that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception rather than null, so inflate and bind never return a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
