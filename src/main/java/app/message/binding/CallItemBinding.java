/*
 * Wraps the call message item layout, whose root view is a single TextView, and exposes that view
 * as both root and text. inflate builds the view and then delegates to bind, so both entry points
 * produce the same kind of binding.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsafen.message.R;

public final class CallItemBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  public final TextView root;

  /**
   * The same view as the root.
   */
  @NonNull
  public final TextView text;

  public CallItemBinding(@NonNull TextView root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  /**
   * Bind view.
   */
  @NonNull
  public static CallItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout's root is not a TextView; no child lookup is needed
    // because the root itself is the view exposed.
    TextView view = (TextView) rootView;
    return new CallItemBinding(view, view);
  }

  /**
   * Inflate with parent.
   */
  @NonNull
  public static CallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot) {
    View rootView = inflater.inflate(R.layout.message_item_view_type_call, parent, false);
    if (attachToRoot) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return root;
  }
}
