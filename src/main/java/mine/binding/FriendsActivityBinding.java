/*
 * Wraps the mine_activity_friends layout, whose root FrameLayout is the only view exposed. The
 * inflate overloads build the tree and pass it to bind, which looks nothing up and reuses the root
 * as contentView.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsafen.mine.R;

public final class FriendsActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView, since bind passes the root for both arguments.
   */
  @NonNull
  public final FrameLayout contentView;

  public FriendsActivityBinding(@NonNull FrameLayout rootView,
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
  public static FriendsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendsActivityBinding bind(@NonNull View rootView) {
    // An explicit null check is needed here because no child lookup runs that would otherwise
    // fail; a null root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search: the root is cast directly, so a root that is not a FrameLayout throws
    // ClassCastException.
    FrameLayout contentView = (FrameLayout) rootView;

    return new FriendsActivityBinding((FrameLayout) rootView, contentView);
  }
}
