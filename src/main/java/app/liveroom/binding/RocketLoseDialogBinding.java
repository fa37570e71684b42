/*
 * Binds the single TextView of R.layout.modulechatroom_dialog_rocket_lose, whose root is a
 * LinearLayout. inflate builds the tree and bind checks for that one child before constructing the
 * binding.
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

public final class RocketLoseDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The only child this binding exposes. bind fails unless a view with
   * R.id.room_tv_rocket_lose_btn lies below the root.
   */
  @NonNull
  public final TextView roomTvRocketLoseBtn;

  public RocketLoseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView roomTvRocketLoseBtn) {
    this.rootView = rootView;
    this.roomTvRocketLoseBtn = roomTvRocketLoseBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RocketLoseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with layout params taken from parent. Attaching happens below only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.modulechatroom_dialog_rocket_lose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RocketLoseDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // There is a single lookup, so any failure reports room_tv_rocket_lose_btn.
      id = R.id.room_tv_rocket_lose_btn;
      TextView roomTvRocketLoseBtn = ViewBindings.findChildViewById(rootView, id);
      if (roomTvRocketLoseBtn == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after the lookup succeeds.
      return new RocketLoseDialogBinding((LinearLayout) rootView, roomTvRocketLoseBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
