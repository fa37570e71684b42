/*
 * Gives field access to the live_dialog_pk_invite_panel layout: a LinearLayout root, a RadioGroup
 * typeGroup holding the RadioButtons pkButton and teamPkButton, and a ViewPager2. inflate builds
 * the tree and passes it to bind. bind resolves the four children in the order pkButton,
 * teamPkButton, typeGroup, pager. At the first absent child it throws NullPointerException
 * carrying that view's resource name.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valsafen.liveroom.R;

public final class LiveDialogPkInvitePanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioGroup typeGroup;

  @NonNull
  public final RadioButton pkButton;

  @NonNull
  public final RadioButton teamPkButton;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Parameters follow bind's lookup order rather than the field order. Both buttons are
   * RadioButton, so swapping them compiles but binds each field to the other view.
   */
  public LiveDialogPkInvitePanelBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton pkButton, @NonNull RadioButton teamPkButton,
      @NonNull RadioGroup typeGroup, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.typeGroup = typeGroup;
    this.pkButton = pkButton;
    this.teamPkButton = teamPkButton;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogPkInvitePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false in every case. When attachToParent is true the
    // root is added to parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.live_dialog_pk_invite_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogPkInvitePanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.live_rb_pk;
      RadioButton pkButton = ViewBindings.findChildViewById(rootView, id);
      if (pkButton == null) {
        break missingId;
      }

      id = R.id.live_rb_team_pk;
      RadioButton teamPkButton = ViewBindings.findChildViewById(rootView, id);
      if (teamPkButton == null) {
        break missingId;
      }

      id = R.id.live_rg_pk_type;
      RadioGroup typeGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeGroup == null) {
        break missingId;
      }

      id = R.id.live_vp_pk;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed. It throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new LiveDialogPkInvitePanelBinding((LinearLayout) rootView, pkButton, teamPkButton,
          typeGroup, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
