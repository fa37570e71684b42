/*
 * Gives typed access to the chat detail dialog layout: a LinearLayout root with a chat container,
 * avatar and back images, a FollowButton, and id and name text views. inflate builds the layout
 * detached, optionally attaches it, then calls bind, which resolves the six children by id and
 * refuses to build a binding if any is absent.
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

import com.valsafen.common.widget.FollowButton;
import com.valsafen.message.R;

public final class ChatDetailDialogBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * The chatContainer view.
   */
  @NonNull
  public final FrameLayout chatContainer;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FollowButton followBtn;

  @NonNull
  public final TextView idTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Stores the views as given without checks; bind is the path that guarantees they are non-null.
   */
  public ChatDetailDialogBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout chatContainer, @NonNull ImageView avatarIv, @NonNull ImageView backIv,
      @NonNull FollowButton followBtn, @NonNull TextView idTv, @NonNull TextView nameTv) {
    this.root = root;
    this.chatContainer = chatContainer;
    this.avatarIv = avatarIv;
    this.backIv = backIv;
    this.followBtn = followBtn;
    this.idTv = idTv;
    this.nameTv = nameTv;
  }

  /**
   * Bind view.
   */
  @NonNull
  public static ChatDetailDialogBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so the failure message names the resource id that was
    // not found.
    int id;
    id = R.id.live_fl_chat_container;
    FrameLayout chatContainer = ViewBindings.findChildViewById(rootView, id);
    if (chatContainer == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.live_iv_chat_avatar;
    ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
    if (avatarIv == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.live_iv_chat_back;
    ImageView backIv = ViewBindings.findChildViewById(rootView, id);
    if (backIv == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    // The generic lookup is cast to FollowButton at this assignment; a view of another class under
    // this id throws ClassCastException instead of the missing-view message.
    id = R.id.live_tv_chat_follow;
    FollowButton followBtn = ViewBindings.findChildViewById(rootView, id);
    if (followBtn == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.live_tv_chat_id;
    TextView idTv = ViewBindings.findChildViewById(rootView, id);
    if (idTv == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.live_tv_chat_name;
    TextView nameTv = ViewBindings.findChildViewById(rootView, id);
    if (nameTv == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    // The root cast happens after all six lookups succeed; a root that is not a LinearLayout
    // throws ClassCastException.
    return new ChatDetailDialogBinding((LinearLayout) rootView, chatContainer, avatarIv, backIv, followBtn, idTv, nameTv);
  }

  /**
   * Inflate with parent.
   */
  @NonNull
  public static ChatDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating against parent without attaching lets the root receive layout params built for
    // that parent.
    View rootView = inflater.inflate(R.layout.message_dialog_chat_detail, parent, false);
    // attachToRoot true requires a non-null parent, since addView is called on it.
    if (attachToRoot) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
