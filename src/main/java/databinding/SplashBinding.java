/*
 * Wraps activity_splash: a FrameLayout root with an image, a LinearLayout and a countdown
 * TextView. inflate builds the tree and passes it to bind. bind looks up the three children in
 * order and throws, naming the first one missing, so every field is non-null once a binding
 * exists.
 */
package databinding;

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

import com.valsafen.R;

/**
 * Holds the three views of activity_splash that SplashActivity uses.
 */
public final class SplashBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound to login_iv_splash.
   */
  @NonNull
  public final ImageView ivSplash;

  /**
   * Bound to layout_jump_page.
   */
  @NonNull
  public final LinearLayout layoutJumpPage;

  /**
   * Bound to tv_countdown_time.
   */
  @NonNull
  public final TextView tvCountdown;

  public SplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSplash,
      @NonNull LinearLayout layoutJumpPage, @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.ivSplash = ivSplash;
    this.layoutJumpPage = layoutJumpPage;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root; attaching happens below only
    // when asked, and with a null parent addView throws.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if layout_jump_page is missing, login_iv_splash is found, id stays at
      // layout_jump_page, tv_countdown_time is never looked up, and the message names
      // layout_jump_page.
      id = R.id.login_iv_splash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.layout_jump_page;
      LinearLayout layoutJumpPage = ViewBindings.findChildViewById(rootView, id);
      if (layoutJumpPage == null) {
        break missingId;
      }

      id = R.id.tv_countdown_time;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException.
      return new SplashBinding((FrameLayout) rootView, ivSplash, layoutJumpPage, tvCountdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
