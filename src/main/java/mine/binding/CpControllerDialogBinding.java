/*
 * Wraps the dialog layout R.layout.mine_dialog_cp_controller, which exposes no child views, so the
 * binding holds only its LinearLayout root. inflate builds the tree, and bind checks for null and
 * casts.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsafen.mine.R;

/**
 * ViewBinding for {@code mine_dialog_cp_controller.xml}.
 */
public final class CpControllerDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public CpControllerDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpControllerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_dialog_cp_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpControllerDialogBinding bind(@NonNull View rootView) {
    // A cast of null would succeed silently, so without this check a null root would be stored and
    // fail later, far from the cause.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CpControllerDialogBinding((LinearLayout) rootView);
  }
}
