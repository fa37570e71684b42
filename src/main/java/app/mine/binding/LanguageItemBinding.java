/*
 * Binds the mine_layout_item_switch_language layout: a RelativeLayout root, one ImageView and one
 * TextView. The root is also exposed as languageLayout. The only inflate overload requires an
 * explicit parent and attach flag, then passes the root to bind. bind looks up the two children by
 * ID and throws a NullPointerException naming the first one missing.
 */
package app.mine.binding;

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

public final class LanguageItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView languageStatusIcon;

  @NonNull
  public final RelativeLayout languageLayout;

  @NonNull
  public final TextView languageText;

  private LanguageItemBinding(@NonNull RelativeLayout rootView,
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
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not the parent. The parent still supplies layout params, and a
    // true flag adds the root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_layout_item_switch_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.mine_iv_language_status;
      ImageView languageStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (languageStatusIcon == null) {
        break missingId;
      }

      // languageLayout is the root itself, not a lookup, so id is left unchanged. Only the two ID
      // lookups can reach the error below. A non-RelativeLayout root throws ClassCastException
      // here.
      RelativeLayout languageLayout = (RelativeLayout) rootView;

      id = R.id.mine_tv_language;
      TextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      return new LanguageItemBinding((RelativeLayout) rootView, languageStatusIcon,
          languageLayout, languageText);
    }
    // id is still the ID of the lookup that failed, for example mine_tv_language when only the
    // text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
