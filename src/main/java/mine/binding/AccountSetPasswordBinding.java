/*
 * Gives typed access to the views of the mine_activity_account_set_password layout: two password
 * fields, four icons beside them and two text views. The inflate overloads create the tree and
 * delegate to bind. bind looks up each of the eight views in a fixed order and either returns a
 * holder built from them or throws naming the first absent id. Since all fields are final and
 * non-null, code using a holder never needs to re-check whether a view exists.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class AccountSetPasswordBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText password;

  /**
   * Found under mine_edit_password_2 as the second password field; it is separate from password,
   * so comparing their contents is left to the caller.
   */
  @NonNull
  public final EditText passwordConfirm;

  @NonNull
  public final ImageView errorAtoZIcon;

  @NonNull
  public final ImageView errorSizeIcon;

  @NonNull
  public final ImageView showPasswordIcon;

  /**
   * The icon next to passwordConfirm, looked up under mine_iv_show_password_2; it is distinct from
   * showPasswordIcon even though the two are found the same way.
   */
  @NonNull
  public final ImageView showPasswordConfirmIcon;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView hintText;

  /**
   * Takes nine arguments in the same order as the field declarations, and bind passes them in that
   * order too. Adding a view means updating the fields, this list and the call in bind together.
   */
  public AccountSetPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull EditText password, @NonNull EditText passwordConfirm,
      @NonNull ImageView errorAtoZIcon, @NonNull ImageView errorSizeIcon,
      @NonNull ImageView showPasswordIcon, @NonNull ImageView showPasswordConfirmIcon,
      @NonNull TextView confirmText, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.password = password;
    this.passwordConfirm = passwordConfirm;
    this.errorAtoZIcon = errorAtoZIcon;
    this.errorSizeIcon = errorSizeIcon;
    this.showPasswordIcon = showPasswordIcon;
    this.showPasswordConfirmIcon = showPasswordConfirmIcon;
    this.confirmText = confirmText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload equivalent to inflate(inflater, null, false), so the returned root has
    // no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the flag is handled below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mine_activity_account_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order fixes which id is reported when several are missing: for example, if both
    // mine_edit_password and mine_tv_confirm are absent, only the password id is named.
    missingId: {
      id = R.id.mine_edit_password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.mine_edit_password_2;
      EditText passwordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirm == null) {
        break missingId;
      }

      id = R.id.mine_iv_set_password_error_a_to_z;
      ImageView errorAtoZIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorAtoZIcon == null) {
        break missingId;
      }

      id = R.id.mine_iv_set_password_error_size;
      ImageView errorSizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorSizeIcon == null) {
        break missingId;
      }

      id = R.id.mine_iv_show_password;
      ImageView showPasswordIcon = ViewBindings.findChildViewById(rootView, id);
      if (showPasswordIcon == null) {
        break missingId;
      }

      id = R.id.mine_iv_show_password_2;
      ImageView showPasswordConfirmIcon = ViewBindings.findChildViewById(rootView, id);
      if (showPasswordConfirmIcon == null) {
        break missingId;
      }

      id = R.id.mine_tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.mine_tv_set_password_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, since the cast is unchecked; the eight views found
      // above are its descendants.
      return new AccountSetPasswordBinding((FrameLayout) rootView, password, passwordConfirm,
          errorAtoZIcon, errorSizeIcon, showPasswordIcon, showPasswordConfirmIcon, confirmText,
          hintText);
    }
    // Runs only after a break, with id still holding the lookup that returned null, and reports it
    // as a NullPointerException with the resource name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
