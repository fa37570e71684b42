/*
 * Holds the eight required children of the live_item_pk_friends layout under a RelativeLayout
 * root. These include a UserLabelLayout widget from the common module and a ConstraintLayout
 * group. inflate produces the tree, and bind checks each child by ID in a fixed order. bind builds
 * the holder only when all eight are found; otherwise it throws with the first missing name. The
 * holder itself only stores and returns these references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.UserLabelLayout;
import com.valsafen.liveroom.R;

public final class LiveItemPkFriendsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout pkLayout;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final UserLabelLayout labelLayout;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView lastTimeView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView startView;

  /**
   * Takes the views exactly as bind found them. All nine arguments are marked non-null and are
   * stored without further checks.
   */
  public LiveItemPkFriendsBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout pkLayout, @NonNull ImageView avatarView,
      @NonNull ImageView resultIcon, @NonNull UserLabelLayout labelLayout,
      @NonNull LinearLayout resultLayout, @NonNull TextView lastTimeView,
      @NonNull TextView nameView, @NonNull TextView startView) {
    this.rootView = rootView;
    this.pkLayout = pkLayout;
    this.avatarView = avatarView;
    this.resultIcon = resultIcon;
    this.labelLayout = labelLayout;
    this.resultLayout = resultLayout;
    this.lastTimeView = lastTimeView;
    this.nameView = nameView;
    this.startView = startView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemPkFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the returned view equal to this layout's
    // root. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.live_item_pk_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemPkFriendsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to one shared error path, with id already set
    // to the ID that failed.
    missingId: {
      id = R.id.live_cl_pk_name;
      ConstraintLayout pkLayout = ViewBindings.findChildViewById(rootView, id);
      if (pkLayout == null) {
        break missingId;
      }

      id = R.id.live_iv_pk_avatar;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.live_iv_pk_result;
      ImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultIcon == null) {
        break missingId;
      }

      id = R.id.live_label_pk;
      // The lookup result is assigned to a UserLabelLayout, so the view under live_label_pk must
      // be that widget or a subclass for the assignment to hold.
      UserLabelLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.live_ll_pk_result;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.live_tv_last_pk_time;
      TextView lastTimeView = ViewBindings.findChildViewById(rootView, id);
      if (lastTimeView == null) {
        break missingId;
      }

      id = R.id.live_tv_pk_name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.live_tv_pk_start;
      TextView startView = ViewBindings.findChildViewById(rootView, id);
      if (startView == null) {
        break missingId;
      }

      // All eight lookups succeeded. The cast of the root throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new LiveItemPkFriendsBinding((RelativeLayout) rootView, pkLayout, avatarView,
          resultIcon, labelLayout, resultLayout, lastTimeView, nameView, startView);
    }
    // For example, if only live_tv_pk_start is absent, the seven earlier lookups pass and the
    // message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
