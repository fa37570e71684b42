/*
 * Holds the live_fragment_pk_random layout's FrameLayout root with two ImageViews, randomAvatar
 * and scanIcon, and a startText TextView. inflate creates the tree, optionally attaches it to the
 * parent and delegates to bind. bind looks up the three children by id and returns a binding only
 * when all are present.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class LiveFragmentPkRandomBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView randomAvatar;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final TextView startText;

  /**
   * randomAvatar and scanIcon are both ImageView, so passing them in reversed order would compile
   * and bind each field to the other view.
   */
  public LiveFragmentPkRandomBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView randomAvatar, @NonNull ImageView scanIcon, @NonNull TextView startText) {
    this.rootView = rootView;
    this.randomAvatar = randomAvatar;
    this.scanIcon = scanIcon;
    this.startText = startText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFragmentPkRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_fragment_pk_random, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFragmentPkRandomBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, the break skips the constructor and falls through to the throw
    // with id still set to that child's id.
    missingId: {
      id = R.id.live_iv_pk_random_avatar;
      ImageView randomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (randomAvatar == null) {
        break missingId;
      }

      id = R.id.live_iv_pk_random_scan;
      ImageView scanIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanIcon == null) {
        break missingId;
      }

      id = R.id.live_tv_pk_random_start;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root class throws
      // ClassCastException.
      return new LiveFragmentPkRandomBinding((FrameLayout) rootView, randomAvatar, scanIcon,
          startText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
