/*
 * Binds the six required child views of room_dialog_kick_out to typed fields under a LinearLayout
 * root. inflate creates the layout detached, optionally adds it to parent, then delegates to bind.
 * bind checks the ids in field order and throws naming the first missing one. Otherwise it builds
 * the binding through the constructor, which just stores the views.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class KickOutDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView foreverIcon;

  @NonNull
  public final ImageView oneHourIcon;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView kickTimeText;

  @NonNull
  public final TextView titleText;

  public KickOutDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView foreverIcon,
      @NonNull ImageView oneHourIcon, @NonNull TextView cancelText, @NonNull TextView confirmText,
      @NonNull TextView kickTimeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.foreverIcon = foreverIcon;
    this.oneHourIcon = oneHourIcon;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.kickTimeText = kickTimeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KickOutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root here, without attaching it. Attachment, if
    // asked for, happens on the next lines and then needs a non-null parent.
    View root = inflater.inflate(R.layout.room_dialog_kick_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KickOutDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup leaves this block with id still set to that lookup's id. For
    // example, a missing tv_confirm reaches the throw with id == R.id.tv_confirm, and tv_kick_time
    // and tv_title are never checked.
    missingId: {
      id = R.id.img_forever;
      ImageView foreverIcon = ViewBindings.findChildViewById(rootView, id);
      if (foreverIcon == null) {
        break missingId;
      }

      id = R.id.img_one_hour;
      ImageView oneHourIcon = ViewBindings.findChildViewById(rootView, id);
      if (oneHourIcon == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_kick_time;
      TextView kickTimeText = ViewBindings.findChildViewById(rootView, id);
      if (kickTimeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast to LinearLayout throws
      // ClassCastException for a root of any other type.
      return new KickOutDialogBinding((LinearLayout) rootView, foreverIcon, oneHourIcon, cancelText,
          confirmText, kickTimeText, titleText);
    }
    // getResourceName turns the failed numeric id into its readable name, so the message
    // identifies the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
