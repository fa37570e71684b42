/*
 * Binds the main_layout_ranking_top1 layout: a FrameLayout root with six children. Four of them
 * are custom widgets, RankingHeadwearView, LivingStateLayout, RechargeProxyView and
 * UserLabelLayout, and the other two are TextViews. Two inflate overloads feed the same path: the
 * single-argument one delegates with no parent, and the three-argument one inflates and calls
 * bind. bind resolves the six ids in order and either constructs the binding or throws with the
 * first missing resource name.
 */
package app.main.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.LivingStateLayout;
import com.valsafen.common.widget.RechargeProxyView;
import com.valsafen.common.widget.UserLabelLayout;
import com.valsafen.main.R;
import com.valsafen.main.widget.RankingHeadwearView;

public final class RankingTop1Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A RankingHeadwearView from com.valsafen.main.widget, bound to R.id.main_headwear.
   */
  @NonNull
  public final RankingHeadwearView headwear;

  @NonNull
  public final LivingStateLayout livingState;

  /**
   * A RechargeProxyView from com.valsafen.common.widget, bound to R.id.main_ll_rank_top1_proxy.
   */
  @NonNull
  public final RechargeProxyView rechargeProxy;

  /**
   * A UserLabelLayout from com.valsafen.common.widget, bound to R.id.main_rv_top1_label.
   */
  @NonNull
  public final UserLabelLayout userLabel;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView value;

  /**
   * Stores the views exactly as given; bind is where their presence is checked.
   */
  public RankingTop1Binding(@NonNull FrameLayout rootView,
      @NonNull RankingHeadwearView headwear, @NonNull LivingStateLayout livingState,
      @NonNull RechargeProxyView rechargeProxy, @NonNull UserLabelLayout userLabel,
      @NonNull TextView nickname, @NonNull TextView value) {
    this.rootView = rootView;
    this.headwear = headwear;
    this.livingState = livingState;
    this.rechargeProxy = rechargeProxy;
    this.userLabel = userLabel;
    this.nickname = nickname;
    this.value = value;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingTop1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflated root gets no layout params from a parent; the
    // caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingTop1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.main_layout_ranking_top1, parent, false);
    // The attach, when requested, happens here after the root reference is kept.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingTop1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is written before every lookup; a break leaves it equal to the id whose view was absent.
    missingId: {
      id = R.id.main_headwear;
      RankingHeadwearView headwear = ViewBindings.findChildViewById(rootView, id);
      if (headwear == null) {
        break missingId;
      }

      id = R.id.main_ll_rank_top1_living;
      LivingStateLayout livingState = ViewBindings.findChildViewById(rootView, id);
      if (livingState == null) {
        break missingId;
      }

      id = R.id.main_ll_rank_top1_proxy;
      RechargeProxyView rechargeProxy = ViewBindings.findChildViewById(rootView, id);
      if (rechargeProxy == null) {
        break missingId;
      }

      id = R.id.main_rv_top1_label;
      UserLabelLayout userLabel = ViewBindings.findChildViewById(rootView, id);
      if (userLabel == null) {
        break missingId;
      }

      id = R.id.main_tv_top1_nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.main_tv_top1_value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast still requires a FrameLayout root.
      return new RankingTop1Binding((FrameLayout) rootView, headwear, livingState, rechargeProxy,
          userLabel, nickname, value);
    }
    // Reached only by a break, turning that id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
