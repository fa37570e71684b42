/*
 * Gives typed, ready-made references to the views of the message_fragment_chat_list layout, so
 * callers need not search for them by id. inflate builds the layout from the inflater, optionally
 * adds it to a parent, and passes the root on to bind. bind looks up fourteen ids below that root
 * in a fixed order, then casts the root to FrameLayout and hands every view to the private
 * constructor. An instance exists only when every lookup succeeded, so each public field is
 * non-null; otherwise bind throws NullPointerException naming the first missing resource.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.message.R;

/**
 * Callers read the views straight from the public final fields, which are set once and never
 * reassigned, so a binding stays tied to the one view tree it was built from.
 */
public final class ChatListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout messageFlTitleBar;

  @NonNull
  public final ImageView messageIvAdd;

  @NonNull
  public final ImageView messageIvMore;

  @NonNull
  public final ImageView messageIvOfficial;

  @NonNull
  public final ImageView messageIvSysNotice;

  @NonNull
  public final ImageView messageIvTopBg;

  @NonNull
  public final ImageView messageIvUnionEntrance;

  @NonNull
  public final FrameLayout messageLayoutUnion;

  @NonNull
  public final RecyclerView messageRvMsgList;

  @NonNull
  public final TextView messageTvNetworkError;

  @NonNull
  public final TextView messageTvOfficialUnreadCount;

  @NonNull
  public final TextView messageTvSysNoticeUnreadCount;

  @NonNull
  public final TextView messageTvTitle;

  @NonNull
  public final TextView messageTvUnionUnreadCount;

  /**
   * Private, so bind is the only way in; it runs after all fourteen lookups passed, which is why
   * no argument is checked here.
   */
  private ChatListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout messageFlTitleBar, @NonNull ImageView messageIvAdd,
      @NonNull ImageView messageIvMore, @NonNull ImageView messageIvOfficial,
      @NonNull ImageView messageIvSysNotice, @NonNull ImageView messageIvTopBg,
      @NonNull ImageView messageIvUnionEntrance, @NonNull FrameLayout messageLayoutUnion,
      @NonNull RecyclerView messageRvMsgList, @NonNull TextView messageTvNetworkError,
      @NonNull TextView messageTvOfficialUnreadCount,
      @NonNull TextView messageTvSysNoticeUnreadCount, @NonNull TextView messageTvTitle,
      @NonNull TextView messageTvUnionUnreadCount) {
    this.rootView = rootView;
    this.messageFlTitleBar = messageFlTitleBar;
    this.messageIvAdd = messageIvAdd;
    this.messageIvMore = messageIvMore;
    this.messageIvOfficial = messageIvOfficial;
    this.messageIvSysNotice = messageIvSysNotice;
    this.messageIvTopBg = messageIvTopBg;
    this.messageIvUnionEntrance = messageIvUnionEntrance;
    this.messageLayoutUnion = messageLayoutUnion;
    this.messageRvMsgList = messageRvMsgList;
    this.messageTvNetworkError = messageTvNetworkError;
    this.messageTvOfficialUnreadCount = messageTvOfficialUnreadCount;
    this.messageTvSysNoticeUnreadCount = messageTvSysNoticeUnreadCount;
    this.messageTvTitle = messageTvTitle;
    this.messageTvUnionUnreadCount = messageTvUnionUnreadCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout parameters for the
    // root, while the returned view stays the layout root itself and not the parent.
    View root = inflater.inflate(R.layout.message_fragment_chat_list, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, whether it came from inflate or was inflated
   * elsewhere; the argument must be the layout's root, not a child.
   */
  @NonNull
  public static ChatListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // A break from this labelled block skips the return below and lands on the throw, with id
    // still set to the lookup that just failed.
    missingId: {
      // Lookups stop at the first null, so only one missing view is reported: if message_iv_add is
      // absent, id is left as R.id.message_iv_add and the later ids are never tried.
      id = R.id.message_fl_title_bar;
      FrameLayout messageFlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (messageFlTitleBar == null) {
        break missingId;
      }

      id = R.id.message_iv_add;
      ImageView messageIvAdd = ViewBindings.findChildViewById(rootView, id);
      if (messageIvAdd == null) {
        break missingId;
      }

      id = R.id.message_iv_more;
      ImageView messageIvMore = ViewBindings.findChildViewById(rootView, id);
      if (messageIvMore == null) {
        break missingId;
      }

      id = R.id.message_iv_official;
      ImageView messageIvOfficial = ViewBindings.findChildViewById(rootView, id);
      if (messageIvOfficial == null) {
        break missingId;
      }

      id = R.id.message_iv_sys_notice;
      ImageView messageIvSysNotice = ViewBindings.findChildViewById(rootView, id);
      if (messageIvSysNotice == null) {
        break missingId;
      }

      id = R.id.message_iv_top_bg;
      ImageView messageIvTopBg = ViewBindings.findChildViewById(rootView, id);
      if (messageIvTopBg == null) {
        break missingId;
      }

      id = R.id.message_iv_union_entrance;
      ImageView messageIvUnionEntrance = ViewBindings.findChildViewById(rootView, id);
      if (messageIvUnionEntrance == null) {
        break missingId;
      }

      id = R.id.message_layout_union;
      FrameLayout messageLayoutUnion = ViewBindings.findChildViewById(rootView, id);
      if (messageLayoutUnion == null) {
        break missingId;
      }

      id = R.id.message_rv_msg_list;
      RecyclerView messageRvMsgList = ViewBindings.findChildViewById(rootView, id);
      if (messageRvMsgList == null) {
        break missingId;
      }

      id = R.id.message_tv_network_error;
      TextView messageTvNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (messageTvNetworkError == null) {
        break missingId;
      }

      id = R.id.message_tv_official_unread_count;
      TextView messageTvOfficialUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (messageTvOfficialUnreadCount == null) {
        break missingId;
      }

      id = R.id.message_tv_sys_notice_unread_count;
      TextView messageTvSysNoticeUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (messageTvSysNoticeUnreadCount == null) {
        break missingId;
      }

      id = R.id.message_tv_title;
      TextView messageTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTvTitle == null) {
        break missingId;
      }

      id = R.id.message_tv_union_unread_count;
      TextView messageTvUnionUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (messageTvUnionUnreadCount == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type fails here with
      // ClassCastException instead of the NullPointerException below.
      return new ChatListBinding((FrameLayout) rootView, messageFlTitleBar, messageIvAdd,
          messageIvMore, messageIvOfficial, messageIvSysNotice, messageIvTopBg,
          messageIvUnionEntrance, messageLayoutUnion, messageRvMsgList, messageTvNetworkError,
          messageTvOfficialUnreadCount, messageTvSysNoticeUnreadCount, messageTvTitle,
          messageTvUnionUnreadCount);
    }
    // getResourceName turns the numeric id kept in id into its full package-qualified name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
