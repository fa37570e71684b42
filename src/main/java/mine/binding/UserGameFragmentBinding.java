/*
 * Binds R.layout.mine_fragment_user_game, whose root is itself a RecyclerView. bind performs no
 * child lookup and stores the same object in both rootView and gameRecyclerView. The inflate paths
 * work like the other bindings, and a root of another class fails the cast.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valsafen.mine.R;

/**
 * ViewBinding for {@code mine_fragment_user_game.xml}.
 */
public final class UserGameFragmentBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView gameRecyclerView;

  public UserGameFragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView gameRecyclerView) {
    this.rootView = rootView;
    this.gameRecyclerView = gameRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserGameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserGameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_fragment_user_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserGameFragmentBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would be stored in both fields
    // unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the root itself, not a child found by id, so gameRecyclerView and rootView are one
    // instance and changes through either affect the same view.
    RecyclerView gameRecyclerView = (RecyclerView) rootView;

    return new UserGameFragmentBinding((RecyclerView) rootView, gameRecyclerView);
  }
}
