/*
 * Binds the delete-account dialog layout: a LinearLayout root holding cancel and confirm text
 * views plus text views for next-register time, agency name and content. inflate creates the tree
 * detached and passes it to bind. bind resolves the five children in a fixed order and stops at
 * the first missing one with a NullPointerException that carries its resource name. A successful
 * bind returns a holder whose fields are final.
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
 * View binding for the layout file mine_dialog_del_account.xml.
 */
public final class DelAccountDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogConfirm;

  @NonNull
  public final TextView tvNextRegisterTime;

  @NonNull
  public final TextView tvAgencyName;

  @NonNull
  public final TextView tvContent;

  public DelAccountDialogBinding(@NonNull LinearLayout root, @NonNull TextView tvDialogCancel,
      @NonNull TextView tvDialogConfirm, @NonNull TextView tvNextRegisterTime,
      @NonNull TextView tvAgencyName, @NonNull TextView tvContent) {
    this.root = root;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvNextRegisterTime = tvNextRegisterTime;
    this.tvAgencyName = tvAgencyName;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * parent may be null only when attachToParent is false, because it is otherwise dereferenced by
   * addView; passing it to inflate just supplies layout params.
   */
  @NonNull
  public static DelAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_dialog_del_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelAccountDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break skips the return and falls through to the error below, with id still holding the
    // view that was not found. For example, if mine_tv_agency_name is absent, the first three
    // lookups succeed, the fourth breaks, and the exception names that id.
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

      id = R.id.common_tv_next_register_time;
      TextView tvNextRegisterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextRegisterTime == null) {
        break missingId;
      }

      id = R.id.mine_tv_agency_name;
      TextView tvAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyName == null) {
        break missingId;
      }

      id = R.id.mine_tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast, not looked up, and a root of another type throws ClassCastException
      // here.
      return new DelAccountDialogBinding((LinearLayout) rootView, tvDialogCancel, tvDialogConfirm,
          tvNextRegisterTime, tvAgencyName, tvContent);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
