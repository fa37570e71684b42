/*
 * Binds the main_float_gift_challenge_success layout: a FrameLayout root with a RelativeLayout
 * container, avatar and back ImageViews and an info TextView. inflate creates the tree and defers
 * to bind. bind searches for the four children in field order. It builds the instance only if none
 * is missing; otherwise it throws naming the first absent id.
 */
package app.main.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.main.R;

public final class GiftChallengeSuccessBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout challengeLayout;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView info;

  public GiftChallengeSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout challengeLayout, @NonNull ImageView avatar, @NonNull ImageView back,
      @NonNull TextView info) {
    this.rootView = rootView;
    this.challengeLayout = challengeLayout;
    this.avatar = avatar;
    this.back = back;
    this.info = info;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftChallengeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the new root with parent's layout
    // params applied; attachToParent then adds it by hand and requires parent to be non-null.
    View root = inflater.inflate(R.layout.main_float_gift_challenge_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftChallengeSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this fixed order, so the reported id is the earliest missing one; with both
      // the avatar and info views absent, the message names main_iv_float_challenge_avatar.
      id = R.id.fl_gift_challenge;
      RelativeLayout challengeLayout = ViewBindings.findChildViewById(rootView, id);
      if (challengeLayout == null) {
        break missingId;
      }

      id = R.id.main_iv_float_challenge_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.main_iv_float_challenge_back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.main_tv_float_challenge_info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The root passed to bind must itself be a FrameLayout for this cast to succeed.
      return new GiftChallengeSuccessBinding((FrameLayout) rootView, challengeLayout, avatar, back,
          info);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
