/*
 * Typed access to the views of the room_activity_room_setting layout. inflate builds the tree
 * detached and passes its root to bind, which resolves twelve views by id in field order. bind
 * returns the binding, or throws a NullPointerException naming the first id that is absent. The
 * constructor is private, so every instance has passed all twelve lookups; the binding holds
 * references only and sets no listeners or state.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

/**
 * Views of the chat room settings screen: cover, name, announcement and background rows, the password and free-mic switches and the admin and block list entries.
 */
public final class ChatRoomSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoomCover;

  @NonNull
  public final ImageView ivRoomCover;

  @NonNull
  public final LinearLayout llRoomName;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final LinearLayout llAnnounce;

  @NonNull
  public final TextView tvAnnouncement;

  /**
   * A TextView, though its name starts with ll; bind finds it by ll_bg and throws
   * ClassCastException if the layout's view there is not a TextView.
   */
  @NonNull
  public final TextView llBg;

  /**
   * An ImageView, not a checkable widget, so it keeps no checked state; any on or off look has to
   * be set on the image by the caller.
   */
  @NonNull
  public final ImageView cbPwd;

  @NonNull
  public final TextView tvPwd;

  /**
   * Also an ImageView with no checked state of its own, like cbPwd.
   */
  @NonNull
  public final ImageView cbFreeGoMic;

  /**
   * llAdminList and llBlackList are TextViews, found by ll_admin_list and ll_black_list.
   */
  @NonNull
  public final TextView llAdminList;

  @NonNull
  public final TextView llBlackList;

  private ChatRoomSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoomCover, @NonNull ImageView ivRoomCover, @NonNull LinearLayout llRoomName, @NonNull TextView tvRoomName, @NonNull LinearLayout llAnnounce, @NonNull TextView tvAnnouncement, @NonNull TextView llBg, @NonNull ImageView cbPwd, @NonNull TextView tvPwd, @NonNull ImageView cbFreeGoMic, @NonNull TextView llAdminList, @NonNull TextView llBlackList) {
    this.rootView = rootView;
    this.llRoomCover = llRoomCover;
    this.ivRoomCover = ivRoomCover;
    this.llRoomName = llRoomName;
    this.tvRoomName = tvRoomName;
    this.llAnnounce = llAnnounce;
    this.tvAnnouncement = tvAnnouncement;
    this.llBg = llBg;
    this.cbPwd = cbPwd;
    this.tvPwd = tvPwd;
    this.cbFreeGoMic = cbFreeGoMic;
    this.llAdminList = llAdminList;
    this.llBlackList = llBlackList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes produce no layout params; whoever attaches
    // the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, because inflate with true returns parent and bind
    // needs the layout root.
    View root = inflater.inflate(R.layout.room_activity_room_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in declaration order; the first missing one is named in the exception.
   */
  @NonNull
  public static ChatRoomSettingBinding bind(@NonNull View rootView) {
    int id;
    // Example: with both tv_pwd and ll_black_list absent, the break at tv_pwd leaves id there, so
    // only tv_pwd is reported.
    missingId: {
      id = R.id.ll_room_cover;
      LinearLayout llRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (llRoomCover == null) {
        break missingId;
      }

      id = R.id.iv_room_cover;
      ImageView ivRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomCover == null) {
        break missingId;
      }

      id = R.id.ll_room_name;
      LinearLayout llRoomName = ViewBindings.findChildViewById(rootView, id);
      if (llRoomName == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.ll_announce;
      LinearLayout llAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (llAnnounce == null) {
        break missingId;
      }

      id = R.id.tv_announcement;
      TextView tvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncement == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      TextView llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.cb_pwd;
      ImageView cbPwd = ViewBindings.findChildViewById(rootView, id);
      if (cbPwd == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      TextView tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.cb_free_go_mic;
      ImageView cbFreeGoMic = ViewBindings.findChildViewById(rootView, id);
      if (cbFreeGoMic == null) {
        break missingId;
      }

      id = R.id.ll_admin_list;
      TextView llAdminList = ViewBindings.findChildViewById(rootView, id);
      if (llAdminList == null) {
        break missingId;
      }

      id = R.id.ll_black_list;
      TextView llBlackList = ViewBindings.findChildViewById(rootView, id);
      if (llBlackList == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ChatRoomSettingBinding((LinearLayout) rootView, llRoomCover, ivRoomCover, llRoomName, tvRoomName, llAnnounce, tvAnnouncement, llBg, cbPwd, tvPwd, cbFreeGoMic, llAdminList, llBlackList);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
