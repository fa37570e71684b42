/*
 * Binds the chat list screen, message_fragment_chat_list, whose root is a FrameLayout. inflate
 * creates the layout and passes it to bind. bind looks up sixteen child views in a fixed order,
 * from message_fl_title_bar to message_tv_union_unread_count, and keeps them in final fields
 * alongside the root. The first id that resolves to no view ends the lookups, and a
 * NullPointerException names it. Once bind returns, every field is non-null, so callers can use
 * them without checks.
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
 * Only holds references: nothing here sets text, counts, visibility, adapters or listeners on
 * these views.
 */
public final class MessageChatListFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final ImageView addButton;

  /**
   * Declared as FrameLayout, so the layout must put a FrameLayout or a subclass under
   * message_iv_event. The same holds for familyButton, officialButton and unionButton.
   */
  @NonNull
  public final FrameLayout eventButton;

  @NonNull
  public final FrameLayout familyButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final FrameLayout officialButton;

  @NonNull
  public final ImageView topBackground;

  @NonNull
  public final FrameLayout unionButton;

  @NonNull
  public final FrameLayout unionContainer;

  /**
   * An androidx RecyclerView shows nothing until an adapter and a layout manager are set on it,
   * and neither is set here.
   */
  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final TextView eventUnreadCount;

  @NonNull
  public final TextView familyUnreadCount;

  @NonNull
  public final TextView networkErrorText;

  @NonNull
  public final TextView officialUnreadCount;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unionUnreadCount;

  /**
   * Assigns each argument to its field without checks; bind calls it only after every lookup has
   * returned a view.
   */
  public MessageChatListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout titleBar, @NonNull ImageView addButton,
      @NonNull FrameLayout eventButton, @NonNull FrameLayout familyButton,
      @NonNull ImageView moreButton, @NonNull FrameLayout officialButton,
      @NonNull ImageView topBackground, @NonNull FrameLayout unionButton,
      @NonNull FrameLayout unionContainer, @NonNull RecyclerView messageList,
      @NonNull TextView eventUnreadCount, @NonNull TextView familyUnreadCount,
      @NonNull TextView networkErrorText, @NonNull TextView officialUnreadCount,
      @NonNull TextView titleText, @NonNull TextView unionUnreadCount) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.addButton = addButton;
    this.eventButton = eventButton;
    this.familyButton = familyButton;
    this.moreButton = moreButton;
    this.officialButton = officialButton;
    this.topBackground = topBackground;
    this.unionButton = unionButton;
    this.unionContainer = unionContainer;
    this.messageList = messageList;
    this.eventUnreadCount = eventUnreadCount;
    this.familyUnreadCount = familyUnreadCount;
    this.networkErrorText = networkErrorText;
    this.officialUnreadCount = officialUnreadCount;
    this.titleText = titleText;
    this.unionUnreadCount = unionUnreadCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageChatListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false applies parent's layout parameters to the root, and
    // makes inflate return the root itself rather than parent.
    View root = inflater.inflate(R.layout.message_fragment_chat_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageChatListFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.message_fl_title_bar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.message_iv_add;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.message_iv_event;
      // The generic lookup is assigned to a FrameLayout variable. A view of another class under
      // this id throws ClassCastException here rather than returning null.
      FrameLayout eventButton = ViewBindings.findChildViewById(rootView, id);
      if (eventButton == null) {
        break missingId;
      }

      id = R.id.message_iv_family;
      FrameLayout familyButton = ViewBindings.findChildViewById(rootView, id);
      if (familyButton == null) {
        break missingId;
      }

      id = R.id.message_iv_more;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.message_iv_official;
      FrameLayout officialButton = ViewBindings.findChildViewById(rootView, id);
      if (officialButton == null) {
        break missingId;
      }

      id = R.id.message_iv_top_bg;
      ImageView topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.message_iv_union_entrance;
      FrameLayout unionButton = ViewBindings.findChildViewById(rootView, id);
      if (unionButton == null) {
        break missingId;
      }

      id = R.id.message_layout_union;
      FrameLayout unionContainer = ViewBindings.findChildViewById(rootView, id);
      if (unionContainer == null) {
        break missingId;
      }

      id = R.id.message_rv_msg_list;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.message_tv_event_unread_count;
      TextView eventUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (eventUnreadCount == null) {
        break missingId;
      }

      id = R.id.message_tv_family_unread_count;
      TextView familyUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (familyUnreadCount == null) {
        break missingId;
      }

      id = R.id.message_tv_network_error;
      TextView networkErrorText = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorText == null) {
        break missingId;
      }

      id = R.id.message_tv_official_unread_count;
      TextView officialUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (officialUnreadCount == null) {
        break missingId;
      }

      // Lookups are scoped to this rootView, so only a view inside this layout matches, even
      // though other layouts use the same id name.
      id = R.id.message_tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_tv_union_unread_count;
      TextView unionUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unionUnreadCount == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The root must be a FrameLayout for this
      // cast.
      return new MessageChatListFragmentBinding((FrameLayout) rootView, titleBar, addButton,
          eventButton, familyButton, moreButton, officialButton, topBackground, unionButton,
          unionContainer, messageList, eventUnreadCount, familyUnreadCount, networkErrorText,
          officialUnreadCount, titleText, unionUnreadCount);
    }
    // Example: if the layout lacks message_tv_network_error, the twelve earlier lookups pass and
    // id holds that id. The message then ends with package:id/message_tv_network_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
