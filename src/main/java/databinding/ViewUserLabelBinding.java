/*
 * Gives access to a RecyclerView under a FrameLayout root. inflate produces the root and always
 * finishes through bind, which finds the RecyclerView by common_rv and returns the binding, or
 * throws when it is not in the tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valsafen.common.R;

/** Binds layout common_layout_label. */
public final class ViewUserLabelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView labelRecycler;

  public ViewUserLabelBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView labelRecycler) {
    this.rootView = rootView;
    this.labelRecycler = labelRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here on purpose: parent only supplies layout params and the conditional
    // addView below does the attaching. A null parent therefore works only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.common_layout_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_rv;
      RecyclerView labelRecycler = ViewBindings.findChildViewById(rootView, id);
      if (labelRecycler == null) {
        break missingId;
      }

      // The root is cast without a check; any root that is not a FrameLayout throws
      // ClassCastException.
      return new ViewUserLabelBinding((FrameLayout) rootView, labelRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
