/*
 * Binds the host manager tool dialog layout and exposes its RecyclerView and its cancel text view.
 * The layout is inflated without attaching and added to the parent only on request. bind then
 * checks the recycler first and the cancel text second, and builds the binding only when both
 * exist. A missing view ends in a NullPointerException whose message carries that view's resource
 * name.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class HostManagerToolDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView managerToolRecycler;

  @NonNull
  public final TextView cancelText;

  public HostManagerToolDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView managerToolRecycler, @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.managerToolRecycler = managerToolRecycler;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HostManagerToolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.live_dialog_host_manager_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostManagerToolDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.live_rv_host_manager_tool;
      RecyclerView managerToolRecycler = ViewBindings.findChildViewById(rootView, id);
      if (managerToolRecycler == null) {
        break missingId;
      }

      id = R.id.live_tv_host_manager_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException, and it does so
      // only after both lookups have passed.
      return new HostManagerToolDialogBinding((LinearLayout) rootView, managerToolRecycler,
          cancelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
