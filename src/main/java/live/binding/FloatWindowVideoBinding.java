/*
 * Binds the views of the live_window_float_video layout into typed, non-null fields: a FrameLayout
 * root, a FrameLayout container, two ImageViews and two TextureViews. Either inflate overload
 * builds the tree and passes its root to bind. bind looks up five children by id, stops at the
 * first one it cannot find, and otherwise calls the private constructor. The root is stored twice,
 * as rootView and as rootLayout.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class FloatWindowVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView, because bind passes the one cast root for both parameters; a change
   * made through either field acts on the same view.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout flOppFloat;

  @NonNull
  public final ImageView ivFloatClose;

  @NonNull
  public final ImageView ivFloatIn;

  @NonNull
  public final TextureView textureViewFloat;

  @NonNull
  public final TextureView textureViewOppFloat;

  private FloatWindowVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout,
      @NonNull FrameLayout flOppFloat, @NonNull ImageView ivFloatClose,
      @NonNull ImageView ivFloatIn, @NonNull TextureView textureViewFloat ,
      @NonNull TextureView textureViewOppFloat) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.flOppFloat = flOppFloat;
    this.ivFloatClose = ivFloatClose;
    this.ivFloatIn = ivFloatIn;
    this.textureViewFloat = textureViewFloat;
    this.textureViewOppFloat = textureViewOppFloat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater has no ViewGroup to build layout params from, and the
   * root's own layout_ attributes are not turned into params. Whoever adds this root somewhere
   * must supply layout params.
   */
  @NonNull
  public static FloatWindowVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_window_float_video, parent, false);
    // attachToParent true needs a non-null parent, which receives the root as a child before the
    // lookups run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowVideoBinding bind(@NonNull View rootView) {
    // The root view itself also serves as the root layout.
    FrameLayout rootView1 = (FrameLayout) rootView;

    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The FrameLayout cast above has already run, so a root of another type throws
    // ClassCastException before any child is looked up. From here on, the first null lookup breaks
    // out with id naming that view.
    missingId: {
      id = R.id.live_fl_opp_float;
      FrameLayout flOppFloat = ViewBindings.findChildViewById(rootView, id);
      if (flOppFloat == null) {
        break missingId;
      }

      id = R.id.live_iv_float_close;
      ImageView ivFloatClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatClose == null) {
        break missingId;
      }

      id = R.id.live_iv_float_in;
      ImageView ivFloatIn = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatIn == null) {
        break missingId;
      }

      id = R.id.live_texture_view_float;
      TextureView textureViewFloat = ViewBindings.findChildViewById(rootView, id);
      if (textureViewFloat == null) {
        break missingId;
      }

      id = R.id.live_texture_view_opp_float;
      TextureView textureViewOppFloat = ViewBindings.findChildViewById(rootView, id);
      if (textureViewOppFloat == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; rootView1 fills both the rootView and the
      // rootLayout parameters.
      return new FloatWindowVideoBinding(rootView1, rootView1, flOppFloat, ivFloatClose,
              ivFloatIn, textureViewFloat, textureViewOppFloat);
    }
    // Example: if both TextureViews are missing, only R.id.live_texture_view_float appears in the
    // message, since the block is left at the first null and the second lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
