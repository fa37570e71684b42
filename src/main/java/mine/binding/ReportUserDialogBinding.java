/*
 * Binds the report-user dialog mine_dialog_report_user: a RadioGroup with avatar and nickname
 * RadioButtons, plus cancel, submit and title texts. inflate creates the tree and hands its root
 * to bind. bind finds the six children in a fixed order and returns a binding only if all of them
 * exist. The first missing id ends the search with a NullPointerException that names it.
 */
package mine.binding;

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

public final class ReportUserDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final RadioButton reportAvatarButton;

  @NonNull
  public final RadioButton reportNicknameButton;

  @NonNull
  public final RadioGroup reportTypeGroup;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView titleText;

  /**
   * The arguments follow the lookup order rather than the field order: the two buttons, then the
   * group, then cancel, submit and title. The compiler cannot tell the three TextView parameters
   * apart, so their order must be kept.
   */
  public ReportUserDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton reportAvatarButton, @NonNull RadioButton reportNicknameButton,
      @NonNull RadioGroup reportTypeGroup, @NonNull TextView cancelText,
      @NonNull TextView submitText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.reportAvatarButton = reportAvatarButton;
    this.reportNicknameButton = reportNicknameButton;
    this.reportTypeGroup = reportTypeGroup;
    this.submitText = submitText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the dialog root itself. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.mine_dialog_report_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportUserDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still on that view. With mine_tv_report_submit absent, the
    // buttons, group and cancel text resolve and the message names mine_tv_report_submit.
    missingId: {
      id = R.id.mine_rb_report_avatar;
      RadioButton reportAvatarButton = ViewBindings.findChildViewById(rootView, id);
      if (reportAvatarButton == null) {
        break missingId;
      }

      id = R.id.mine_rb_report_nickname;
      RadioButton reportNicknameButton = ViewBindings.findChildViewById(rootView, id);
      if (reportNicknameButton == null) {
        break missingId;
      }

      id = R.id.mine_rg_report_type;
      RadioGroup reportTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (reportTypeGroup == null) {
        break missingId;
      }

      id = R.id.mine_tv_report_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.mine_tv_report_submit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.mine_tv_report_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new ReportUserDialogBinding((LinearLayout) rootView, reportAvatarButton,
          reportNicknameButton, reportTypeGroup, cancelText, submitText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
