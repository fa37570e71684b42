/*
 * Binds one sign-in reward item from widget_item_sigin_reward: a ConstraintLayout root holding a
 * LinearLayout for the reward icon, an ImageView for the signed state and a TextView for the day.
 * inflate builds the tree and bind resolves the three children in order, returning a binding or
 * throwing with the first missing id.
 */
package app.widget.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.widget.R;

public final class SigninRewardItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LinearLayout rewardIconLayout;

  public final ImageView signedIcon;

  public final TextView signDayText;

  public SigninRewardItemBinding(ConstraintLayout rootView,
      LinearLayout rewardIconLayout, ImageView signedIcon,
      TextView signDayText) {
    this.rootView = rootView;
    this.rewardIconLayout = rewardIconLayout;
    this.signedIcon = signedIcon;
    this.signDayText = signDayText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SigninRewardItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_item_sigin_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SigninRewardItemBinding bind(View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.main_fl_reward_icon;
      // The view found here is assigned to a LinearLayout, so a different view type under this id
      // throws ClassCastException at this line rather than the missing-view error.
      LinearLayout rewardIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardIconLayout == null) {
        break missingId;
      }

      id = R.id.main_iv_signed;
      ImageView signedIcon = ViewBindings.findChildViewById(rootView, id);
      if (signedIcon == null) {
        break missingId;
      }

      id = R.id.main_tv_sign_day;
      TextView signDayText = ViewBindings.findChildViewById(rootView, id);
      if (signDayText == null) {
        break missingId;
      }

      // Only the root is cast without a lookup, and it must be a ConstraintLayout; the three
      // children are passed in lookup order, which matches the constructor's parameter order.
      return new SigninRewardItemBinding((ConstraintLayout) rootView, rewardIconLayout, signedIcon,
          signDayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
