/*
 * Binds the main_float_game_task layout: a LinearLayout root holding a close ImageView and a name
 * TextView. inflate creates the tree and passes it to bind. bind finds both children by id and
 * returns an instance only when both exist; otherwise it throws with the missing id's resource
 * name.
 */
package app.main.binding;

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

import com.valsafen.main.R;

public final class FloatGameTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView remindName;

  public FloatGameTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull TextView remindName) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.remindName = remindName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatGameTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false keeps parent's layout params on the root and returns
    // the root itself; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.main_float_game_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatGameTaskBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The field named closeIcon is bound to main_iv_pop_close; if that child is missing, id
      // stays at this value and the name lookup is skipped.
      id = R.id.main_iv_pop_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.main_tv_remind_name;
      TextView remindName = ViewBindings.findChildViewById(rootView, id);
      if (remindName == null) {
        break missingId;
      }

      return new FloatGameTaskBinding((LinearLayout) rootView, closeIcon, remindName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
