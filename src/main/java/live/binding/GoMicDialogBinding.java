/*
 * Exposes the live_dialog_go_mic layout's title, video, voice-cancel and voice views as typed
 * fields on one immutable holder. inflate creates the view tree and delegates to bind. bind
 * resolves each required TextView before building the holder, so a binding never exists with a
 * null field. Callers attach listeners through the fields and show getRoot.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

/**
 * 选择连麦方式弹窗UI
 */
public final class GoMicDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView videoIn;

  @NonNull
  public final TextView voiceCancel;

  @NonNull
  public final TextView voiceIn;

  private GoMicDialogBinding(@NonNull FrameLayout root, @NonNull TextView title,
      @NonNull TextView videoIn, @NonNull TextView voiceCancel, @NonNull TextView voiceIn) {
    this.root = root;
    this.title = title;
    this.videoIn = videoIn;
    this.voiceCancel = voiceCancel;
    this.voiceIn = voiceIn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoMicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation via addView instead of by the inflater, so the binding
    // wraps the inflated root whichever way attachToParent is set; true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.live_dialog_go_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoMicDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run title, videoIn, voiceCancel, voiceIn. The first null breaks out with id still set
    // to that view's resource id, so the exception names exactly one missing view even if several
    // are absent.
    missingId: {
      id = R.id.live_tv_micd_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.live_tv_micd_video_in;
      TextView videoIn = ViewBindings.findChildViewById(rootView, id);
      if (videoIn == null) {
        break missingId;
      }

      id = R.id.live_tv_micd_voice_cancel;
      TextView voiceCancel = ViewBindings.findChildViewById(rootView, id);
      if (voiceCancel == null) {
        break missingId;
      }

      id = R.id.live_tv_micd_voice_in;
      TextView voiceIn = ViewBindings.findChildViewById(rootView, id);
      if (voiceIn == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new GoMicDialogBinding((FrameLayout) rootView, title, videoIn, voiceCancel, voiceIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
