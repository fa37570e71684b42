/*
 * Wraps a web game container layout whose root FrameLayout also serves as its content area.
 * inflate loads the layout without attaching it, adds it to the parent only on request, and then
 * binds it, so both fields always point at one view.
 */
package app.game.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsafen.game.R;

/**
 * 游戏网页容器
 */
public final class WebGameContainerBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  public WebGameContainerBinding(@NonNull FrameLayout rootView,
                                 @NonNull FrameLayout contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebGameContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebGameContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_web_game_container_game_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebGameContainerBinding bind(@NonNull View rootView) {
    // Guards direct bind calls that pass null, despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same frame fills both fields. A non-FrameLayout root throws ClassCastException.
    return new WebGameContainerBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
