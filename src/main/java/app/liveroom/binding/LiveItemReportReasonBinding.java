/*
 * Wraps the live_item_report_reason layout, whose root is itself a TextView. There are no children
 * to look up, so bind casts the root and stores it in both fields.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsafen.liveroom.R;

public final class LiveItemReportReasonBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView reasonText;

  public LiveItemReportReasonBinding(@NonNull TextView rootView, @NonNull TextView reasonText) {
    this.rootView = rootView;
    this.reasonText = reasonText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemReportReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_item_report_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemReportReasonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // reasonText and rootView are the same object, so setting text through either field changes
    // the one view. A root that is not a TextView throws ClassCastException here.
    TextView reasonText = (TextView) rootView;

    return new LiveItemReportReasonBinding((TextView) rootView, reasonText);
  }
}
