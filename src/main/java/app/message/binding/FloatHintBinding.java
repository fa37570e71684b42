/*
 * Gives typed access to the floating hint bar: a LinearLayout root holding follow and notice
 * containers, their close images, the netErrorHint text view, and the custom FollowView and
 * NoticeView widgets. inflate creates the layout without attaching it, adds it to the parent on
 * request, then calls bind. bind resolves all seven children by id in a fixed order and throws on
 * the first one that is missing, so a binding built by bind never holds a null view.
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

public final class FloatHintBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * bind casts the view with id message_cl_follow to FrameLayout, so the layout must use
   * FrameLayout or a subclass under that id.
   */
  @NonNull
  public final FrameLayout clFollow;

  @NonNull
  public final FrameLayout clNotice;

  @NonNull
  public final ImageView closeFollowIv;

  @NonNull
  public final TextView netErrorHint;

  @NonNull
  public final ImageView closeNoticeIv;

  /**
   * The followView view.
   */
  @NonNull
  public final FollowView followView;

  /**
   * The noticeView view.
   */
  @NonNull
  public final NoticeView noticeView;

  /**
   * Stores the root and the seven children without checks; only bind verifies that they exist.
   */
  public FloatHintBinding(@NonNull LinearLayout root, @NonNull FrameLayout clFollow,
      @NonNull FrameLayout clNotice, @NonNull ImageView closeFollowIv,
      @NonNull TextView netErrorHint, @NonNull ImageView closeNoticeIv,
      @NonNull FollowView followView, @NonNull NoticeView noticeView) {
    this.root = root;
    this.clFollow = clFollow;
    this.clNotice = clNotice;
    this.closeFollowIv = closeFollowIv;
    this.netErrorHint = netErrorHint;
    this.closeNoticeIv = closeNoticeIv;
    this.followView = followView;
    this.noticeView = noticeView;
  }

  /**
   * Bind view.
   */
  @NonNull
  public static FloatHintBinding bind(@NonNull View rootView) {
    // id is reused across lookups so each failure message resolves the resource name of the id
    // that actually failed.
    int id;
    id = R.id.message_cl_follow;
    FrameLayout clFollow = ViewBindings.findChildViewById(rootView, id);
    if (clFollow == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.message_cl_notice;
    FrameLayout clNotice = ViewBindings.findChildViewById(rootView, id);
    if (clNotice == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.message_cs_hint_follow_iv_close;
    ImageView closeFollowIv = ViewBindings.findChildViewById(rootView, id);
    if (closeFollowIv == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    // netErrorHint is a plain TextView with no close image of its own among these fields.
    id = R.id.message_cs_hint_net_error;
    TextView netErrorHint = ViewBindings.findChildViewById(rootView, id);
    if (netErrorHint == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.message_cs_hint_notice_iv_close;
    ImageView closeNoticeIv = ViewBindings.findChildViewById(rootView, id);
    if (closeNoticeIv == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    // FollowView and NoticeView are custom classes; a view of another type under these ids throws
    // ClassCastException at the assignment rather than the missing-view error.
    id = R.id.message_follow_view;
    FollowView followView = ViewBindings.findChildViewById(rootView, id);
    if (followView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.message_notice_view;
    NoticeView noticeView = ViewBindings.findChildViewById(rootView, id);
    if (noticeView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    // The root cast to LinearLayout runs only after every child lookup has succeeded.
    return new FloatHintBinding((LinearLayout) rootView, clFollow, clNotice, closeFollowIv, netErrorHint, closeNoticeIv, followView, noticeView);
  }

  /**
   * Inflate with parent.
   */
  @NonNull
  public static FloatHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot) {
    View rootView = inflater.inflate(R.layout.message_cs_float_hint_view, parent, false);
    // A non-null parent is required here when attachToRoot is true, because addView is called on
    // it directly.
    if (attachToRoot) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Narrows ViewBinding.getRoot to the LinearLayout root.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
