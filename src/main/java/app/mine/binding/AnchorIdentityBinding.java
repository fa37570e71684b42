/*
 * Binds the mine_fragment_anchor_identity layout: a FrameLayout root and eight child views, held
 * in final fields. Either inflate overload inflates the layout and hands the root to bind. bind
 * can also be called alone on a view that is already inflated. It looks up each child by ID in a
 * fixed order and builds an instance only when all of them are found. If one is missing, it throws
 * a NullPointerException naming that view's resource, so an instance never holds a null view.
 */
package app.mine.binding;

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

public final class AnchorIdentityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView identityIcon;

  @NonNull
  public final ImageView identityCertIcon;

  @NonNull
  public final ImageView nameCertIcon;

  @NonNull
  public final ImageView stepBaseline;

  @NonNull
  public final TextView nextStepButton;

  @NonNull
  public final ScrollView scrollView;

  private AnchorIdentityBinding(@NonNull FrameLayout rootView, @NonNull ImageView cameraIcon,
      @NonNull ImageView deleteIcon, @NonNull ImageView identityIcon,
      @NonNull ImageView identityCertIcon, @NonNull ImageView nameCertIcon,
      @NonNull ImageView stepBaseline, @NonNull TextView nextStepButton,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.cameraIcon = cameraIcon;
    this.deleteIcon = deleteIcon;
    this.identityIcon = identityIcon;
    this.identityCertIcon = identityCertIcon;
    this.nameCertIcon = nameCertIcon;
    this.stepBaseline = stepBaseline;
    this.nextStepButton = nextStepButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchorIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. The parent then only supplies layout params for the root's
    // XML layout attributes, and the return value is the inflated root rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.mine_fragment_anchor_identity, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorIdentityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id always holds the last ID tried, so a break leaves it on the missing view. For example, if
    // mine_iv_camera is found but mine_iv_delete is not, the message names mine_iv_delete and no
    // later view is searched.
    missingId: {
      id = R.id.mine_iv_camera;
      ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.mine_iv_delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.mine_iv_identity;
      ImageView identityIcon = ViewBindings.findChildViewById(rootView, id);
      if (identityIcon == null) {
        break missingId;
      }

      id = R.id.mine_iv_identity_certification;
      ImageView identityCertIcon = ViewBindings.findChildViewById(rootView, id);
      if (identityCertIcon == null) {
        break missingId;
      }

      id = R.id.mine_iv_name_certification;
      ImageView nameCertIcon = ViewBindings.findChildViewById(rootView, id);
      if (nameCertIcon == null) {
        break missingId;
      }

      id = R.id.mine_step_baseline;
      ImageView stepBaseline = ViewBindings.findChildViewById(rootView, id);
      if (stepBaseline == null) {
        break missingId;
      }

      id = R.id.mine_tv_next_step;
      TextView nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new AnchorIdentityBinding((FrameLayout) rootView, cameraIcon, deleteIcon, identityIcon,
          identityCertIcon, nameCertIcon, stepBaseline, nextStepButton, scrollView);
    }
    // getResourceName gives the package:type/entry form of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
