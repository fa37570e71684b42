/*
 * Binds one mic list item, a LinearLayout root, to its twelve child views: the item container,
 * status frame, avatar, manager and gender icons, confirm text, refuse icon, user label layout,
 * tags and host-operation rows, and nickname and status text. inflate builds the item with parent
 * used only for layout params and adds it to parent only when attachToParent is true. bind then
 * looks up the twelve children in a fixed order. The first one that is null stops the lookups and
 * leads to a NullPointerException carrying its resource name.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.UserLabelLayout;
import com.valsafen.liveroom.R;
import com.valsafen.widget.GenderImageView;

public final class MicListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout micContainer;

  @NonNull
  public final FrameLayout statusContainer;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView managerIcon;

  @NonNull
  public final GenderImageView genderIcon;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ImageView refuseIcon;

  @NonNull
  public final UserLabelLayout labelLayout;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final LinearLayout hostOperationLayout;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView statusText;

  public MicListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout micContainer, @NonNull FrameLayout statusContainer,
      @NonNull ImageView avatarImage, @NonNull ImageView managerIcon,
      @NonNull GenderImageView genderIcon, @NonNull TextView confirmText,
      @NonNull ImageView refuseIcon, @NonNull UserLabelLayout labelLayout,
      @NonNull LinearLayout tagsLayout, @NonNull LinearLayout hostOperationLayout,
      @NonNull TextView nicknameText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.micContainer = micContainer;
    this.statusContainer = statusContainer;
    this.avatarImage = avatarImage;
    this.managerIcon = managerIcon;
    this.genderIcon = genderIcon;
    this.confirmText = confirmText;
    this.refuseIcon = refuseIcon;
    this.labelLayout = labelLayout;
    this.tagsLayout = tagsLayout;
    this.hostOperationLayout = hostOperationLayout;
    this.nicknameText = nicknameText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches; the check below adds the view itself and
    // requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.live_item_mic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicListItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    // Each lookup sets id first, so a break leaves the failing id in place; for example, if only
    // the tags row is absent, eight lookups succeed, id ends at R.id.live_ll_item_mic_tags and the
    // message names that resource.
    missingId: {
      id = R.id.live_cs_item_mic_container;
      ConstraintLayout micContainer = ViewBindings.findChildViewById(rootView, id);
      if (micContainer == null) {
        break missingId;
      }

      id = R.id.live_fl_item_mic_status;
      FrameLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.live_iv_item_mic_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.live_iv_item_mic_manager;
      ImageView managerIcon = ViewBindings.findChildViewById(rootView, id);
      if (managerIcon == null) {
        break missingId;
      }

      // The result type comes from the variable, so a view at this id that is not a
      // GenderImageView makes this assignment throw ClassCastException instead of taking the
      // missing-view path.
      id = R.id.live_iv_item_mic_sex;
      GenderImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.id.live_iv_lianmai_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.live_iv_lianmai_refuse;
      ImageView refuseIcon = ViewBindings.findChildViewById(rootView, id);
      if (refuseIcon == null) {
        break missingId;
      }

      // As with the gender icon, a view here that is not a UserLabelLayout fails the assignment
      // with ClassCastException rather than reaching the error below.
      id = R.id.live_label_item_mic;
      UserLabelLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.live_ll_item_mic_tags;
      LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.live_ll_lianmai_host_operation;
      LinearLayout hostOperationLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostOperationLayout == null) {
        break missingId;
      }

      id = R.id.live_tv_item_mic_nickname;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.live_tv_item_mic_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only after all twelve views were found; the root must be a LinearLayout for the
      // cast.
      return new MicListItemBinding((LinearLayout) rootView, micContainer, statusContainer,
          avatarImage, managerIcon, genderIcon, confirmText, refuseIcon, labelLayout, tagsLayout,
          hostOperationLayout, nicknameText, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
