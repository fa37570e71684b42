/*
 * Wraps the delete-last-message item layout, which exposes no child views, so the binding holds
 * only its root as a plain View. inflate builds the view and bind stores it as is.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsafen.message.R;

public final class DeleteLastMsgItemBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  public final View root;

  public DeleteLastMsgItemBinding(@NonNull View root) {
    this.root = root;
  }

  /**
   * Bind view.
   */
  @NonNull
  public static DeleteLastMsgItemBinding bind(@NonNull View rootView) {
    // No cast is made, so any non-null View is accepted; only null is rejected, with an exception
    // naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new DeleteLastMsgItemBinding(rootView);
  }

  /**
   * Inflate with parent.
   */
  @NonNull
  public static DeleteLastMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View rootView = inflater.inflate(R.layout.message_item_view_type_delete_last_msg, parent, false);
    if (attachToRoot) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }
}
