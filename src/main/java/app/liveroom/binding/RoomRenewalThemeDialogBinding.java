/*
 * Holds the text and two buttons of the room_dialog_renewal_theme layout. Callers use the
 * one-argument inflate for a detached view, or the three-argument form to pick a parent. Both end
 * in bind, which resolves the views; because the constructor is private, bind is the only path to
 * an instance.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

/**
 * Views of the theme renewal confirmation: the price line with its diamond mark and two buttons.
 */
public final class RoomRenewalThemeDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Resolved from the id room_tv_dialog_title, not from an id named after the field.
   */
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  private RoomRenewalThemeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText, @NonNull TextView cancel, @NonNull TextView confirm) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.cancel = cancel;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRenewalThemeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height attributes are not turned into
    // layout params; the container that later adopts the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRenewalThemeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when asked, the root is added to parent afterwards so that bind
    // receives the root and not parent.
    View root = inflater.inflate(R.layout.room_dialog_renewal_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in declaration order; the first missing one is named in the exception.
   */
  @NonNull
  public static RoomRenewalThemeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.room_tv_dialog_title;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.room_tv_dialog_cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.room_tv_dialog_confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new RoomRenewalThemeDialogBinding((LinearLayout) rootView, contentText, cancel, confirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
