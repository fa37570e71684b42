/*
 * Binds the mine_activity_privacy_set layout: a ScrollView root and 15 required children. Ten of
 * them are DLSwitchCompat; the rest are a LinearLayout, two ImageViews and two TextViews under
 * mystery-person IDs. Both inflate overloads go through bind, which looks up each child by ID in a
 * fixed order. bind either builds the binding or throws NullPointerException with the first absent
 * ID's resource name. Fields are final and set only by the constructor, so a binding holds the
 * views found at bind time.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.DLSwitchCompat;
import com.valsafen.mine.R;

public final class PrivacySetBinding implements ViewBinding {
  /**
   * bind casts the given root to ScrollView. A ScrollView takes one direct child, so these views
   * sit below that child, and findChildViewById reaches them because it searches descendants.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * One of ten DLSwitchCompat fields; because they share a type, the constructor cannot catch two
   * of them passed in swapped order.
   */
  @NonNull
  public final DLSwitchCompat followSwitch;

  @NonNull
  public final DLSwitchCompat hideFansNumSwitch;

  @NonNull
  public final DLSwitchCompat hideFollowsNumSwitch;

  @NonNull
  public final DLSwitchCompat hideFriendNumSwitch;

  @NonNull
  public final DLSwitchCompat hideIncomeNumSwitch;

  @NonNull
  public final DLSwitchCompat hideVisitorNumSwitch;

  @NonNull
  public final DLSwitchCompat messagesSwitch;

  @NonNull
  public final LinearLayout mysteryPersonLayout;

  @NonNull
  public final DLSwitchCompat mysteryPersonSwitch;

  @NonNull
  public final ImageView mysteryRefreshImage;

  @NonNull
  public final TextView mysterySubtitleText;

  @NonNull
  public final TextView mysteryTitleText;

  @NonNull
  public final ImageView mysteryVipImage;

  @NonNull
  public final DLSwitchCompat screenRecordSwitch;

  @NonNull
  public final DLSwitchCompat visitorStealthSwitch;

  /**
   * The argument order matches bind's lookup order, which runs alphabetically by ID. With ten
   * switches of one type, a reordered call compiles but binds switches to the wrong fields.
   */
  public PrivacySetBinding(@NonNull ScrollView rootView, @NonNull DLSwitchCompat followSwitch,
      @NonNull DLSwitchCompat hideFansNumSwitch, @NonNull DLSwitchCompat hideFollowsNumSwitch,
      @NonNull DLSwitchCompat hideFriendNumSwitch, @NonNull DLSwitchCompat hideIncomeNumSwitch,
      @NonNull DLSwitchCompat hideVisitorNumSwitch, @NonNull DLSwitchCompat messagesSwitch,
      @NonNull LinearLayout mysteryPersonLayout, @NonNull DLSwitchCompat mysteryPersonSwitch,
      @NonNull ImageView mysteryRefreshImage, @NonNull TextView mysterySubtitleText,
      @NonNull TextView mysteryTitleText, @NonNull ImageView mysteryVipImage,
      @NonNull DLSwitchCompat screenRecordSwitch, @NonNull DLSwitchCompat visitorStealthSwitch) {
    this.rootView = rootView;
    this.followSwitch = followSwitch;
    this.hideFansNumSwitch = hideFansNumSwitch;
    this.hideFollowsNumSwitch = hideFollowsNumSwitch;
    this.hideFriendNumSwitch = hideFriendNumSwitch;
    this.hideIncomeNumSwitch = hideIncomeNumSwitch;
    this.hideVisitorNumSwitch = hideVisitorNumSwitch;
    this.messagesSwitch = messagesSwitch;
    this.mysteryPersonLayout = mysteryPersonLayout;
    this.mysteryPersonSwitch = mysteryPersonSwitch;
    this.mysteryRefreshImage = mysteryRefreshImage;
    this.mysterySubtitleText = mysterySubtitleText;
    this.mysteryTitleText = mysteryTitleText;
    this.mysteryVipImage = mysteryVipImage;
    this.screenRecordSwitch = screenRecordSwitch;
    this.visitorStealthSwitch = visitorStealthSwitch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacySetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied and nothing is attached, so
    // the caller must supply placement.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the inflated ScrollView. Attaching, when
    // requested, is done afterwards by parent.addView.
    View root = inflater.inflate(R.layout.mine_activity_privacy_set, parent, false);
    // parent is added to before bind runs, so a missing view leaves the root already attached when
    // the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacySetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      id = R.id.mine_follow_sw;
      // Each lookup casts to the local's type, so a view of another class under the ID throws
      // ClassCastException at once instead of breaking out as missing.
      DLSwitchCompat followSwitch = ViewBindings.findChildViewById(rootView, id);
      if (followSwitch == null) {
        break missingId;
      }

      id = R.id.mine_hide_fans_num_sw;
      DLSwitchCompat hideFansNumSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hideFansNumSwitch == null) {
        break missingId;
      }

      id = R.id.mine_hide_follows_num_sw;
      DLSwitchCompat hideFollowsNumSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hideFollowsNumSwitch == null) {
        break missingId;
      }

      id = R.id.mine_hide_friend_num_sw;
      DLSwitchCompat hideFriendNumSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hideFriendNumSwitch == null) {
        break missingId;
      }

      id = R.id.mine_hide_income_num_sw;
      DLSwitchCompat hideIncomeNumSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hideIncomeNumSwitch == null) {
        break missingId;
      }

      id = R.id.mine_hide_visitor_num_sw;
      DLSwitchCompat hideVisitorNumSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hideVisitorNumSwitch == null) {
        break missingId;
      }

      id = R.id.mine_messages_sw;
      DLSwitchCompat messagesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (messagesSwitch == null) {
        break missingId;
      }

      // The lookup order follows the IDs, not the types, so this LinearLayout and the mystery
      // views after it come between the switches.
      id = R.id.mine_mystery_person_layout;
      LinearLayout mysteryPersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (mysteryPersonLayout == null) {
        break missingId;
      }

      id = R.id.mine_mystery_person_sw;
      DLSwitchCompat mysteryPersonSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mysteryPersonSwitch == null) {
        break missingId;
      }

      id = R.id.mine_mystery_refresh_iv;
      ImageView mysteryRefreshImage = ViewBindings.findChildViewById(rootView, id);
      if (mysteryRefreshImage == null) {
        break missingId;
      }

      id = R.id.mine_mystery_subtitle_tv;
      TextView mysterySubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (mysterySubtitleText == null) {
        break missingId;
      }

      id = R.id.mine_mystery_title_tv;
      TextView mysteryTitleText = ViewBindings.findChildViewById(rootView, id);
      if (mysteryTitleText == null) {
        break missingId;
      }

      id = R.id.mine_mystery_vip_iv;
      ImageView mysteryVipImage = ViewBindings.findChildViewById(rootView, id);
      if (mysteryVipImage == null) {
        break missingId;
      }

      id = R.id.mine_screen_record_sw;
      DLSwitchCompat screenRecordSwitch = ViewBindings.findChildViewById(rootView, id);
      if (screenRecordSwitch == null) {
        break missingId;
      }

      // This is the last of the 15 lookups; passing it means every required view exists.
      id = R.id.mine_visitor_stealth_sw;
      DLSwitchCompat visitorStealthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (visitorStealthSwitch == null) {
        break missingId;
      }

      // Reached only when all 15 lookups succeed, so the ScrollView cast is the last check that
      // can fail.
      return new PrivacySetBinding((ScrollView) rootView, followSwitch, hideFansNumSwitch,
          hideFollowsNumSwitch, hideFriendNumSwitch, hideIncomeNumSwitch, hideVisitorNumSwitch,
          messagesSwitch, mysteryPersonLayout, mysteryPersonSwitch, mysteryRefreshImage,
          mysterySubtitleText, mysteryTitleText, mysteryVipImage, screenRecordSwitch,
          visitorStealthSwitch);
    }
    // id still holds the failed lookup's ID. For example, if mine_messages_sw is absent, the first
    // six lookups pass, the seventh breaks, and no later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the non-null contract of every field; no partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
