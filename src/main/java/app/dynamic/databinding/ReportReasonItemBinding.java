/*
 * Wraps a layout whose root is itself the TextView, so the binding has no children to look up and
 * bind cannot fail for a missing id.
 */
package app.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsafen.dynamic.R;

import java.util.Objects;

public final class ReportReasonItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * The same object as rootView; both fields are set from the one view.
   */
  @NonNull
  public final TextView reasonText;

  private ReportReasonItemBinding(@NonNull TextView rootView, @NonNull TextView reasonText) {
    this.rootView = rootView;
    this.reasonText = reasonText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_report_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportReasonItemBinding bind(@NonNull View rootView) {
    // A null input fails at once with a NullPointerException whose message is rootView. A root
    // that is not a TextView fails at the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    TextView reasonText = (TextView) rootView;

    return new ReportReasonItemBinding((TextView) rootView, reasonText);
  }
}
