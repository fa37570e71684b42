/*
 * Binds the live_activity_audience_live_finish_page layout, rooted at a LinearLayout, to typed
 * fields for an avatar, a back button and follow, nickname and number texts. The one-argument
 * inflate calls the three-argument one with no parent. That call inflates the layout and passes
 * its root to bind, which either builds the binding from all five children or throws an exception
 * naming the first missing id.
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

public final class AudienceFinishBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView numberText;

  public AudienceFinishBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarView,
      @NonNull ImageView backButton, @NonNull TextView followText, @NonNull TextView nicknameText,
      @NonNull TextView numberText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.backButton = backButton;
    this.followText = followText;
    this.nicknameText = nicknameText;
    this.numberText = numberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root receives no layout params from a container and stays unattached;
   * the caller places it itself.
   */
  @NonNull
  public static AudienceFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudienceFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_activity_audience_live_finish_page, parent, false);
    // Attaching after inflation keeps root as the inflated layout root, since the inflater's own
    // attach flag would return the parent instead, and bind needs the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudienceFinishBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The labeled block gives one exit for every failed lookup; the break skips the return, so
    // control only reaches the throw below with id set to the view that was not found.
    missingId: {
      id = R.id.live_iv_au_finish_avatar;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.live_iv_finish_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.live_tv_au_finish_follow;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.live_tv_au_finish_nickname;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.live_tv_au_finish_number;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout file's root type; any other root throws a
      // ClassCastException here.
      return new AudienceFinishBinding((LinearLayout) rootView, avatarView, backButton, followText,
          nicknameText, numberText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
