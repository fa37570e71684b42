/*
 * Binds the cancel and submit TextViews of an already inflated report dialog view under a
 * LinearLayout root. The type offers only bind, so the caller must inflate the layout itself and
 * pass in its root. bind either returns a binding with both fields non-null or throws for the
 * first missing ID.
 */
package app.liveroom.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class ReportDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView liveTvReportCancel;

  public final TextView liveTvReportSubmit;

  public ReportDialogBinding(LinearLayout rootView,
      TextView liveTvReportCancel, TextView liveTvReportSubmit) {
    this.rootView = rootView;
    this.liveTvReportCancel = liveTvReportCancel;
    this.liveTvReportSubmit = liveTvReportSubmit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the root of the inflated layout. Passing a child view would make both lookups search
   * the wrong subtree and fail.
   */
  public static ReportDialogBinding bind(View rootView) {
    int id;
    // A null lookup breaks out with id holding that lookup's ID. For example, a missing
    // live_tv_report_cancel is reported, and submit is never checked.
    missingId: {
      id = R.id.live_tv_report_cancel;
      TextView liveTvReportCancel = ViewBindings.findChildViewById(rootView, id);
      if (liveTvReportCancel == null) {
        break missingId;
      }

      id = R.id.live_tv_report_submit;
      TextView liveTvReportSubmit = ViewBindings.findChildViewById(rootView, id);
      if (liveTvReportSubmit == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ReportDialogBinding((LinearLayout) rootView, liveTvReportCancel,
          liveTvReportSubmit);
    }
    // Shared exit for both checks; the message names the missing resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
