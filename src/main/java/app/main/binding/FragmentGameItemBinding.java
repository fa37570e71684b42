/*
 * Typed view access for main_fragment_game_item: a FrameLayout root holding one RecyclerView.
 * inflate builds the tree without attaching it and passes the root to bind, which finds the list
 * by id and returns the binding. The private constructor means every instance has passed that
 * check.
 */
package app.main.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valsafen.main.R;

/**
 * Binds main_fragment_game_item (GameItemFragment): the grid of one game group.
 */
public final class FragmentGameItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentGameItemBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes produce no layout params; whoever adds
    // the view later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_fragment_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field is named recyclerView but the id is main_rv_game_item; if this lookup fails,
      // that id is the one named in the exception.
      id = R.id.main_rv_game_item;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentGameItemBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
