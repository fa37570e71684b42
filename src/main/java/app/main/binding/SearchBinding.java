/*
 * Binds the main_activity_search layout: a LinearLayout root with an EditText input, a FrameLayout
 * container and a TextView. Both inflate overloads end in bind. bind resolves the three children
 * by id and returns a binding only when all are found, otherwise throwing with the first missing
 * id. The root is held in a field named root, which getRoot returns.
 */
package app.main.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.main.R;

public final class SearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout searchFragmentContainer;

  @NonNull
  public final TextView searchEndAction;

  @NonNull
  public final EditText searchInput;

  /**
   * The constructor takes searchInput second, before the container and the text view, matching the
   * lookup order in bind rather than the field order.
   */
  public SearchBinding(@NonNull LinearLayout root, @NonNull EditText searchInput,
      @NonNull FrameLayout searchFragmentContainer, @NonNull TextView searchEndAction) {
    this.root = root;
    this.searchFragmentContainer = searchFragmentContainer;
    this.searchEndAction = searchEndAction;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no container-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; attaching is separate and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.main_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Lookups run input, fragment container, end action. If the input is missing, neither later
    // lookup runs and the message names main_edt_search_input.
    missingId: {
      id = R.id.main_edt_search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.main_fl_search_fragment_container;
      FrameLayout searchFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchFragmentContainer == null) {
        break missingId;
      }

      id = R.id.main_tv_search_end_action;
      TextView searchEndAction = ViewBindings.findChildViewById(rootView, id);
      if (searchEndAction == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new SearchBinding((LinearLayout) rootView, searchInput, searchFragmentContainer,
          searchEndAction);
    }
    // getResourceName gives the "package:id/name" form of the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
