/*
 * Binds a web game page layout to typed fields. inflate loads the layout unattached, optionally
 * adds it to the parent, and passes it to bind. bind looks up the required webview host frame and
 * wraps it together with the root; a missing host raises NullPointerException naming the resource.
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
public final class BaishunWebGameBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout webviewHost;

  public BaishunWebGameBinding(@NonNull FrameLayout rootView,
                               @NonNull FrameLayout webviewHost) {
    this.rootView = rootView;
    this.webviewHost = webviewHost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaishunWebGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params in the XML are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaishunWebGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that the parent only supplies layout params; the add happens
    // separately below. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_baishun_web_game_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaishunWebGameBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to one shared error path, where id still
    // holds the ID that was not found.
    missingId: {
      id = R.id.fl_webview_host;
      FrameLayout webviewHost = ViewBindings.findChildViewById(rootView, id);
      if (webviewHost == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new BaishunWebGameBinding((FrameLayout) rootView, webviewHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
