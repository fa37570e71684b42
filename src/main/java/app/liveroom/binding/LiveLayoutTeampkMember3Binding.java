/*
 * Binds the live_layout_teampk_member3 layout, a LinearLayout root with three TeamPkItemView
 * children exposed as member1, member2 and member3. inflate hands the new root to bind. bind finds
 * the ids live_fl_pk_member1 through live_fl_pk_member3 in order and builds the binding only when
 * all three exist.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;
import com.valsafen.liveroom.widget.TeamPkItemView;

public final class LiveLayoutTeampkMember3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * member1 through member3 match the ids ending in the same digit, and bind looks them up in that
   * order.
   */
  @NonNull
  public final TeamPkItemView member1;

  @NonNull
  public final TeamPkItemView member2;

  @NonNull
  public final TeamPkItemView member3;

  public LiveLayoutTeampkMember3Binding(@NonNull LinearLayout rootView,
      @NonNull TeamPkItemView member1, @NonNull TeamPkItemView member2,
      @NonNull TeamPkItemView member3) {
    this.rootView = rootView;
    this.member1 = member1;
    this.member2 = member2;
    this.member3 = member3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLayoutTeampkMember3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; addView attaches
    // afterwards, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.live_layout_teampk_member3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveLayoutTeampkMember3Binding bind(@NonNull View rootView) {
    // On the first missing child view, id holds that view's resource id.
    int id;
    // A missing member view ends the lookups at once; if member1 and member2 are found but
    // live_fl_pk_member3 is not, id holds that third id and the exception names it.
    missingId: {
      id = R.id.live_fl_pk_member1;
      TeamPkItemView member1 = ViewBindings.findChildViewById(rootView, id);
      if (member1 == null) {
        break missingId;
      }

      id = R.id.live_fl_pk_member2;
      TeamPkItemView member2 = ViewBindings.findChildViewById(rootView, id);
      if (member2 == null) {
        break missingId;
      }

      id = R.id.live_fl_pk_member3;
      TeamPkItemView member3 = ViewBindings.findChildViewById(rootView, id);
      if (member3 == null) {
        break missingId;
      }

      return new LiveLayoutTeampkMember3Binding((LinearLayout) rootView, member1, member2,
          member3);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
