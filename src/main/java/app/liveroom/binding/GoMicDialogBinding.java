/*
 * Ties the go-mic dialog layout to typed references for its four text views. inflate builds the
 * view tree from the layout resource, attaches it if asked, and hands the root to bind. bind looks
 * up each required view by id in a fixed order. It either returns a binding with every field
 * filled or throws a NullPointerException naming the first id it could not find. Callers then use
 * the public final fields or getRoot.
 */
package app.liveroom.binding;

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
 * Every field is set once in the constructor and never reassigned, so a binding stays tied to the
 * one view tree it was built from.
 */
public final class GoMicDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView micTitleText;

  @NonNull
  public final TextView micVideoInText;

  @NonNull
  public final TextView micVoiceCancelText;

  @NonNull
  public final TextView micVoiceInText;

  public GoMicDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView micTitleText, @NonNull TextView micVideoInText,
      @NonNull TextView micVoiceCancelText, @NonNull TextView micVoiceInText) {
    this.rootView = rootView;
    this.micTitleText = micTitleText;
    this.micVideoInText = micVideoInText;
    this.micVoiceCancelText = micVoiceCancelText;
    this.micVoiceInText = micVoiceInText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoMicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // without attaching the view; attaching is done separately below. When attachToParent is true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.live_dialog_go_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoMicDialogBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.live_tv_micd_title;
      TextView micTitleText = ViewBindings.findChildViewById(rootView, id);
      if (micTitleText == null) {
        break missingId;
      }

      id = R.id.live_tv_micd_video_in;
      TextView micVideoInText = ViewBindings.findChildViewById(rootView, id);
      if (micVideoInText == null) {
        break missingId;
      }

      id = R.id.live_tv_micd_voice_cancel;
      TextView micVoiceCancelText = ViewBindings.findChildViewById(rootView, id);
      if (micVoiceCancelText == null) {
        break missingId;
      }

      id = R.id.live_tv_micd_voice_in;
      TextView micVoiceInText = ViewBindings.findChildViewById(rootView, id);
      if (micVoiceInText == null) {
        break missingId;
      }

      // The root must be a FrameLayout; this cast runs only after all four lookups have succeeded.
      return new GoMicDialogBinding((FrameLayout) rootView, micTitleText,
          micVideoInText, micVoiceCancelText, micVoiceInText);
    }
    // getResourceName returns the full name in package:type/entry form. For example, if
    // live_tv_micd_voice_cancel is absent, the first two lookups pass, id stops at that id, and
    // the message ends in id/live_tv_micd_voice_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
