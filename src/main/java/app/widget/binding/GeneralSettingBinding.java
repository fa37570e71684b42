/*
 * Gives typed access to the general settings screen: eight DLSwitchCompat toggles, the translation
 * container and a red-dot image, all under a LinearLayout root. inflate produces the tree from
 * widget_fragment_general_setting and passes it to bind, which looks up all ten children one after
 * another and stops at the first that is missing. Callers read and wire the public final fields;
 * the binding keeps no other state and never reassigns them after construction.
 */
package app.widget.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.DLSwitchCompat;
import com.valsafen.widget.R;

public final class GeneralSettingBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final DLSwitchCompat carEffectsSwitch;

  public final DLSwitchCompat carMeEffectsSwitch;

  public final DLSwitchCompat gameFloatSwitch;

  public final DLSwitchCompat giftEffectsSwitch;

  public final DLSwitchCompat giftFloatSwitch;

  public final DLSwitchCompat giftMeEffectsSwitch;

  public final FrameLayout translationLayout;

  public final DLSwitchCompat translationSwitch;

  public final DLSwitchCompat videoCallSwitch;

  public final ImageView redPoint;

  /**
   * Parameters come in the order bind finds the views, not the field order; eight of them share
   * the type DLSwitchCompat, so swapping two arguments compiles and silently binds the wrong
   * toggle.
   */
  public GeneralSettingBinding(LinearLayout rootView, FrameLayout translationLayout,
      ImageView redPoint, DLSwitchCompat carEffectsSwitch, DLSwitchCompat carMeEffectsSwitch,
      DLSwitchCompat gameFloatSwitch, DLSwitchCompat giftEffectsSwitch,
      DLSwitchCompat giftFloatSwitch, DLSwitchCompat giftMeEffectsSwitch,
      DLSwitchCompat translationSwitch, DLSwitchCompat videoCallSwitch) {
    this.rootView = rootView;
    this.carEffectsSwitch = carEffectsSwitch;
    this.carMeEffectsSwitch = carMeEffectsSwitch;
    this.gameFloatSwitch = gameFloatSwitch;
    this.giftEffectsSwitch = giftEffectsSwitch;
    this.giftFloatSwitch = giftFloatSwitch;
    this.giftMeEffectsSwitch = giftMeEffectsSwitch;
    this.translationLayout = translationLayout;
    this.translationSwitch = translationSwitch;
    this.videoCallSwitch = videoCallSwitch;
    this.redPoint = redPoint;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static GeneralSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_fragment_general_setting, parent, false);
    // The inflater gets parent only to build layout params; the view joins the parent solely
    // through this addView, so a null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GeneralSettingBinding bind(View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookups run in the constructor's argument order; the first null breaks out with id still
    // set, so when several views are missing only the earliest in this sequence is reported.
    missingId: {
      id = R.id.fl_translation;
      FrameLayout translationLayout = ViewBindings.findChildViewById(rootView, id);
      if (translationLayout == null) {
        break missingId;
      }

      id = R.id.live_setting_red_point;
      ImageView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.widget_switch_car_effects;
      // findChildViewById is generic, so a view found under this id that is not a DLSwitchCompat
      // fails with ClassCastException at this assignment rather than reaching the missing-id
      // error.
      DLSwitchCompat carEffectsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (carEffectsSwitch == null) {
        break missingId;
      }

      id = R.id.widget_switch_car_me_effects;
      DLSwitchCompat carMeEffectsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (carMeEffectsSwitch == null) {
        break missingId;
      }

      id = R.id.widget_switch_game_float;
      DLSwitchCompat gameFloatSwitch = ViewBindings.findChildViewById(rootView, id);
      if (gameFloatSwitch == null) {
        break missingId;
      }

      id = R.id.widget_switch_gift_effects;
      DLSwitchCompat giftEffectsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (giftEffectsSwitch == null) {
        break missingId;
      }

      id = R.id.widget_switch_gift_float;
      DLSwitchCompat giftFloatSwitch = ViewBindings.findChildViewById(rootView, id);
      if (giftFloatSwitch == null) {
        break missingId;
      }

      id = R.id.widget_switch_gift_me_effects;
      DLSwitchCompat giftMeEffectsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (giftMeEffectsSwitch == null) {
        break missingId;
      }

      id = R.id.widget_switch_translation;
      DLSwitchCompat translationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (translationSwitch == null) {
        break missingId;
      }

      id = R.id.widget_switch_video_call;
      DLSwitchCompat videoCallSwitch = ViewBindings.findChildViewById(rootView, id);
      if (videoCallSwitch == null) {
        break missingId;
      }

      return new GeneralSettingBinding((LinearLayout) rootView, translationLayout, redPoint,
          carEffectsSwitch, carMeEffectsSwitch, gameFloatSwitch, giftEffectsSwitch,
          giftFloatSwitch, giftMeEffectsSwitch, translationSwitch, videoCallSwitch);
    }
    // getResourceName turns the int id into its package:type/entry form, for example a name ending
    // in id/widget_switch_video_call when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
