/*
 * Binds a LinearLayout root holding two included level views, each wrapped in its own
 * CommonUserLevelBinding rather than exposed as a raw view. inflate builds the tree and passes the
 * root to bind. bind finds each include by id, hands its inside to CommonUserLevelBinding.bind,
 * then builds this binding from the two results.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valsafen.common.R;

/** Binds layout common_layout_user_level. */
public final class ViewUserLevelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonUserLevelBinding richLevel;

  @NonNull
  public final CommonUserLevelBinding charmLevel;

  public ViewUserLevelBinding(@NonNull LinearLayout rootView, @NonNull CommonUserLevelBinding richLevel, @NonNull CommonUserLevelBinding charmLevel) {
    this.rootView = rootView;
    this.richLevel = richLevel;
    this.charmLevel = charmLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_layout_user_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include's root view is passed on as the nested binding's root, so
      // CommonUserLevelBinding resolves its own children inside that view, not inside this
      // layout's root.
      id = R.id.common_fl_rich_level;
      View richLevel = ViewBindings.findChildViewById(rootView, id);
      if (richLevel == null) {
        break missingId;
      }
      CommonUserLevelBinding binding_richLevel = CommonUserLevelBinding.bind(richLevel);

      // The charm lookup runs only after the rich view has been found and bound. If
      // common_fl_charm_level is missing, the rich binding already built is dropped and the
      // exception names the charm id.
      id = R.id.common_fl_charm_level;
      View charmLevel = ViewBindings.findChildViewById(rootView, id);
      if (charmLevel == null) {
        break missingId;
      }
      CommonUserLevelBinding binding_charmLevel = CommonUserLevelBinding.bind(charmLevel);

      return new ViewUserLevelBinding((LinearLayout) rootView, binding_richLevel, binding_charmLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
