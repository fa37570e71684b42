/*
 * Holds typed references to the two required views of the mine_activity_account_update_phone
 * layout: a telephone input and a next-step text. inflate creates the tree and hands it to bind.
 * bind resolves both views by id and either returns the holder or throws, naming the first missing
 * one.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.TelephoneInputLayout;
import com.valsafen.mine.R;

public final class AccountUpdatePhoneBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView nextStepText;

  @NonNull
  public final TelephoneInputLayout telephoneInput;

  /**
   * Argument order is root, telephoneInput, nextStepText, which differs from the field order where
   * nextStepText comes first.
   */
  public AccountUpdatePhoneBinding(@NonNull FrameLayout rootView,
      @NonNull TelephoneInputLayout telephoneInput, @NonNull TextView nextStepText) {
    this.rootView = rootView;
    this.telephoneInput = telephoneInput;
    this.nextStepText = nextStepText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root view is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the attach can be done explicitly below; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.mine_activity_account_update_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountUpdatePhoneBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so after a break it identifies the view
    // that was not found.
    missingId: {
      id = R.id.mine_telephone_input_layout;
      TelephoneInputLayout telephoneInput = ViewBindings.findChildViewById(rootView, id);
      if (telephoneInput == null) {
        break missingId;
      }

      id = R.id.mine_tv_next_step;
      TextView nextStepText = ViewBindings.findChildViewById(rootView, id);
      if (nextStepText == null) {
        break missingId;
      }

      // Succeeds only when the root is a FrameLayout; another root type throws ClassCastException
      // instead of reaching the missing-view path.
      return new AccountUpdatePhoneBinding((FrameLayout) rootView, telephoneInput, nextStepText);
    }
    // Only reachable through a break out of the labelled block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
