/*
 * Gives a game medal row typed access to its name text and medal image, which bind checks once per
 * inflation. Only the three-argument inflate exists, so callers always state the parent and
 * whether to attach.
 */
package mine.binding;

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

import com.valsafen.mine.R;

/**
 * ViewBinding for {@code mine_layout_item_user_game.xml}, one game medal row.
 */
public final class MineUserGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final ImageView medalIcon;

  public MineUserGameBinding(@NonNull LinearLayout rootView, @NonNull TextView gameNameText,
      @NonNull ImageView medalIcon) {
    this.rootView = rootView;
    this.gameNameText = gameNameText;
    this.medalIcon = medalIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineUserGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the row root that bind expects; attaching
    // happens below.
    View root = inflater.inflate(R.layout.mine_layout_item_user_game, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineUserGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The name text is checked before the medal icon, so when both are missing the error names
      // game_name_text.
      id = R.id.game_name_text;
      TextView gameNameText = ViewBindings.findChildViewById(rootView, id);
      if (gameNameText == null) {
        break missingId;
      }

      id = R.id.medal_icon;
      ImageView medalIcon = ViewBindings.findChildViewById(rootView, id);
      if (medalIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new MineUserGameBinding((LinearLayout) rootView, gameNameText, medalIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
