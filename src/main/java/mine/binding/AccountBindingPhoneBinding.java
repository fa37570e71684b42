/*
 * Binds the views of the mine_activity_account_binding_phone layout to typed final fields so
 * callers can reach them without repeated lookups. Either inflate overload builds the view tree
 * and passes it to bind. bind looks up five required descendants by id and returns a holder, or
 * throws naming the first one it could not find. Each field is set once in the constructor, so a
 * holder always reflects the tree it was built from.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.TelephoneInputLayout;
import com.valsafen.mine.R;

public final class AccountBindingPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout authCodeLayout;

  @NonNull
  public final TextView authCodeText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final EditText smsCode;

  @NonNull
  public final TelephoneInputLayout telephoneInput;

  /**
   * Parameters are positional and ordered differently from the fields: smsCode is second and
   * authCodeText fifth. Anyone building a holder by hand must follow this list, not the field
   * declaration order.
   */
  public AccountBindingPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText smsCode, @NonNull LinearLayout authCodeLayout,
      @NonNull TelephoneInputLayout telephoneInput, @NonNull TextView authCodeText,
      @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.authCodeLayout = authCodeLayout;
    this.authCodeText = authCodeText;
    this.confirmText = confirmText;
    this.smsCode = smsCode;
    this.telephoneInput = telephoneInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and is
    // left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still passing parent lets the inflater derive layout
    // params from parent and defers the attach to the next step. When attachToParent is true,
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.mine_activity_account_binding_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBindingPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the null check, so a break leaves id naming the first
    // missing view. findChildViewById searches the root's descendants, not the root itself.
    missingId: {
      id = R.id.mine_edt_sms_code;
      EditText smsCode = ViewBindings.findChildViewById(rootView, id);
      if (smsCode == null) {
        break missingId;
      }

      id = R.id.mine_ll_auth_code;
      LinearLayout authCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (authCodeLayout == null) {
        break missingId;
      }

      id = R.id.mine_telephone_input_layout;
      TelephoneInputLayout telephoneInput = ViewBindings.findChildViewById(rootView, id);
      if (telephoneInput == null) {
        break missingId;
      }

      id = R.id.mine_tv_auth_code;
      TextView authCodeText = ViewBindings.findChildViewById(rootView, id);
      if (authCodeText == null) {
        break missingId;
      }

      id = R.id.mine_tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view message.
      return new AccountBindingPhoneBinding((LinearLayout) rootView, smsCode, authCodeLayout,
          telephoneInput, authCodeText, confirmText);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into its full
    // resource name, so the message identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
