/*
 * Gives typed access to a dialog layout with a LinearLayout root and three text views: blockTv,
 * cancelTv and reportTv. inflate creates the view detached, optionally attaches it to the parent,
 * and passes it to bind, which resolves each text view by id and throws on the first missing one.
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

public final class OperatePersonDialogBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * The blockTv view.
   */
  @NonNull
  public final TextView blockTv;

  /**
   * The cancelTv view.
   */
  @NonNull
  public final TextView cancelTv;

  /**
   * The reportTv view.
   */
  @NonNull
  public final TextView reportTv;

  /**
   * Assigns the views without checks; only bind verifies that they exist.
   */
  public OperatePersonDialogBinding(@NonNull LinearLayout root, @NonNull TextView blockTv,
      @NonNull TextView cancelTv, @NonNull TextView reportTv) {
    this.root = root;
    this.blockTv = blockTv;
    this.cancelTv = cancelTv;
    this.reportTv = reportTv;
  }

  /**
   * Bind view.
   */
  @NonNull
  public static OperatePersonDialogBinding bind(@NonNull View rootView) {
    // The shared id variable lets each failure message resolve the resource name of the lookup
    // that failed.
    int id;
    id = R.id.message_tv_block;
    TextView blockTv = ViewBindings.findChildViewById(rootView, id);
    if (blockTv == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    // Uses the same message_tv_cancel id as OperateMsgDialogBinding.
    id = R.id.message_tv_cancel;
    TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
    if (cancelTv == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.message_tv_report;
    TextView reportTv = ViewBindings.findChildViewById(rootView, id);
    if (reportTv == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    // A root that is not a LinearLayout throws ClassCastException here, after the child lookups
    // have passed.
    return new OperatePersonDialogBinding((LinearLayout) rootView, blockTv, cancelTv, reportTv);
  }

  /**
   * Inflate with parent.
   */
  @NonNull
  public static OperatePersonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing parent while not attaching lets the inflater give the root layout params suited to
    // that parent.
    View rootView = inflater.inflate(R.layout.message_dialog_operate_person, parent, false);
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
