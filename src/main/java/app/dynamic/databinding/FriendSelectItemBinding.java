/*
 * Binds the nine child views of a row whose root is a RelativeLayout. inflate builds
 * R.layout.item_dynamic_friend_select and passes the root to bind. bind requires every id, from
 * img_select through mine_tv_user_name_gender, and throws naming the first it cannot find. Seven
 * of these ids, from mine_iv_avatar to mine_tv_user_name_gender apart from mine_living_state, are
 * also looked up by DynamicListItemBinding. Here, though, they must sit under this layout's
 * RelativeLayout root.
 */
package app.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.dynamic.R;
import com.valsafen.common.widget.LivingStateLayout;
import com.valsafen.common.widget.UserLabelLayout;
import com.valsafen.widget.UserNameAndGenderTextView;

public final class FriendSelectItemBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here, unlike the LinearLayout roots of the list item bindings, so
   * getRoot and the cast in bind use that type.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView country;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final LinearLayout picLayout;

  @NonNull
  public final FrameLayout relationStatusLayout;

  @NonNull
  public final LivingStateLayout livingState;

  @NonNull
  public final UserLabelLayout labelLayout;

  /**
   * Declared as UserNameAndGenderTextView, while DynamicListItemBinding types the view under the
   * same id as TextView. Each binding casts to its own type, so each layout must supply a matching
   * class.
   */
  @NonNull
  public final UserNameAndGenderTextView nameGenderText;

  private FriendSelectItemBinding(@NonNull RelativeLayout root, @NonNull ImageView selectImage,
      @NonNull ImageView avatar, @NonNull ImageView country, @NonNull FrameLayout avatarLayout,
      @NonNull LinearLayout picLayout, @NonNull FrameLayout relationStatusLayout,
      @NonNull LivingStateLayout livingState, @NonNull UserLabelLayout labelLayout,
      @NonNull UserNameAndGenderTextView nameGenderText) {
    this.root = root;
    this.selectImage = selectImage;
    this.avatar = avatar;
    this.country = country;
    this.avatarLayout = avatarLayout;
    this.picLayout = picLayout;
    this.relationStatusLayout = relationStatusLayout;
    this.livingState = livingState;
    this.labelLayout = labelLayout;
    this.nameGenderText = nameGenderText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FriendSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the row root and parent only
    // supplies layout params; attaching by hand then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_friend_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendSelectItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // img_select is checked first and mine_tv_user_name_gender last, and the first null breaks
    // out. So if img_select and mine_living_state are both missing, only the img_select name
    // appears in the exception.
    missingId: {
      id = R.id.img_select;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.mine_iv_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.mine_iv_country;
      ImageView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.mine_layout_avatar;
      FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.mine_layout_pic;
      LinearLayout picLayout = ViewBindings.findChildViewById(rootView, id);
      if (picLayout == null) {
        break missingId;
      }

      id = R.id.mine_layout_user_relation_status;
      FrameLayout relationStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (relationStatusLayout == null) {
        break missingId;
      }

      id = R.id.mine_living_state;
      LivingStateLayout livingState = ViewBindings.findChildViewById(rootView, id);
      if (livingState == null) {
        break missingId;
      }

      id = R.id.mine_rv_label;
      UserLabelLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.mine_tv_user_name_gender;
      // The found view is cast to UserNameAndGenderTextView on assignment, so a different view
      // class under that id throws ClassCastException.
      UserNameAndGenderTextView nameGenderText = ViewBindings.findChildViewById(rootView, id);
      if (nameGenderText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast fails if the root is not a
      // RelativeLayout.
      return new FriendSelectItemBinding((RelativeLayout) rootView, selectImage, avatar, country,
          avatarLayout, picLayout, relationStatusLayout, livingState, labelLayout, nameGenderText);
    }
    // Converts the id of the failed lookup into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
