/*
 * Wraps widget_dialog_daily_signin: a LinearLayout root with a RecyclerView, a CheckBox and a
 * TextView used as a button. inflate builds the tree and hands it to bind. bind finds the three
 * children in that order and throws, naming the first one missing, so a returned binding always
 * holds all three.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valsafen.widget.R;

/** Binds layout widget_dialog_daily_signin. */
public final class SigninDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to sign_recycler_view.
   */
  @NonNull
  public final RecyclerView signRecyclerView;

  /**
   * Bound to remind_check_box.
   */
  @NonNull
  public final CheckBox remindCheckBox;

  /**
   * Bound to sign_button and typed as TextView, so the view with that id must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView signButton;

  public SigninDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView signRecyclerView, @NonNull CheckBox remindCheckBox, @NonNull TextView signButton) {
    this.rootView = rootView;
    this.signRecyclerView = signRecyclerView;
    this.remindCheckBox = remindCheckBox;
    this.signButton = signButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SigninDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigninDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the dialog's own root is returned; it is attached by hand below
    // only on request, and a null parent then makes addView throw.
    View root = inflater.inflate(R.layout.widget_dialog_daily_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SigninDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if remind_check_box is missing, the list is found, id stays at remind_check_box,
      // sign_button is never looked up, and the message names remind_check_box.
      id = R.id.sign_recycler_view;
      RecyclerView signRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (signRecyclerView == null) {
        break missingId;
      }

      id = R.id.remind_check_box;
      CheckBox remindCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (remindCheckBox == null) {
        break missingId;
      }

      id = R.id.sign_button;
      TextView signButton = ViewBindings.findChildViewById(rootView, id);
      if (signButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new SigninDialogBinding((LinearLayout) rootView, signRecyclerView, remindCheckBox, signButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
