/*
 * Wraps the views of the live_dialog_gift_wall layout in typed fields, so callers avoid repeated
 * findViewById calls. A caller either calls inflate, which inflates the layout and hands the new
 * root to bind, or calls bind on a root it already has. bind looks up each of the 19 required
 * child ids in a fixed order. It stops at the first id that is absent and throws with that id's
 * resource name. When all are found it casts the root to LinearLayout and passes every view to the
 * constructor, which only stores them.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

/**
 * All fields are final and set only in the constructor, so a binding is tied to the one root it
 * was built from. To get views for a new inflation, call bind on the new root.
 */
public final class GiftWallDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to LinearLayout only after every child
   * lookup succeeds, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GridLayout giftLitList;

  @NonNull
  public final GridLayout giftUnlitList;

  @NonNull
  public final ImageView giftAvatar;

  @NonNull
  public final ImageView giftClose;

  @NonNull
  public final ImageView giftLight;

  @NonNull
  public final ImageView giftLightBg;

  @NonNull
  public final ImageView giftQuestion;

  @NonNull
  public final TextView litLabel;

  @NonNull
  public final TextView litCount;

  @NonNull
  public final TextView unlitCount;

  @NonNull
  public final TextView giftUserName;

  /**
   * timeDay1 through timeSecond2 are eight separate text views, two per unit, each bound to its
   * own id. The field tvTimeMinute2 has a tv prefix unlike its siblings and is bound to
   * live_tv_time_minute2.
   */
  @NonNull
  public final TextView timeDay1;

  @NonNull
  public final TextView timeDay2;

  @NonNull
  public final TextView timeHour1;

  @NonNull
  public final TextView timeHour2;

  @NonNull
  public final TextView timeMinute1;

  @NonNull
  public final TextView tvTimeMinute2;

  @NonNull
  public final TextView timeSecond1;

  @NonNull
  public final TextView timeSecond2;

  public GiftWallDialogBinding(@NonNull LinearLayout rootView, @NonNull GridLayout giftLitList,
      @NonNull GridLayout giftUnlitList, @NonNull ImageView giftAvatar, @NonNull ImageView giftClose,
      @NonNull ImageView giftLight, @NonNull ImageView giftLightBg, @NonNull ImageView giftQuestion,
      @NonNull TextView litLabel, @NonNull TextView litCount, @NonNull TextView unlitCount,
      @NonNull TextView giftUserName, @NonNull TextView timeDay1, @NonNull TextView timeDay2,
      @NonNull TextView timeHour1, @NonNull TextView timeHour2, @NonNull TextView timeMinute1,
      @NonNull TextView tvTimeMinute2, @NonNull TextView timeSecond1,
      @NonNull TextView timeSecond2) {
    this.rootView = rootView;
    this.giftLitList = giftLitList;
    this.giftUnlitList = giftUnlitList;
    this.giftAvatar = giftAvatar;
    this.giftClose = giftClose;
    this.giftLight = giftLight;
    this.giftLightBg = giftLightBg;
    this.giftQuestion = giftQuestion;
    this.litLabel = litLabel;
    this.litCount = litCount;
    this.unlitCount = unlitCount;
    this.giftUserName = giftUserName;
    this.timeDay1 = timeDay1;
    this.timeDay2 = timeDay2;
    this.timeHour1 = timeHour1;
    this.timeHour2 = timeHour2;
    this.timeMinute1 = timeMinute1;
    this.tvTimeMinute2 = tvTimeMinute2;
    this.timeSecond1 = timeSecond1;
    this.timeSecond2 = timeSecond2;
  }

  /**
   * Returns the same LinearLayout given at construction. It is typed narrower than the View in the
   * ViewBinding interface, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching and then attaches by hand, so the returned binding's root is always
   * the inflated layout itself. When attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static GiftWallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type while leaving the view detached. With a null parent, the root's
    // layout_ attributes are not applied.
    View root = inflater.inflate(R.layout.live_dialog_gift_wall, parent, false);
    // Attaching here rather than through inflate's third argument keeps root as the inflated view;
    // inflate with attachToRoot true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the same order as the fields, and only the first missing id in that order is
   * reported. For example, if both live_gift_rv_unlit and live_tv_gift_wall_lit_count are absent,
   * the message names live_gift_rv_unlit.
   */
  @NonNull
  public static GiftWallDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the labeled block knows which id
    // was missing when a break lands there.
    int id;
    // Any break out of this labeled block skips the return and falls through to the throw below;
    // only the path where every lookup succeeds returns.
    missingId: {
      id = R.id.live_gift_rv_lit;
      // findChildViewById searches the views under rootView rather than rootView itself. A match
      // that exists only on the root would therefore not be found.
      GridLayout giftLitList = ViewBindings.findChildViewById(rootView, id);
      if (giftLitList == null) {
        break missingId;
      }

      id = R.id.live_gift_rv_unlit;
      GridLayout giftUnlitList = ViewBindings.findChildViewById(rootView, id);
      if (giftUnlitList == null) {
        break missingId;
      }

      id = R.id.live_img_gift_wall_avatar;
      ImageView giftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (giftAvatar == null) {
        break missingId;
      }

      id = R.id.live_img_gift_wall_close;
      ImageView giftClose = ViewBindings.findChildViewById(rootView, id);
      if (giftClose == null) {
        break missingId;
      }

      id = R.id.live_img_gift_wall_light;
      ImageView giftLight = ViewBindings.findChildViewById(rootView, id);
      if (giftLight == null) {
        break missingId;
      }

      id = R.id.live_img_gift_wall_light_bg;
      ImageView giftLightBg = ViewBindings.findChildViewById(rootView, id);
      if (giftLightBg == null) {
        break missingId;
      }

      id = R.id.live_img_gift_wall_question;
      ImageView giftQuestion = ViewBindings.findChildViewById(rootView, id);
      if (giftQuestion == null) {
        break missingId;
      }

      id = R.id.live_tv_gift_wall_lit;
      TextView litLabel = ViewBindings.findChildViewById(rootView, id);
      if (litLabel == null) {
        break missingId;
      }

      id = R.id.live_tv_gift_wall_lit_count;
      TextView litCount = ViewBindings.findChildViewById(rootView, id);
      if (litCount == null) {
        break missingId;
      }

      id = R.id.live_tv_gift_wall_unlit_count;
      TextView unlitCount = ViewBindings.findChildViewById(rootView, id);
      if (unlitCount == null) {
        break missingId;
      }

      id = R.id.live_tv_gift_wall_user_name;
      TextView giftUserName = ViewBindings.findChildViewById(rootView, id);
      if (giftUserName == null) {
        break missingId;
      }

      id = R.id.live_tv_time_day1;
      TextView timeDay1 = ViewBindings.findChildViewById(rootView, id);
      if (timeDay1 == null) {
        break missingId;
      }

      id = R.id.live_tv_time_day2;
      TextView timeDay2 = ViewBindings.findChildViewById(rootView, id);
      if (timeDay2 == null) {
        break missingId;
      }

      id = R.id.live_tv_time_hour1;
      TextView timeHour1 = ViewBindings.findChildViewById(rootView, id);
      if (timeHour1 == null) {
        break missingId;
      }

      id = R.id.live_tv_time_hour2;
      TextView timeHour2 = ViewBindings.findChildViewById(rootView, id);
      if (timeHour2 == null) {
        break missingId;
      }

      id = R.id.live_tv_time_minute1;
      TextView timeMinute1 = ViewBindings.findChildViewById(rootView, id);
      if (timeMinute1 == null) {
        break missingId;
      }

      id = R.id.live_tv_time_minute2;
      TextView tvTimeMinute2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMinute2 == null) {
        break missingId;
      }

      id = R.id.live_tv_time_second1;
      TextView timeSecond1 = ViewBindings.findChildViewById(rootView, id);
      if (timeSecond1 == null) {
        break missingId;
      }

      id = R.id.live_tv_time_second2;
      TextView timeSecond2 = ViewBindings.findChildViewById(rootView, id);
      if (timeSecond2 == null) {
        break missingId;
      }

      // The root type is checked only here, after all 19 lookups. A root of the wrong type
      // therefore surfaces as ClassCastException rather than the missing-view message.
      return new GiftWallDialogBinding((LinearLayout) rootView, giftLitList, giftUnlitList,
          giftAvatar, giftClose, giftLight, giftLightBg, giftQuestion, litLabel, litCount,
          unlitCount, giftUserName, timeDay1, timeDay2, timeHour1, timeHour2, timeMinute1,
          tvTimeMinute2, timeSecond1, timeSecond2);
    }
    // Resolves the numeric id back to its package:type/name string for the message, using the
    // resources of the view being bound.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException makes a missing required view fail at bind time instead of at
    // its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
