/*
 * Binds the main_layout_red_packet_float layout: a FrameLayout root with avatar, go and background
 * ImageViews and a name TextView. inflate creates the tree and calls bind. bind finds the four
 * children by id and returns a complete instance or throws with the first missing id's resource
 * name.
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

public final class RedPacketFloatBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView goIcon;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView name;

  public RedPacketFloatBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView goIcon, @NonNull ImageView background, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.goIcon = goIcon;
    this.background = background;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPacketFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params while
    // returning the root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.main_layout_red_packet_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedPacketFloatBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.main_iv_float_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.main_iv_float_go;
      ImageView goIcon = ViewBindings.findChildViewById(rootView, id);
      if (goIcon == null) {
        break missingId;
      }

      // The background field is bound to main_svga_bg and typed as ImageView; a child with this id
      // that is not an ImageView makes the assignment throw ClassCastException.
      id = R.id.main_svga_bg;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.main_tv_float_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded; the root must be a FrameLayout for the cast.
      return new RedPacketFloatBinding((FrameLayout) rootView, avatar, goIcon, background, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
