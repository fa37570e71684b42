/*
 * Wraps the message_layout_chat_bottom_input_voice layout, whose only view is its
 * McVoiceRecordView root, so root and recordView hold that same object. inflate builds it
 * detached, adds it to parent when attachToParent is true, then calls bind. bind checks and casts
 * the root without searching for children.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsafen.message.R;
import com.valsafen.message.widget.McVoiceRecordView;

import java.util.Objects;

/**
 * A view binding implementation for R.layout.message_layout_chat_bottom_input_voice
 */
@SuppressWarnings("unused")
public final class VoiceChatBottomInputBinding implements ViewBinding {
  public final @NonNull McVoiceRecordView root;

  public final @NonNull McVoiceRecordView recordView;

  private VoiceChatBottomInputBinding(@NonNull McVoiceRecordView root,
      @NonNull McVoiceRecordView recordView) {
    this.root = root;
    this.recordView = recordView;
  }

  @Override
  public @NonNull McVoiceRecordView getRoot() {
    return root;
  }

  public static @NonNull VoiceChatBottomInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_layout_chat_bottom_input_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull VoiceChatBottomInputBinding bind(@NonNull View rootView) {
    // Null input fails here with NullPointerException rather than at the cast.
    Objects.requireNonNull(rootView, "rootView");
    // A root of any other type throws ClassCastException.
    McVoiceRecordView recordView = (McVoiceRecordView) rootView;

    return new VoiceChatBottomInputBinding((McVoiceRecordView) rootView, recordView);
  }
}
