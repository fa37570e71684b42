/*
 * Binds the mine_fragment_anchor_preview layout: a FrameLayout root, one ImageView and two
 * TextViews. inflate creates the root and delegates to bind. bind checks the three children in
 * order and throws a NullPointerException for the first one absent, so every field of a built
 * instance refers to a live view.
 */
package app.mine.binding;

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

import com.valsafen.mine.R;

public final class AnchorPreviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView rephotographText;

  private AnchorPreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView previewImage,
      @NonNull TextView confirmText, @NonNull TextView rephotographText) {
    this.rootView = rootView;
    this.previewImage = previewImage;
    this.confirmText = confirmText;
    this.rephotographText = rephotographText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchorPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the inflated root, not the parent, comes back. The parent is
    // still used for layout params, and a true flag then adds the root by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.mine_fragment_anchor_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorPreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // With several views missing, the lookup order decides which one is reported. If both
    // mine_tv_confirm and mine_tv_rephotograph are absent, only mine_tv_confirm appears in the
    // message.
    missingId: {
      id = R.id.mine_iv_preview;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.mine_tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.mine_tv_rephotograph;
      TextView rephotographText = ViewBindings.findChildViewById(rootView, id);
      if (rephotographText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new AnchorPreviewBinding((FrameLayout) rootView, previewImage, confirmText,
          rephotographText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
