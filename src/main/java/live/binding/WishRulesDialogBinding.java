/*
 * Binds the live_dialog_wish_rules layout's close ImageView and rules RecyclerView to typed fields
 * under a LinearLayout root. inflate builds the tree and passes it to bind. bind checks both views
 * before calling the private constructor, so a binding never carries a missing view.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

/**
 * 愿望礼物规则弹窗UI
 */
public final class WishRulesDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView rulesList;

  private WishRulesDialogBinding(@NonNull LinearLayout root, @NonNull ImageView closeIcon,
      @NonNull RecyclerView rulesList) {
    this.root = root;
    this.closeIcon = closeIcon;
    this.rulesList = rulesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WishRulesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only on request, so the binding wraps the dialog root,
    // not the parent; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.live_dialog_wish_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishRulesDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The close icon is looked up before the list. The first one missing leaves its id for the
    // exception message.
    missingId: {
      id = R.id.live_iv_wish_rule_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.live_rv_wish_rule;
      RecyclerView rulesList = ViewBindings.findChildViewById(rootView, id);
      if (rulesList == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws ClassCastException.
      return new WishRulesDialogBinding((LinearLayout) rootView, closeIcon, rulesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
