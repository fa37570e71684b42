/*
 * Binds the base_activity layout: a RelativeLayout root holding a FrameLayout content area and an
 * MCTitlebar. inflate inflates the layout and passes its root to bind, which looks up the two
 * children, throws on the first one missing, and otherwise returns a binding whose rootView and
 * containerLayout are the same object.
 */
package app.base.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.base.R;
import com.valsafen.widget.MCTitlebar;

public final class BaseActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final FrameLayout baseFlContent;

  @NonNull
  public final MCTitlebar baseTitlebar;

  /**
   * Parameter order differs from field order: the containerLayout argument comes last, and bind
   * passes the root view for both rootView and containerLayout.
   */
  public BaseActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout baseFlContent, @NonNull MCTitlebar baseTitlebar,
      @NonNull RelativeLayout containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.baseFlContent = baseFlContent;
    this.baseTitlebar = baseTitlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is done separately by
    // addView and only when attachToParent is true.
    View root = inflater.inflate(R.layout.base_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.base_fl_content;
      FrameLayout baseFlContent = ViewBindings.findChildViewById(rootView, id);
      if (baseFlContent == null) {
        break missingId;
      }

      id = R.id.base_titlebar;
      MCTitlebar baseTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (baseTitlebar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException, after both
      // children have already been found.
      RelativeLayout containerLayout = (RelativeLayout) rootView;
      return new BaseActivityBinding(containerLayout, baseFlContent, baseTitlebar,
          containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
