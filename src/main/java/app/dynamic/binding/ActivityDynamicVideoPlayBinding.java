/*
 * Binds the activity_dynamic_video_play layout: a RelativeLayout holding a custom video player and
 * two image views. inflate produces the tree and forwards its root to bind, which resolves the
 * three children by id and throws on the first one that is absent.
 */
package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.dynamic.R;
import com.ixsafen.dynamic.video.DynamicVideoPlayer;

public final class ActivityDynamicVideoPlayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Resolved from the layout id jz_video_detail, which does not match the field name. The layout
   * must keep that id for bind to find the view.
   */
  @NonNull
  public final DynamicVideoPlayer videoPlayer;

  @NonNull
  public final ImageView videoPlayExitBtn;

  @NonNull
  public final ImageView videoPlayFull;

  public ActivityDynamicVideoPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull DynamicVideoPlayer videoPlayer, @NonNull ImageView videoPlayExitBtn,
      @NonNull ImageView videoPlayFull) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
    this.videoPlayExitBtn = videoPlayExitBtn;
    this.videoPlayFull = videoPlayFull;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root to parent only on request, so bind always receives
    // the layout root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_dynamic_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicVideoPlayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id is updated before each lookup. So if video_play_full is absent, the first two checks pass
    // and the thrown message names video_play_full.
    missingId: {
      id = R.id.jz_video_detail;
      DynamicVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_play_exitBtn;
      ImageView videoPlayExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayExitBtn == null) {
        break missingId;
      }

      id = R.id.video_play_full;
      ImageView videoPlayFull = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayFull == null) {
        break missingId;
      }

      return new ActivityDynamicVideoPlayBinding((RelativeLayout) rootView, videoPlayer,
          videoPlayExitBtn, videoPlayFull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
