/*
 * Binds the base_dialog_single_confirm_blue layout: a LinearLayout root with confirm, content and
 * title TextViews. inflate inflates the layout and hands its root to bind, which looks the three
 * children up in that order. Either every lookup succeeds and a binding is returned, or a
 * NullPointerException names the first absent child.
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

public final class SingleConfirmBlueDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView baseDialogTvConfirm;

  @NonNull
  public final TextView baseDialogTvContent;

  @NonNull
  public final TextView baseDialogTvTitle;

  /**
   * Fields are set exactly as passed; no non-null check happens here.
   */
  public SingleConfirmBlueDialogBinding(@NonNull LinearLayout rootView,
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
  public static SingleConfirmBlueDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView call below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.base_dialog_single_confirm_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleConfirmBlueDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // id tracks the lookup in progress, so the code after the block reports the child whose search
    // failed.
    missingId: {
      id = R.id.base_dialog_tv_confirm;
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

      return new SingleConfirmBlueDialogBinding((LinearLayout) rootView, baseDialogTvConfirm,
          baseDialogTvContent, baseDialogTvTitle);
    }
    // Resolves the id to its resource name for the message instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
