/*
 * Binds the views of the mine_fragment_anchor_auth_passed layout to typed fields, so callers reach
 * each view without repeated id lookups. Both inflate overloads produce the root view and pass it
 * to bind. bind finds every required child by id in a fixed order and builds the binding from
 * them, and getRoot hands back the root FrameLayout it was built on.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class AnchorAuthPassedBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind casts the given view to FrameLayout, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView identityCertificationIcon;

  @NonNull
  public final ImageView nameCertificationIcon;

  @NonNull
  public final ImageView passedIcon;

  @NonNull
  public final ImageView stepBaselineIcon;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Stores the given views as they are, with no lookups or null checks; bind is the path that
   * first verifies each view was found.
   */
  public AnchorAuthPassedBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView identityCertificationIcon, @NonNull ImageView nameCertificationIcon,
      @NonNull ImageView passedIcon, @NonNull ImageView stepBaselineIcon,
      @NonNull TextView confirmText, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.identityCertificationIcon = identityCertificationIcon;
    this.nameCertificationIcon = nameCertificationIcon;
    this.passedIcon = passedIcon;
    this.stepBaselineIcon = stepBaselineIcon;
    this.confirmText = confirmText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorAuthPassedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchorAuthPassedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a non-null parent here only supplies layout
    // parameters for the root. Attaching happens on the next line, so attachToParent true needs a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.mine_fragment_anchor_auth_passed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorAuthPassedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Each lookup sets id before searching, and the first child not found breaks out of this
    // block. For example, if mine_iv_passed is absent, id stays R.id.mine_iv_passed and the last
    // three lookups never run.
    missingId: {
      id = R.id.mine_iv_identity_certification;
      ImageView identityCertificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (identityCertificationIcon == null) {
        break missingId;
      }

      id = R.id.mine_iv_name_certification;
      ImageView nameCertificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (nameCertificationIcon == null) {
        break missingId;
      }

      id = R.id.mine_iv_passed;
      ImageView passedIcon = ViewBindings.findChildViewById(rootView, id);
      if (passedIcon == null) {
        break missingId;
      }

      id = R.id.mine_step_baseline;
      ImageView stepBaselineIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepBaselineIcon == null) {
        break missingId;
      }

      id = R.id.mine_tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new AnchorAuthPassedBinding((FrameLayout) rootView, identityCertificationIcon,
          nameCertificationIcon, passedIcon, stepBaselineIcon, confirmText, scrollView);
    }
    // Reached only through a break. getResourceName turns the failing id into its resource name
    // for the message, and the error is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
