/*
 * Binds the gift list screen: a FrameLayout root holding one RecyclerView under live_rv_gift.
 * inflate builds the tree and bind returns a binding with that list or throws an error naming the
 * id.
 */
package app.widget.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.widget.R;

public final class GiftFragmentBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RecyclerView giftRecyclerView;

  public GiftFragmentBinding(FrameLayout rootView,
      RecyclerView giftRecyclerView) {
    this.rootView = rootView;
    this.giftRecyclerView = giftRecyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static GiftFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed to the inflater even when attachToParent is false, so the root gets layout
    // params suited to that parent; it is added only below, after inflation, when requested.
    View root = inflater.inflate(R.layout.widget_fragment_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GiftFragmentBinding bind(View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.live_rv_gift;
      RecyclerView giftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (giftRecyclerView == null) {
        break missingId;
      }

      return new GiftFragmentBinding((FrameLayout) rootView, giftRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
