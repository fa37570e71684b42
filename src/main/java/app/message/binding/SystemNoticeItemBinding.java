/*
 * Binds a system notice list item whose FrameLayout root holds an avatar, several text views,
 * agree and cancel buttons, a user id widget and a view detail area. inflate builds the item, and
 * bind resolves ten children by id in a fixed order. bind stops at the first missing child and
 * reports it by name, so only a full set of views reaches the constructor.
 */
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

public final class SystemNoticeItemBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView agreeButton;

  public final TextView cancelButton;

  public final ImageView ivAvatar;

  public final LinearLayout contentContainer;

  public final TextView content;

  public final TextView time;

  public final TextView title;

  public final LinearLayout viewDetailContainer;

  public final UserIdView userId;

  public final TextView viewDetailButton;

  /**
   * Many parameters share the TextView type, so swapping two still compiles. bind's constructor
   * call must list the views in exactly this order.
   */
  public SystemNoticeItemBinding(FrameLayout rootView, TextView agreeButton,
      TextView cancelButton, ImageView ivAvatar,
      LinearLayout contentContainer, TextView content, TextView time,
      TextView title, LinearLayout viewDetailContainer, UserIdView userId,
      TextView viewDetailButton) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.cancelButton = cancelButton;
    this.ivAvatar = ivAvatar;
    this.contentContainer = contentContainer;
    this.content = content;
    this.time = time;
    this.title = title;
    this.viewDetailContainer = viewDetailContainer;
    this.userId = userId;
    this.viewDetailButton = viewDetailButton;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SystemNoticeItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.message_item_system_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SystemNoticeItemBinding bind(View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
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
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.message_sys_notice_tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.message_sys_notice_tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.message_sys_notice_tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.message_sys_notice_tv_view_detail;
      // The declared type is checked on assignment. A view at this id that is not a LinearLayout
      // throws ClassCastException instead of breaking out to the missing-view error.
      LinearLayout viewDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailContainer == null) {
        break missingId;
      }

      id = R.id.message_sys_user_id;
      // UserIdView is a custom view, but it is found and type-checked the same way as the platform
      // views.
      UserIdView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.message_tv_view_detail;
      TextView viewDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which is also the type getRoot returns; any other top
      // view type throws ClassCastException.
      return new SystemNoticeItemBinding((FrameLayout) rootView, agreeButton, cancelButton, ivAvatar,
          contentContainer, content, time, title, viewDetailContainer, userId, viewDetailButton);
    }
    // For example, if both the avatar and title views are absent, only the avatar's id appears in
    // this message, since the avatar is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
