/*
 * Binds the leave-agency dialog layout: a LinearLayout root holding cancel and confirm text views
 * plus agency name and balance text views. The dialog buttons use the same common_ ids as the
 * delete-account dialog binding. inflate creates the tree detached and passes it to bind. bind
 * finds the four children in order, throws on the first that is missing, and otherwise returns a
 * holder with final fields.
 */
package mine.binding;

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

/**
 * View binding for the layout file mine_dialog_leave_agency.xml.
 */
public final class LeaveAgencyDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogConfirm;

  @NonNull
  public final TextView tvAgencyName;

  @NonNull
  public final TextView tvBalance;

  public LeaveAgencyDialogBinding(@NonNull LinearLayout root, @NonNull TextView tvDialogCancel,
      @NonNull TextView tvDialogConfirm, @NonNull TextView tvAgencyName,
      @NonNull TextView tvBalance) {
    this.root = root;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvAgencyName = tvAgencyName;
    this.tvBalance = tvBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it. It is
   * passed to inflate so the root gets matching layout params.
   */
  @NonNull
  public static LeaveAgencyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_dialog_leave_agency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaveAgencyDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break lands on the error below with id set to the failed lookup. For example, if
    // mine_tv_balance is absent, the first three lookups succeed and the exception names
    // mine_tv_balance.
    missingId: {
      id = R.id.common_tv_dialog_cancel;
      TextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.common_tv_dialog_confirm;
      TextView tvDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      id = R.id.mine_tv_agency_name;
      TextView tvAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyName == null) {
        break missingId;
      }

      id = R.id.mine_tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and a root of another type throws
      // ClassCastException.
      return new LeaveAgencyDialogBinding((LinearLayout) rootView, tvDialogCancel, tvDialogConfirm,
          tvAgencyName, tvBalance);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
