/*
 * Gives typed access to the views of one agency search list item. inflate builds the layout and
 * passes its top view to bind. bind looks up six child views by id and either constructs the
 * holder or throws, naming the first id it could not find. Every field is final and set once in
 * the constructor.
 */
package mine.binding;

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

import com.valsafen.mine.R;

@SuppressWarnings("CanBeFinal")
public final class AgencySearchItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView uid;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userUid;

  public AgencySearchItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView userAvatar, @NonNull TextView name, @NonNull TextView uid,
      @NonNull TextView userName, @NonNull TextView userUid) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.userAvatar = userAvatar;
    this.name = name;
    this.uid = uid;
    this.userName = userName;
    this.userUid = userUid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgencySearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own top view rather than
    // the parent, and that is the view bind needs. The parent is still passed so the root gets
    // layout params from it.
    View root = inflater.inflate(R.layout.mine_layout_item_agency_search, parent, false);
    // A true attachToParent needs a non-null parent, because it is used here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgencySearchItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before searching, so a break leaves id on the first view that was not
    // found. For example, if the avatar is found but the user avatar is not, the block exits with
    // id equal to R.id.img_agency_search_user_avatar and the last four lookups never run.
    missingId: {
      id = R.id.img_agency_search_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.img_agency_search_user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.tv_agency_search_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_agency_search_UID;
      TextView uid = ViewBindings.findChildViewById(rootView, id);
      if (uid == null) {
        break missingId;
      }

      id = R.id.tv_agency_search_user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.tv_agency_search_user_UID;
      TextView userUid = ViewBindings.findChildViewById(rootView, id);
      if (userUid == null) {
        break missingId;
      }

      // Runs only when all six lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new AgencySearchItemBinding((LinearLayout) rootView, avatar, userAvatar, name, uid,
          userName, userUid);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
