/*
 * Binds the single TextView of the live_item_pk_time_check layout under a LinearLayout root.
 * inflate creates the tree and delegates to bind. bind either returns the binding or throws if the
 * view is absent.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class PkTimeCheckItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView liveTvTimeCheck;

  public PkTimeCheckItemBinding(LinearLayout rootView,
      TextView liveTvTimeCheck) {
    this.rootView = rootView;
    this.liveTvTimeCheck = liveTvTimeCheck;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PkTimeCheckItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; addView below attaches
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.live_item_pk_time_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PkTimeCheckItemBinding bind(View rootView) {
    // With a single required view, a plain if replaces the labeled block used for multi-view
    // layouts, and id never changes.
    int id = R.id.live_tv_time_check;
    TextView liveTvTimeCheck = ViewBindings.findChildViewById(rootView, id);
    // findChildViewById searches only the root's descendants, so the TextView must sit below the
    // root rather than be the root.
    if (liveTvTimeCheck == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
    return new PkTimeCheckItemBinding((LinearLayout) rootView, liveTvTimeCheck);
  }
}
