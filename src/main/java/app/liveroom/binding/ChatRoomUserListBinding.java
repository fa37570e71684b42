/*
 * Gives typed access to the views of the room_dialog_chat_room_user_list layout through final
 * fields, so callers avoid repeated lookups. inflate builds the view tree and passes its root to
 * bind. bind looks up each required child by ID and either returns a filled binding or throws.
 * bind can also be called on its own for a tree that was inflated elsewhere.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ChatRoomUserListBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to LinearLayout, so a root of any other type
   * fails with ClassCastException.
   */
  public final LinearLayout rootView;

  public final SmartRefreshLayout commonSmartRefreshLayout;

  public final ImageView imgClose;

  public final RecyclerView rvUserList;

  public ChatRoomUserListBinding(LinearLayout rootView,
      SmartRefreshLayout commonSmartRefreshLayout, ImageView imgClose,
      RecyclerView rvUserList) {
    this.rootView = rootView;
    this.commonSmartRefreshLayout = commonSmartRefreshLayout;
    this.imgClose = imgClose;
    this.rvUserList = rvUserList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ChatRoomUserListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater only uses it to build layout
    // params. Attaching happens by hand below, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.room_dialog_chat_room_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatRoomUserListBinding bind(View rootView) {
    int id;
    // Each step stores its ID before the lookup. On a break, id therefore holds the first view
    // that was not found, in lookup order.
    missingId: {
      id = R.id.common_smart_refresh_layout;
      SmartRefreshLayout commonSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rv_user_list;
      RecyclerView rvUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserList == null) {
        break missingId;
      }

      return new ChatRoomUserListBinding((LinearLayout) rootView, commonSmartRefreshLayout,
          imgClose, rvUserList);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
