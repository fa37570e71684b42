/*
 * Binds a layout whose root is itself a RecyclerView. bind needs no child lookups, and both fields
 * end up pointing to the same view.
 */
package app.mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valsafen.mine.R;

public final class UserBadgeFragmentBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView badgeList;

  private UserBadgeFragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView badgeList) {
    this.rootView = rootView;
    this.badgeList = badgeList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBadgeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBadgeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_fragment_user_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBadgeFragmentBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this check and the cast below are the only validation; a null
    // rootView fails with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the list.
    RecyclerView badgeList = (RecyclerView) rootView;

    // A root of any other class has already thrown ClassCastException at the cast above; rootView
    // and badgeList are the same object.
    return new UserBadgeFragmentBinding((RecyclerView) rootView, badgeList);
  }
}
