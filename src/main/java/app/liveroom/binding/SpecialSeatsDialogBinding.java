/*
 * Binds the special-seats dialog layout, with ten required children under a LinearLayout root: two
 * image views, two relative layouts, a nested linear layout and five text views. inflate builds
 * the tree, optionally adds it to a parent and hands the root to bind, which looks up the ten IDs
 * one after another and stops at the first absent one. A complete pass calls the constructor with
 * every child. A failed pass throws a NullPointerException whose message carries the resource name
 * of the missing ID.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

/**
 * ViewBinding for R.layout.room_dialog_special_seats.
 */
public final class SpecialSeatsDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView liveBossEffectiveTime;

  @NonNull
  public final ImageView liveIvCheckBoss;

  @NonNull
  public final ImageView liveIvCheckVip;

  /**
   * A LinearLayout child distinct from rootView; it is found by ID below the root, while rootView
   * is the passed view itself.
   */
  @NonNull
  public final LinearLayout liveLlRenewal;

  @NonNull
  public final RelativeLayout liveRlCheckBoss;

  @NonNull
  public final RelativeLayout liveRlCheckVip;

  @NonNull
  public final TextView liveTvBuy;

  @NonNull
  public final TextView liveTvThemeUse;

  @NonNull
  public final TextView liveTvTime;

  @NonNull
  public final TextView liveVipEffectiveTime;

  public SpecialSeatsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView liveBossEffectiveTime, @NonNull ImageView liveIvCheckBoss,
      @NonNull ImageView liveIvCheckVip, @NonNull LinearLayout liveLlRenewal,
      @NonNull RelativeLayout liveRlCheckBoss, @NonNull RelativeLayout liveRlCheckVip,
      @NonNull TextView liveTvBuy, @NonNull TextView liveTvThemeUse, @NonNull TextView liveTvTime,
      @NonNull TextView liveVipEffectiveTime) {
    this.rootView = rootView;
    this.liveBossEffectiveTime = liveBossEffectiveTime;
    this.liveIvCheckBoss = liveIvCheckBoss;
    this.liveIvCheckVip = liveIvCheckVip;
    this.liveLlRenewal = liveLlRenewal;
    this.liveRlCheckBoss = liveRlCheckBoss;
    this.liveRlCheckVip = liveRlCheckVip;
    this.liveTvBuy = liveTvBuy;
    this.liveTvThemeUse = liveTvThemeUse;
    this.liveTvTime = liveTvTime;
    this.liveVipEffectiveTime = liveVipEffectiveTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialSeatsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attachment waits for addView, so the view is added
    // once and the returned object stays the dialog root. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.room_dialog_special_seats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialSeatsDialogBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block so that its ID can be reported.
    int id;
    // The ten lookups follow the constructor's parameter order; with several IDs missing, only the
    // earliest in this sequence, starting at live_boss_effective_time, appears in the exception.
    missingId: {
      id = R.id.live_boss_effective_time;
      TextView liveBossEffectiveTime = ViewBindings.findChildViewById(rootView, id);
      if (liveBossEffectiveTime == null) {
        break missingId;
      }

      id = R.id.live_iv_check_boss;
      ImageView liveIvCheckBoss = ViewBindings.findChildViewById(rootView, id);
      if (liveIvCheckBoss == null) {
        break missingId;
      }

      id = R.id.live_iv_check_vip;
      ImageView liveIvCheckVip = ViewBindings.findChildViewById(rootView, id);
      if (liveIvCheckVip == null) {
        break missingId;
      }

      // liveLlRenewal is declared as LinearLayout, so the view under live_ll_renewal must be one;
      // another type fails with a ClassCastException rather than the missing-view message.
      id = R.id.live_ll_renewal;
      LinearLayout liveLlRenewal = ViewBindings.findChildViewById(rootView, id);
      if (liveLlRenewal == null) {
        break missingId;
      }

      id = R.id.live_rl_check_boss;
      RelativeLayout liveRlCheckBoss = ViewBindings.findChildViewById(rootView, id);
      if (liveRlCheckBoss == null) {
        break missingId;
      }

      id = R.id.live_rl_check_vip;
      RelativeLayout liveRlCheckVip = ViewBindings.findChildViewById(rootView, id);
      if (liveRlCheckVip == null) {
        break missingId;
      }

      id = R.id.live_tv_buy;
      TextView liveTvBuy = ViewBindings.findChildViewById(rootView, id);
      if (liveTvBuy == null) {
        break missingId;
      }

      id = R.id.live_tv_theme_use;
      TextView liveTvThemeUse = ViewBindings.findChildViewById(rootView, id);
      if (liveTvThemeUse == null) {
        break missingId;
      }

      id = R.id.live_tv_time;
      TextView liveTvTime = ViewBindings.findChildViewById(rootView, id);
      if (liveTvTime == null) {
        break missingId;
      }

      id = R.id.live_vip_effective_time;
      TextView liveVipEffectiveTime = ViewBindings.findChildViewById(rootView, id);
      if (liveVipEffectiveTime == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a LinearLayout; the lookups above say nothing
      // about the root's own type.
      return new SpecialSeatsDialogBinding((LinearLayout) rootView, liveBossEffectiveTime,
          liveIvCheckBoss, liveIvCheckVip, liveLlRenewal, liveRlCheckBoss, liveRlCheckVip,
          liveTvBuy, liveTvThemeUse, liveTvTime, liveVipEffectiveTime);
    }
    // id still holds the value assigned just before the failing lookup, so the message names that
    // child's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
