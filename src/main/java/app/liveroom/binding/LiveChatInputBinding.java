/*
 * Wraps an already inflated chat input view, a LinearLayout root, with typed references to its
 * text field, emoji container and button, send button, three radio buttons and their radio group.
 * There is no inflate method here, so the caller must obtain the view before calling bind. bind
 * checks the eight children in a fixed order. It throws a NullPointerException naming the first id
 * it cannot find; otherwise it returns a binding whose final fields are set once by the
 * constructor.
 */
package app.liveroom.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class LiveChatInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final FrameLayout emojiContainer;

  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final RadioButton danmuRadio;

  @NonNull
  public final RadioButton labaRadio;

  @NonNull
  public final RadioButton messageRadio;

  /**
   * Held as its own field apart from the three radio buttons; bind looks it up last, after each
   * button has been found.
   */
  @NonNull
  public final RadioGroup inputTypeGroup;

  public LiveChatInputBinding(@NonNull LinearLayout rootView, @NonNull EditText input,
      @NonNull FrameLayout emojiContainer, @NonNull ImageView emojiButton,
      @NonNull ImageView sendButton, @NonNull RadioButton danmuRadio,
      @NonNull RadioButton labaRadio, @NonNull RadioButton messageRadio,
      @NonNull RadioGroup inputTypeGroup) {
    this.rootView = rootView;
    this.input = input;
    this.emojiContainer = emojiContainer;
    this.emojiButton = emojiButton;
    this.sendButton = sendButton;
    this.danmuRadio = danmuRadio;
    this.labaRadio = labaRadio;
    this.messageRadio = messageRadio;
    this.inputTypeGroup = inputTypeGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChatInputBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    // The lookup order decides which id the error names: with both the emoji container and the
    // send button missing, id stops at R.id.live_fragment_emoji because the block is left at the
    // first null.
    missingId: {
      id = R.id.live_edt_room_input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.live_fragment_emoji;
      FrameLayout emojiContainer = ViewBindings.findChildViewById(rootView, id);
      if (emojiContainer == null) {
        break missingId;
      }

      id = R.id.live_iv_room_emoji;
      ImageView emojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) {
        break missingId;
      }

      id = R.id.live_iv_room_send;
      ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.live_rb_danmu;
      RadioButton danmuRadio = ViewBindings.findChildViewById(rootView, id);
      if (danmuRadio == null) {
        break missingId;
      }

      id = R.id.live_rb_laba;
      RadioButton labaRadio = ViewBindings.findChildViewById(rootView, id);
      if (labaRadio == null) {
        break missingId;
      }

      id = R.id.live_rb_message;
      RadioButton messageRadio = ViewBindings.findChildViewById(rootView, id);
      if (messageRadio == null) {
        break missingId;
      }

      id = R.id.live_rg_input_type;
      RadioGroup inputTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (inputTypeGroup == null) {
        break missingId;
      }

      // The cast needs the given root to be a LinearLayout; the eight views were searched for
      // among its descendants.
      return new LiveChatInputBinding((LinearLayout) rootView, input, emojiContainer, emojiButton,
          sendButton, danmuRadio, labaRadio, messageRadio, inputTypeGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
