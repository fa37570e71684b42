/*
 * Wraps the mine_dialog_report_user layout: a LinearLayout root with two RadioButtons, a
 * RadioGroup and three TextViews, held in final fields. The only inflate overload takes a parent
 * and an attach flag. It inflates, optionally adds the root, and passes it to bind. bind resolves
 * the six children by id in a fixed order and throws a NullPointerException naming the first
 * missing one. Nothing here sets listeners or reads the checked state.
 */
package app.mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class ReportUserDialog2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton reportAvatar;

  @NonNull
  public final RadioButton reportNickname;

  @NonNull
  public final RadioGroup reportType;

  @NonNull
  public final TextView reportCancel;

  @NonNull
  public final TextView reportSubmit;

  @NonNull
  public final TextView reportTitle;

  private ReportUserDialog2(@NonNull LinearLayout rootView, @NonNull RadioButton reportAvatar,
      @NonNull RadioButton reportNickname, @NonNull RadioGroup reportType,
      @NonNull TextView reportCancel, @NonNull TextView reportSubmit,
      @NonNull TextView reportTitle) {
    this.rootView = rootView;
    this.reportAvatar = reportAvatar;
    this.reportNickname = reportNickname;
    this.reportType = reportType;
    this.reportCancel = reportCancel;
    this.reportSubmit = reportSubmit;
    this.reportTitle = reportTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportUserDialog2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // There is no parent-less overload here, so callers pass null and false themselves when they
    // want a detached root.
    View root = inflater.inflate(R.layout.mine_dialog_report_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportUserDialog2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The buttons are looked up before their RadioGroup. Each lookup searches by id below
      // rootView, so this order of checks does not depend on how the views are nested in the
      // layout.
      id = R.id.mine_rb_report_avatar;
      RadioButton reportAvatar = ViewBindings.findChildViewById(rootView, id);
      if (reportAvatar == null) {
        break missingId;
      }

      id = R.id.mine_rb_report_nickname;
      RadioButton reportNickname = ViewBindings.findChildViewById(rootView, id);
      if (reportNickname == null) {
        break missingId;
      }

      id = R.id.mine_rg_report_type;
      RadioGroup reportType = ViewBindings.findChildViewById(rootView, id);
      if (reportType == null) {
        break missingId;
      }

      id = R.id.mine_tv_report_cancel;
      TextView reportCancel = ViewBindings.findChildViewById(rootView, id);
      if (reportCancel == null) {
        break missingId;
      }

      id = R.id.mine_tv_report_submit;
      TextView reportSubmit = ViewBindings.findChildViewById(rootView, id);
      if (reportSubmit == null) {
        break missingId;
      }

      id = R.id.mine_tv_report_title;
      TextView reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast requires the layout's root to be a
      // LinearLayout.
      return new ReportUserDialog2((LinearLayout) rootView, reportAvatar, reportNickname,
          reportType, reportCancel, reportSubmit, reportTitle);
    }
    // Example: with mine_rg_report_type missing, both radio buttons resolve and id is left at
    // R.id.mine_rg_report_type. The message names that id, and the three TextViews are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
