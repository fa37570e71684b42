/*
 * Binds the inflated online-user row layout to typed fields. inflate builds the view tree and
 * hands it to bind. bind finds the nine children by id and either builds the holder or throws,
 * naming the first id it could not find. Callers then read fields such as avatar or nickName
 * instead of calling findViewById again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.UserLabelLayout;
import com.valsafen.main.R;

/**
 * Holds the views of main_item_online_user. bind never builds a partial instance, so every field
 * is non-null once it returns.
 */
public final class MainItemOnlineUserBinding implements ViewBinding {
  /**
   * Root of the layout: getRoot returns it, and it is the view inflate may add to the parent.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView chat;

  @NonNull
  public final ImageView country;

  @NonNull
  public final ImageView diamond;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView userStatus;

  /**
   * UserLabelLayout is a custom widget, so the view at this id must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final UserLabelLayout userLabel;

  @NonNull
  public final RelativeLayout userStatusLayout;

  /**
   * Four ImageView and two TextView parameters share types, so a reordered call still compiles but
   * wires the wrong views.
   */
  private MainItemOnlineUserBinding(@NonNull CardView rootView, @NonNull ImageView avatar,
      @NonNull ImageView chat, @NonNull ImageView country, @NonNull ImageView diamond,
      @NonNull LinearLayout bottom, @NonNull TextView nickName, @NonNull TextView userStatus,
      @NonNull UserLabelLayout userLabel, @NonNull RelativeLayout userStatusLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.chat = chat;
    this.country = country;
    this.diamond = diamond;
    this.bottom = bottom;
    this.nickName = nickName;
    this.userStatus = userStatus;
    this.userLabel = userLabel;
    this.userStatusLayout = userStatusLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static MainItemOnlineUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from it. false keeps the inflater from
    // attaching, so the addView below is the only attach.
    View root = inflater.inflate(R.layout.main_item_online_user, parent, false);
    // With false, the root keeps the layout params it got from parent but stays detached for the
    // caller to add.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths, attached or not, end in bind, so the same missing-view check applies.
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout, not only one from inflate, as long as its root
   * holds these ids.
   */
  @NonNull
  public static MainItemOnlineUserBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Each break leaves id holding the lookup that failed, and the code after the block reports
    // that ID. A complete lookup returns inside the block and never reaches the throw.
    missingId: {
      // Lookup order decides which id is reported: if both avatar and chat are missing, only
      // main_iv_avatar is named.
      id = R.id.main_iv_avatar;
      // findChildViewById searches below rootView, so a nested child is found too.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.main_iv_chat;
      ImageView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.main_iv_diamond;
      ImageView diamond = ViewBindings.findChildViewById(rootView, id);
      if (diamond == null) {
        break missingId;
      }

      id = R.id.main_layout_user_label;
      UserLabelLayout userLabel = ViewBindings.findChildViewById(rootView, id);
      if (userLabel == null) {
        break missingId;
      }

      id = R.id.main_layout_user_status;
      RelativeLayout userStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (userStatusLayout == null) {
        break missingId;
      }

      id = R.id.main_tv_nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.main_tv_user_status;
      TextView userStatus = ViewBindings.findChildViewById(rootView, id);
      if (userStatus == null) {
        break missingId;
      }

      id = R.id.mine_iv_country;
      ImageView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.mine_layout_bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // rootView must be a CardView. Any other root type fails here with ClassCastException even
      // when every child exists.
      return new MainItemOnlineUserBinding((CardView) rootView, avatar, chat, country, diamond, bottom,
          nickName, userStatus, userLabel, userStatusLayout);
    }
    // getResourceName turns the int id back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the failed id, e.g. id/main_iv_chat when only the chat icon is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
