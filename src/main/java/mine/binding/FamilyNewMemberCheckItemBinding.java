/*
 * Holds typed references to the views of one member row, found once by bind so that an adapter
 * never looks them up again. Both inflate methods end in bind. bind checks the six IDs in a fixed
 * order and stops at the first one that is absent. The constructor only stores what bind found.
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
import com.valsafen.common.widget.GenderWithAgeView;
import com.valsafen.common.widget.UserLabelLayout;
import com.valsafen.mine.R;

/**
 * ViewBinding for {@code mine_item_family_admin_set.xml}: a member row with a check icon, for picking admins or the new owner.
 */
public final class FamilyNewMemberCheckItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView countryIcon;

  /**
   * Bound from the view with ID tv_line_sex.
   */
  @NonNull
  public final GenderWithAgeView genderAgeView;

  @NonNull
  public final UserLabelLayout mineRvLabel;

  @NonNull
  public final TextView userNameText;

  /**
   * Bound from mine_img_admin_check.
   */
  @NonNull
  public final ImageView checkIcon;

  public FamilyNewMemberCheckItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage, @NonNull ImageView countryIcon, @NonNull GenderWithAgeView genderAgeView, @NonNull UserLabelLayout mineRvLabel, @NonNull TextView userNameText, @NonNull ImageView checkIcon) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.countryIcon = countryIcon;
    this.genderAgeView = genderAgeView;
    this.mineRvLabel = mineRvLabel;
    this.userNameText = userNameText;
    this.checkIcon = checkIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyNewMemberCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyNewMemberCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so that the root's layout attributes are resolved; attaching here would
    // make inflate return the parent instead of the row root.
    View root = inflater.inflate(R.layout.mine_item_family_admin_set, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyNewMemberCheckItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so after a break id names the view that
    // was missing.
    missingId: {
      id = R.id.mine_img_avatar;
      // A view found under this ID but of another type fails the typed assignment with
      // ClassCastException.
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.mine_iv_country;
      ImageView countryIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryIcon == null) {
        break missingId;
      }

      id = R.id.tv_line_sex;
      GenderWithAgeView genderAgeView = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeView == null) {
        break missingId;
      }

      id = R.id.mine_rv_label;
      UserLabelLayout mineRvLabel = ViewBindings.findChildViewById(rootView, id);
      if (mineRvLabel == null) {
        break missingId;
      }

      id = R.id.mine_tv_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.mine_img_admin_check;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws.
      return new FamilyNewMemberCheckItemBinding((LinearLayout) rootView, avatarImage, countryIcon, genderAgeView, mineRvLabel, userNameText, checkIcon);
    }
    // Example: a layout without mine_rv_label passes the first three lookups, and the message then
    // names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

