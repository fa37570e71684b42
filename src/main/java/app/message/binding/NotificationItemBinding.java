/*
 * Binds the message_item_view_type_notification layout: a LinearLayout root holding one TextView,
 * found under ID cs_item_tv_recall and exposed as recallText. inflate creates the layout and
 * passes its root to bind; bind can also wrap a root that already exists.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.message.R;

/**
 * A view binding implementation for R.layout.message_item_view_type_notification
 */
@SuppressWarnings("unused")
public final class NotificationItemBinding implements ViewBinding {
  public final @NonNull LinearLayout root;

  public final @NonNull TextView recallText;

  private NotificationItemBinding(@NonNull LinearLayout root, @NonNull TextView recallText) {
    this.root = root;
    this.recallText = recallText;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return root;
  }

  public static @NonNull NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root; attaching it afterwards requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.message_item_view_type_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull NotificationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cs_item_tv_recall;
      TextView recallText = ViewBindings.findChildViewById(rootView, id);
      // A null lookup exits the block, so the error below reports cs_item_tv_recall by name.
      if (recallText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new NotificationItemBinding((LinearLayout) rootView, recallText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
