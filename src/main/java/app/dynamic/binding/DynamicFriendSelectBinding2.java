/*
 * Binds the views of the item_dynamic_friend_select layout to typed final fields. inflate creates
 * the layout from the given parent, optionally adds it to that parent, and then passes the new
 * root to bind. bind can also be called directly on any root that is already inflated. It resolves
 * nine children one after another and builds the object only if every one is found; otherwise it
 * throws an exception naming the first missing resource. The fields are set once and never change
 * afterwards.
 */
package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.dynamic.R;
import com.valsafen.common.widget.LivingStateLayout;
import com.valsafen.common.widget.UserLabelLayout;
import com.valsafen.widget.UserNameAndGenderTextView;

public final class DynamicFriendSelectBinding2 implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to RelativeLayout. A root of another class causes
   * ClassCastException once all child lookups have passed.
   */
  public final RelativeLayout rootView;

  public final ImageView imgSelect;

  public final ImageView mineIvAvatar;

  public final ImageView mineIvCountry;

  public final FrameLayout mineLayoutAvatar;

  public final LinearLayout mineLayoutPic;

  public final FrameLayout mineLayoutUserRelationStatus;

  /**
   * Declared with its own widget class, so the layout must use that class, or a subclass of it,
   * under mine_living_state, or bind's cast fails.
   */
  public final LivingStateLayout mineLivingState;

  public final UserLabelLayout mineRvLabel;

  public final UserNameAndGenderTextView mineTvUserNameGender;

  /**
   * Parameter order must match the field assignments below. Swapping two arguments of the same
   * type, such as the two FrameLayouts, would still compile but would store the wrong views.
   */
  public DynamicFriendSelectBinding2(RelativeLayout rootView, ImageView imgSelect,
      ImageView mineIvAvatar, ImageView mineIvCountry, FrameLayout mineLayoutAvatar,
      LinearLayout mineLayoutPic, FrameLayout mineLayoutUserRelationStatus, LivingStateLayout mineLivingState,
      UserLabelLayout mineRvLabel, UserNameAndGenderTextView mineTvUserNameGender) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.mineIvAvatar = mineIvAvatar;
    this.mineIvCountry = mineIvCountry;
    this.mineLayoutAvatar = mineLayoutAvatar;
    this.mineLayoutPic = mineLayoutPic;
    this.mineLayoutUserRelationStatus = mineLayoutUserRelationStatus;
    this.mineLivingState = mineLivingState;
    this.mineRvLabel = mineRvLabel;
    this.mineTvUserNameGender = mineTvUserNameGender;
  }

  // Looks up every required child view; the first missing one is reported by its resource name.
  public static DynamicFriendSelectBinding2 bind(View view) {
    // Lookups run in the order written here, and id always holds the ID currently being searched.
    // That is why the exception after the chain names exactly the child that failed.
    int id = R.id.img_select;
    ImageView imgSelect = (ImageView) ViewBindings.findChildViewById(view, id);
    if (imgSelect != null) {
      id = R.id.mine_iv_avatar;
      ImageView mineIvAvatar = (ImageView) ViewBindings.findChildViewById(view, id);
      if (mineIvAvatar != null) {
        id = R.id.mine_iv_country;
        ImageView mineIvCountry = (ImageView) ViewBindings.findChildViewById(view, id);
        if (mineIvCountry != null) {
          id = R.id.mine_layout_avatar;
          // mine_layout_avatar and mine_layout_user_relation_status are both cast to FrameLayout.
          // The cast checks only the class, so the IDs themselves must be kept distinct in the
          // layout.
          FrameLayout mineLayoutAvatar = (FrameLayout) ViewBindings.findChildViewById(view, id);
          if (mineLayoutAvatar != null) {
            id = R.id.mine_layout_pic;
            LinearLayout mineLayoutPic = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (mineLayoutPic != null) {
              id = R.id.mine_layout_user_relation_status;
              FrameLayout mineLayoutUserRelationStatus = (FrameLayout) ViewBindings.findChildViewById(view, id);
              if (mineLayoutUserRelationStatus != null) {
                id = R.id.mine_living_state;
                LivingStateLayout mineLivingState = (LivingStateLayout) ViewBindings.findChildViewById(view, id);
                if (mineLivingState != null) {
                  id = R.id.mine_rv_label;
                  UserLabelLayout mineRvLabel = (UserLabelLayout) ViewBindings.findChildViewById(view, id);
                  if (mineRvLabel != null) {
                    id = R.id.mine_tv_user_name_gender;
                    UserNameAndGenderTextView mineTvUserNameGender = (UserNameAndGenderTextView) ViewBindings.findChildViewById(view, id);
                    // The constructor runs only when this ninth lookup also succeeds. A null at
                    // any earlier step skips all later lookups.
                    if (mineTvUserNameGender != null)
                      return new DynamicFriendSelectBinding2((RelativeLayout) view, imgSelect, mineIvAvatar, mineIvCountry, mineLayoutAvatar, mineLayoutPic, mineLayoutUserRelationStatus, mineLivingState, mineRvLabel, mineTvUserNameGender);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if mine_rv_label cannot be found, seven lookups have succeeded, id is
    // R.id.mine_rv_label, and the NullPointerException message ends with that resource's full
    // name.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static DynamicFriendSelectBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself, which bind needs. Passing
    // parent still lets its layout parameters apply to the inflated root.
    View view = inflater.inflate(R.layout.item_dynamic_friend_select, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView. The view
    // joins parent before bind checks its children.
    if (attachToParent)
      parent.addView(view);
    return bind(view);
  }

  @Override
  public RelativeLayout getRoot() {
    return this.rootView;
  }
}
