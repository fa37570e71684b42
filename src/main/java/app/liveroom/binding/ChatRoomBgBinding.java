/*
 * Binds the chat-room background layout, a LinearLayout root, to typed references for its refresh
 * layout, add and back images, wallpaper-set container and text, and wallpaper RecyclerView.
 * Callers either inflate the layout through one of the two inflate overloads, which hand the new
 * view to bind, or pass an already inflated view straight to bind. bind looks up each required
 * child in a fixed order. It either returns a binding holding all six or throws on the first one
 * it cannot find.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ChatRoomBgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout wallpaperSetContainer;

  @NonNull
  public final RecyclerView wallpaperList;

  @NonNull
  public final TextView wallpaperSetText;

  public ChatRoomBgBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView addButton,
      @NonNull ImageView backButton, @NonNull FrameLayout wallpaperSetContainer,
      @NonNull RecyclerView wallpaperList, @NonNull TextView wallpaperSetText) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.addButton = addButton;
    this.backButton = backButton;
    this.wallpaperSetContainer = wallpaperSetContainer;
    this.wallpaperList = wallpaperList;
    this.wallpaperSetText = wallpaperSetText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so the inflated root gets no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent to build layout params; attaching is
    // done by the check below, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.room_activity_chat_room_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomBgBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id that came
    // back null. For example, if iv_back is absent, the first two lookups succeed, id is left at
    // R.id.iv_back and the message names that resource.
    missingId: {
      id = R.id.common_smart_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.live_fl_wp_set;
      FrameLayout wallpaperSetContainer = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperSetContainer == null) {
        break missingId;
      }

      id = R.id.live_rv_wallpaper;
      RecyclerView wallpaperList = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperList == null) {
        break missingId;
      }

      id = R.id.live_tv_wp_set;
      TextView wallpaperSetText = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperSetText == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast requires the root passed to bind to
      // be a LinearLayout.
      return new ChatRoomBgBinding((LinearLayout) rootView, refreshLayout, addButton, backButton,
          wallpaperSetContainer, wallpaperList, wallpaperSetText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
