/*
 * Binds the mine_activity_friends layout, one FrameLayout. The root is exposed both as rootView
 * and as content, and both point at the same object. bind looks up no children by ID.
 */
package app.mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsafen.mine.R;

public final class FriendsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  private FriendsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendsBinding bind(@NonNull View rootView) {
    // This is the only null handling. A null root throws NullPointerException with the message
    // rootView, before any cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // content is not found by ID; it is the root cast to FrameLayout, and the cast throws
    // ClassCastException for any other class.
    FrameLayout content = (FrameLayout) rootView;

    return new FriendsBinding((FrameLayout) rootView, content);
  }
}
