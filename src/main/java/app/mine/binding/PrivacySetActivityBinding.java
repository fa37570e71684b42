/*
 * Wraps the privacy-settings layout as a typed object holding its ScrollView root and eight
 * DLSwitchCompat toggles. inflate builds the view tree from the layout resource and hands it to
 * bind. bind finds each toggle by id, then either builds the object through the private
 * constructor or throws with the name of the first id it could not find. Every field is final and
 * set once, so an instance always holds all eight views or is never created.
 */
package app.mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.DLSwitchCompat;
import com.valsafen.mine.R;

public final class PrivacySetActivityBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final DLSwitchCompat mineFollowSw;

  @NonNull
  public final DLSwitchCompat mineHideFansNumSw;

  @NonNull
  public final DLSwitchCompat mineHideFollowsNumSw;

  @NonNull
  public final DLSwitchCompat mineHideFriendNumSw;

  @NonNull
  public final DLSwitchCompat mineHideIncomeNumSw;

  @NonNull
  public final DLSwitchCompat mineHideVisitorNumSw;

  @NonNull
  public final DLSwitchCompat mineMessagesSw;

  @NonNull
  public final DLSwitchCompat mineVisitorStealthSw;

  /**
   * Private, so bind is the only way to create an instance, which keeps the rule that no field is
   * ever null.
   */
  private PrivacySetActivityBinding(@NonNull ScrollView rootView,
      @NonNull DLSwitchCompat mineFollowSw, @NonNull DLSwitchCompat mineHideFansNumSw,
      @NonNull DLSwitchCompat mineHideFollowsNumSw, @NonNull DLSwitchCompat mineHideFriendNumSw,
      @NonNull DLSwitchCompat mineHideIncomeNumSw, @NonNull DLSwitchCompat mineHideVisitorNumSw,
      @NonNull DLSwitchCompat mineMessagesSw, @NonNull DLSwitchCompat mineVisitorStealthSw) {
    this.rootView = rootView;
    this.mineFollowSw = mineFollowSw;
    this.mineHideFansNumSw = mineHideFansNumSw;
    this.mineHideFollowsNumSw = mineHideFollowsNumSw;
    this.mineHideFriendNumSw = mineHideFriendNumSw;
    this.mineHideIncomeNumSw = mineHideIncomeNumSw;
    this.mineHideVisitorNumSw = mineHideVisitorNumSw;
    this.mineMessagesSw = mineMessagesSw;
    this.mineVisitorStealthSw = mineVisitorStealthSw;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers can use scroll methods without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams;
   * whoever adds the view later must supply them.
   */
  @NonNull
  public static PrivacySetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static PrivacySetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams for the root that suit
    // parent, while leaving the actual add to the next step; parent may be null here.
    View root = inflater.inflate(R.layout.mine_activity_privacy_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path runs through bind, so a layout that lacks a switch fails here rather than
    // at first use of the field.
    return bind(root);
  }

  @NonNull
  public static PrivacySetActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    // The labeled block ends in a return when all eight lookups succeed; any break jumps to the
    // throw below, with id still holding the lookup that failed.
    missingId: {
      id = R.id.mine_follow_sw;
      DLSwitchCompat mineFollowSw = ViewBindings.findChildViewById(rootView, id);
      if (mineFollowSw == null) {
        break missingId;
      }

      id = R.id.mine_hide_fans_num_sw;
      DLSwitchCompat mineHideFansNumSw = ViewBindings.findChildViewById(rootView, id);
      if (mineHideFansNumSw == null) {
        break missingId;
      }

      id = R.id.mine_hide_follows_num_sw;
      DLSwitchCompat mineHideFollowsNumSw = ViewBindings.findChildViewById(rootView, id);
      if (mineHideFollowsNumSw == null) {
        break missingId;
      }

      id = R.id.mine_hide_friend_num_sw;
      DLSwitchCompat mineHideFriendNumSw = ViewBindings.findChildViewById(rootView, id);
      if (mineHideFriendNumSw == null) {
        break missingId;
      }

      id = R.id.mine_hide_income_num_sw;
      DLSwitchCompat mineHideIncomeNumSw = ViewBindings.findChildViewById(rootView, id);
      if (mineHideIncomeNumSw == null) {
        break missingId;
      }

      id = R.id.mine_hide_visitor_num_sw;
      DLSwitchCompat mineHideVisitorNumSw = ViewBindings.findChildViewById(rootView, id);
      if (mineHideVisitorNumSw == null) {
        break missingId;
      }

      id = R.id.mine_messages_sw;
      DLSwitchCompat mineMessagesSw = ViewBindings.findChildViewById(rootView, id);
      if (mineMessagesSw == null) {
        break missingId;
      }

      id = R.id.mine_visitor_stealth_sw;
      DLSwitchCompat mineVisitorStealthSw = ViewBindings.findChildViewById(rootView, id);
      if (mineVisitorStealthSw == null) {
        break missingId;
      }

      // The cast comes after the child lookups. A root that is not a ScrollView but has all eight
      // ids fails with ClassCastException, while a missing child is reported first as
      // NullPointerException.
      return new PrivacySetActivityBinding((ScrollView) rootView, mineFollowSw, mineHideFansNumSw,
          mineHideFollowsNumSw, mineHideFriendNumSw, mineHideIncomeNumSw, mineHideVisitorNumSw,
          mineMessagesSw, mineVisitorStealthSw);
    }
    // Example: if mine_hide_fans_num_sw is absent, id still holds that resource id, and
    // getResourceName gives its full name ending in :id/mine_hide_fans_num_sw, which goes into the
    // message; the six switches after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
