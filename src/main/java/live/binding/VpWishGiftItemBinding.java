/*
 * Exposes the live_item_vp_wish_gift layout's icon, ProgressBar and progress text as typed fields.
 * inflate creates the FrameLayout tree and hands its root to bind. bind resolves the three views
 * in order and builds the immutable holder only if all are present, so callers can update the bar
 * and text without null checks.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

/**
 * 愿望礼物Item布局
 */
public final class VpWishGiftItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView wishIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  private VpWishGiftItemBinding(@NonNull FrameLayout root, @NonNull ImageView wishIcon,
      @NonNull ProgressBar progressBar, @NonNull TextView progressText) {
    this.root = root;
    this.wishIcon = wishIcon;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static VpWishGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params during inflation; addView is called afterwards
    // when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.live_item_vp_wish_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpWishGiftItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order is icon, progress bar, progress text. For example, a missing live_pb_wish_small breaks
    // out with id set to that bar's id after the icon has been found, and the text lookup never
    // runs.
    missingId: {
      id = R.id.live_iv_vp_wish_icon;
      ImageView wishIcon = ViewBindings.findChildViewById(rootView, id);
      if (wishIcon == null) {
        break missingId;
      }

      id = R.id.live_pb_wish_small;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.live_tv_vp_wish_progress;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // A non-FrameLayout root throws ClassCastException here instead of the missing-view
      // exception.
      return new VpWishGiftItemBinding((FrameLayout) rootView, wishIcon, progressBar, progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
