/*
 * Binds the main_float_hot_game_prize_new layout: a FrameLayout root containing another
 * FrameLayout, avatar and back ImageViews and a value TextView. inflate builds the tree and calls
 * bind. bind resolves each child by id and either returns a complete instance or throws with the
 * first missing id's resource name.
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

public final class HotGamePrizeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout gameLayout;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView value;

  public HotGamePrizeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout gameLayout,
      @NonNull ImageView avatar, @NonNull ImageView back, @NonNull TextView value) {
    this.rootView = rootView;
    this.gameLayout = gameLayout;
    this.avatar = avatar;
    this.back = back;
    this.value = value;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotGamePrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root keep the layout params parent
    // generates, while the returned view is the root and not parent.
    View root = inflater.inflate(R.layout.main_float_hot_game_prize_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotGamePrizeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is assigned before each lookup so that, after a break, it identifies the view that was
    // not found; the following lookups are skipped.
    missingId: {
      id = R.id.fl_game_normal;
      FrameLayout gameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameLayout == null) {
        break missingId;
      }

      id = R.id.main_iv_float_game_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.main_iv_float_game_back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.main_tv_float_game_value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here even
      // after all children are found.
      return new HotGamePrizeBinding((FrameLayout) rootView, gameLayout, avatar, back, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
