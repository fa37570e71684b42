/*
 * Typed access to the three children of the modulechatroom_dialog_rocket_winner layout. inflate
 * creates the tree detached and passes its root to bind. bind looks up the description text, the
 * icon and the button by id in that order, then either returns the binding or throws a
 * NullPointerException naming the first id that is absent.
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

/**
 * Binding for modulechatroom_dialog_rocket_winner; the root must be a LinearLayout containing the
 * icon_image ImageView and the desc_text and room_tv_rocket_win_btn TextViews.
 */
public final class RocketWinDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView roomTvRocketWinBtn;

  /**
   * Public constructor: instances built here skip the lookups that bind performs, so the caller
   * must supply the right views.
   */
  public RocketWinDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView descText,
      @NonNull ImageView iconImage, @NonNull TextView roomTvRocketWinBtn) {
    this.rootView = rootView;
    this.descText = descText;
    this.iconImage = iconImage;
    this.roomTvRocketWinBtn = roomTvRocketWinBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RocketWinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with true would return parent rather than the new root, so the root is added to
    // parent afterwards and bind still works on the layout root.
    View root = inflater.inflate(R.layout.modulechatroom_dialog_rocket_winner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RocketWinDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.room_tv_rocket_win_btn;
      TextView roomTvRocketWinBtn = ViewBindings.findChildViewById(rootView, id);
      if (roomTvRocketWinBtn == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast fails with ClassCastException
      // if the layout root is not a LinearLayout.
      return new RocketWinDialogBinding((LinearLayout) rootView, descText, iconImage,
          roomTvRocketWinBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
