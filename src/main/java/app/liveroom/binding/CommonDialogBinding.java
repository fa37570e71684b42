/*
 * Binds the cancel, confirm and title TextViews of the room_dialog_common layout, whose root is a
 * ConstraintLayout. inflate builds the tree and delegates to bind. bind either returns a binding
 * with all three fields non-null or throws, naming the first missing ID. The instance only holds
 * references set in the constructor.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class CommonDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView roomTvDialogCancel;

  public final TextView roomTvDialogConfirm;

  public final TextView roomTvDialogTitle;

  public CommonDialogBinding(ConstraintLayout rootView,
      TextView roomTvDialogCancel, TextView roomTvDialogConfirm,
      TextView roomTvDialogTitle) {
    this.rootView = rootView;
    this.roomTvDialogCancel = roomTvDialogCancel;
    this.roomTvDialogConfirm = roomTvDialogConfirm;
    this.roomTvDialogTitle = roomTvDialogTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CommonDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is attached below, and only when
    // attachToParent is true, so a null parent with true throws.
    View root = inflater.inflate(R.layout.room_dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommonDialogBinding bind(View rootView) {
    int id;
    // id is updated before every lookup, so when a break leaves this block, id names the view that
    // failed.
    missingId: {
      id = R.id.room_tv_dialog_cancel;
      TextView roomTvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (roomTvDialogCancel == null) {
        break missingId;
      }

      id = R.id.room_tv_dialog_confirm;
      TextView roomTvDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (roomTvDialogConfirm == null) {
        break missingId;
      }

      id = R.id.room_tv_dialog_title;
      TextView roomTvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (roomTvDialogTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes the layout's root tag; a different root type throws
      // ClassCastException here.
      return new CommonDialogBinding((ConstraintLayout) rootView, roomTvDialogCancel,
          roomTvDialogConfirm, roomTvDialogTitle);
    }
    // Shared exit for all three checks. The message carries the resource name of the missing ID,
    // taken from the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
