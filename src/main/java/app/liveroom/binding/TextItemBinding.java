/*
 * Binding for the live_item_text layout, whose root is its only bound view, so no child is looked
 * up by id. inflate creates the row detached, adds it to parent if asked, and returns bind's
 * wrapper around it.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsafen.liveroom.R;

/**
 * Binding for one plain text row (a wish rule line); the row is the TextView itself.
 */
public final class TextItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public TextItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets parent shape the row's layout params without inflate returning
    // parent itself.
    View root = inflater.inflate(R.layout.live_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextItemBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the layout root is not a TextView.
    return new TextItemBinding((TextView) rootView);
  }
}
