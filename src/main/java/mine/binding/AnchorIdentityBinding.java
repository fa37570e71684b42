/*
 * Wraps the tree inflated from R.layout.mine_fragment_anchor_identity, a FrameLayout root whose
 * ImageViews, TextViews and ScrollView are held in public final fields. A call goes through
 * inflate, then bind, then the constructor. bind resolves eleven child ids in a fixed order and
 * throws NullPointerException naming the first one absent, so a binding exists only when every
 * view was found.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class AnchorIdentityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView mineIvCamera;

  @NonNull
  public final ImageView mineIvDelete;

  @NonNull
  public final ImageView mineIvIdentity;

  @NonNull
  public final ImageView mineIvIdentityVideo;

  @NonNull
  public final ImageView mineIvVideo;

  @NonNull
  public final ImageView mineIvVideoDelete;

  @NonNull
  public final ImageView mineIvVideoPlay;

  /**
   * Declared as TextView, so this id must belong to a TextView in the layout even though the other
   * mineIv fields are ImageViews.
   */
  @NonNull
  public final TextView mineIvVideoTime;

  @NonNull
  public final ImageView mineStepBaseline;

  @NonNull
  public final TextView mineTvNextStep;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Arguments are kept as given; the constructor trusts its caller, and bind is the path that has
   * already ruled out null.
   */
  public AnchorIdentityBinding(@NonNull FrameLayout rootView, @NonNull ImageView mineIvCamera,
      @NonNull ImageView mineIvDelete, @NonNull ImageView mineIvIdentity,
      @NonNull ImageView mineIvIdentityVideo, @NonNull ImageView mineIvVideo,
      @NonNull ImageView mineIvVideoDelete, @NonNull ImageView mineIvVideoPlay,
      @NonNull TextView mineIvVideoTime, @NonNull ImageView mineStepBaseline,
      @NonNull TextView mineTvNextStep, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.mineIvCamera = mineIvCamera;
    this.mineIvDelete = mineIvDelete;
    this.mineIvIdentity = mineIvIdentity;
    this.mineIvIdentityVideo = mineIvIdentityVideo;
    this.mineIvVideo = mineIvVideo;
    this.mineIvVideoDelete = mineIvVideoDelete;
    this.mineIvVideoPlay = mineIvVideoPlay;
    this.mineIvVideoTime = mineIvVideoTime;
    this.mineStepBaseline = mineStepBaseline;
    this.mineTvNextStep = mineTvNextStep;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's own layout_
    // attributes get no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchorIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; parent still shapes the root's
    // LayoutParams, and the explicit addView below needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.mine_fragment_anchor_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorIdentityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The label gives one exit for every failed lookup: id is assigned just before each search, so
    // after a break it names the view that failed. If mine_iv_camera and mine_iv_delete both fail,
    // only mine_iv_camera is reported, since it is checked first.
    missingId: {
      id = R.id.mine_iv_camera;
      ImageView mineIvCamera = ViewBindings.findChildViewById(rootView, id);
      if (mineIvCamera == null) {
        break missingId;
      }

      id = R.id.mine_iv_delete;
      ImageView mineIvDelete = ViewBindings.findChildViewById(rootView, id);
      if (mineIvDelete == null) {
        break missingId;
      }

      id = R.id.mine_iv_identity;
      ImageView mineIvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (mineIvIdentity == null) {
        break missingId;
      }

      id = R.id.mine_iv_identity_video;
      ImageView mineIvIdentityVideo = ViewBindings.findChildViewById(rootView, id);
      if (mineIvIdentityVideo == null) {
        break missingId;
      }

      id = R.id.mine_iv_video;
      ImageView mineIvVideo = ViewBindings.findChildViewById(rootView, id);
      if (mineIvVideo == null) {
        break missingId;
      }

      id = R.id.mine_iv_video_delete;
      ImageView mineIvVideoDelete = ViewBindings.findChildViewById(rootView, id);
      if (mineIvVideoDelete == null) {
        break missingId;
      }

      id = R.id.mine_iv_video_play;
      ImageView mineIvVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (mineIvVideoPlay == null) {
        break missingId;
      }

      id = R.id.mine_iv_video_time;
      // Same id-then-lookup pattern; a view with this id that is not a TextView fails with
      // ClassCastException at this assignment, not with the missing-view exception.
      TextView mineIvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (mineIvVideoTime == null) {
        break missingId;
      }

      id = R.id.mine_step_baseline;
      ImageView mineStepBaseline = ViewBindings.findChildViewById(rootView, id);
      if (mineStepBaseline == null) {
        break missingId;
      }

      id = R.id.mine_tv_next_step;
      TextView mineTvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (mineTvNextStep == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Only reached with all eleven views found; a root that is not a FrameLayout throws
      // ClassCastException at this cast.
      return new AnchorIdentityBinding((FrameLayout) rootView, mineIvCamera, mineIvDelete,
          mineIvIdentity, mineIvIdentityVideo, mineIvVideo, mineIvVideoDelete, mineIvVideoPlay,
          mineIvVideoTime, mineStepBaseline, mineTvNextStep, scrollView);
    }
    // The numeric id is turned back into its resource name for the message; only a lookup that
    // returned null leads here, never a type mismatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
