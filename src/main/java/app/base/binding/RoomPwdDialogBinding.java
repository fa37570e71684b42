/*
 * Binds the room_dialog_pwd layout: a LinearLayout root holding a VerifyEditText, a FrameLayout,
 * an ImageView and two TextViews. The three-argument inflate inflates the layout and passes its
 * root to bind. bind searches for each of the five children in turn, stops at the first one
 * missing to throw a NullPointerException with its resource name, and otherwise returns a binding
 * with every field set.
 */
package app.base.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.base.R;
import com.valsafen.widget.VerifyEditText;

public final class RoomPwdDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final VerifyEditText editSecurityCode;

  @NonNull
  public final FrameLayout flName;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the views unchanged; only bind checks that they exist.
   */
  public RoomPwdDialogBinding(@NonNull LinearLayout rootView,
      @NonNull VerifyEditText editSecurityCode, @NonNull FrameLayout flName,
      @NonNull ImageView imgClose, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editSecurityCode = editSecurityCode;
    this.flName = flName;
    this.imgClose = imgClose;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomPwdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent, if any, only supplies layout params, and
    // attaching happens below only when requested.
    View root = inflater.inflate(R.layout.room_dialog_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomPwdDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the missing child, e.g.
    // R.id.img_close when the first two are found and the ImageView is not.
    missingId: {
      id = R.id.edit_security_code;
      VerifyEditText editSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (editSecurityCode == null) {
        break missingId;
      }

      id = R.id.fl_name;
      FrameLayout flName = ViewBindings.findChildViewById(rootView, id);
      if (flName == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; another root type throws ClassCastException.
      return new RoomPwdDialogBinding((LinearLayout) rootView, editSecurityCode, flName, imgClose,
          tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
