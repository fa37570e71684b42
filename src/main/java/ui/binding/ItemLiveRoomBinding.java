/*
 * Wraps a layout whose root is a FrameLayout and binds no child views, so callers find children
 * themselves. inflate creates the layout, and bind only checks and casts the root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsafen.call.R;

/**
 * Binding for party_item_liveroom_living, one party room row; LiveRoomAdapter reads its views by id.
 */
public final class ItemLiveRoomBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemLiveRoomBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.party_item_liveroom_living, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveRoomBinding bind(@NonNull View rootView) {
    // A null root is the only failure bind reports itself; a root that is not a FrameLayout fails
    // at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemLiveRoomBinding((FrameLayout) rootView);
  }
}
