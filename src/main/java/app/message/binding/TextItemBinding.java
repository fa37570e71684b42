/*
 * Wraps the message_item_view_type_text layout, whose root is itself an EmojiTextView, so root and
 * textView refer to the same view. bind performs no child lookup; it checks the given view for
 * null and casts it.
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

import java.util.Objects;

/**
 * A view binding implementation for R.layout.message_item_view_type_text
 */
@SuppressWarnings("unused")
public final class TextItemBinding implements ViewBinding {
  public final @NonNull EmojiTextView root;

  public final @NonNull EmojiTextView textView;

  private TextItemBinding(@NonNull EmojiTextView root, @NonNull EmojiTextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  public @NonNull EmojiTextView getRoot() {
    return root;
  }

  public static @NonNull TextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_item_view_type_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull TextItemBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message rootView for null input, before the cast is
    // tried.
    Objects.requireNonNull(rootView, "rootView");
    // Throws ClassCastException if the root is not an EmojiTextView; the same object is then
    // passed as both fields.
    EmojiTextView textView = (EmojiTextView) rootView;

    return new TextItemBinding((EmojiTextView) rootView, textView);
  }
}
