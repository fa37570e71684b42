/*
 * Inflates or wraps the game_item_panel_game layout, a LinearLayout root with two ImageViews and a
 * TextView, and keeps each as a final field. inflate builds the view tree and hands it to bind,
 * which resolves the three children in order and throws on the first one absent.
 */
package app.liveroom.binding;

import com.valsafen.liveroom.R;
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


public final class GameItemPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView liveIvItemGameIcon;

  @NonNull
  public final ImageView liveToolSettingRedPoint;

  @NonNull
  public final TextView liveTvItemGameName;

  /**
   * Copies the views with no null checks; bind confirms each one exists before it calls this.
   */
  public GameItemPanelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView liveIvItemGameIcon, @NonNull ImageView liveToolSettingRedPoint,
      @NonNull TextView liveTvItemGameName) {
    this.rootView = rootView;
    this.liveIvItemGameIcon = liveIvItemGameIcon;
    this.liveToolSettingRedPoint = liveToolSettingRedPoint;
    this.liveTvItemGameName = liveTvItemGameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameItemPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_item_panel_game, parent, false);
    if (attachToParent) {
      // Attaching here rather than inside inflate keeps root as the inflated panel, not the
      // parent; parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameItemPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup jumps past the return to the throw, leaving id set to the view that was not
    // found.
    missingId: {
      id = R.id.live_iv_item_game_icon;
      ImageView liveIvItemGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIvItemGameIcon == null) {
        break missingId;
      }

      id = R.id.live_tool_setting_red_point;
      ImageView liveToolSettingRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (liveToolSettingRedPoint == null) {
        break missingId;
      }

      id = R.id.live_tv_item_game_name;
      TextView liveTvItemGameName = ViewBindings.findChildViewById(rootView, id);
      if (liveTvItemGameName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new GameItemPanelBinding((LinearLayout) rootView, liveIvItemGameIcon,
          liveToolSettingRedPoint, liveTvItemGameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
