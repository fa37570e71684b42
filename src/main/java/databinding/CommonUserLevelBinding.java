/*
 * Binds the common_user_level layout, a FrameLayout holding a level picture and two texts, to
 * typed fields. Both inflate overloads route through bind, which finds the picture, the grade name
 * and the level text in that order and throws, naming the first one it cannot find.
 */
package databinding;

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
import com.valsafen.common.R;

/** Binds layout common_user_level. */
public final class CommonUserLevelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView gradeName;

  @NonNull
  public final TextView levelText;

  public CommonUserLevelBinding(@NonNull FrameLayout rootView, @NonNull ImageView background, @NonNull TextView gradeName, @NonNull TextView levelText) {
    this.rootView = rootView;
    this.background = background;
    this.gradeName = gradeName;
    this.levelText = levelText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonUserLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonUserLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent supplies only layout params here; attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.common_user_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonUserLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field background is the view with id common_iv_level_pic; gradeName is
      // common_tv_level_name, and levelText is common_tv_user_level.
      id = R.id.common_iv_level_pic;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.common_tv_level_name;
      TextView gradeName = ViewBindings.findChildViewById(rootView, id);
      if (gradeName == null) {
        break missingId;
      }

      id = R.id.common_tv_user_level;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all three
      // children were found.
      return new CommonUserLevelBinding((FrameLayout) rootView, background, gradeName, levelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
