/*
 * Gives typed access to the eleven required views of the live_dialog_in_pk layout under a
 * ConstraintLayout root. These are eight ImageViews, whose IDs carry a my, other or visit part,
 * and three TextViews. inflate produces a detached tree, attaches it to the parent only on
 * request, and hands the root to bind. bind resolves the children one by one in a fixed order and
 * builds the holder only when every lookup succeeds. Otherwise it stops at the first absent ID and
 * throws with that ID's resource name, so no field of a returned holder is null.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class InPkDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView liveIvPkMyAvatar;

  @NonNull
  public final ImageView liveIvPkMyCharmIcon;

  @NonNull
  public final ImageView liveIvPkMyRichIcon;

  @NonNull
  public final ImageView liveIvPkMyVipIcon;

  /**
   * The avatar on this side uses an other ID while the matching icons and name use visit IDs; the
   * field names follow those IDs as they stand.
   */
  @NonNull
  public final ImageView liveIvPkOtherAvatar;

  @NonNull
  public final ImageView liveIvPkVisitCharmIcon;

  @NonNull
  public final ImageView liveIvPkVisitRichIcon;

  @NonNull
  public final ImageView liveIvPkVisitVipIcon;

  @NonNull
  public final TextView liveTvPkMyName;

  @NonNull
  public final TextView liveTvPkVisitName;

  @NonNull
  public final TextView liveTvStop;

  /**
   * Takes every view already resolved and does no checking itself, so code calling it directly
   * must supply non-null views that match the layout.
   */
  public InPkDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView liveIvPkMyAvatar, @NonNull ImageView liveIvPkMyCharmIcon,
      @NonNull ImageView liveIvPkMyRichIcon, @NonNull ImageView liveIvPkMyVipIcon,
      @NonNull ImageView liveIvPkOtherAvatar, @NonNull ImageView liveIvPkVisitCharmIcon,
      @NonNull ImageView liveIvPkVisitRichIcon, @NonNull ImageView liveIvPkVisitVipIcon,
      @NonNull TextView liveTvPkMyName, @NonNull TextView liveTvPkVisitName,
      @NonNull TextView liveTvStop) {
    this.rootView = rootView;
    this.liveIvPkMyAvatar = liveIvPkMyAvatar;
    this.liveIvPkMyCharmIcon = liveIvPkMyCharmIcon;
    this.liveIvPkMyRichIcon = liveIvPkMyRichIcon;
    this.liveIvPkMyVipIcon = liveIvPkMyVipIcon;
    this.liveIvPkOtherAvatar = liveIvPkOtherAvatar;
    this.liveIvPkVisitCharmIcon = liveIvPkVisitCharmIcon;
    this.liveIvPkVisitRichIcon = liveIvPkVisitRichIcon;
    this.liveIvPkVisitVipIcon = liveIvPkVisitVipIcon;
    this.liveTvPkMyName = liveTvPkMyName;
    this.liveTvPkVisitName = liveTvPkVisitName;
    this.liveTvStop = liveTvStop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InPkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the ConstraintLayout root rather than parent;
    // the parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.live_dialog_in_pk, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InPkDialogBinding bind(@NonNull View rootView) {
    int id;
    // Failure path: any null lookup breaks out of this labeled block to the throw and skips the
    // constructor call. id holds the last ID assigned, which is the one that failed.
    missingId: {
      id = R.id.live_iv_pk_my_avatar;
      ImageView liveIvPkMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (liveIvPkMyAvatar == null) {
        break missingId;
      }

      id = R.id.live_iv_pk_my_charm_icon;
      ImageView liveIvPkMyCharmIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIvPkMyCharmIcon == null) {
        break missingId;
      }

      id = R.id.live_iv_pk_my_rich_icon;
      ImageView liveIvPkMyRichIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIvPkMyRichIcon == null) {
        break missingId;
      }

      id = R.id.live_iv_pk_my_vip_icon;
      ImageView liveIvPkMyVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIvPkMyVipIcon == null) {
        break missingId;
      }

      // Lookups follow the order shown. If both live_iv_pk_other_avatar and live_tv_stop were
      // absent, the search would stop here and the message would name the avatar ID, without
      // reaching the later checks.
      id = R.id.live_iv_pk_other_avatar;
      ImageView liveIvPkOtherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (liveIvPkOtherAvatar == null) {
        break missingId;
      }

      id = R.id.live_iv_pk_visit_charm_icon;
      ImageView liveIvPkVisitCharmIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIvPkVisitCharmIcon == null) {
        break missingId;
      }

      id = R.id.live_iv_pk_visit_rich_icon;
      ImageView liveIvPkVisitRichIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIvPkVisitRichIcon == null) {
        break missingId;
      }

      id = R.id.live_iv_pk_visit_vip_icon;
      ImageView liveIvPkVisitVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIvPkVisitVipIcon == null) {
        break missingId;
      }

      id = R.id.live_tv_pk_my_name;
      TextView liveTvPkMyName = ViewBindings.findChildViewById(rootView, id);
      if (liveTvPkMyName == null) {
        break missingId;
      }

      id = R.id.live_tv_pk_visit_name;
      TextView liveTvPkVisitName = ViewBindings.findChildViewById(rootView, id);
      if (liveTvPkVisitName == null) {
        break missingId;
      }

      // Last of the eleven checks; passing it means every constructor argument is non-null.
      id = R.id.live_tv_stop;
      TextView liveTvStop = ViewBindings.findChildViewById(rootView, id);
      if (liveTvStop == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout for this cast to succeed.
      return new InPkDialogBinding((ConstraintLayout) rootView, liveIvPkMyAvatar,
          liveIvPkMyCharmIcon, liveIvPkMyRichIcon, liveIvPkMyVipIcon, liveIvPkOtherAvatar,
          liveIvPkVisitCharmIcon, liveIvPkVisitRichIcon, liveIvPkVisitVipIcon, liveTvPkMyName,
          liveTvPkVisitName, liveTvStop);
    }
    // Builds the message from the resource name of id, in the platform's package:type/entry form,
    // and throws instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
