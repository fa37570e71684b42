/*
 * Binds the mine_dialog_user_more layout, a LinearLayout root with three TextViews, into final
 * fields. inflate builds the tree, adds it to parent only when asked, and returns bind's result.
 * bind finds the TextViews by id in field order and throws a NullPointerException naming the first
 * absent one.
 */
package app.mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class UserMoreDialog2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView reportUser;

  @NonNull
  public final TextView shieldUser;

  private UserMoreDialog2(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView reportUser, @NonNull TextView shieldUser) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.reportUser = reportUser;
    this.shieldUser = shieldUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMoreDialog2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params only. With attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.mine_dialog_user_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMoreDialog2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The block's break sends a failed lookup past the return to the throw.
    missingId: {
      id = R.id.mine_cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.mine_report_user;
      TextView reportUser = ViewBindings.findChildViewById(rootView, id);
      if (reportUser == null) {
        break missingId;
      }

      id = R.id.mine_shield_user;
      TextView shieldUser = ViewBindings.findChildViewById(rootView, id);
      if (shieldUser == null) {
        break missingId;
      }

      // Only reached when all three lookups are non-null; the cast requires a LinearLayout root.
      return new UserMoreDialog2((LinearLayout) rootView, cancel, reportUser, shieldUser);
    }
    // If mine_report_user is missing, mine_cancel has already been found and id stays at
    // R.id.mine_report_user. mine_shield_user is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
