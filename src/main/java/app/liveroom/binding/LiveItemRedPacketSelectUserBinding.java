/*
 * Binds the live_item_red_packet_select_user layout, a RelativeLayout root with avatar, gender
 * image, label, name row and name text children, to final fields. Callers create the binding
 * either with inflate, which inflates the layout and passes the root to bind, or with bind on a
 * root they already hold. bind looks up the five ids in order and returns the binding only if all
 * are found; otherwise it throws with the name of the first missing id.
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

import com.valsafen.common.widget.UserLabelLayout;
import com.valsafen.liveroom.R;
import com.valsafen.widget.GenderImageView;

public final class LiveItemRedPacketSelectUserBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAudienceAvatar;

  @NonNull
  public final GenderImageView ivAudienceSex;

  /**
   * Uses the id live_label_item_audience, the same id that LiveDialogCreateRedPkgBinding looks up
   * for its own labelAudience.
   */
  @NonNull
  public final UserLabelLayout labelAudience;

  @NonNull
  public final LinearLayout llAudienceName;

  @NonNull
  public final TextView tvAudienceName;

  /**
   * Only assigns the fields; the views are non-null only when the object comes from bind.
   */
  public LiveItemRedPacketSelectUserBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAudienceAvatar, @NonNull GenderImageView ivAudienceSex,
      @NonNull UserLabelLayout labelAudience, @NonNull LinearLayout llAudienceName,
      @NonNull TextView tvAudienceName) {
    this.rootView = rootView;
    this.ivAudienceAvatar = ivAudienceAvatar;
    this.ivAudienceSex = ivAudienceSex;
    this.labelAudience = labelAudience;
    this.llAudienceName = llAudienceName;
    this.tvAudienceName = tvAudienceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemRedPacketSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can supply layout params, then attaches by hand;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.live_item_red_packet_select_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemRedPacketSelectUserBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds that view's resource id.
    int id;
    // If the avatar and gender views are found but live_label_item_audience is missing, the break
    // skips the remaining lookups and the message names that label id.
    missingId: {
      id = R.id.live_iv_item_audience_avatar;
      ImageView ivAudienceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAudienceAvatar == null) {
        break missingId;
      }

      id = R.id.live_iv_item_audience_sex;
      GenderImageView ivAudienceSex = ViewBindings.findChildViewById(rootView, id);
      if (ivAudienceSex == null) {
        break missingId;
      }

      id = R.id.live_label_item_audience;
      UserLabelLayout labelAudience = ViewBindings.findChildViewById(rootView, id);
      if (labelAudience == null) {
        break missingId;
      }

      id = R.id.live_ll_item_audience_name;
      LinearLayout llAudienceName = ViewBindings.findChildViewById(rootView, id);
      if (llAudienceName == null) {
        break missingId;
      }

      id = R.id.live_tv_item_audience_name;
      TextView tvAudienceName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudienceName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new LiveItemRedPacketSelectUserBinding((RelativeLayout) rootView, ivAudienceAvatar,
          ivAudienceSex, labelAudience, llAudienceName, tvAudienceName);
    }
    // Reached only after a break, so id holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
