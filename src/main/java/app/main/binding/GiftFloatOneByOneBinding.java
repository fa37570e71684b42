/*
 * Binds the main_layout_gift_float_one_by_one layout: a FrameLayout root with six required
 * children. These are two avatar images, a gift icon, an SVGA background, a name text and a
 * NumberImageView. Unlike the all-mic and one-to-more bindings, it has a second avatar
 * (main_iv_float_receive_avatar) and no value text. inflate produces the tree and hands it to
 * bind, which resolves the ids in order. bind constructs the binding only when every id was found,
 * and otherwise throws with the first missing name.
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

public final class GiftFloatOneByOneBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView floatAvatar;

  /**
   * Bound to R.id.main_iv_float_receive_avatar, the extra image this layout carries beside
   * floatAvatar.
   */
  @NonNull
  public final ImageView floatReceiveAvatar;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final SVGAImageView svgaBg;

  @NonNull
  public final TextView floatName;

  @NonNull
  public final NumberImageView numberImage;

  /**
   * Stores the found views unchanged; bind is the only path here that checks them first.
   */
  public GiftFloatOneByOneBinding(@NonNull FrameLayout rootView, @NonNull ImageView floatAvatar,
      @NonNull ImageView floatReceiveAvatar, @NonNull ImageView giftIcon,
      @NonNull SVGAImageView svgaBg, @NonNull TextView floatName,
      @NonNull NumberImageView numberImage) {
    this.rootView = rootView;
    this.floatAvatar = floatAvatar;
    this.floatReceiveAvatar = floatReceiveAvatar;
    this.giftIcon = giftIcon;
    this.svgaBg = svgaBg;
    this.floatName = floatName;
    this.numberImage = numberImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftFloatOneByOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so root is the layout's top
    // view.
    View root = inflater.inflate(R.layout.main_layout_gift_float_one_by_one, parent, false);
    // Attaching by hand afterwards when requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftFloatOneByOneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is updated before each lookup so that, after a break, it names the view whose search
    // returned null.
    missingId: {
      id = R.id.main_iv_float_avatar;
      ImageView floatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (floatAvatar == null) {
        break missingId;
      }

      // Checked second, so if it and main_tv_float_name are both absent, only
      // main_iv_float_receive_avatar is reported.
      id = R.id.main_iv_float_receive_avatar;
      ImageView floatReceiveAvatar = ViewBindings.findChildViewById(rootView, id);
      if (floatReceiveAvatar == null) {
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

      id = R.id.main_tv_float_name;
      TextView floatName = ViewBindings.findChildViewById(rootView, id);
      if (floatName == null) {
        break missingId;
      }

      id = R.id.numberImageView;
      NumberImageView numberImage = ViewBindings.findChildViewById(rootView, id);
      if (numberImage == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root and throws ClassCastException otherwise.
      return new GiftFloatOneByOneBinding((FrameLayout) rootView, floatAvatar, floatReceiveAvatar,
          giftIcon, svgaBg, floatName, numberImage);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
