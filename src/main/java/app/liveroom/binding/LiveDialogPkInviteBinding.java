/*
 * Binds the five child views of the live_dialog_pk_invite layout, plus its FrameLayout root, to
 * final fields. inflate creates the layout and passes the root to bind. bind finds ivAvatar,
 * tvConfirm, tvName, tvRefuse and tvTips in that order, then either returns the full binding or
 * throws, naming the first id it could not find.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class LiveDialogPkInviteBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvTips;

  public LiveDialogPkInviteBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvConfirm, @NonNull TextView tvName, @NonNull TextView tvRefuse,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
    this.tvRefuse = tvRefuse;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogPkInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards lets the parent shape the
    // layout params while bind still gets the layout's own root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.live_dialog_pk_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogPkInviteBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds that view's resource id.
    int id;
    // A null lookup breaks to the throw below; for example, with the avatar and confirm views
    // present but live_tv_pk_from_name absent, id holds that name view's id when the exception is
    // built.
    missingId: {
      id = R.id.live_iv_pk_from_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.live_tv_pk_from_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.live_tv_pk_from_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.live_tv_pk_from_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.live_tv_pk_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new LiveDialogPkInviteBinding((FrameLayout) rootView, ivAvatar, tvConfirm, tvName,
          tvRefuse, tvTips);
    }
    // Turns the id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
