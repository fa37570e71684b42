/*
 * Binds the five TextViews of the live_dialog_close_liveroom_in_pk layout under a LinearLayout
 * root. inflate creates the tree and delegates to bind. bind checks the IDs in a fixed order and
 * either builds the binding with every field non-null or throws for the first absent view. The
 * fields are set once in the constructor and never reassigned.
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

public final class CloseLiveroomInPkDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView liveTvPkCancel;

  public final TextView liveTvPkClose;

  public final TextView liveTvPkFinish;

  public final TextView liveTvPkTitle;

  public final TextView liveTvPkZoom;

  public CloseLiveroomInPkDialogBinding(LinearLayout rootView,
      TextView liveTvPkCancel, TextView liveTvPkClose,
      TextView liveTvPkFinish, TextView liveTvPkTitle,
      TextView liveTvPkZoom) {
    this.rootView = rootView;
    this.liveTvPkCancel = liveTvPkCancel;
    this.liveTvPkClose = liveTvPkClose;
    this.liveTvPkFinish = liveTvPkFinish;
    this.liveTvPkTitle = liveTvPkTitle;
    this.liveTvPkZoom = liveTvPkZoom;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CloseLiveroomInPkDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only contributes layout params. Adding the view to
    // the parent is a separate step, taken only when asked.
    View root = inflater.inflate(R.layout.live_dialog_close_liveroom_in_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CloseLiveroomInPkDialogBinding bind(View rootView) {
    int id;
    // Any null lookup breaks out of this block, skipping the constructor call and landing on the
    // exception below. For example, if cancel is found but live_tv_pk_close is absent, id is left
    // at live_tv_pk_close, the break fires, and the finish, title and zoom IDs are never checked.
    missingId: {
      id = R.id.live_tv_pk_cancel;
      TextView liveTvPkCancel = ViewBindings.findChildViewById(rootView, id);
      if (liveTvPkCancel == null) {
        break missingId;
      }

      id = R.id.live_tv_pk_close;
      TextView liveTvPkClose = ViewBindings.findChildViewById(rootView, id);
      if (liveTvPkClose == null) {
        break missingId;
      }

      id = R.id.live_tv_pk_finish;
      TextView liveTvPkFinish = ViewBindings.findChildViewById(rootView, id);
      if (liveTvPkFinish == null) {
        break missingId;
      }

      id = R.id.live_tv_pk_title;
      TextView liveTvPkTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTvPkTitle == null) {
        break missingId;
      }

      id = R.id.live_tv_pk_zoom;
      TextView liveTvPkZoom = ViewBindings.findChildViewById(rootView, id);
      if (liveTvPkZoom == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all five lookups succeed. A wrong root type
      // therefore surfaces as ClassCastException rather than as a missing-view error.
      return new CloseLiveroomInPkDialogBinding((LinearLayout) rootView, liveTvPkCancel,
          liveTvPkClose, liveTvPkFinish, liveTvPkTitle, liveTvPkZoom);
    }
    // findChildViewById searches only the root's descendants, so an ID carried by the root itself
    // also ends up here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
