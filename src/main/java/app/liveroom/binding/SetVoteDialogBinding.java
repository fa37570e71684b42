/*
 * Gives typed access to the fifteen required views of the room_dialog_set_vote layout under a
 * ConstraintLayout root. They are an EditText, a FrameLayout, an ImageView, two LinearLayouts, six
 * RadioButtons, two RadioGroups and two TextViews. inflate produces the tree without letting the
 * inflater attach it, adds it to parent itself when asked, and hands the root to bind. bind
 * resolves the fifteen IDs one by one in the order they are declared and returns a holder only
 * when all of them were found. At the first missing ID it stops and throws with that ID's resource
 * name, so a returned holder has no null field.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class SetVoteDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText roomEdtVoteTarget;

  @NonNull
  public final FrameLayout roomFlVoteSection2;

  @NonNull
  public final ImageView roomIvVoteSetClose;

  @NonNull
  public final LinearLayout roomLlVoteTarget;

  @NonNull
  public final LinearLayout roomLlVoteTime;

  /**
   * The six RadioButtons are bound separately from the two RadioGroups, and the binding itself
   * records no link between a button and a group.
   */
  @NonNull
  public final RadioButton roomRbVoteChallenge;

  @NonNull
  public final RadioButton roomRbVoteNormal;

  @NonNull
  public final RadioButton roomRbVoteTime;

  /**
   * Field names drop the underscore before the number in the ID, so room_rb_vote_time_10 becomes
   * roomRbVoteTime10. roomRbVoteTime is a separate view with its own ID.
   */
  @NonNull
  public final RadioButton roomRbVoteTime10;

  @NonNull
  public final RadioButton roomRbVoteTime20;

  @NonNull
  public final RadioButton roomRbVoteTime5;

  @NonNull
  public final RadioGroup roomRgVoteTime;

  @NonNull
  public final RadioGroup roomRgVoteType;

  @NonNull
  public final TextView roomTvVoteFormat;

  @NonNull
  public final TextView roomTvVoteStart;

  /**
   * Takes all fifteen views in a fixed order that bind matches argument by argument. Several
   * parameters share a type, so reordering them here without changing bind would silently swap
   * views rather than fail to compile.
   */
  public SetVoteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText roomEdtVoteTarget, @NonNull FrameLayout roomFlVoteSection2,
      @NonNull ImageView roomIvVoteSetClose, @NonNull LinearLayout roomLlVoteTarget,
      @NonNull LinearLayout roomLlVoteTime, @NonNull RadioButton roomRbVoteChallenge,
      @NonNull RadioButton roomRbVoteNormal, @NonNull RadioButton roomRbVoteTime,
      @NonNull RadioButton roomRbVoteTime10, @NonNull RadioButton roomRbVoteTime20,
      @NonNull RadioButton roomRbVoteTime5, @NonNull RadioGroup roomRgVoteTime,
      @NonNull RadioGroup roomRgVoteType, @NonNull TextView roomTvVoteFormat,
      @NonNull TextView roomTvVoteStart) {
    this.rootView = rootView;
    this.roomEdtVoteTarget = roomEdtVoteTarget;
    this.roomFlVoteSection2 = roomFlVoteSection2;
    this.roomIvVoteSetClose = roomIvVoteSetClose;
    this.roomLlVoteTarget = roomLlVoteTarget;
    this.roomLlVoteTime = roomLlVoteTime;
    this.roomRbVoteChallenge = roomRbVoteChallenge;
    this.roomRbVoteNormal = roomRbVoteNormal;
    this.roomRbVoteTime = roomRbVoteTime;
    this.roomRbVoteTime10 = roomRbVoteTime10;
    this.roomRbVoteTime20 = roomRbVoteTime20;
    this.roomRbVoteTime5 = roomRbVoteTime5;
    this.roomRgVoteTime = roomRgVoteTime;
    this.roomRgVoteType = roomRgVoteType;
    this.roomTvVoteFormat = roomTvVoteFormat;
    this.roomTvVoteStart = roomTvVoteStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetVoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's ConstraintLayout root instead of
    // parent, which keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.room_dialog_set_vote, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetVoteDialogBinding bind(@NonNull View rootView) {
    int id;
    // This labeled block is the single failure exit: each null lookup breaks to the throw with id
    // left on the ID just tried.
    missingId: {
      id = R.id.room_edt_vote_target;
      EditText roomEdtVoteTarget = ViewBindings.findChildViewById(rootView, id);
      if (roomEdtVoteTarget == null) {
        break missingId;
      }

      id = R.id.room_fl_vote_section2;
      FrameLayout roomFlVoteSection2 = ViewBindings.findChildViewById(rootView, id);
      if (roomFlVoteSection2 == null) {
        break missingId;
      }

      id = R.id.room_iv_vote_set_close;
      ImageView roomIvVoteSetClose = ViewBindings.findChildViewById(rootView, id);
      if (roomIvVoteSetClose == null) {
        break missingId;
      }

      id = R.id.room_ll_vote_target;
      LinearLayout roomLlVoteTarget = ViewBindings.findChildViewById(rootView, id);
      if (roomLlVoteTarget == null) {
        break missingId;
      }

      id = R.id.room_ll_vote_time;
      LinearLayout roomLlVoteTime = ViewBindings.findChildViewById(rootView, id);
      if (roomLlVoteTime == null) {
        break missingId;
      }

      id = R.id.room_rb_vote_challenge;
      RadioButton roomRbVoteChallenge = ViewBindings.findChildViewById(rootView, id);
      if (roomRbVoteChallenge == null) {
        break missingId;
      }

      id = R.id.room_rb_vote_normal;
      RadioButton roomRbVoteNormal = ViewBindings.findChildViewById(rootView, id);
      if (roomRbVoteNormal == null) {
        break missingId;
      }

      id = R.id.room_rb_vote_time;
      RadioButton roomRbVoteTime = ViewBindings.findChildViewById(rootView, id);
      if (roomRbVoteTime == null) {
        break missingId;
      }

      // If the time_10 and time_5 buttons were both absent, the earlier checks would pass and this
      // one would break. The message would then name room_rb_vote_time_10, and the time_5 check
      // would never run.
      id = R.id.room_rb_vote_time_10;
      RadioButton roomRbVoteTime10 = ViewBindings.findChildViewById(rootView, id);
      if (roomRbVoteTime10 == null) {
        break missingId;
      }

      id = R.id.room_rb_vote_time_20;
      RadioButton roomRbVoteTime20 = ViewBindings.findChildViewById(rootView, id);
      if (roomRbVoteTime20 == null) {
        break missingId;
      }

      id = R.id.room_rb_vote_time_5;
      RadioButton roomRbVoteTime5 = ViewBindings.findChildViewById(rootView, id);
      if (roomRbVoteTime5 == null) {
        break missingId;
      }

      id = R.id.room_rg_vote_time;
      RadioGroup roomRgVoteTime = ViewBindings.findChildViewById(rootView, id);
      if (roomRgVoteTime == null) {
        break missingId;
      }

      id = R.id.room_rg_vote_type;
      RadioGroup roomRgVoteType = ViewBindings.findChildViewById(rootView, id);
      if (roomRgVoteType == null) {
        break missingId;
      }

      id = R.id.room_tv_vote_format;
      TextView roomTvVoteFormat = ViewBindings.findChildViewById(rootView, id);
      if (roomTvVoteFormat == null) {
        break missingId;
      }

      id = R.id.room_tv_vote_start;
      TextView roomTvVoteStart = ViewBindings.findChildViewById(rootView, id);
      if (roomTvVoteStart == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly; the root must be a
      // ConstraintLayout or the cast throws.
      return new SetVoteDialogBinding((ConstraintLayout) rootView, roomEdtVoteTarget,
          roomFlVoteSection2, roomIvVoteSetClose, roomLlVoteTarget, roomLlVoteTime,
          roomRbVoteChallenge, roomRbVoteNormal, roomRbVoteTime, roomRbVoteTime10, roomRbVoteTime20,
          roomRbVoteTime5, roomRgVoteTime, roomRgVoteType, roomTvVoteFormat, roomTvVoteStart);
    }
    // Reached only through a break; the message carries the resource name of id, so the missing
    // view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
