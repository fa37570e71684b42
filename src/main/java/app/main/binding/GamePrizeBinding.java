/*
 * Gives typed access to the FrameLayout root and four child views of the main_float_game_prize_new
 * layout. inflate creates the view tree and passes its root to bind. bind checks each child id in
 * turn and either returns a binding built by the constructor or throws with the resource name of
 * the first missing id. getRoot returns the same root the binding was built from.
 */
package app.main.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.main.R;

public final class GamePrizeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound to R.id.fl_game_normal.
   */
  @NonNull
  public final FrameLayout gameNormalLayout;

  @NonNull
  public final ImageView gameAvatar;

  @NonNull
  public final ImageView gameBack;

  @NonNull
  public final TextView gameValue;

  /**
   * Assigns the views as given; callers that skip bind get no check that any of them exists.
   */
  public GamePrizeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout gameNormalLayout, @NonNull ImageView gameAvatar,
      @NonNull ImageView gameBack, @NonNull TextView gameValue) {
    this.rootView = rootView;
    this.gameNormalLayout = gameNormalLayout;
    this.gameAvatar = gameAvatar;
    this.gameBack = gameBack;
    this.gameValue = gameValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root rather than the parent; a
    // parent, when present, only provides layout params.
    View root = inflater.inflate(R.layout.main_float_game_prize_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePrizeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // After a break, id still names the lookup that failed, and the code below the block turns it
    // into the error message.
    missingId: {
      id = R.id.fl_game_normal;
      FrameLayout gameNormalLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameNormalLayout == null) {
        break missingId;
      }

      id = R.id.main_iv_float_game_avatar;
      ImageView gameAvatar = ViewBindings.findChildViewById(rootView, id);
      if (gameAvatar == null) {
        break missingId;
      }

      id = R.id.main_iv_float_game_back;
      ImageView gameBack = ViewBindings.findChildViewById(rootView, id);
      if (gameBack == null) {
        break missingId;
      }

      id = R.id.main_tv_float_game_value;
      TextView gameValue = ViewBindings.findChildViewById(rootView, id);
      if (gameValue == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws even though all four children were
      // found.
      return new GamePrizeBinding((FrameLayout) rootView, gameNormalLayout, gameAvatar, gameBack,
          gameValue);
    }
    // getResourceName yields the full package:type/entry form of the missing id, which is appended
    // to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
