/*
 * Binds the game-prize float layout, whose FrameLayout root holds two image views and one text
 * view. inflate creates the tree and may attach it to a parent, then delegates to bind. bind
 * resolves the three children by id in a fixed order and fails fast on the first one that is
 * absent. Callers then work only through the public final fields.
 */
package app.binding;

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

/**
 * {@link ViewBinding} 自动生成的游戏中奖浮窗绑定类。
 */
public final class GamePrizeFloatBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView floatGameAvatar;

  @NonNull
  public final ImageView floatGameBack;

  @NonNull
  public final TextView floatGameValue;

  private GamePrizeFloatBinding(@NonNull FrameLayout rootView, @NonNull ImageView floatGameAvatar,
      @NonNull ImageView floatGameBack, @NonNull TextView floatGameValue) {
    this.rootView = rootView;
    this.floatGameAvatar = floatGameAvatar;
    this.floatGameBack = floatGameBack;
    this.floatGameValue = floatGameValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePrizeFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs. A non-null parent still provides layout params, and a true attachToParent adds the
    // root afterwards.
    View root = inflater.inflate(R.layout.main_float_game_prize_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePrizeFloatBinding bind(@NonNull View rootView) {
    // id 记录最后查找的视图，缺失时用于报错。
    int id;
    // Lookups run avatar, then back image, then value text. A break skips the constructor and
    // leaves id on the failed lookup, so only one missing view is ever reported even if several
    // are absent.
    missingId: {
      id = R.id.main_iv_float_game_avatar;
      ImageView floatGameAvatar = ViewBindings.findChildViewById(rootView, id);
      if (floatGameAvatar == null) {
        break missingId;
      }

      id = R.id.main_iv_float_game_back;
      ImageView floatGameBack = ViewBindings.findChildViewById(rootView, id);
      if (floatGameBack == null) {
        break missingId;
      }

      id = R.id.main_tv_float_game_value;
      TextView floatGameValue = ViewBindings.findChildViewById(rootView, id);
      if (floatGameValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new GamePrizeFloatBinding((FrameLayout) rootView, floatGameAvatar, floatGameBack,
          floatGameValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
