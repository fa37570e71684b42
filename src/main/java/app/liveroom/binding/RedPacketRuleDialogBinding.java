/*
 * Binds the single TextView live_tv_rule_info inside the live_dialog_red_packet_rule layout, whose
 * root must be a LinearLayout. inflate builds the layout detached, adds it to parent when asked
 * and passes it to bind.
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

public final class RedPacketRuleDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ruleInfo;

  public RedPacketRuleDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView ruleInfo) {
    this.rootView = rootView;
    this.ruleInfo = ruleInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPacketRuleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_dialog_red_packet_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedPacketRuleDialogBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labeled block; the missing case throws directly with the
    // id's resource name.
    int id = R.id.live_tv_rule_info;
    TextView ruleInfo = ViewBindings.findChildViewById(rootView, id);
    if (ruleInfo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast happens after the lookup, so a root of the wrong type fails here with
    // ClassCastException rather than with the missing-view message.
    return new RedPacketRuleDialogBinding((LinearLayout) rootView, ruleInfo);
  }
}
