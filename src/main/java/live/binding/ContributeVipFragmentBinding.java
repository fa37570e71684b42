/*
 * Exposes the VIP contribution layout: a list, a pull-to-refresh container, a become-VIP row and
 * its label. A one-argument inflate forwards to the three-argument form. That form inflates
 * without attaching, attaches on request and delegates to bind. bind checks the four children in
 * order and fails on the first one absent, returning a holder only when all are found.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.live.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ContributeVipFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout becomeVipLayout;

  @NonNull
  public final TextView becomeVipText;

  /**
   * Stores the five references unchecked; the argument order matches the fields and the call in
   * bind.
   */
  public ContributeVipFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout becomeVipLayout, @NonNull TextView becomeVipText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.becomeVipLayout = becomeVipLayout;
    this.becomeVipText = becomeVipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContributeVipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards a null parent and no attach. The root therefore gets no layout params from a
    // parent, and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContributeVipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still applies parent's layout params to the root;
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.live_fragment_contribute_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContributeVipFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.common_recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.common_smart_refresh_layout;
      // findChildViewById infers its return type from this assignment. A view of another class at
      // common_smart_refresh_layout would therefore fail with ClassCastException here, not with
      // the null path.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.live_rl_become_vip;
      RelativeLayout becomeVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (becomeVipLayout == null) {
        break missingId;
      }

      id = R.id.live_tv_become_vip;
      TextView becomeVipText = ViewBindings.findChildViewById(rootView, id);
      if (becomeVipText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found.
      return new ContributeVipFragmentBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          becomeVipLayout, becomeVipText);
    }
    // id holds whichever lookup broke out. For example, it is live_rl_become_vip when the list and
    // refresh layout exist but the row does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
