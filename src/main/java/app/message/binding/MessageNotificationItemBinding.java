/*
 * Binds the notification message item, message_item_view_type_notification, whose LinearLayout
 * root contains a single TextView with id cs_item_tv_recall. bind is the one place that checks
 * this view exists; inflate only creates the layout and delegates to bind.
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

public final class MessageNotificationItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by id under the root; bind never stores null here.
   */
  @NonNull
  public final TextView recallText;

  public MessageNotificationItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recallText) {
    this.rootView = rootView;
    this.recallText = recallText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters unless attachToParent is true. In that case addView is
    // called on it, so it must be non-null.
    View root = inflater.inflate(R.layout.message_item_view_type_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageNotificationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cs_item_tv_recall;
      TextView recallText = ViewBindings.findChildViewById(rootView, id);
      if (recallText == null) {
        break missingId;
      }

      return new MessageNotificationItemBinding((LinearLayout) rootView, recallText);
    }
    // Only reached after the single lookup breaks, so the message always names cs_item_tv_recall.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
