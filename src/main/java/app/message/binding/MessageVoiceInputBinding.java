/*
 * Binds the voice input panel layout, message_layout_chat_bottom_input_voice, whose root view is
 * itself a McVoiceRecordView. bind does no id lookup: it casts the root and stores it as both
 * rootView and recordView, so the two fields are the same object.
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

public final class MessageVoiceInputBinding implements ViewBinding {
  @NonNull
  public final McVoiceRecordView rootView;

  @NonNull
  public final McVoiceRecordView recordView;

  public MessageVoiceInputBinding(@NonNull McVoiceRecordView rootView,
      @NonNull McVoiceRecordView recordView) {
    this.rootView = rootView;
    this.recordView = recordView;
  }

  @Override
  @NonNull
  public McVoiceRecordView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageVoiceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the record view itself. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.message_layout_chat_bottom_input_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageVoiceInputBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here.
    McVoiceRecordView recordView = (McVoiceRecordView) rootView;

    return new MessageVoiceInputBinding((McVoiceRecordView) rootView, recordView);
  }
}
