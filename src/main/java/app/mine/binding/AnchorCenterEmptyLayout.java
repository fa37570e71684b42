/*
 * Inflates a layout whose root is a FrameLayout with no child lookups, and wraps that root in a
 * binding object. The one-argument inflate delegates to the three-argument form, which inflates,
 * optionally attaches, and then hands the view to bind, the only path to the private constructor.
 */
package app.mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsafen.mine.R;

public final class AnchorCenterEmptyLayout implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  private AnchorCenterEmptyLayout(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorCenterEmptyLayout inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchorCenterEmptyLayout inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching it; attaching is done just below.
    View root = inflater.inflate(R.layout.mine_layout_anchor_center_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorCenterEmptyLayout bind(@NonNull View rootView) {
    // There are no child lookups that could fail, so this check is the only guard on the argument
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AnchorCenterEmptyLayout((FrameLayout) rootView);
  }
}
