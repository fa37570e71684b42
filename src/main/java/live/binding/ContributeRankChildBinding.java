/*
 * Holds typed references to the contribution-rank child layout: a list, an avatar, a self-info row
 * and three text views. inflate creates the root without attaching it, adds it to parent only when
 * asked, and then passes it to bind. bind resolves the six children in a fixed order and stops at
 * the first one it cannot find. The error therefore names only that id, even when later ones are
 * also missing.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.live.R;

public final class ContributeRankChildBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout selfInfo;

  @NonNull
  public final TextView diamondCount;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView rank;

  /**
   * Assigns all seven references directly; no lookup or null check happens here, unlike in bind.
   */
  public ContributeRankChildBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView avatar,
      @NonNull LinearLayout selfInfo, @NonNull TextView diamondCount, @NonNull TextView distance,
      @NonNull TextView rank) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.avatar = avatar;
    this.selfInfo = selfInfo;
    this.diamondCount = diamondCount;
    this.distance = distance;
    this.rank = rank;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContributeRankChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent;
    // attachment happens only through the addView below.
    View root = inflater.inflate(R.layout.live_fragment_contribute_rank_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContributeRankChildBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The list is found under the shared common_recyclerview id, not a live_-prefixed one, so
      // this layout relies on that id staying inside it.
      id = R.id.common_recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.live_img_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.live_ll_self_info;
      LinearLayout selfInfo = ViewBindings.findChildViewById(rootView, id);
      if (selfInfo == null) {
        break missingId;
      }

      id = R.id.live_tv_diamond_count;
      TextView diamondCount = ViewBindings.findChildViewById(rootView, id);
      if (diamondCount == null) {
        break missingId;
      }

      id = R.id.live_tv_distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.live_tv_rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only after every child is found, so a root of another type
      // throws ClassCastException instead of the missing-id error.
      return new ContributeRankChildBinding((FrameLayout) rootView, recyclerView, avatar, selfInfo,
          diamondCount, distance, rank);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, it is
    // live_tv_distance when the first four children were found. getResourceName turns that id into
    // its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
