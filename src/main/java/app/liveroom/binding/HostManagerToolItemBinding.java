/*
 * Binds the host-manager tool item layout, a LinearLayout root with a single required text view,
 * through inflate or bind; bind throws a NullPointerException naming the ID when that text view is
 * absent.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

/**
 * ViewBinding for R.layout.live_item_host_manager_tool.
 */
public final class HostManagerToolItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView liveTvHostManagerName;

  public HostManagerToolItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView liveTvHostManagerName) {
    this.rootView = rootView;
    this.liveTvHostManagerName = liveTvHostManagerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HostManagerToolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root rather than the
    // parent, which bind needs because it casts that view to LinearLayout; addView then attaches
    // it when requested.
    View root = inflater.inflate(R.layout.live_item_host_manager_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostManagerToolItemBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.live_tv_host_manager_name;
      TextView liveTvHostManagerName = ViewBindings.findChildViewById(rootView, id);
      if (liveTvHostManagerName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException, not with the
      // missing-view message.
      return new HostManagerToolItemBinding((LinearLayout) rootView, liveTvHostManagerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
