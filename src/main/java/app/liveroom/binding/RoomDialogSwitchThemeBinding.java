/*
 * Binds the room_dialog_switch_theme layout, a LinearLayout root with nine required children: four
 * ImageViews, a LinearLayout, two RelativeLayouts and two TextViews. inflate builds the tree
 * without attaching it, optionally adds it to the parent, and hands it to bind. bind resolves each
 * child by id in the constructor's parameter order. It throws a NullPointerException naming the
 * first id it cannot find, so a returned binding holds no null view.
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

public final class RoomDialogSwitchThemeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivCheck15;

  @NonNull
  public final ImageView ivCheck15Bg;

  @NonNull
  public final ImageView ivCheck35;

  @NonNull
  public final ImageView ivCheck35Bg;

  @NonNull
  public final LinearLayout llRenewal;

  @NonNull
  public final RelativeLayout rlCheck15;

  @NonNull
  public final RelativeLayout rlCheck35;

  @NonNull
  public final TextView tvThemeUse;

  @NonNull
  public final TextView tvTime;

  /**
   * The first four parameters are all ImageView and the two RelativeLayouts are adjacent, so
   * swapping any of them still compiles. Callers must pass views in this exact order, which
   * matches the field order.
   */
  public RoomDialogSwitchThemeBinding(@NonNull LinearLayout root, @NonNull ImageView ivCheck15,
      @NonNull ImageView ivCheck15Bg, @NonNull ImageView ivCheck35,
      @NonNull ImageView ivCheck35Bg, @NonNull LinearLayout llRenewal,
      @NonNull RelativeLayout rlCheck15, @NonNull RelativeLayout rlCheck35,
      @NonNull TextView tvThemeUse, @NonNull TextView tvTime) {
    this.root = root;
    this.ivCheck15 = ivCheck15;
    this.ivCheck15Bg = ivCheck15Bg;
    this.ivCheck35 = ivCheck35;
    this.ivCheck35Bg = ivCheck35Bg;
    this.llRenewal = llRenewal;
    this.rlCheck15 = rlCheck15;
    this.rlCheck35 = rlCheck35;
    this.tvThemeUse = tvThemeUse;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomDialogSwitchThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates unattached so the returned view is the layout root. When attachToParent is
    // true, parent must be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.room_dialog_switch_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDialogSwitchThemeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each plain check ImageView is looked up before its Bg variant, but every id is checked and
    // reported on its own. A missing live_iv_check_35_bg yields an exception naming that id, even
    // though both _15 views were found.
    missingId: {
      id = R.id.live_iv_check_15;
      ImageView ivCheck15 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck15 == null) {
        break missingId;
      }

      id = R.id.live_iv_check_15_bg;
      ImageView ivCheck15Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck15Bg == null) {
        break missingId;
      }

      id = R.id.live_iv_check_35;
      ImageView ivCheck35 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck35 == null) {
        break missingId;
      }

      id = R.id.live_iv_check_35_bg;
      ImageView ivCheck35Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck35Bg == null) {
        break missingId;
      }

      id = R.id.live_ll_renewal;
      LinearLayout llRenewal = ViewBindings.findChildViewById(rootView, id);
      if (llRenewal == null) {
        break missingId;
      }

      id = R.id.live_rl_check_15;
      RelativeLayout rlCheck15 = ViewBindings.findChildViewById(rootView, id);
      if (rlCheck15 == null) {
        break missingId;
      }

      id = R.id.live_rl_check_35;
      RelativeLayout rlCheck35 = ViewBindings.findChildViewById(rootView, id);
      if (rlCheck35 == null) {
        break missingId;
      }

      id = R.id.live_tv_theme_use;
      TextView tvThemeUse = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeUse == null) {
        break missingId;
      }

      id = R.id.live_tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This is reached only after all nine lookups succeed. The LinearLayout cast then fails with
      // a ClassCastException if the layout's root element is of another type.
      return new RoomDialogSwitchThemeBinding((LinearLayout) rootView, ivCheck15, ivCheck15Bg,
          ivCheck35, ivCheck35Bg, llRenewal, rlCheck15, rlCheck35, tvThemeUse, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
