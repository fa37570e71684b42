/*
 * Binds the base_dialog_common layout to typed fields: title and content text, negative and
 * positive TextViews, a LinearLayout content container and two plain View children. The
 * three-argument inflate inflates the layout and delegates to bind, which searches for seven
 * required children in a set order. A missing child stops the search at once and becomes a
 * NullPointerException naming that child's resource, so a returned binding never holds a null
 * field.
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

public final class CommonDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View baseDivider;

  @NonNull
  public final LinearLayout baseLlDialogContent;

  @NonNull
  public final TextView baseTvDialogContent;

  @NonNull
  public final TextView baseTvDialogNegative;

  @NonNull
  public final TextView baseTvDialogPositive;

  @NonNull
  public final TextView baseTvDialogTitle;

  @NonNull
  public final View baseViewDialogVer;

  /**
   * Assigns each argument to the field of the same name; no lookup or check happens here.
   */
  public CommonDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View baseDivider,
      @NonNull LinearLayout baseLlDialogContent, @NonNull TextView baseTvDialogContent,
      @NonNull TextView baseTvDialogNegative, @NonNull TextView baseTvDialogPositive,
      @NonNull TextView baseTvDialogTitle, @NonNull View baseViewDialogVer) {
    this.rootView = rootView;
    this.baseDivider = baseDivider;
    this.baseLlDialogContent = baseLlDialogContent;
    this.baseTvDialogContent = baseTvDialogContent;
    this.baseTvDialogNegative = baseTvDialogNegative;
    this.baseTvDialogPositive = baseTvDialogPositive;
    this.baseTvDialogTitle = baseTvDialogTitle;
    this.baseViewDialogVer = baseViewDialogVer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the parent only provides layout params, and
    // attaching is done below only when attachToParent is true.
    View root = inflater.inflate(R.layout.base_dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so on a missing child the root stays in the parent even though
    // the call throws.
    return bind(root);
  }

  @NonNull
  public static CommonDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below; id carries the
    // id searched last, and lookups run in the order written, so the first absent child is the one
    // named.
    missingId: {
      id = R.id.base_divider;
      // findChildViewById yields null when no match exists; a match of the wrong class throws
      // ClassCastException on assignment rather than breaking out.
      View baseDivider = ViewBindings.findChildViewById(rootView, id);
      if (baseDivider == null) {
        break missingId;
      }

      id = R.id.base_ll_dialog_content;
      LinearLayout baseLlDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (baseLlDialogContent == null) {
        break missingId;
      }

      id = R.id.base_tv_dialog_content;
      TextView baseTvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (baseTvDialogContent == null) {
        break missingId;
      }

      id = R.id.base_tv_dialog_negative;
      TextView baseTvDialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (baseTvDialogNegative == null) {
        break missingId;
      }

      id = R.id.base_tv_dialog_positive;
      TextView baseTvDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (baseTvDialogPositive == null) {
        break missingId;
      }

      id = R.id.base_tv_dialog_title;
      TextView baseTvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTvDialogTitle == null) {
        break missingId;
      }

      id = R.id.base_view_dialog_ver;
      View baseViewDialogVer = ViewBindings.findChildViewById(rootView, id);
      if (baseViewDialogVer == null) {
        break missingId;
      }

      return new CommonDialogBinding((ConstraintLayout) rootView, baseDivider, baseLlDialogContent,
          baseTvDialogContent, baseTvDialogNegative, baseTvDialogPositive, baseTvDialogTitle,
          baseViewDialogVer);
    }
    // getResourceName maps the numeric id back to its package:type/entry name, so the message
    // identifies the layout child rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
