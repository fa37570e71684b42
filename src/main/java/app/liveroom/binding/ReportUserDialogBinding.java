/*
 * Binds the report-user dialog layout: a title, a radio group with two radio buttons, and an
 * included section that is wrapped in its own ReportDialogBinding. bind first finds the included
 * section's root and binds it through ReportDialogBinding.bind. It then checks the radio buttons,
 * the group and the title in that order. The constructed binding holds the nested binding rather
 * than the included section's view. Any missing view stops binding with a NullPointerException
 * naming its id.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class ReportUserDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is a nested binding, not a View; its root is the view found under
   * live_ll_simple_report.
   */
  @NonNull
  public final ReportDialogBinding simpleReportLayout;

  @NonNull
  public final RadioButton avatarRadio;

  @NonNull
  public final RadioButton nicknameRadio;

  @NonNull
  public final RadioGroup reportTypeGroup;

  @NonNull
  public final TextView titleText;

  public ReportUserDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReportDialogBinding simpleReportLayout,
      @NonNull RadioButton avatarRadio, @NonNull RadioButton nicknameRadio,
      @NonNull RadioGroup reportTypeGroup, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.simpleReportLayout = simpleReportLayout;
    this.avatarRadio = avatarRadio;
    this.nicknameRadio = nicknameRadio;
    this.reportTypeGroup = reportTypeGroup;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.live_dialog_report_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportUserDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.live_ll_simple_report;
      // This view is looked up as a plain View because it is passed straight to the nested bind
      // rather than stored.
      View simpleReportLayout = ViewBindings.findChildViewById(rootView, id);
      if (simpleReportLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises surfaces
      // ahead of a missing-view error for the later ids.
      ReportDialogBinding binding_simpleReportLayout = ReportDialogBinding.bind(simpleReportLayout);

      id = R.id.live_rb_report_avatar;
      RadioButton avatarRadio = ViewBindings.findChildViewById(rootView, id);
      if (avatarRadio == null) {
        break missingId;
      }

      id = R.id.live_rb_report_nickname;
      RadioButton nicknameRadio = ViewBindings.findChildViewById(rootView, id);
      if (nicknameRadio == null) {
        break missingId;
      }

      id = R.id.live_rg_report_type;
      // findChildViewById is generic, so the view is cast implicitly at this assignment; a view of
      // another class under this id throws ClassCastException instead of the missing-view error.
      RadioGroup reportTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (reportTypeGroup == null) {
        break missingId;
      }

      id = R.id.live_tv_report_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and it is cast only after all five lookups succeed.
      return new ReportUserDialogBinding((ConstraintLayout) rootView,
          binding_simpleReportLayout, avatarRadio, nicknameRadio, reportTypeGroup, titleText);
    }
    // For example, if both radio buttons are present but live_rg_report_type is missing, id stops
    // at that id and the message names it, not the title that was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
