/*
 * Wraps the LinearLayout root of the live_dialog_general_setting layout and exposes no child
 * views. inflate builds the layout, and bind only checks the root and casts it.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsafen.liveroom.R;

public final class LiveDialogGeneralSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LiveDialogGeneralSettingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogGeneralSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_dialog_general_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogGeneralSettingBinding bind(@NonNull View rootView) {
    // bind looks up no ids, so this check is its only test of the input. A root that is not a
    // LinearLayout still fails later, at the cast, with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LiveDialogGeneralSettingBinding((LinearLayout) rootView);
  }
}
