/*
 * Gives typed fields for the views of the live_dialog_report_liveroom layout, so callers avoid
 * repeated id lookups. inflate builds the tree and passes its root to bind. bind finds each of the
 * seven children by id, casts the root to LinearLayout and returns the binding, or throws an
 * exception naming the first id it could not find. The binding holds references only and adds no
 * listeners.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

/**
 * Binding for the report-live-room dialog: reason grid, free text, picture row with its add
 * tile, and the close and submit controls.
 */
public final class ReportLiveRoomDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ibReportClose;

  @NonNull
  public final RecyclerView rvReportReason;

  @NonNull
  public final EditText liveEdtReportLiveReason;

  @NonNull
  public final TextView tvReportImageTitle;

  /**
   * Found by the id live_ll_report_image_container, which does not match the field name, so search
   * by that id when tracing it in the layout.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ImageView ivReportImageAdd;

  @NonNull
  public final TextView btnReportSubmit;

  /**
   * Public, so a binding can also be built from views the caller already holds, with no id checks;
   * only bind verifies that every view exists.
   */
  public ReportLiveRoomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ibReportClose, @NonNull RecyclerView rvReportReason,
      @NonNull EditText liveEdtReportLiveReason, @NonNull TextView tvReportImageTitle,
      @NonNull LinearLayout llContainer, @NonNull ImageView ivReportImageAdd,
      @NonNull TextView btnReportSubmit) {
    this.rootView = rootView;
    this.ibReportClose = ibReportClose;
    this.rvReportReason = rvReportReason;
    this.liveEdtReportLiveReason = liveEdtReportLiveReason;
    this.tvReportImageTitle = tvReportImageTitle;
    this.llContainer = llContainer;
    this.ivReportImageAdd = ivReportImageAdd;
    this.btnReportSubmit = btnReportSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportLiveRoomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with true would return parent instead of the new root, so the view is inflated
    // detached and added afterwards, and bind always receives the layout root.
    View root = inflater.inflate(R.layout.live_dialog_report_liveroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportLiveRoomDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first missing view.
    // If both live_rv_report_reason and live_btn_report_submit are absent, only
    // live_rv_report_reason is reported.
    missingId: {
      id = R.id.live_ib_report_close;
      ImageView ibReportClose = ViewBindings.findChildViewById(rootView, id);
      if (ibReportClose == null) break missingId;
      id = R.id.live_rv_report_reason;
      RecyclerView rvReportReason = ViewBindings.findChildViewById(rootView, id);
      if (rvReportReason == null) break missingId;
      id = R.id.live_edt_report_live_reason;
      EditText liveEdtReportLiveReason = ViewBindings.findChildViewById(rootView, id);
      if (liveEdtReportLiveReason == null) break missingId;
      id = R.id.live_tv_report_image_title;
      TextView tvReportImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportImageTitle == null) break missingId;
      id = R.id.live_ll_report_image_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) break missingId;
      id = R.id.live_iv_report_image_add;
      ImageView ivReportImageAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivReportImageAdd == null) break missingId;
      id = R.id.live_btn_report_submit;
      TextView btnReportSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnReportSubmit == null) break missingId;
      // The cast throws ClassCastException when the layout root is not a LinearLayout, before any
      // binding exists.
      return new ReportLiveRoomDialogBinding((LinearLayout) rootView, ibReportClose,
          rvReportReason, liveEdtReportLiveReason, tvReportImageTitle, llContainer,
          ivReportImageAdd, btnReportSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
