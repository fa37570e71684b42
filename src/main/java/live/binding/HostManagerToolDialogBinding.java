/*
 * Binds the live_dialog_host_manager_tool layout to typed fields for its RecyclerView and cancel
 * TextView. inflate produces the tree and bind checks both views before building the holder, whose
 * LinearLayout root getRoot returns.
 */
package live.binding;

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

/**
 * 主播管理工具弹窗UI
 */
public final class HostManagerToolDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView toolList;

  /**
   * Parameters come in lookup order, list then cancel, not in field declaration order, and bind
   * passes them this way. Keep the two in step when views are added.
   */
  private HostManagerToolDialogBinding(@NonNull LinearLayout root, @NonNull RecyclerView toolList,
      @NonNull TextView cancel) {
    this.root = root;
    this.toolList = toolList;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HostManagerToolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when requested, so bind sees the
    // inflated root itself; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.live_dialog_host_manager_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostManagerToolDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The list is checked before cancel. Whichever lookup fails first leaves its id here for the
    // exception message.
    missingId: {
      id = R.id.live_rv_host_manager_tool;
      RecyclerView toolList = ViewBindings.findChildViewById(rootView, id);
      if (toolList == null) {
        break missingId;
      }

      id = R.id.live_tv_host_manager_cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      return new HostManagerToolDialogBinding((LinearLayout) rootView, toolList, cancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
