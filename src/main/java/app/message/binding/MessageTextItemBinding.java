/*
 * Binds the text message item, message_item_view_type_text, whose whole layout is one
 * EmojiTextView with no children to look up. bind casts the root and passes it as both rootView
 * and textView, so the two fields refer to the same object.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsafen.message.R;
import com.valsafen.widget.emoji.EmojiTextView;

public final class MessageTextItemBinding implements ViewBinding {
  @NonNull
  public final EmojiTextView rootView;

  @NonNull
  public final EmojiTextView textView;

  public MessageTextItemBinding(@NonNull EmojiTextView rootView,
      @NonNull EmojiTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public EmojiTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_item_view_type_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageTextItemBinding bind(@NonNull View rootView) {
    // A null argument throws NullPointerException with the message rootView, before any cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here; no id lookup is done.
    EmojiTextView textView = (EmojiTextView) rootView;

    return new MessageTextItemBinding((EmojiTextView) rootView, textView);
  }
}
