/*
 * Binds the single avatar ImageView of the item layout R.layout.live_item_result_team1, whose root
 * is a FrameLayout. bind either returns the binding or throws naming live_iv_team1_avatar when
 * that view is absent.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class ResultTeam1ItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView liveIvTeam1Avatar;

  /**
   * Performs no checks, so a binding built directly can hold any ImageView, including one outside
   * rootView.
   */
  public ResultTeam1ItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView liveIvTeam1Avatar) {
    this.rootView = rootView;
    this.liveIvTeam1Avatar = liveIvTeam1Avatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultTeam1ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while the view stays detached unless attachToParent is true.
    View root = inflater.inflate(R.layout.live_item_result_team1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultTeam1ItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This is the only required child, so a failed bind always reports live_iv_team1_avatar.
      id = R.id.live_iv_team1_avatar;
      ImageView liveIvTeam1Avatar = ViewBindings.findChildViewById(rootView, id);
      if (liveIvTeam1Avatar == null) {
        break missingId;
      }

      // Casts the root to FrameLayout. A root of another class throws ClassCastException here.
      return new ResultTeam1ItemBinding((FrameLayout) rootView, liveIvTeam1Avatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
