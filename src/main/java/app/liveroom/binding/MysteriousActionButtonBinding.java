/*
 * Inflates or wraps the live_item_mysterious_action_button layout, a LinearLayout root with an
 * ImageView and a TextView, and holds them as final fields. inflate passes the new tree to bind,
 * which requires both children and throws, naming the first missing one.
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


public final class MysteriousActionButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView liveIvPersonalcardItemIcon;

  @NonNull
  public final TextView liveTvPersonalcardItemName;

  /**
   * Takes the views as given; nothing here rejects null, so any caller other than bind must supply
   * real views.
   */
  public MysteriousActionButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView liveIvPersonalcardItemIcon, @NonNull TextView liveTvPersonalcardItemName) {
    this.rootView = rootView;
    this.liveIvPersonalcardItemIcon = liveIvPersonalcardItemIcon;
    this.liveTvPersonalcardItemName = liveTvPersonalcardItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MysteriousActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so this returns it rather than the parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.live_item_mysterious_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MysteriousActionButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.live_iv_personalcard_item_icon;
      ImageView liveIvPersonalcardItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIvPersonalcardItemIcon == null) {
        break missingId;
      }

      // Runs only after the icon was found; with neither child present, the error names
      // live_iv_personalcard_item_icon.
      id = R.id.live_tv_personalcard_item_name;
      TextView liveTvPersonalcardItemName = ViewBindings.findChildViewById(rootView, id);
      if (liveTvPersonalcardItemName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new MysteriousActionButtonBinding((LinearLayout) rootView, liveIvPersonalcardItemIcon,
          liveTvPersonalcardItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
