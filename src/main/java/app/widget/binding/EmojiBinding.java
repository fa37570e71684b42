/*
 * Wraps a FrameLayout root and the single RecyclerView inside it. The binding is built either by
 * inflate, which creates the tree from a layout, or by bind on an existing view.
 */
package app.widget.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.widget.R;

public final class EmojiBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RecyclerView emojiRecycler;

  public EmojiBinding(FrameLayout rootView, RecyclerView emojiRecycler) {
    this.rootView = rootView;
    this.emojiRecycler = emojiRecycler;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static EmojiBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so the addView below is the only way the root joins parent.
    View view = inflater.inflate(R.layout.widget_fragment_emoji, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static EmojiBinding bind(View rootView) {
    // Looks up the required child; if it is missing, the block is left and an exception thrown.
    int id;
    missingId: {
      // This is the first and only lookup, so the exception text can name no other ID than this
      // one.
      id = R.id.cs_rv_emoji;
      RecyclerView emojiRecycler = ViewBindings.findChildViewById(rootView, id);
      if (emojiRecycler == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a FrameLayout, even after the child was
      // found.
      return new EmojiBinding((FrameLayout) rootView, emojiRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
