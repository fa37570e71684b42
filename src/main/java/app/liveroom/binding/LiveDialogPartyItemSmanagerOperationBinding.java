/*
 * Gives typed access to the six required children of the live_dialog_party_item_smanager_operation
 * layout, whose root is a FrameLayout. inflate builds the view tree and hands its root to bind.
 * bind looks up each child by ID and either wraps them all in one instance or throws, naming the
 * first ID it could not find. After construction the holder only hands back the views it was
 * given.
 */
package app.liveroom.binding;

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

import com.valsafen.liveroom.R;

public final class LiveDialogPartyItemSmanagerOperationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final LinearLayout inviteMicLayout;

  @NonNull
  public final LinearLayout lockMicLayout;

  @NonNull
  public final LinearLayout onMicLayout;

  @NonNull
  public final TextView lockTextView;

  public LiveDialogPartyItemSmanagerOperationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView lockIcon, @NonNull ImageView micIcon,
      @NonNull LinearLayout inviteMicLayout, @NonNull LinearLayout lockMicLayout,
      @NonNull LinearLayout onMicLayout, @NonNull TextView lockTextView) {
    this.rootView = rootView;
    this.lockIcon = lockIcon;
    this.micIcon = micIcon;
    this.inviteMicLayout = inviteMicLayout;
    this.lockMicLayout = lockMicLayout;
    this.onMicLayout = onMicLayout;
    this.lockTextView = lockTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogPartyItemSmanagerOperationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, because inflating with attach true
    // would return the parent instead of the new root, and bind would then search the wrong tree.
    // The parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.live_dialog_party_item_smanager_operation, parent, false);
    // A true attachToParent requires a non-null parent, which is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogPartyItemSmanagerOperationBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the failed ID. Because the
    // checks run in this order, a layout that lacks both the lock icon and the mic icon reports
    // only live_iv_smanager_lock.
    missingId: {
      id = R.id.live_iv_smanager_lock;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.live_iv_smanager_mic;
      ImageView micIcon = ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.live_ll_smanager_invite_mic;
      LinearLayout inviteMicLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteMicLayout == null) {
        break missingId;
      }

      id = R.id.live_ll_smanager_lock_mic;
      LinearLayout lockMicLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockMicLayout == null) {
        break missingId;
      }

      id = R.id.live_ll_smanager_onmic;
      LinearLayout onMicLayout = ViewBindings.findChildViewById(rootView, id);
      if (onMicLayout == null) {
        break missingId;
      }

      id = R.id.live_tv_smanager_lock;
      TextView lockTextView = ViewBindings.findChildViewById(rootView, id);
      if (lockTextView == null) {
        break missingId;
      }

      return new LiveDialogPartyItemSmanagerOperationBinding((FrameLayout) rootView, lockIcon,
          micIcon, inviteMicLayout, lockMicLayout, onMicLayout, lockTextView);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
