/*
 * Binds the room_item_dialog_tool layout, a LinearLayout root, to a holder of its three children:
 * the redPointView image, an icon image and a name TextView. inflate creates the tree, and bind
 * fetches the three children by ID, throwing on the first one it cannot find.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class RoomItemDialogToolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView redPointView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  public RoomItemDialogToolBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView redPointView, @NonNull ImageView iconView, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.redPointView = redPointView;
    this.iconView = iconView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomItemDialogToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root even when a parent is
    // given. addView below does the attaching.
    View root = inflater.inflate(R.layout.room_item_dialog_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomItemDialogToolBinding bind(@NonNull View rootView) {
    int id;
    // The IDs mix live_ and room_ prefixes but are all looked up under the same root. A break
    // leaves id at the first one that was missing.
    missingId: {
      id = R.id.live_tool_setting_red_point;
      ImageView redPointView = ViewBindings.findChildViewById(rootView, id);
      if (redPointView == null) {
        break missingId;
      }

      id = R.id.room_iv_item_game_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.room_tv_item_game_name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view. The root must be a LinearLayout for the
      // cast to succeed.
      return new RoomItemDialogToolBinding((LinearLayout) rootView, redPointView, iconView,
          nameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
