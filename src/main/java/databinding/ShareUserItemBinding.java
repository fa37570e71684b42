/*
 * Wraps share_item_contact, one row of a user list: a RelativeLayout root with an avatar, a name,
 * an id text, a UserLabelLayout and a check image. inflate builds the row and passes its root to
 * bind. bind resolves the five children in order and returns a binding only when all are present;
 * otherwise it throws, naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valsafen.common.widget.UserLabelLayout;
import com.valsafen.share.R;

/**
 * ViewBinding for {@code share_item_contact.xml}: one user row of the share contact list.
 */
public final class ShareUserItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound to share_iv_avatar.
   */
  @NonNull
  public final ImageView avatarImage;

  /**
   * Bound to share_tv_name.
   */
  @NonNull
  public final TextView nicknameText;

  /**
   * Bound to share_iv_userid. findChildViewById returns whatever type the call site expects, so
   * the view with that id must be a TextView or the assignment throws ClassCastException.
   */
  @NonNull
  public final TextView idText;

  /**
   * Bound to share_userlabels.
   */
  @NonNull
  public final UserLabelLayout labelLayout;

  /**
   * Bound to share_iv_item_check.
   */
  @NonNull
  public final ImageView checkImage;

  public ShareUserItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatarImage, @NonNull TextView nicknameText, @NonNull TextView idText, @NonNull UserLabelLayout labelLayout, @NonNull ImageView checkImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nicknameText = nicknameText;
    this.idText = idText;
    this.labelLayout = labelLayout;
    this.checkImage = checkImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row's own root is returned; when attachToParent is true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.share_item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareUserItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if share_userlabels is missing, avatar, name and id text are found, id stays at
      // share_userlabels, and share_iv_item_check is never looked up.
      id = R.id.share_iv_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.share_tv_name;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.share_iv_userid;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.share_userlabels;
      UserLabelLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.share_iv_item_check;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new ShareUserItemBinding((RelativeLayout) rootView, avatarImage, nicknameText, idText, labelLayout, checkImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

