package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.UserIdView;
import com.valsafen.message.R;

/**
 * Binding for message_item_system_notice with a FrameLayout root and ten required child views; a
 * layout lacking any of them fails in bind rather than at first use.
 */
public final class SystemNoticeItemBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView agreeButton;

  public final TextView cancelButton;

  public final ImageView ivAvatar;

  public final LinearLayout llContainer;

  public final TextView tvContent;

  public final TextView tvTime;

  public final TextView tvTitle;

  /**
   * Typed LinearLayout and bound to message_sys_notice_tv_view_detail; it is a separate view from
   * viewDetailButton, which is bound to message_tv_view_detail.
   */
  public final LinearLayout tvViewDetail;

  public final UserIdView userId;

  public final TextView viewDetailButton;

  public SystemNoticeItemBinding(FrameLayout rootView, TextView agreeButton,
      TextView cancelButton, ImageView ivAvatar,
      LinearLayout llContainer, TextView tvContent, TextView tvTime,
      TextView tvTitle, LinearLayout tvViewDetail, UserIdView userId,
      TextView viewDetailButton) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.cancelButton = cancelButton;
    this.ivAvatar = ivAvatar;
    this.llContainer = llContainer;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvViewDetail = tvViewDetail;
    this.userId = userId;
    this.viewDetailButton = viewDetailButton;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SystemNoticeItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards so bind always receives the item root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.message_item_system_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SystemNoticeItemBinding bind(View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // Lookups run in constructor order; when several views are missing, only the first one here is
    // named in the exception.
    missingId: {
      id = R.id.message_sys_notice_agree;
      TextView agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.message_sys_notice_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.message_sys_notice_iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.message_sys_notice_ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.message_sys_notice_tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.message_sys_notice_tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.message_sys_notice_tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.message_sys_notice_tv_view_detail;
      LinearLayout tvViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetail == null) {
        break missingId;
      }

      // A view with this id but of another type fails with ClassCastException at this assignment,
      // not with the missing-view error.
      id = R.id.message_sys_user_id;
      UserIdView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.message_tv_view_detail;
      TextView viewDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailButton == null) {
        break missingId;
      }

      // The root cast runs last; a root that is not a FrameLayout throws ClassCastException after
      // all lookups have passed.
      return new SystemNoticeItemBinding((FrameLayout) rootView, agreeButton, cancelButton, ivAvatar,
          llContainer, tvContent, tvTime, tvTitle, tvViewDetail, userId, viewDetailButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
