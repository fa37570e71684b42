/*
 * Wraps an inflated header layout whose root is a FrameLayout, giving callers typed final fields
 * for its Banner and RecyclerView children instead of repeated lookups. Both inflate overloads
 * build the view tree and pass it to bind. bind resolves every child, throws if any is absent, and
 * only then calls the private constructor, so a returned binding has every field set.
 */
package app.binding;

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
import com.youth.banner.Banner;

public final class DiscoverHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView secondItems;

  @NonNull
  public final Banner topBanner;

  private DiscoverHeaderBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView secondItems,
      @NonNull Banner topBanner) {
    this.rootView = rootView;
    this.secondItems = secondItems;
    this.topBanner = topBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached from
   * any hierarchy.
   */
  @NonNull
  public static DiscoverHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the call returns the layout's own root rather than the
    // parent, which is the view bind expects. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.main_layout_header_discover, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverHeaderBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.main_banner_top;
      Banner topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.main_rv_second_items;
      RecyclerView secondItems = ViewBindings.findChildViewById(rootView, id);
      if (secondItems == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with ClassCastException.
      return new DiscoverHeaderBinding((FrameLayout) rootView, secondItems, topBanner);
    }
    // id still holds the lookup that failed, so the message names that view with its full resource
    // name, ending in e.g. "id/main_banner_top".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
