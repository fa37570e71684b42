/*
 * Binds the game_item_game_center layout: a FrameLayout root with four ImageViews and a TextView.
 * Unlike the bindings that also offer a parentless inflate, this one has only the three-argument
 * inflate, so callers pass a parent and say whether to attach. inflate hands the new root to bind,
 * which resolves each child by id and returns a binding only when all five exist, otherwise
 * throwing with the first missing id.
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

public final class GameCenterItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView gameCenterBg;

  /**
   * The view with id main_iv_gamecenter_name must be a TextView. The lookup result is assigned to
   * a TextView, so a different view type under that id fails with ClassCastException.
   */
  @NonNull
  public final TextView gameCenterName;

  @NonNull
  public final ImageView gameCenterPic;

  @NonNull
  public final ImageView gameCenterShadow;

  @NonNull
  public final ImageView gameCenterTag;

  public GameCenterItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView gameCenterBg,
      @NonNull TextView gameCenterName, @NonNull ImageView gameCenterPic,
      @NonNull ImageView gameCenterShadow, @NonNull ImageView gameCenterTag) {
    this.rootView = rootView;
    this.gameCenterBg = gameCenterBg;
    this.gameCenterName = gameCenterName;
    this.gameCenterPic = gameCenterPic;
    this.gameCenterShadow = gameCenterShadow;
    this.gameCenterTag = gameCenterTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent; attaching is a separate step below.
    View root = inflater.inflate(R.layout.game_item_game_center, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameCenterItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Lookups run background, name, picture, shadow, tag. The first that returns null leaves id
    // set to its resource id, so the exception reports only that one.
    missingId: {
      id = R.id.main_iv_gamecenter_bg;
      ImageView gameCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (gameCenterBg == null) {
        break missingId;
      }

      id = R.id.main_iv_gamecenter_name;
      TextView gameCenterName = ViewBindings.findChildViewById(rootView, id);
      if (gameCenterName == null) {
        break missingId;
      }

      id = R.id.main_iv_gamecenter_pic;
      ImageView gameCenterPic = ViewBindings.findChildViewById(rootView, id);
      if (gameCenterPic == null) {
        break missingId;
      }

      id = R.id.main_iv_gamecenter_shadow;
      ImageView gameCenterShadow = ViewBindings.findChildViewById(rootView, id);
      if (gameCenterShadow == null) {
        break missingId;
      }

      id = R.id.main_iv_gamecenter_tag;
      ImageView gameCenterTag = ViewBindings.findChildViewById(rootView, id);
      if (gameCenterTag == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout must keep a FrameLayout at its top.
      return new GameCenterItemBinding((FrameLayout) rootView, gameCenterBg, gameCenterName,
          gameCenterPic, gameCenterShadow, gameCenterTag);
    }
    // getResourceName converts the failing id into its "package:id/name" text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
