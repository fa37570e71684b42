/*
 * Wraps share_dialog, a LinearLayout root holding one RecyclerView. inflate builds the tree, and
 * bind checks that the list view is present, throwing with its resource name when it is not.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valsafen.share.R;

/** Binds layout share_dialog. */
public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public ShareDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    // With a single lookup there is no id variable; the same constant serves both the search and
    // the error message.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.recycler_view)));
    }
    // The root must be a LinearLayout or the cast throws ClassCastException.
    return new ShareDialogBinding((LinearLayout) rootView, recyclerView);
  }
}
