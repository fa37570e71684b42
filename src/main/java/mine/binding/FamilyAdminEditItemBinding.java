/*
 * Binds the views of one admin-edit list row in mine_item_family_admin_edit to typed fields.
 * inflate builds the row and hands its root to bind. bind looks up six child views by id in a
 * fixed order. It either returns a binding holding all of them or throws, naming the first id it
 * could not find. The fields are final, so a binding always holds the views found at bind time.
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

public final class FamilyAdminEditItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView adminDelIcon;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final GenderWithAgeView genderAgeView;

  @NonNull
  public final ImageView countryIcon;

  @NonNull
  public final UserLabelLayout labelLayout;

  @NonNull
  public final TextView userNameText;

  /**
   * The arguments run in a different order from the field declarations, with genderAgeView last.
   * Four parameters share the ImageView or TextView type, so a swapped argument still compiles.
   */
  public FamilyAdminEditItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView adminDelIcon, @NonNull ImageView avatarImage,
      @NonNull ImageView countryIcon, @NonNull UserLabelLayout labelLayout,
      @NonNull TextView userNameText, @NonNull GenderWithAgeView genderAgeView) {
    this.rootView = rootView;
    this.adminDelIcon = adminDelIcon;
    this.avatarImage = avatarImage;
    this.countryIcon = countryIcon;
    this.labelLayout = labelLayout;
    this.userNameText = userNameText;
    this.genderAgeView = genderAgeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyAdminEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row's root instead of the parent, while parent still
    // supplies layout params. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.mine_item_family_admin_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyAdminEditItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it was seeking.
    // For example, if mine_rv_label is absent, the three earlier lookups succeed and the error
    // names mine_rv_label.
    missingId: {
      id = R.id.mine_img_admin_del;
      ImageView adminDelIcon = ViewBindings.findChildViewById(rootView, id);
      if (adminDelIcon == null) {
        break missingId;
      }

      id = R.id.mine_img_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.mine_iv_country;
      ImageView countryIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryIcon == null) {
        break missingId;
      }

      id = R.id.mine_rv_label;
      UserLabelLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.mine_tv_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.tv_line_sex;
      GenderWithAgeView genderAgeView = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeView == null) {
        break missingId;
      }

      return new FamilyAdminEditItemBinding((LinearLayout) rootView, adminDelIcon, avatarImage,
          countryIcon, labelLayout, userNameText, genderAgeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
