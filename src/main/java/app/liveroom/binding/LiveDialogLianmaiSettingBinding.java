/*
 * Binds the live_dialog_lianmai_setting layout. inflate builds the view tree and passes it to
 * bind, which looks up an ImageView and a DLSwitchCompat by id and wraps them together with the
 * root LinearLayout. A binding is returned only when every required view was found.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.DLSwitchCompat;
import com.valsafen.liveroom.R;

public final class LiveDialogLianmaiSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivMicListBack;

  @NonNull
  public final DLSwitchCompat sbtnLianmai;

  public LiveDialogLianmaiSettingBinding(@NonNull LinearLayout root,
      @NonNull ImageView ivMicListBack, @NonNull DLSwitchCompat sbtnLianmai) {
    this.root = root;
    this.ivMicListBack = ivMicListBack;
    this.sbtnLianmai = sbtnLianmai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveDialogLianmaiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the call returns the layout root rather than parent,
    // while parent still supplies layout parameters. Attaching then happens by hand, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_dialog_lianmai_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogLianmaiSettingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's id. Only a
    // run where both lookups succeed reaches the return.
    missingId: {
      id = R.id.live_iv_mic_list_back;
      ImageView ivMicListBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMicListBack == null) {
        break missingId;
      }

      id = R.id.live_sbtn_lianmai;
      DLSwitchCompat sbtnLianmai = ViewBindings.findChildViewById(rootView, id);
      if (sbtnLianmai == null) {
        break missingId;
      }

      return new LiveDialogLianmaiSettingBinding((LinearLayout) rootView, ivMicListBack, sbtnLianmai);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
