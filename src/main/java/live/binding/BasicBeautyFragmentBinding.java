/*
 * Gives the beauty fragment layout's list and seek bar to callers as typed fields, so they need no
 * repeated lookups. inflate builds the layout without attaching it, adds it to the parent only
 * when asked, and then passes the root to bind. bind finds both children beneath the root. It then
 * builds the holder or throws, naming the id it could not find.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.live.R;

public final class BasicBeautyFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView beautyList;

  @NonNull
  public final SeekBar beautySeekBar;

  /**
   * Stores the given views as they are, without checking them; bind is the path that confirms each
   * child exists before calling this.
   */
  public BasicBeautyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView beautyList, @NonNull SeekBar beautySeekBar) {
    this.rootView = rootView;
    this.beautyList = beautyList;
    this.beautySeekBar = beautySeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasicBeautyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.live_fragment_basic_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasicBeautyFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.live_rv_beauty;
      // The field name and the id differ here: beautyList holds the view found at live_rv_beauty.
      RecyclerView beautyList = ViewBindings.findChildViewById(rootView, id);
      if (beautyList == null) {
        break missingId;
      }

      id = R.id.live_seekbar_beauty;
      SeekBar beautySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (beautySeekBar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after both lookups succeed, so a root of another
      // type fails here with ClassCastException, not the missing-id error.
      return new BasicBeautyFragmentBinding((ConstraintLayout) rootView, beautyList, beautySeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
