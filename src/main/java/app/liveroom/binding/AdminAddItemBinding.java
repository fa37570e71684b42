/*
 * Turns a room_item_admin_add layout, rooted at a LinearLayout, into one object that holds an
 * avatar image and three text views as typed fields. inflate builds the view tree and hands its
 * root to bind. bind can also be called on a view that already exists: it looks up each child by
 * id and throws a NullPointerException naming the first id it cannot find.
 */
package app.liveroom.binding;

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

public final class AdminAddItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView nicknameText;

  /**
   * Stores the views as given; bind is the caller that has already checked each one is non-null.
   */
  public AdminAddItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarView,
      @NonNull TextView addText, @NonNull TextView idText, @NonNull TextView nicknameText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.addText = addText;
    this.idText = idText;
    this.nicknameText = nicknameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout params; the manual addView below
    // means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.room_item_admin_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminAddItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step writes its id before searching, so a break leaves id holding the first missing
    // view in this order; if both tv_id and tv_nickname are absent, only tv_id is reported.
    missingId: {
      id = R.id.iv_avatar;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.room_tv_add;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of another class fails here
      // with a ClassCastException, not the missing-view message.
      return new AdminAddItemBinding((LinearLayout) rootView, avatarView, addText, idText,
          nicknameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
