/*
 * Maps the live_dialog_in_pk layout onto twelve typed fields: an avatar, a name and three icons
 * for each of two sides, plus a stop TextView. inflate builds the ConstraintLayout tree and passes
 * its root to bind. bind resolves all eleven child views in sequence and refuses to build the
 * holder if any is missing. Because every field is final and set only by the private constructor,
 * a successful binding always holds non-null views.
 */
package live.binding;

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

/**
 * pk对战中弹窗布局
 */
public final class InPkDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView myAvatar;

  @NonNull
  public final TextView myName;

  @NonNull
  public final ImageView myCharmIcon;

  @NonNull
  public final ImageView myRichIcon;

  @NonNull
  public final ImageView myVipIcon;

  @NonNull
  public final ImageView otherAvatar;

  @NonNull
  public final TextView visitName;

  @NonNull
  public final ImageView visitCharmIcon;

  @NonNull
  public final ImageView visitRichIcon;

  @NonNull
  public final ImageView visitVipIcon;

  @NonNull
  public final TextView stop;

  /**
   * Parameters are grouped by view type, image views first and text views last, matching bind's
   * lookup order rather than the field order above. A new view must be inserted at the same
   * position in the parameter list and in bind's call.
   */
  private InPkDialogBinding(@NonNull ConstraintLayout root, @NonNull ImageView myAvatar,
      @NonNull ImageView myCharmIcon, @NonNull ImageView myRichIcon, @NonNull ImageView myVipIcon,
      @NonNull ImageView otherAvatar, @NonNull ImageView visitCharmIcon,
      @NonNull ImageView visitRichIcon, @NonNull ImageView visitVipIcon, @NonNull TextView myName,
      @NonNull TextView visitName, @NonNull TextView stop) {
    this.root = root;
    this.myAvatar = myAvatar;
    this.myCharmIcon = myCharmIcon;
    this.myRichIcon = myRichIcon;
    this.myVipIcon = myVipIcon;
    this.otherAvatar = otherAvatar;
    this.visitCharmIcon = visitCharmIcon;
    this.visitRichIcon = visitRichIcon;
    this.visitVipIcon = visitVipIcon;
    this.myName = myName;
    this.visitName = visitName;
    this.stop = stop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static InPkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attachment happens after, so the
    // returned binding wraps the inflated root, and attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.live_dialog_in_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InPkDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Eleven lookups run in a fixed order, and the first missing view ends the search. For
    // example, if only live_tv_pk_visit_name is absent, the eight image views and myName are found
    // first. The break then leaves id at the visit-name id, and stop is never looked up.
    missingId: {
      id = R.id.live_iv_pk_my_avatar;
      ImageView myAvatar = ViewBindings.findChildViewById(rootView, id);
      if (myAvatar == null) {
        break missingId;
      }

      id = R.id.live_iv_pk_my_charm_icon;
      ImageView myCharmIcon = ViewBindings.findChildViewById(rootView, id);
      if (myCharmIcon == null) {
        break missingId;
      }

      id = R.id.live_iv_pk_my_rich_icon;
      ImageView myRichIcon = ViewBindings.findChildViewById(rootView, id);
      if (myRichIcon == null) {
        break missingId;
      }

      id = R.id.live_iv_pk_my_vip_icon;
      ImageView myVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (myVipIcon == null) {
        break missingId;
      }

      id = R.id.live_iv_pk_other_avatar;
      ImageView otherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (otherAvatar == null) {
        break missingId;
      }

      id = R.id.live_iv_pk_visit_charm_icon;
      ImageView visitCharmIcon = ViewBindings.findChildViewById(rootView, id);
      if (visitCharmIcon == null) {
        break missingId;
      }

      id = R.id.live_iv_pk_visit_rich_icon;
      ImageView visitRichIcon = ViewBindings.findChildViewById(rootView, id);
      if (visitRichIcon == null) {
        break missingId;
      }

      id = R.id.live_iv_pk_visit_vip_icon;
      ImageView visitVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (visitVipIcon == null) {
        break missingId;
      }

      id = R.id.live_tv_pk_my_name;
      TextView myName = ViewBindings.findChildViewById(rootView, id);
      if (myName == null) {
        break missingId;
      }

      id = R.id.live_tv_pk_visit_name;
      TextView visitName = ViewBindings.findChildViewById(rootView, id);
      if (visitName == null) {
        break missingId;
      }

      id = R.id.live_tv_stop;
      TextView stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root element. Arguments follow the constructor's
      // parameter order, not the field order.
      return new InPkDialogBinding((ConstraintLayout) rootView, myAvatar, myCharmIcon, myRichIcon,
          myVipIcon, otherAvatar, visitCharmIcon, visitRichIcon, visitVipIcon, myName, visitName,
          stop);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the exception
    // message reads as the view's name, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
