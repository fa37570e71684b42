/*
 * Gives typed access to a dialog layout with a LinearLayout root and three text views: cancelTv,
 * deleteAllTv and readAllTv. inflate builds the view without attaching it, adds it to the parent
 * on request, and calls bind, which finds each text view by id and throws if one is missing.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.message.R;

public final class OperateMsgDialogBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * The cancelTv view.
   */
  @NonNull
  public final TextView cancelTv;

  /**
   * The deleteAllTv view.
   */
  @NonNull
  public final TextView deleteAllTv;

  /**
   * The readAllTv view.
   */
  @NonNull
  public final TextView readAllTv;

  /**
   * Stores the views unchecked; bind is the path that guarantees each one is present.
   */
  public OperateMsgDialogBinding(@NonNull LinearLayout root, @NonNull TextView cancelTv,
      @NonNull TextView deleteAllTv, @NonNull TextView readAllTv) {
    this.root = root;
    this.cancelTv = cancelTv;
    this.deleteAllTv = deleteAllTv;
    this.readAllTv = readAllTv;
  }

  /**
   * Bind view.
   */
  @NonNull
  public static OperateMsgDialogBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so a failure message names the exact id that was not
    // found; lookups stop at the first missing one.
    int id;
    // message_tv_cancel is the same id that OperatePersonDialogBinding looks up for its own
    // cancelTv.
    id = R.id.message_tv_cancel;
    TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
    if (cancelTv == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.message_tv_delete_all_message;
    TextView deleteAllTv = ViewBindings.findChildViewById(rootView, id);
    if (deleteAllTv == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.message_tv_read_all_message;
    TextView readAllTv = ViewBindings.findChildViewById(rootView, id);
    if (readAllTv == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    // The root is cast to LinearLayout only after all three lookups succeed.
    return new OperateMsgDialogBinding((LinearLayout) rootView, cancelTv, deleteAllTv, readAllTv);
  }

  /**
   * Inflate with parent.
   */
  @NonNull
  public static OperateMsgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View rootView = inflater.inflate(R.layout.message_dialog_operate_msg, parent, false);
    // parent must be non-null when attachToRoot is true, since addView is called on it.
    if (attachToRoot) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
