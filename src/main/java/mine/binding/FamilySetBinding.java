/*
 * Binds the family settings screen mine_activity_family_set to seven typed child views: six
 * RelativeLayout rows and a TextView for the new-member count. inflate builds the tree and passes
 * its root to bind. bind looks up each id in turn and returns a binding only if every one is
 * found; otherwise it throws, naming the first missing id.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class FamilySetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout delLayout;

  @NonNull
  public final RelativeLayout adminLayout;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final RelativeLayout leaveLayout;

  @NonNull
  public final RelativeLayout newMemberLayout;

  @NonNull
  public final TextView newMemberCountText;

  @NonNull
  public final RelativeLayout transOwnerLayout;

  /**
   * The constructor takes adminLayout before delLayout and the new-member count text last, unlike
   * the field order. Six parameters share the RelativeLayout type, so swapping two still compiles
   * and would wire the wrong rows.
   */
  public FamilySetBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout adminLayout,
      @NonNull RelativeLayout delLayout, @NonNull RelativeLayout editLayout,
      @NonNull RelativeLayout leaveLayout, @NonNull RelativeLayout newMemberLayout,
      @NonNull RelativeLayout transOwnerLayout, @NonNull TextView newMemberCountText) {
    this.rootView = rootView;
    this.delLayout = delLayout;
    this.adminLayout = adminLayout;
    this.editLayout = editLayout;
    this.leaveLayout = leaveLayout;
    this.newMemberLayout = newMemberLayout;
    this.transOwnerLayout = transOwnerLayout;
    this.newMemberCountText = newMemberCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilySetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.mine_activity_family_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilySetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the constructor's argument order. The first null breaks out here with id left
    // on that view. So if mine_rl_leave is absent, the admin, del and edit rows resolve and the
    // message names mine_rl_leave.
    missingId: {
      id = R.id.mine_rl_admin;
      RelativeLayout adminLayout = ViewBindings.findChildViewById(rootView, id);
      if (adminLayout == null) {
        break missingId;
      }

      id = R.id.mine_rl_del;
      RelativeLayout delLayout = ViewBindings.findChildViewById(rootView, id);
      if (delLayout == null) {
        break missingId;
      }

      id = R.id.mine_rl_edit;
      RelativeLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.mine_rl_leave;
      RelativeLayout leaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (leaveLayout == null) {
        break missingId;
      }

      id = R.id.mine_rl_new_member;
      RelativeLayout newMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (newMemberLayout == null) {
        break missingId;
      }

      id = R.id.mine_rl_trans_owner;
      RelativeLayout transOwnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (transOwnerLayout == null) {
        break missingId;
      }

      id = R.id.mine_tv_new_member_count;
      TextView newMemberCountText = ViewBindings.findChildViewById(rootView, id);
      if (newMemberCountText == null) {
        break missingId;
      }

      return new FamilySetBinding((LinearLayout) rootView, adminLayout, delLayout, editLayout,
          leaveLayout, newMemberLayout, transOwnerLayout, newMemberCountText);
    }
    // getResourceName turns the numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
