/*
 * Exposes the three views of a phone number field under a LinearLayout root: a flag image, an area
 * code text and the number EditText. inflate creates the view tree and passes its root to bind.
 * bind resolves each child by id in a fixed order and either returns a complete binding or throws,
 * never a partial one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valsafen.common.R;

/** Binds layout common_layout_telephone_input. */
public final class TelephoneInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final EditText etPhone;

  public TelephoneInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFlag, @NonNull TextView tvAreaCode, @NonNull EditText etPhone) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.tvAreaCode = tvAreaCode;
    this.etPhone = etPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TelephoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelephoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_layout_telephone_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelephoneInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run flag, area code, phone, and the first one that returns null breaks out with id
      // still set to it. For example, if only common_edt_telephone is missing, the exception names
      // it and the two views already found are discarded.
      id = R.id.common_tv_country_icon;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.common_tv_country_number;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.common_edt_telephone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      return new TelephoneInputBinding((LinearLayout) rootView, ivFlag, tvAreaCode, etPhone);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
