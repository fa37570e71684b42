/*
 * Binds the base_dialog_common_blue layout, whose root is a ConstraintLayout, to typed fields for
 * its content container, title, content text and cancel and confirm views. Only the three-argument
 * inflate exists here, so callers must pass a parent (or null) and an attach flag. Both inflate
 * and direct calls reach bind, which returns a binding only when all five children are found.
 */
package app.base.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.base.R;

public final class CommonBlueDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout baseLlDialogContent;

  @NonNull
  public final TextView baseTvDialogCancel;

  @NonNull
  public final TextView baseTvDialogConfirm;

  @NonNull
  public final TextView baseTvDialogContent1;

  @NonNull
  public final TextView baseTvDialogTitle1;

  /**
   * Keeps the views as given; the annotations state non-null but nothing here enforces it.
   */
  public CommonBlueDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout baseLlDialogContent, @NonNull TextView baseTvDialogCancel,
      @NonNull TextView baseTvDialogConfirm, @NonNull TextView baseTvDialogContent1,
      @NonNull TextView baseTvDialogTitle1) {
    this.rootView = rootView;
    this.baseLlDialogContent = baseLlDialogContent;
    this.baseTvDialogCancel = baseTvDialogCancel;
    this.baseTvDialogConfirm = baseTvDialogConfirm;
    this.baseTvDialogContent1 = baseTvDialogContent1;
    this.baseTvDialogTitle1 = baseTvDialogTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBlueDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false and a non-null parent, the root gets layout params from the parent
    // but stays detached; with true it is also added as the parent's last child; with true and a
    // null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.base_dialog_common_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBlueDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Every lookup writes its id before searching, so a break always leaves id set to the absent
    // child, e.g. R.id.base_tv_dialog_confirm when only the confirm view is missing.
    missingId: {
      id = R.id.base_ll_dialog_content;
      LinearLayout baseLlDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (baseLlDialogContent == null) {
        break missingId;
      }

      id = R.id.base_tv_dialog_cancel;
      TextView baseTvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (baseTvDialogCancel == null) {
        break missingId;
      }

      id = R.id.base_tv_dialog_confirm;
      TextView baseTvDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (baseTvDialogConfirm == null) {
        break missingId;
      }

      id = R.id.base_tv_dialog_content1;
      TextView baseTvDialogContent1 = ViewBindings.findChildViewById(rootView, id);
      if (baseTvDialogContent1 == null) {
        break missingId;
      }

      id = R.id.base_tv_dialog_title1;
      TextView baseTvDialogTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (baseTvDialogTitle1 == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all five lookups succeed; any other root type
      // throws ClassCastException.
      return new CommonBlueDialogBinding((ConstraintLayout) rootView, baseLlDialogContent,
          baseTvDialogCancel, baseTvDialogConfirm, baseTvDialogContent1, baseTvDialogTitle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
