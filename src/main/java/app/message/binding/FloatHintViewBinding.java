/*
 * Holds typed references to the views of the message_cs_float_hint_view layout: a LinearLayout
 * root with follow and notice frames, their close icons, a network-error text, and the FollowView
 * and NoticeView widgets. Callers can inflate the layout through inflate, which passes the new
 * root on to bind, or hand an existing root straight to bind. bind looks up each child by ID in a
 * fixed order. It builds the instance only when all seven are found, and otherwise throws, naming
 * the first ID that was missing.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.message.R;
import com.valsafen.message.widget.FollowView;
import com.valsafen.message.widget.NoticeView;

/**
 * A view binding implementation for R.layout.message_cs_float_hint_view
 */
@SuppressWarnings("unused")
public final class FloatHintViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout, so a root of any other type
   * fails with ClassCastException.
   */
  public final @NonNull LinearLayout root;

  public final @NonNull FrameLayout clFollow;

  public final @NonNull FrameLayout clNotice;

  public final @NonNull ImageView csHintFollowIvClose;

  public final @NonNull TextView csHintNetError;

  public final @NonNull ImageView csHintNoticeIvClose;

  public final @NonNull FollowView messageFollowView;

  public final @NonNull NoticeView messageNoticeView;

  private FloatHintViewBinding(@NonNull LinearLayout root, @NonNull FrameLayout clFollow,
      @NonNull FrameLayout clNotice, @NonNull ImageView csHintFollowIvClose,
      @NonNull TextView csHintNetError, @NonNull ImageView csHintNoticeIvClose,
      @NonNull FollowView messageFollowView, @NonNull NoticeView messageNoticeView) {
    this.root = root;
    this.clFollow = clFollow;
    this.clNotice = clNotice;
    this.csHintFollowIvClose = csHintFollowIvClose;
    this.csHintNetError = csHintNetError;
    this.csHintNoticeIvClose = csHintNoticeIvClose;
    this.messageFollowView = messageFollowView;
    this.messageNoticeView = messageNoticeView;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return root;
  }

  public static @NonNull FloatHintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root itself rather than the parent, while
    // a non-null parent still supplies layout params. Attaching is then done by hand, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.message_cs_float_hint_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull FloatHintViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that when the labeled block is left early it still holds the ID
    // that was not found.
    int id;
    missingId: {
      id = R.id.message_cl_follow;
      FrameLayout clFollow = ViewBindings.findChildViewById(rootView, id);
      if (clFollow == null) {
        break missingId;
      }

      id = R.id.message_cl_notice;
      FrameLayout clNotice = ViewBindings.findChildViewById(rootView, id);
      if (clNotice == null) {
        break missingId;
      }

      id = R.id.message_cs_hint_follow_iv_close;
      ImageView csHintFollowIvClose = ViewBindings.findChildViewById(rootView, id);
      if (csHintFollowIvClose == null) {
        break missingId;
      }

      id = R.id.message_cs_hint_net_error;
      TextView csHintNetError = ViewBindings.findChildViewById(rootView, id);
      if (csHintNetError == null) {
        break missingId;
      }

      id = R.id.message_cs_hint_notice_iv_close;
      ImageView csHintNoticeIvClose = ViewBindings.findChildViewById(rootView, id);
      if (csHintNoticeIvClose == null) {
        break missingId;
      }

      id = R.id.message_follow_view;
      FollowView messageFollowView = ViewBindings.findChildViewById(rootView, id);
      if (messageFollowView == null) {
        break missingId;
      }

      id = R.id.message_notice_view;
      NoticeView messageNoticeView = ViewBindings.findChildViewById(rootView, id);
      if (messageNoticeView == null) {
        break missingId;
      }

      return new FloatHintViewBinding((LinearLayout) rootView, clFollow, clNotice,
          csHintFollowIvClose, csHintNetError, csHintNoticeIvClose, messageFollowView,
          messageNoticeView);
    }
    // Reached only through a break; turns the numeric ID into its package:type/entry resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
