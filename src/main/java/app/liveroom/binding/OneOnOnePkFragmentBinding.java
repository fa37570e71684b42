/*
 * Binds the views of the live_fragment_1v1pk layout under a LinearLayout root: a nested
 * LinearLayout, two RecyclerViews and three TextViews. inflate builds the tree and delegates to
 * bind. bind checks the six IDs in a fixed order and either returns a binding with all fields
 * non-null or throws for the first one missing. The binding only holds references set in the
 * constructor; it does not configure the RecyclerViews or attach adapters.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class OneOnOnePkFragmentBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * A LinearLayout found by ID below the root, separate from rootView.
   */
  public final LinearLayout liveLlPkTime;

  /**
   * RecyclerView found under live_rv_pk_user. The binding only exposes it; adapters and layout
   * managers must be set by the caller.
   */
  public final RecyclerView liveRvPkUser;

  /**
   * Second RecyclerView, found under live_rv_time_check; like the first, it is exposed as-is.
   */
  public final RecyclerView liveRvTimeCheck;

  public final TextView liveTvPkItemFriend;

  public final TextView liveTvPkItemHistory;

  public final TextView liveTvPkItemRandom;

  public OneOnOnePkFragmentBinding(LinearLayout rootView,
      LinearLayout liveLlPkTime, RecyclerView liveRvPkUser,
      RecyclerView liveRvTimeCheck, TextView liveTvPkItemFriend,
      TextView liveTvPkItemHistory, TextView liveTvPkItemRandom) {
    this.rootView = rootView;
    this.liveLlPkTime = liveLlPkTime;
    this.liveRvPkUser = liveRvPkUser;
    this.liveRvTimeCheck = liveRvTimeCheck;
    this.liveTvPkItemFriend = liveTvPkItemFriend;
    this.liveTvPkItemHistory = liveTvPkItemHistory;
    this.liveTvPkItemRandom = liveTvPkItemRandom;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OneOnOnePkFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so it only provides layout params. The explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.live_fragment_1v1pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OneOnOnePkFragmentBinding bind(View rootView) {
    int id;
    // All six lookups share this labeled block. The first null result breaks out, and id still
    // holds that lookup's ID.
    missingId: {
      // Order matters for the error message. For example, if live_rv_pk_user and
      // live_tv_pk_item_random were both absent, only live_rv_pk_user would be reported.
      id = R.id.live_ll_pk_time;
      LinearLayout liveLlPkTime = ViewBindings.findChildViewById(rootView, id);
      if (liveLlPkTime == null) {
        break missingId;
      }

      id = R.id.live_rv_pk_user;
      RecyclerView liveRvPkUser = ViewBindings.findChildViewById(rootView, id);
      if (liveRvPkUser == null) {
        break missingId;
      }

      id = R.id.live_rv_time_check;
      RecyclerView liveRvTimeCheck = ViewBindings.findChildViewById(rootView, id);
      if (liveRvTimeCheck == null) {
        break missingId;
      }

      id = R.id.live_tv_pk_item_friend;
      TextView liveTvPkItemFriend = ViewBindings.findChildViewById(rootView, id);
      if (liveTvPkItemFriend == null) {
        break missingId;
      }

      id = R.id.live_tv_pk_item_history;
      TextView liveTvPkItemHistory = ViewBindings.findChildViewById(rootView, id);
      if (liveTvPkItemHistory == null) {
        break missingId;
      }

      id = R.id.live_tv_pk_item_random;
      TextView liveTvPkItemRandom = ViewBindings.findChildViewById(rootView, id);
      if (liveTvPkItemRandom == null) {
        break missingId;
      }

      // Reached only with all six views found. The root cast can still throw ClassCastException if
      // the layout's root is not a LinearLayout.
      return new OneOnOnePkFragmentBinding((LinearLayout) rootView, liveLlPkTime, liveRvPkUser,
          liveRvTimeCheck, liveTvPkItemFriend, liveTvPkItemHistory, liveTvPkItemRandom);
    }
    // Shared failure path; getResourceName converts the stored id into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
