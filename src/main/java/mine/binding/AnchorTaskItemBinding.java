/*
 * Wraps the mine_layout_item_anchor_task layout in an object whose public final fields point at
 * its ImageView, inner LinearLayout and four TextViews, each resolved once. inflate inflates the
 * layout without attaching it, adds it to the parent if asked, then hands the root to bind. bind
 * resolves each child by id and returns a binding only if none is missing; otherwise it throws
 * with the missing view's resource name. getRoot hands back the LinearLayout root.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class AnchorTaskItemBinding implements ViewBinding {
  /**
   * Set from bind's argument cast to LinearLayout, so the layout's root element must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView mineIvRewards;

  @NonNull
  public final LinearLayout mineLlCountContainer;

  @NonNull
  public final TextView mineTvCoin;

  @NonNull
  public final TextView mineTvCount;

  @NonNull
  public final TextView mineTvGet;

  @NonNull
  public final TextView mineTvTitle;

  public AnchorTaskItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView mineIvRewards,
      @NonNull LinearLayout mineLlCountContainer, @NonNull TextView mineTvCoin,
      @NonNull TextView mineTvCount, @NonNull TextView mineTvGet, @NonNull TextView mineTvTitle) {
    this.rootView = rootView;
    this.mineIvRewards = mineIvRewards;
    this.mineLlCountContainer = mineLlCountContainer;
    this.mineTvCoin = mineTvCoin;
    this.mineTvCount = mineTvCount;
    this.mineTvGet = mineTvGet;
    this.mineTvTitle = mineTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that the inflater returns the new root, not the parent;
    // attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.mine_layout_item_anchor_task, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorTaskItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mine_iv_rewards;
      ImageView mineIvRewards = ViewBindings.findChildViewById(rootView, id);
      if (mineIvRewards == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to LinearLayout happens at this assignment; a
      // view with this id but of another class throws ClassCastException here instead of reaching
      // the null check.
      id = R.id.mine_ll_count_container;
      LinearLayout mineLlCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (mineLlCountContainer == null) {
        break missingId;
      }

      id = R.id.mine_tv_coin;
      TextView mineTvCoin = ViewBindings.findChildViewById(rootView, id);
      if (mineTvCoin == null) {
        break missingId;
      }

      id = R.id.mine_tv_count;
      TextView mineTvCount = ViewBindings.findChildViewById(rootView, id);
      if (mineTvCount == null) {
        break missingId;
      }

      id = R.id.mine_tv_get;
      TextView mineTvGet = ViewBindings.findChildViewById(rootView, id);
      if (mineTvGet == null) {
        break missingId;
      }

      id = R.id.mine_tv_title;
      TextView mineTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mineTvTitle == null) {
        break missingId;
      }

      return new AnchorTaskItemBinding((LinearLayout) rootView, mineIvRewards, mineLlCountContainer,
          mineTvCoin, mineTvCount, mineTvGet, mineTvTitle);
    }
    // Reached only through a break, with id set to the lookup that came back null; for example it
    // is mine_tv_get when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
