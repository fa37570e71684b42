/*
 * Gives typed, non-null references to the views of the base_dialog_app_update layout. The inflate
 * overloads inflate that layout and pass its root to bind, and bind can also be called on a root
 * inflated elsewhere. bind looks up seven required children in a fixed order and either returns a
 * binding holding all of them or throws, so no field of a returned instance is ever null.
 */
package app.base.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.base.R;

public final class AppUpdateDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View baseDivider;

  @NonNull
  public final TextView baseTvAppUpdateContent;

  @NonNull
  public final TextView baseTvAppUpdateHint;

  @NonNull
  public final TextView baseTvCancel;

  @NonNull
  public final TextView baseTvConfirm;

  @NonNull
  public final TextView baseTvVersion;

  @NonNull
  public final View baseViewDialogVer;

  /**
   * Assigns the views as given without any check; bind is the path that ensures they all come from
   * one inflated layout.
   */
  public AppUpdateDialogBinding(@NonNull FrameLayout rootView, @NonNull View baseDivider,
      @NonNull TextView baseTvAppUpdateContent, @NonNull TextView baseTvAppUpdateHint,
      @NonNull TextView baseTvCancel, @NonNull TextView baseTvConfirm,
      @NonNull TextView baseTvVersion, @NonNull View baseViewDialogVer) {
    this.rootView = rootView;
    this.baseDivider = baseDivider;
    this.baseTvAppUpdateContent = baseTvAppUpdateContent;
    this.baseTvAppUpdateHint = baseTvAppUpdateHint;
    this.baseTvCancel = baseTvCancel;
    this.baseTvConfirm = baseTvConfirm;
    this.baseTvVersion = baseTvVersion;
    this.baseViewDialogVer = baseViewDialogVer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached, so the caller decides where getRoot() is
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent serves only to build the root's layout
    // params and the view is added by addView below; passing attachToParent true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.base_dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpdateDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // id holds the id of the lookup in progress, so after a break it names the child that was not
    // found; since lookups run top to bottom, only the first missing child in this order is
    // reported.
    missingId: {
      id = R.id.base_divider;
      View baseDivider = ViewBindings.findChildViewById(rootView, id);
      if (baseDivider == null) {
        break missingId;
      }

      id = R.id.base_tv_app_update_content;
      TextView baseTvAppUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (baseTvAppUpdateContent == null) {
        break missingId;
      }

      id = R.id.base_tv_app_update_hint;
      TextView baseTvAppUpdateHint = ViewBindings.findChildViewById(rootView, id);
      if (baseTvAppUpdateHint == null) {
        break missingId;
      }

      id = R.id.base_tv_cancel;
      TextView baseTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (baseTvCancel == null) {
        break missingId;
      }

      id = R.id.base_tv_confirm;
      TextView baseTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (baseTvConfirm == null) {
        break missingId;
      }

      id = R.id.base_tv_version;
      TextView baseTvVersion = ViewBindings.findChildViewById(rootView, id);
      if (baseTvVersion == null) {
        break missingId;
      }

      id = R.id.base_view_dialog_ver;
      View baseViewDialogVer = ViewBindings.findChildViewById(rootView, id);
      if (baseViewDialogVer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all seven children are found; a root of another
      // type throws a ClassCastException here.
      return new AppUpdateDialogBinding((FrameLayout) rootView, baseDivider, baseTvAppUpdateContent,
          baseTvAppUpdateHint, baseTvCancel, baseTvConfirm, baseTvVersion, baseViewDialogVer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
