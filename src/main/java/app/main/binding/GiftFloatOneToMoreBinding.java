/*
 * Exposes the FrameLayout root and six child views of the main_layout_gift_float_one_to_more
 * layout as final typed fields. Its ids and field types match those used by
 * GiftFloatAllMicBinding, but it inflates its own layout resource. inflate creates the tree and
 * calls bind. bind finds the six children in a fixed order and returns a new binding, or throws
 * with the resource name of the first id it did not find.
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

public final class GiftFloatOneToMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView floatAvatar;

  @NonNull
  public final ImageView giftIcon;

  /**
   * An SVGAImageView from the svgaplayer library, bound to R.id.main_svga_bg.
   */
  @NonNull
  public final SVGAImageView svgaBg;

  @NonNull
  public final TextView floatName;

  @NonNull
  public final TextView floatValue;

  /**
   * Bound to R.id.numberImageView.
   */
  @NonNull
  public final NumberImageView numberImage;

  /**
   * Takes views already resolved by bind and only assigns them.
   */
  public GiftFloatOneToMoreBinding(@NonNull FrameLayout rootView, @NonNull ImageView floatAvatar,
      @NonNull ImageView giftIcon, @NonNull SVGAImageView svgaBg, @NonNull TextView floatName,
      @NonNull TextView floatValue, @NonNull NumberImageView numberImage) {
    this.rootView = rootView;
    this.floatAvatar = floatAvatar;
    this.giftIcon = giftIcon;
    this.svgaBg = svgaBg;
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
  public static GiftFloatOneToMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root even when a parent is
    // passed; the parent then just supplies layout params.
    View root = inflater.inflate(R.layout.main_layout_gift_float_one_to_more, parent, false);
    // Attachment happens here instead, after the root reference has been captured.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftFloatOneToMoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is overwritten before every lookup; on a break it keeps the one that failed.
    missingId: {
      id = R.id.main_iv_float_avatar;
      ImageView floatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (floatAvatar == null) {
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

      // All six children were found; the root must still be a FrameLayout or the cast throws.
      return new GiftFloatOneToMoreBinding((FrameLayout) rootView, floatAvatar, giftIcon, svgaBg,
          floatName, floatValue, numberImage);
    }
    // Reached only via break; the name of the first failing id in lookup order is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
