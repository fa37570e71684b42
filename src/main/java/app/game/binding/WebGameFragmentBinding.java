/*
 * Binds the game web page fragment layout. The root frame serves as the webview container, and a
 * child WebView is looked up by ID. inflate loads the layout unattached, optionally adds it to the
 * parent, and binds it. If the WebView is missing, bind throws NullPointerException naming its
 * resource.
 */
package app.game.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.game.R;

/**
 * 游戏网页容器
 */
public final class WebGameFragmentBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout webviewContainer;

  @NonNull
  public final WebView webViewGameModule;

  public WebGameFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout webviewContainer, @NonNull WebView webViewGameModule) {
    this.rootView = rootView;
    this.webviewContainer = webviewContainer;
    this.webViewGameModule = webViewGameModule;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebGameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding separately keeps parent layout params. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_game_webview_game_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebGameFragmentBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a non-FrameLayout root fails with ClassCastException
    // first. The result serves as both the root and the container.
    FrameLayout webviewContainer = (FrameLayout) rootView;

    int id;
    // On a lookup miss, control breaks out of this block to the shared error path, with id
    // identifying the absent WebView.
    missingId: {
      id = R.id.webview_fragment_game_module;
      WebView webViewGameModule = ViewBindings.findChildViewById(rootView, id);
      if (webViewGameModule == null) {
        break missingId;
      }

      // rootView and webviewContainer are passed the same frame, so both fields reference one
      // object.
      return new WebGameFragmentBinding(webviewContainer, webviewContainer, webViewGameModule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
