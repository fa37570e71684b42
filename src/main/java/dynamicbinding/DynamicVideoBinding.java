/*
 * Binds a layout whose root is itself a SmartRefreshLayout wrapping a RecyclerView. inflate builds
 * the tree and passes the root to bind, which looks up only the RecyclerView. The refresh layout
 * is not searched for by id; it is taken from the root.
 */
package dynamicbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixsafen.dynamic.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binds layout fragment_dynamic_video. */
public final class DynamicVideoBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public DynamicVideoBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dynamic_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicVideoBinding bind(@NonNull View rootView) {
    // A missing recycler_view throws at once with its resource name, before the root is cast.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.recycler_view)));
    }
    // rootView and refreshLayout end up as the same object, so either field reaches the one
    // refresh container. A root that is not a SmartRefreshLayout throws ClassCastException here.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;
    return new DynamicVideoBinding(refreshLayout, recyclerView, refreshLayout);
  }
}
