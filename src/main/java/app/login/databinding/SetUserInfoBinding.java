/*
 * Gives typed access to the fifteen child views of the login_activity_set_user_info layout. These
 * are a name field with its clear icon, avatar and camera icons, boy and girl choices each made of
 * a layout, icon and label, a birth row, a tips label and a start view. Both inflate overloads
 * create the layout and pass its root to bind, which fetches every view by id and either builds
 * the binding or throws for the first id not found. The binding keeps no other state; all fields
 * are final and fixed at construction.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.login.R;

public final class SetUserInfoBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind requires it to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout boyLayout;

  @NonNull
  public final TextView boyLabel;

  @NonNull
  public final ImageView boyIcon;

  @NonNull
  public final TextView birthLabel;

  @NonNull
  public final LinearLayout birthLayout;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final LinearLayout girlLayout;

  @NonNull
  public final TextView girlLabel;

  @NonNull
  public final ImageView girlIcon;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final TextView sexTipsLabel;

  /**
   * Parameters follow the lookup order in bind, not the field order. Several share a type (five
   * ImageViews, four LinearLayouts, five TextViews), so swapping two of them compiles yet wires
   * the wrong views.
   */
  public SetUserInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText nameInput,
      @NonNull ImageView avatarView, @NonNull ImageView boyIcon, @NonNull ImageView cameraIcon,
      @NonNull ImageView girlIcon, @NonNull ImageView clearIcon, @NonNull LinearLayout boyLayout,
      @NonNull LinearLayout girlLayout, @NonNull LinearLayout birthLayout,
      @NonNull LinearLayout nameLayout, @NonNull TextView boyLabel, @NonNull TextView girlLabel,
      @NonNull TextView sexTipsLabel, @NonNull TextView birthLabel,
      @NonNull TextView startButton) {
    this.rootView = rootView;
    this.boyLayout = boyLayout;
    this.boyLabel = boyLabel;
    this.boyIcon = boyIcon;
    this.birthLabel = birthLabel;
    this.birthLayout = birthLayout;
    this.cameraIcon = cameraIcon;
    this.avatarView = avatarView;
    this.clearIcon = clearIcon;
    this.girlLayout = girlLayout;
    this.girlLabel = girlLabel;
    this.girlIcon = girlIcon;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.startButton = startButton;
    this.sexTipsLabel = sexTipsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root is returned rather than parent. It is added to parent
    // afterwards only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.login_activity_set_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetUserInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // id is set before every lookup, so breaking out leaves it on the first view missing from
    // rootView; views after that one are not checked.
    missingId: {
      id = R.id.login_edt_set_userinfo_name;
      // A view found under this id but of another type fails with ClassCastException at this
      // assignment, not with the missing-view error.
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.login_iv_set_avatar;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.login_iv_set_boy_icon;
      ImageView boyIcon = ViewBindings.findChildViewById(rootView, id);
      if (boyIcon == null) {
        break missingId;
      }

      id = R.id.login_iv_set_camera;
      ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.login_iv_set_girl_icon;
      ImageView girlIcon = ViewBindings.findChildViewById(rootView, id);
      if (girlIcon == null) {
        break missingId;
      }

      id = R.id.login_iv_set_userinfo_clear;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.login_ll_set_boy;
      LinearLayout boyLayout = ViewBindings.findChildViewById(rootView, id);
      if (boyLayout == null) {
        break missingId;
      }

      id = R.id.login_ll_set_girl;
      LinearLayout girlLayout = ViewBindings.findChildViewById(rootView, id);
      if (girlLayout == null) {
        break missingId;
      }

      id = R.id.login_ll_set_user_birth;
      LinearLayout birthLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthLayout == null) {
        break missingId;
      }

      id = R.id.login_ll_set_user_name;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.login_tv_set_boy;
      TextView boyLabel = ViewBindings.findChildViewById(rootView, id);
      if (boyLabel == null) {
        break missingId;
      }

      id = R.id.login_tv_set_girl;
      TextView girlLabel = ViewBindings.findChildViewById(rootView, id);
      if (girlLabel == null) {
        break missingId;
      }

      id = R.id.login_tv_set_sex_tips;
      TextView sexTipsLabel = ViewBindings.findChildViewById(rootView, id);
      if (sexTipsLabel == null) {
        break missingId;
      }

      id = R.id.login_tv_set_userinfo_birth;
      TextView birthLabel = ViewBindings.findChildViewById(rootView, id);
      if (birthLabel == null) {
        break missingId;
      }

      id = R.id.login_tv_start;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // Reaching here means all fifteen lookups succeeded; the cast requires the layout's root to
      // be a LinearLayout.
      return new SetUserInfoBinding((LinearLayout) rootView, nameInput, avatarView, boyIcon,
          cameraIcon, girlIcon, clearIcon, boyLayout, girlLayout, birthLayout, nameLayout,
          boyLabel, girlLabel, sexTipsLabel, birthLabel, startButton);
    }
    // The message carries the id's full resource name, for example one ending in id/login_tv_start
    // when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
