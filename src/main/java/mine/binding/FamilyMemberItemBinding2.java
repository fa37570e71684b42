/*
 * Wraps one row of the mine_item_family_member layout, whose root is a NewSwipeMenuLayout,
 * exposing nine child views plus the root. inflate builds the row under an optional parent and
 * passes it to bind. bind resolves each child by id in a fixed order, takes the root itself as
 * swipeMenuLayout, and either returns a holder or throws naming the first missing id. Only the
 * three-argument inflate exists, so callers such as list adapters supply the parent and attach
 * flag themselves.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.GenderWithAgeView;
import com.valsafen.common.widget.UserLabelLayout;
import com.valsafen.mine.R;
import com.valsafen.mine.widget.NewSwipeMenuLayout;

public final class FamilyMemberItemBinding2 implements ViewBinding {
  @NonNull
  public final NewSwipeMenuLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView country;

  @NonNull
  public final UserLabelLayout labelLayout;

  @NonNull
  public final GenderWithAgeView genderAge;

  /**
   * The same object as rootView: bind assigns it from the root cast, not from a lookup, so either
   * field can be used to reach the swipe container.
   */
  @NonNull
  public final NewSwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView diamond;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userRole;

  @NonNull
  public final ImageView roomDel;

  /**
   * Positional parameters follow bind's lookup order, not the field order: userRole is third and
   * genderAge last. A hand-built holder must match this list.
   */
  public FamilyMemberItemBinding2(@NonNull NewSwipeMenuLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView userRole, @NonNull ImageView country,
      @NonNull UserLabelLayout labelLayout, @NonNull TextView diamond,
      @NonNull TextView userName, @NonNull ImageView roomDel,
      @NonNull NewSwipeMenuLayout swipeMenuLayout, @NonNull GenderWithAgeView genderAge) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.country = country;
    this.labelLayout = labelLayout;
    this.genderAge = genderAge;
    this.swipeMenuLayout = swipeMenuLayout;
    this.diamond = diamond;
    this.userName = userName;
    this.userRole = userRole;
    this.roomDel = roomDel;
  }

  @Override
  @NonNull
  public NewSwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyMemberItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the row layout params from parent
    // without adding it. A list container typically calls this with attachToParent false, while
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.mine_item_family_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyMemberItemBinding2 bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reports exactly the first absent view, for example
    // mine_img_user_role if the avatar is present but the role icon is not.
    missingId: {
      id = R.id.mine_img_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.mine_img_user_role;
      ImageView userRole = ViewBindings.findChildViewById(rootView, id);
      if (userRole == null) {
        break missingId;
      }

      id = R.id.mine_iv_country;
      ImageView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.mine_rv_label;
      UserLabelLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.mine_tv_diamond;
      TextView diamond = ViewBindings.findChildViewById(rootView, id);
      if (diamond == null) {
        break missingId;
      }

      id = R.id.mine_tv_user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.room_del;
      ImageView roomDel = ViewBindings.findChildViewById(rootView, id);
      if (roomDel == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root itself is used; a root of another type
      // fails with a ClassCastException, not the missing-view message.
      NewSwipeMenuLayout swipeMenuLayout = (NewSwipeMenuLayout) rootView;

      // Looked up after the root cast; if this view is missing, id has already moved on to
      // tv_line_sex, so the message still names the right view.
      id = R.id.tv_line_sex;
      GenderWithAgeView genderAge = ViewBindings.findChildViewById(rootView, id);
      if (genderAge == null) {
        break missingId;
      }

      return new FamilyMemberItemBinding2((NewSwipeMenuLayout) rootView, avatar, userRole, country,
          labelLayout, diamond, userName, roomDel, swipeMenuLayout, genderAge);
    }
    // Reached only by break, with id set by the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
