/*
 * Binds one language-choice row from mine_layout_item_switch_language: a status icon, a text, and
 * the row's root RelativeLayout exposed a second time as languageLayout. inflate builds the row,
 * and bind looks up the two children, throwing with the name of the first missing id.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class SwitchLanguageItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView languageStatusIcon;

  @NonNull
  public final RelativeLayout languageLayout;

  @NonNull
  public final TextView languageText;

  public SwitchLanguageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView languageStatusIcon, @NonNull RelativeLayout languageLayout,
      @NonNull TextView languageText) {
    this.rootView = rootView;
    this.languageStatusIcon = languageStatusIcon;
    this.languageLayout = languageLayout;
    this.languageText = languageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the row root that bind casts. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.mine_layout_item_switch_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchLanguageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mine_iv_language_status;
      ImageView languageStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (languageStatusIcon == null) {
        break missingId;
      }

      // No lookup happens here: languageLayout is the root itself, so it and rootView are the same
      // object and id is left unchanged.
      RelativeLayout languageLayout = (RelativeLayout) rootView;

      id = R.id.mine_tv_language;
      // If this lookup fails, id was reset just above, so the message names mine_tv_language
      // rather than the status icon.
      TextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      // The root and languageLayout are cast from the same view, so a root that is not a
      // RelativeLayout throws ClassCastException.
      return new SwitchLanguageItemBinding((RelativeLayout) rootView, languageStatusIcon,
          languageLayout, languageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
