/*
 * Binds a web game page layout with a dedicated webview host frame inside the root. inflate loads
 * the layout unattached, adds it to the parent when asked, then calls bind. bind finds the host by
 * ID and wraps it with the root frame, or throws NullPointerException naming the missing resource.
 */
package app.game.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.game.R;

/**
 * 游戏网页容器
 */
public final class YomiWebGameBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout webviewHost;

  public YomiWebGameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout webviewHost) {
    this.rootView = rootView;
    this.webviewHost = webviewHost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YomiWebGameBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout params from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YomiWebGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached here and added below, so a true flag demands a non-null parent.
    View root = inflater.inflate(R.layout.activity_yomi_web_game_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YomiWebGameBinding bind(@NonNull View rootView) {
    int id;
    // A null host breaks out of the labeled block; id still holds the host ID for the error
    // message.
    missingId: {
      id = R.id.fl_webview_host;
      FrameLayout webviewHost = ViewBindings.findChildViewById(rootView, id);
      if (webviewHost == null) {
        break missingId;
      }

      // Unlike the root-only bindings, the host is a separate child frame. The root cast throws
      // ClassCastException unless the root is a FrameLayout.
      return new YomiWebGameBinding((FrameLayout) rootView, webviewHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
