/*
 * Binds the party-item operation dialog layout, whose LinearLayout root holds three TextViews for
 * cancel, invite and lock. inflate creates the tree from live_dialog_party_item_operation and
 * passes it to bind. bind finds the three children by id in order and builds the binding only if
 * all are present.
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

public final class LivePartyItemOperationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView ;

  @NonNull
  public final TextView cancelText ;

  @NonNull
  public final TextView inviteText ;

  @NonNull
  public final TextView lockText ;

  public LivePartyItemOperationBinding(
    @NonNull LinearLayout rootView,
    @NonNull TextView cancelText,
    @NonNull TextView inviteText,
    @NonNull TextView lockText
  ) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.inviteText = inviteText;
    this.lockText = lockText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePartyItemOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done by addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.live_dialog_party_item_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePartyItemOperationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The lookup order cancel, invite, lock decides which id is reported when several are missing;
    // for example, if invite and lock are both absent, the message names the invite id.
    missingId: {
      id = R.id.live_tv_party_item_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.live_tv_party_item_invite;
      TextView inviteText = ViewBindings.findChildViewById(rootView, id);
      if (inviteText == null) {
        break missingId;
      }

      id = R.id.live_tv_party_item_lock;
      TextView lockText = ViewBindings.findChildViewById(rootView, id);
      if (lockText == null) {
        break missingId;
      }

      // The three TextViews share a type, so swapping them in this call would still compile; keep
      // the order matching the constructor parameters.
      return new LivePartyItemOperationBinding((LinearLayout) rootView, cancelText, inviteText,
          lockText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
