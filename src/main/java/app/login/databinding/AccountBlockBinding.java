/*
 * Holds typed references to the views of the login_dialog_account_block layout so callers avoid
 * repeated id lookups. inflate builds the layout from its resource and hands the new root to bind.
 * bind looks up each required child by id and either returns a binding with every field filled or
 * throws naming the first absent id. A caller that already holds an inflated view can call bind on
 * it directly.
 */
package app.login.databinding;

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

import com.valsafen.login.R;

public final class AccountBlockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final TextView reasonLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView uidLabel;

  public AccountBlockBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull TextView durationLabel, @NonNull TextView reasonLabel, @NonNull TextView titleLabel,
      @NonNull TextView uidLabel) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.durationLabel = durationLabel;
    this.reasonLabel = reasonLabel;
    this.titleLabel = titleLabel;
    this.uidLabel = uidLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout parameters; the view is
    // added afterwards only when requested. With attachToParent true, parent must not be null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.login_dialog_account_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBlockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found; only the first missing view, in the order below, is reported.
    missingId: {
      id = R.id.img_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView durationLabel = ViewBindings.findChildViewById(rootView, id);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView reasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (reasonLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView uidLabel = ViewBindings.findChildViewById(rootView, id);
      if (uidLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new AccountBlockBinding((LinearLayout) rootView, closeIcon, durationLabel, reasonLabel,
          titleLabel, uidLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
