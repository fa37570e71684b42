/*
 * Binds a close ImageView, a TabLayout and a ViewPager2 from the live_dialog_pk layout under a
 * FrameLayout root. inflate creates the tree and passes it to bind. bind either returns a binding
 * with all three fields non-null or throws, naming the first ID it could not find.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valsafen.liveroom.R;
import com.google.android.material.tabs.TabLayout;

public final class PkDialogBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView liveIvPkDialogClose;

  public final TabLayout liveTabPk;

  /**
   * The ViewPager2 is only exposed here. Connecting it to liveTabPk and giving it an adapter is
   * left to the caller.
   */
  public final ViewPager2 liveVpPk;

  public PkDialogBinding(FrameLayout rootView,
      ImageView liveIvPkDialogClose, TabLayout liveTabPk,
      ViewPager2 liveVpPk) {
    this.rootView = rootView;
    this.liveIvPkDialogClose = liveIvPkDialogClose;
    this.liveTabPk = liveTabPk;
    this.liveVpPk = liveVpPk;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static PkDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching is done by addView when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.live_dialog_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PkDialogBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the failed view, and the later
    // lookups are skipped.
    missingId: {
      id = R.id.live_iv_pk_dialog_close;
      ImageView liveIvPkDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (liveIvPkDialogClose == null) {
        break missingId;
      }

      id = R.id.live_tab_pk;
      TabLayout liveTabPk = ViewBindings.findChildViewById(rootView, id);
      if (liveTabPk == null) {
        break missingId;
      }

      id = R.id.live_vp_pk;
      ViewPager2 liveVpPk = ViewBindings.findChildViewById(rootView, id);
      if (liveVpPk == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new PkDialogBinding((FrameLayout) rootView, liveIvPkDialogClose, liveTabPk, liveVpPk);
    }
    // Shared exit for the three checks; the message carries the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
