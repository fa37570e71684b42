/*
 * Binds a FrameLayout root that holds one AnimView. inflate builds the tree and ends in bind,
 * which looks the AnimView up by live_vap_gift and either returns a binding with both views set or
 * throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tencent.qgame.animplayer.AnimView;
import com.valsafen.common.R;

/** Binds layout common_layout_gift_anim_vap. */
public final class ViewVapAnimBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AnimView liveVapGift;

  public ViewVapAnimBinding(@NonNull FrameLayout rootView, @NonNull AnimView liveVapGift) {
    this.rootView = rootView;
    this.liveVapGift = liveVapGift;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVapAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVapAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the addView below does the attaching, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_layout_gift_anim_vap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVapAnimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.live_vap_gift;
      // The found view is typed as AnimView with no check, so a view of another class under that
      // id fails here with ClassCastException.
      AnimView liveVapGift = ViewBindings.findChildViewById(rootView, id);
      if (liveVapGift == null) {
        break missingId;
      }

      return new ViewVapAnimBinding((FrameLayout) rootView, liveVapGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
