/*
 * Exposes the room_dialog_exit layout: a LinearLayout root holding a nested LinearLayout container
 * and three TextViews, exitText, saveText and zoomText. inflate produces the tree, and bind
 * fetches the four children by id in a fixed order. The binding is built only after all four are
 * found; otherwise bind throws NullPointerException with the first absent view's resource name.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class RoomDialogExitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView exitText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView zoomText;

  /**
   * exitText, saveText and zoomText share a type, so their order must stay in step with bind's
   * call.
   */
  public RoomDialogExitBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView exitText, @NonNull TextView saveText, @NonNull TextView zoomText) {
    this.rootView = rootView;
    this.container = container;
    this.exitText = exitText;
    this.saveText = saveText;
    this.zoomText = zoomText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomDialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDialogExitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is a separate view found under the root, not the root itself, so the layout must
      // give a nested LinearLayout this id.
      id = R.id.room_ll_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.room_tv_dialog_exit;
      TextView exitText = ViewBindings.findChildViewById(rootView, id);
      if (exitText == null) {
        break missingId;
      }

      id = R.id.room_tv_dialog_save;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.room_tv_dialog_zoom;
      TextView zoomText = ViewBindings.findChildViewById(rootView, id);
      if (zoomText == null) {
        break missingId;
      }

      // The constructor runs only after the four lookups succeed. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new RoomDialogExitBinding((LinearLayout) rootView, container, exitText, saveText,
          zoomText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
