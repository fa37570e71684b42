/*
 * Holds references to two parallel reward slots, each made of an icon, a name label and a
 * LinearLayout, plus a rewardOk label, all under a LinearLayout root. inflate creates the tree
 * from one layout and passes it to bind. bind resolves seven children in order and returns a
 * binding only if each one is present; otherwise it throws with the name of the first missing ID.
 */
package app.widget.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.widget.R;

public final class SignRewardBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Slot fields come in pairs with suffixes 1 and 2; the constructor takes them grouped by kind:
   * icons first, then layouts, then names.
   */
  public final ImageView rewardIcon1;

  public final ImageView rewardIcon2;

  public final LinearLayout rewardLayout1;

  public final LinearLayout rewardLayout2;

  public final TextView rewardName1;

  public final TextView rewardName2;

  public final TextView rewardOk;

  public SignRewardBinding(LinearLayout rootView, ImageView rewardIcon1, ImageView rewardIcon2,
      LinearLayout rewardLayout1, LinearLayout rewardLayout2, TextView rewardName1,
      TextView rewardName2, TextView rewardOk) {
    this.rootView = rootView;
    this.rewardIcon1 = rewardIcon1;
    this.rewardIcon2 = rewardIcon2;
    this.rewardLayout1 = rewardLayout1;
    this.rewardLayout2 = rewardLayout2;
    this.rewardName1 = rewardName1;
    this.rewardName2 = rewardName2;
    this.rewardOk = rewardOk;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SignRewardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the root gets layout params from parent; attaching happens
    // only through addView, which needs a non-null parent.
    View view = inflater.inflate(R.layout.widget_dialog_sign_reward, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static SignRewardBinding bind(View rootView) {
    // Looks up each required child; the first missing one leaves the block and throws.
    int id;
    missingId: {
      // The two icons are checked before the two layouts, so a layout lacking both
      // R.id.widget_iv_reward_icon2 and R.id.widget_ll_reward1 reports the icon.
      id = R.id.widget_iv_reward_icon1;
      ImageView rewardIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon1 == null) {
        break missingId;
      }

      id = R.id.widget_iv_reward_icon2;
      ImageView rewardIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon2 == null) {
        break missingId;
      }

      id = R.id.widget_ll_reward1;
      LinearLayout rewardLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout1 == null) {
        break missingId;
      }

      id = R.id.widget_ll_reward2;
      LinearLayout rewardLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout2 == null) {
        break missingId;
      }

      id = R.id.widget_tv_reward_name1;
      TextView rewardName1 = ViewBindings.findChildViewById(rootView, id);
      if (rewardName1 == null) {
        break missingId;
      }

      id = R.id.widget_tv_reward_name2;
      TextView rewardName2 = ViewBindings.findChildViewById(rootView, id);
      if (rewardName2 == null) {
        break missingId;
      }

      id = R.id.widget_tv_reward_ok;
      TextView rewardOk = ViewBindings.findChildViewById(rootView, id);
      if (rewardOk == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; all seven children are non-null at this point.
      return new SignRewardBinding((LinearLayout) rootView, rewardIcon1, rewardIcon2, rewardLayout1,
          rewardLayout2, rewardName1, rewardName2, rewardOk);
    }
    // The message is built from the resource name of id, not its integer, so the failing child is
    // readable in the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
