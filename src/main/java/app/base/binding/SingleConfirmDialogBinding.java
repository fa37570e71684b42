/*
 * Binds the base_dialog_single_confirm layout: a LinearLayout root with confirm, content and title
 * TextViews under the same ids as in SingleConfirmBlueDialogBinding. The three-argument inflate
 * passes the inflated root to bind, which finds the three children in order. A returned binding
 * holds all of them; otherwise a NullPointerException names the first one missing.
 */
package app.base.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.base.R;

public final class SingleConfirmDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView baseDialogTvConfirm;

  @NonNull
  public final TextView baseDialogTvContent;

  @NonNull
  public final TextView baseDialogTvTitle;

  public SingleConfirmDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView baseDialogTvConfirm, @NonNull TextView baseDialogTvContent,
      @NonNull TextView baseDialogTvTitle) {
    this.rootView = rootView;
    this.baseDialogTvConfirm = baseDialogTvConfirm;
    this.baseDialogTvContent = baseDialogTvContent;
    this.baseDialogTvTitle = baseDialogTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only builds layout params, and addView below
    // attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.base_dialog_single_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failure still leaves the root in the parent.
    return bind(root);
  }

  @NonNull
  public static SingleConfirmDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.base_dialog_tv_confirm;
      // A null result means the id was not found and triggers the break; a view of another class
      // throws ClassCastException here instead.
      TextView baseDialogTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogTvConfirm == null) {
        break missingId;
      }

      id = R.id.base_dialog_tv_content;
      TextView baseDialogTvContent = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogTvContent == null) {
        break missingId;
      }

      id = R.id.base_dialog_tv_title;
      TextView baseDialogTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogTvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new SingleConfirmDialogBinding((LinearLayout) rootView, baseDialogTvConfirm,
          baseDialogTvContent, baseDialogTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
