/*
 * Binds the voice dialog layout, message_dialog_voice: a LinearLayout root with one ImageView and
 * three TextViews found by id. inflate creates the layout, and bind looks up the four views in
 * order: play image, re-record text, send text, then title text. The first missing view stops the
 * lookups and is named in a NullPointerException, so a returned binding always holds all four.
 */
package app.message.binding;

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

import com.valsafen.message.R;

public final class MessageVoiceDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView voicePlayButton;

  @NonNull
  public final TextView reRecordText;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final TextView titleText;

  public MessageVoiceDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView voicePlayButton, @NonNull TextView reRecordText,
      @NonNull TextView sendText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.voicePlayButton = voicePlayButton;
    this.reRecordText = reRecordText;
    this.sendText = sendText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageVoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the dialog layout itself, not parent. parent may be null unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.message_dialog_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageVoiceDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message_voice_iv_play;
      ImageView voicePlayButton = ViewBindings.findChildViewById(rootView, id);
      if (voicePlayButton == null) {
        break missingId;
      }

      id = R.id.message_voice_tv_re_record;
      TextView reRecordText = ViewBindings.findChildViewById(rootView, id);
      if (reRecordText == null) {
        break missingId;
      }

      id = R.id.message_voice_tv_send;
      TextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.message_voice_tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new MessageVoiceDialogBinding((LinearLayout) rootView, voicePlayButton, reRecordText,
          sendText, titleText);
    }
    // Example: if the play image is present but message_voice_tv_re_record is absent, id holds the
    // re-record id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
