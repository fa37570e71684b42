/*
 * Binds the kick-off dialog layout: a divider view, an image and two text views beneath a
 * LinearLayout root. The inflate overload creates the tree and defers attachment. bind then
 * resolves the four children by ID in order and either returns the binding or throws a
 * NullPointerException carrying the first missing ID.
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

/**
 * ViewBinding for R.layout.live_dialog_kick_off.
 */
public final class KickOffDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so the lookup only requires that some view carries base_divider; any
   * widget type satisfies it.
   */
  @NonNull
  public final View baseDivider;

  @NonNull
  public final ImageView liveIvKickUserForever;

  @NonNull
  public final TextView liveTvCancelKick;

  @NonNull
  public final TextView liveTvConfirmKick;

  public KickOffDialogBinding(@NonNull LinearLayout rootView, @NonNull View baseDivider,
      @NonNull ImageView liveIvKickUserForever, @NonNull TextView liveTvCancelKick,
      @NonNull TextView liveTvConfirmKick) {
    this.rootView = rootView;
    this.baseDivider = baseDivider;
    this.liveIvKickUserForever = liveIvKickUserForever;
    this.liveTvCancelKick = liveTvCancelKick;
    this.liveTvConfirmKick = liveTvConfirmKick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KickOffDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_dialog_kick_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KickOffDialogBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block so that its ID can be reported.
    int id;
    missingId: {
      // The divider is checked first, so a layout missing every child reports base_divider.
      id = R.id.base_divider;
      View baseDivider = ViewBindings.findChildViewById(rootView, id);
      if (baseDivider == null) {
        break missingId;
      }

      id = R.id.live_iv_kick_user_forever;
      ImageView liveIvKickUserForever = ViewBindings.findChildViewById(rootView, id);
      if (liveIvKickUserForever == null) {
        break missingId;
      }

      id = R.id.live_tv_cancel_kick;
      TextView liveTvCancelKick = ViewBindings.findChildViewById(rootView, id);
      if (liveTvCancelKick == null) {
        break missingId;
      }

      id = R.id.live_tv_confirm_kick;
      TextView liveTvConfirmKick = ViewBindings.findChildViewById(rootView, id);
      if (liveTvConfirmKick == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; only its descendants were checked above, so this
      // cast is where a wrong root type surfaces as a ClassCastException.
      return new KickOffDialogBinding((LinearLayout) rootView, baseDivider, liveIvKickUserForever,
          liveTvCancelKick, liveTvConfirmKick);
    }
    // Reached only after a break; id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
