/*
 * Exposes the five required child views of one mine_item_family_new_member row: an avatar, two
 * image buttons and two text views. inflate creates the row under the given parent without
 * attaching it unless asked, then calls bind. bind resolves each view by id in turn, returning the
 * holder only when all are present and throwing with the first missing id otherwise.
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

public final class FamilyNewMemberItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ImageView confirmButton;

  @NonNull
  public final TextView applyTime;

  @NonNull
  public final TextView userName;

  /**
   * Parameter order matches the field declarations and the call in bind: root, avatar,
   * cancelButton, confirmButton, applyTime, userName.
   */
  public FamilyNewMemberItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView cancelButton,
      @NonNull ImageView confirmButton, @NonNull TextView applyTime,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.applyTime = applyTime;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyNewMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false lets the inflater apply parent's layout params without attaching;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.mine_item_family_new_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyNewMemberItemBinding bind(@NonNull View rootView) {
    int id;
    // The sequence of assign, look up, then break keeps id pointing at the view that could not be
    // found; the search covers descendants of rootView only.
    missingId: {
      id = R.id.mine_img_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.mine_img_new_member_cancel;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.mine_img_new_member_confirm;
      ImageView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.mine_tv_apply_time;
      TextView applyTime = ViewBindings.findChildViewById(rootView, id);
      if (applyTime == null) {
        break missingId;
      }

      id = R.id.mine_tv_user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the unchecked cast throws ClassCastException for any
      // other root type.
      return new FamilyNewMemberItemBinding((LinearLayout) rootView, avatar, cancelButton,
          confirmButton, applyTime, userName);
    }
    // Only entered through a break; getResourceName produces the readable name used in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
