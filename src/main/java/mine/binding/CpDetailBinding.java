/*
 * Binds a layout whose LinearLayout root holds one required RecyclerView. The fields expose both
 * views with their own types. inflate hands the inflated root to bind. bind throws a
 * NullPointerException naming the id when the recycler is absent.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class CpDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView cpRecycler;

  public CpDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView cpRecycler) {
    this.rootView = rootView;
    this.cpRecycler = cpRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean nothing is attached, and the root's layout parameters are not
    // resolved here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_cp_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpDetailBinding bind(@NonNull View rootView) {
    int id;
    // Even with a single lookup, the labeled block routes the absent case to the shared throw
    // below, which reports recycler_cp by its resource name.
    missingId: {
      id = R.id.recycler_cp;
      RecyclerView cpRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cpRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new CpDetailBinding((LinearLayout) rootView, cpRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
