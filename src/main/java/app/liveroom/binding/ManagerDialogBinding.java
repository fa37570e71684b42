/*
 * Inflates or wraps the live_dialog_manager layout, a LinearLayout root holding an ImageView and a
 * RecyclerView, and exposes both as final fields. bind checks the two ids in order and throws
 * NullPointerException naming the first one that no child carries.
 */
package app.liveroom.binding;

import com.valsafen.liveroom.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ManagerDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView liveIvManagerBack;

  @NonNull
  public final RecyclerView liveRvManager;

  public ManagerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView liveIvManagerBack, @NonNull RecyclerView liveRvManager) {
    this.rootView = rootView;
    this.liveIvManagerBack = liveIvManagerBack;
    this.liveRvManager = liveRvManager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the dialog root itself; the optional add below then
    // attaches it, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.live_dialog_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagerDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.live_iv_manager_back;
      ImageView liveIvManagerBack = ViewBindings.findChildViewById(rootView, id);
      if (liveIvManagerBack == null) {
        break missingId;
      }

      // Reached only once live_iv_manager_back was found, so a layout missing both children
      // reports live_iv_manager_back.
      id = R.id.live_rv_manager;
      RecyclerView liveRvManager = ViewBindings.findChildViewById(rootView, id);
      if (liveRvManager == null) {
        break missingId;
      }

      return new ManagerDialogBinding((LinearLayout) rootView, liveIvManagerBack, liveRvManager);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
