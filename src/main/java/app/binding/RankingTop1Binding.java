/*
 * Binds the layout for the first-ranked entry, a FrameLayout root with a headwear view,
 * living-state layout, recharge proxy view, label layout and two TextViews, to typed final fields.
 * Both inflate overloads inflate detached, optionally attach, and hand the root to bind. bind
 * looks up each child in turn and either throws on the first absent one or builds the binding
 * through the private constructor. Lookup order and constructor order differ, which matters when
 * editing either.
 */
package app.binding;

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
   * Typed as RankingHeadwearView from this module's widget package, so the layout must declare
   * that class at main_headwear.
   */
  @NonNull
  public final RankingHeadwearView headwear;

  @NonNull
  public final LivingStateLayout top1Living;

  @NonNull
  public final RechargeProxyView top1Proxy;

  @NonNull
  public final TextView top1Nickname;

  @NonNull
  public final TextView top1Value;

  @NonNull
  public final UserLabelLayout top1Label;

  /**
   * Arguments are positional with the label last, though bind looks it up fourth.
   */
  private RankingTop1Binding(@NonNull FrameLayout rootView, @NonNull RankingHeadwearView headwear,
      @NonNull LivingStateLayout top1Living, @NonNull RechargeProxyView top1Proxy,
      @NonNull TextView top1Nickname, @NonNull TextView top1Value,
      @NonNull UserLabelLayout top1Label) {
    this.rootView = rootView;
    this.headwear = headwear;
    this.top1Living = top1Living;
    this.top1Proxy = top1Proxy;
    this.top1Nickname = top1Nickname;
    this.top1Value = top1Value;
    this.top1Label = top1Label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params and is not attached.
   */
  @NonNull
  public static RankingTop1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingTop1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view the layout root, the view bind casts.
    View root = inflater.inflate(R.layout.main_layout_ranking_top1, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingTop1Binding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Order here follows resource ids: headwear, living, proxy, label, nickname, value. With label
    // and value both missing, the label is the one reported.
    missingId: {
      id = R.id.main_headwear;
      RankingHeadwearView headwear = ViewBindings.findChildViewById(rootView, id);
      if (headwear == null) {
        break missingId;
      }

      id = R.id.main_ll_rank_top1_living;
      LivingStateLayout top1Living = ViewBindings.findChildViewById(rootView, id);
      if (top1Living == null) {
        break missingId;
      }

      id = R.id.main_ll_rank_top1_proxy;
      RechargeProxyView top1Proxy = ViewBindings.findChildViewById(rootView, id);
      if (top1Proxy == null) {
        break missingId;
      }

      id = R.id.main_rv_top1_label;
      UserLabelLayout top1Label = ViewBindings.findChildViewById(rootView, id);
      if (top1Label == null) {
        break missingId;
      }

      id = R.id.main_tv_top1_nickname;
      TextView top1Nickname = ViewBindings.findChildViewById(rootView, id);
      if (top1Nickname == null) {
        break missingId;
      }

      id = R.id.main_tv_top1_value;
      TextView top1Value = ViewBindings.findChildViewById(rootView, id);
      if (top1Value == null) {
        break missingId;
      }

      // Requires a FrameLayout root; top1Label moves to the last argument to match the
      // constructor.
      return new RankingTop1Binding((FrameLayout) rootView, headwear, top1Living, top1Proxy,
          top1Nickname, top1Value, top1Label);
    }
    // id holds the failed lookup, giving a name that ends in e.g. "id/main_rv_top1_label".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
