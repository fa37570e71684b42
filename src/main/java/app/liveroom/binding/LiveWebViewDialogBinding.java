/*
 * Binds the web view dialog layout, a FrameLayout root containing one WebView. inflate creates
 * live_dialog_web_view and passes it to bind. bind either returns a binding with the WebView or
 * throws NullPointerException naming its id.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class LiveWebViewDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView ;

  @NonNull
  public final WebView webView ;

  public LiveWebViewDialogBinding(@NonNull FrameLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveWebViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_dialog_web_view, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveWebViewDialogBinding bind(@NonNull View rootView) {
    // Reports the id when the web view child is missing.
    int id;
    // With only one lookup, the labeled block still lets the missing case fall through to the
    // shared message code below, in the same shape as the other bindings.
    missingId: {
      id = R.id.webview_dialog;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast.
      return new LiveWebViewDialogBinding((FrameLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
