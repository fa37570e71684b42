/*
 * Binds the invite-go-mic dialog layout, holding two images and five text views under a
 * LinearLayout root, to final fields. inflate builds the tree and optionally adds it to a parent
 * before calling bind, and bind may also be called directly on a view inflated elsewhere. Each of
 * the seven lookups must succeed in turn. The first failure skips the constructor and reports that
 * child's resource name.
 */
package app.liveroom.binding;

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

import com.valsafen.liveroom.R;

/**
 * ViewBinding for R.layout.live_dialog_invite_go_mic.
 */
public final class InviteGoMicDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView liveIvAvatar;

  @NonNull
  public final ImageView liveIvTag;

  @NonNull
  public final TextView liveTvCancel;

  @NonNull
  public final TextView liveTvConfirm;

  @NonNull
  public final TextView liveTvContent;

  @NonNull
  public final TextView liveTvId;

  @NonNull
  public final TextView liveTvName;

  public InviteGoMicDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView liveIvAvatar, @NonNull ImageView liveIvTag,
      @NonNull TextView liveTvCancel, @NonNull TextView liveTvConfirm,
      @NonNull TextView liveTvContent, @NonNull TextView liveTvId, @NonNull TextView liveTvName) {
    this.rootView = rootView;
    this.liveIvAvatar = liveIvAvatar;
    this.liveIvTag = liveIvTag;
    this.liveTvCancel = liveTvCancel;
    this.liveTvConfirm = liveTvConfirm;
    this.liveTvContent = liveTvContent;
    this.liveTvId = liveTvId;
    this.liveTvName = liveTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteGoMicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView call below, so parent only supplies layout parameters
    // during inflation; attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.live_dialog_invite_go_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteGoMicDialogBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block so that its ID can be reported.
    int id;
    // Leaving this labeled block by break is the only way to reach the exception code; a full pass
    // returns from inside it.
    missingId: {
      id = R.id.live_iv_avatar;
      ImageView liveIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (liveIvAvatar == null) {
        break missingId;
      }

      id = R.id.live_iv_tag;
      ImageView liveIvTag = ViewBindings.findChildViewById(rootView, id);
      if (liveIvTag == null) {
        break missingId;
      }

      id = R.id.live_tv_cancel;
      TextView liveTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (liveTvCancel == null) {
        break missingId;
      }

      id = R.id.live_tv_confirm;
      TextView liveTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (liveTvConfirm == null) {
        break missingId;
      }

      id = R.id.live_tv_content;
      TextView liveTvContent = ViewBindings.findChildViewById(rootView, id);
      if (liveTvContent == null) {
        break missingId;
      }

      id = R.id.live_tv_id;
      TextView liveTvId = ViewBindings.findChildViewById(rootView, id);
      if (liveTvId == null) {
        break missingId;
      }

      // Last lookup: reaching the return below requires all seven children to be present.
      id = R.id.live_tv_name;
      TextView liveTvName = ViewBindings.findChildViewById(rootView, id);
      if (liveTvName == null) {
        break missingId;
      }

      return new InviteGoMicDialogBinding((LinearLayout) rootView, liveIvAvatar, liveIvTag,
          liveTvCancel, liveTvConfirm, liveTvContent, liveTvId, liveTvName);
    }
    // getResourceName gives the package-qualified name, in the form <package>:id/live_tv_name, so
    // the message points at the XML ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
