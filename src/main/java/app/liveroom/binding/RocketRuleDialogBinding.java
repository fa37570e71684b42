/*
 * Binds an ImageView and a TextView from R.layout.modulechatroom_dialog_rocket_rule, whose root is
 * a LinearLayout. inflate builds the tree and forwards it to bind. bind looks up the ImageView
 * first and then the TextView, and either returns a binding with both or throws an exception
 * carrying the resource name of the first missing id.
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

public final class RocketRuleDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView roomIvRocketRulesClose;

  @NonNull
  public final TextView roomTvRocketRules;

  /**
   * Stores both views unchecked. Non-null values are guaranteed only when the binding comes from
   * bind.
   */
  public RocketRuleDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView roomIvRocketRulesClose, @NonNull TextView roomTvRocketRules) {
    this.rootView = rootView;
    this.roomIvRocketRulesClose = roomIvRocketRulesClose;
    this.roomTvRocketRules = roomTvRocketRules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RocketRuleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The view is attached below when attachToParent is
    // true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.modulechatroom_dialog_rocket_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RocketRuleDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked before room_tv_rocket_rules, so if both are missing, the error names
      // room_iv_rocket_rules_close.
      id = R.id.room_iv_rocket_rules_close;
      ImageView roomIvRocketRulesClose = ViewBindings.findChildViewById(rootView, id);
      if (roomIvRocketRulesClose == null) {
        break missingId;
      }

      id = R.id.room_tv_rocket_rules;
      TextView roomTvRocketRules = ViewBindings.findChildViewById(rootView, id);
      if (roomTvRocketRules == null) {
        break missingId;
      }

      // Reached only when both lookups found a view. A root that is not a LinearLayout fails here
      // with ClassCastException.
      return new RocketRuleDialogBinding((LinearLayout) rootView, roomIvRocketRulesClose,
          roomTvRocketRules);
    }
    // Holds the id that broke out of the block and turns it into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
