/*
 * Holds typed references to fourteen views of the main_float_big_gift layout: its FrameLayout root
 * and thirteen children. The static inflate creates that layout and passes its root to bind. bind
 * looks up each child id in a fixed order. It either builds the binding through the constructor or
 * throws, naming the first id it could not find. Every field is final and set once in the
 * constructor, so a binding obtained through bind or inflate has all fourteen views in place.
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
import com.valsafen.main.widget.NumberImageView;
import com.opensource.svgaplayer.SVGAImageView;

public final class BigGiftBinding implements ViewBinding {
  /**
   * The inflated layout root; bind casts it to FrameLayout and getRoot hands back this same
   * object.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout gameTeenLayout;

  /**
   * Bound to R.id.ll_game_normal in bind, while declared and found as a FrameLayout.
   */
  @NonNull
  public final FrameLayout gameNormalLayout;

  @NonNull
  public final ImageView floatAvatar;

  @NonNull
  public final ImageView gameTeenAvatar;

  @NonNull
  public final ImageView gameTeenBg;

  @NonNull
  public final ImageView gameTeenWingLeft;

  @NonNull
  public final ImageView gameTeenWingRight;

  @NonNull
  public final ImageView giftIcon;

  /**
   * An SVGAImageView from the svgaplayer library, bound to R.id.main_svga_bg.
   */
  @NonNull
  public final SVGAImageView svgaBg;

  @NonNull
  public final TextView gameTeenValue;

  @NonNull
  public final TextView floatName;

  @NonNull
  public final TextView floatValue;

  /**
   * A NumberImageView from com.valsafen.main.widget, bound to R.id.numberImageView.
   */
  @NonNull
  public final NumberImageView numberImage;

  /**
   * Stores the views exactly as passed, with no lookup or null check; only bind verifies that each
   * one was found before calling this.
   */
  public BigGiftBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout gameTeenLayout,
      @NonNull FrameLayout gameNormalLayout, @NonNull ImageView floatAvatar,
      @NonNull ImageView gameTeenAvatar, @NonNull ImageView gameTeenBg,
      @NonNull ImageView gameTeenWingLeft, @NonNull ImageView gameTeenWingRight,
      @NonNull ImageView giftIcon, @NonNull SVGAImageView svgaBg, @NonNull TextView gameTeenValue,
      @NonNull TextView floatName, @NonNull TextView floatValue,
      @NonNull NumberImageView numberImage) {
    this.rootView = rootView;
    this.gameTeenLayout = gameTeenLayout;
    this.gameNormalLayout = gameNormalLayout;
    this.floatAvatar = floatAvatar;
    this.gameTeenAvatar = gameTeenAvatar;
    this.gameTeenBg = gameTeenBg;
    this.gameTeenWingLeft = gameTeenWingLeft;
    this.gameTeenWingRight = gameTeenWingRight;
    this.giftIcon = giftIcon;
    this.svgaBg = svgaBg;
    this.gameTeenValue = gameTeenValue;
    this.floatName = floatName;
    this.floatValue = floatValue;
    this.numberImage = numberImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given. LayoutInflater then returns the
    // layout's own root instead of the parent, while a non-null parent still supplies layout
    // params for it.
    View root = inflater.inflate(R.layout.main_float_big_gift, parent, false);
    // Adding the view by hand afterwards keeps root pointing at the inflated view that bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigGiftBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is assigned before every lookup, so after any break it still holds the id whose lookup
    // returned null.
    missingId: {
      id = R.id.fl_game_teen;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // yields null when none carries the id.
      FrameLayout gameTeenLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameTeenLayout == null) {
        break missingId;
      }

      id = R.id.ll_game_normal;
      FrameLayout gameNormalLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameNormalLayout == null) {
        break missingId;
      }

      id = R.id.main_iv_float_avatar;
      ImageView floatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (floatAvatar == null) {
        break missingId;
      }

      id = R.id.main_iv_float_game_teen_avatar;
      ImageView gameTeenAvatar = ViewBindings.findChildViewById(rootView, id);
      if (gameTeenAvatar == null) {
        break missingId;
      }

      id = R.id.main_iv_float_game_teen_bg;
      ImageView gameTeenBg = ViewBindings.findChildViewById(rootView, id);
      if (gameTeenBg == null) {
        break missingId;
      }

      id = R.id.main_iv_float_game_teen_wing_left;
      ImageView gameTeenWingLeft = ViewBindings.findChildViewById(rootView, id);
      if (gameTeenWingLeft == null) {
        break missingId;
      }

      id = R.id.main_iv_float_game_teen_wing_right;
      ImageView gameTeenWingRight = ViewBindings.findChildViewById(rootView, id);
      if (gameTeenWingRight == null) {
        break missingId;
      }

      id = R.id.main_iv_gift_icon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.main_svga_bg;
      SVGAImageView svgaBg = ViewBindings.findChildViewById(rootView, id);
      if (svgaBg == null) {
        break missingId;
      }

      id = R.id.main_tv_float_game_teen_value;
      TextView gameTeenValue = ViewBindings.findChildViewById(rootView, id);
      if (gameTeenValue == null) {
        break missingId;
      }

      id = R.id.main_tv_float_name;
      TextView floatName = ViewBindings.findChildViewById(rootView, id);
      if (floatName == null) {
        break missingId;
      }

      id = R.id.main_tv_float_value;
      TextView floatValue = ViewBindings.findChildViewById(rootView, id);
      if (floatValue == null) {
        break missingId;
      }

      id = R.id.numberImageView;
      NumberImageView numberImage = ViewBindings.findChildViewById(rootView, id);
      if (numberImage == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast still throws ClassCastException
      // if the root is not a FrameLayout.
      return new BigGiftBinding((FrameLayout) rootView, gameTeenLayout, gameNormalLayout,
          floatAvatar, gameTeenAvatar, gameTeenBg, gameTeenWingLeft, gameTeenWingRight, giftIcon,
          svgaBg, gameTeenValue, floatName, floatValue, numberImage);
    }
    // Reached only through a break. For example, if both main_iv_gift_icon and main_tv_float_name
    // are absent, the check order stops at main_iv_gift_icon, so only that name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
