/*
 * Turns an inflated sticker-item layout into a holder of its preview, status, selection and name
 * views. inflate creates the layout, optionally adds it to parent, then calls bind. bind looks the
 * four children up in a fixed order and either builds the holder or throws, naming the first
 * missing one.
 */
package app.databinding;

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

import com.lib.live.R;

/**
 * One sticker or makeup entry of the beauty panel (live_item_sticker).
 */
public final class StickerItemBinding implements ViewBinding {
  /**
   * Private, unlike the child fields; getRoot is the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView selectedIndicator;

  @NonNull
  public final TextView tvName;

  private StickerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPreview,
      @NonNull ImageView ivStatus, @NonNull ImageView selectedIndicator, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.ivStatus = ivStatus;
    this.selectedIndicator = selectedIndicator;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_item_sticker, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still names the child that was not
    // found.
    int id;
    missingId: {
      id = R.id.live_iv_sticker_item_icon;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }
      id = R.id.live_iv_sticker_item_down;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }
      id = R.id.live_iv_sticker_item_selected;
      ImageView selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }
      id = R.id.live_tv_sticker_item_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      // The cast needs a LinearLayout root; any other root type throws ClassCastException even
      // when all four children exist.
      return new StickerItemBinding((LinearLayout) rootView, ivPreview, ivStatus,
          selectedIndicator, tvName);
    }
    // The message ends with the failed id, e.g. id/live_tv_sticker_item_name when only the name
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
