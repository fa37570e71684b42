/*
 * Binds the language switch layout, whose root is itself a RecyclerView, and exposes that view as
 * both the root and the list field. inflate creates the view and hands it to bind, which does no
 * id lookups.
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

public final class ActivitySwitchLanguageBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView mineList;

  private ActivitySwitchLanguageBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView mineList) {
    this.rootView = rootView;
    this.mineList = mineList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given: the returned root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_switch_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchLanguageBinding bind(@NonNull View rootView) {
    // Checks explicitly so a null root fails with a named NullPointerException before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the list itself.
    RecyclerView mineList = (RecyclerView) rootView;

    // rootView and mineList refer to the same object. A root of any other type fails with
    // ClassCastException at the cast above.
    return new ActivitySwitchLanguageBinding((RecyclerView) rootView, mineList);
  }
}
