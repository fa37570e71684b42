/*
 * Binds the views of the live_item_online_all_audience layout into one object whose fields are
 * typed and non-null. inflate builds the view tree from that layout and hands the root to bind.
 * bind looks up eight child views by id and passes them, with the root, to the private
 * constructor, which stores them for callers to read and for getRoot to return. If the root lacks
 * any of the eight ids, no binding is made and an exception names the missing id.
 */
package live.binding;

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

public final class AudienceItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast from the View given to bind; getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemAudienceAvatar;

  @NonNull
  public final ImageView ivItemAudienceManager;

  @NonNull
  public final GenderImageView ivItemAudienceSex;

  @NonNull
  public final UserLabelLayout labelItemAudience;

  @NonNull
  public final LinearLayout llItemAudienceName;

  @NonNull
  public final TextView tvItemAudienceName;

  @NonNull
  public final TextView tvItemGive;

  @NonNull
  public final TextView tvItemInvite;

  /**
   * Private so that instances come only from bind, which has checked every argument for null
   * before making this call.
   */
  private AudienceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemAudienceAvatar, @NonNull ImageView ivItemAudienceManager,
      @NonNull GenderImageView ivItemAudienceSex, @NonNull UserLabelLayout labelItemAudience,
      @NonNull LinearLayout llItemAudienceName, @NonNull TextView tvItemAudienceName,
      @NonNull TextView tvItemGive, @NonNull TextView tvItemInvite) {
    this.rootView = rootView;
    this.ivItemAudienceAvatar = ivItemAudienceAvatar;
    this.ivItemAudienceManager = ivItemAudienceManager;
    this.ivItemAudienceSex = ivItemAudienceSex;
    this.labelItemAudience = labelItemAudience;
    this.llItemAudienceName = llItemAudienceName;
    this.tvItemAudienceName = tvItemAudienceName;
    this.tvItemGive = tvItemGive;
    this.tvItemInvite = tvItemInvite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudienceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested, so the returned view is
    // the layout's own root and not the parent. A non-null parent here only lets LayoutInflater
    // build layout params for that root.
    View root = inflater.inflate(R.layout.live_item_online_all_audience, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null because it is
      // dereferenced here; bind then works on the root after it is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudienceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // break leaves this labeled block at the first lookup that returns null, so id names that
    // view. If all eight lookups succeed, the method returns from inside the block and never
    // reaches the throw below.
    missingId: {
      id = R.id.live_iv_item_audience_avatar;
      ImageView ivItemAudienceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAudienceAvatar == null) {
        break missingId;
      }

      id = R.id.live_iv_item_audience_manager;
      ImageView ivItemAudienceManager = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAudienceManager == null) {
        break missingId;
      }

      id = R.id.live_iv_item_audience_sex;
      GenderImageView ivItemAudienceSex = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAudienceSex == null) {
        break missingId;
      }

      id = R.id.live_label_item_audience;
      UserLabelLayout labelItemAudience = ViewBindings.findChildViewById(rootView, id);
      if (labelItemAudience == null) {
        break missingId;
      }

      id = R.id.live_ll_item_audience_name;
      LinearLayout llItemAudienceName = ViewBindings.findChildViewById(rootView, id);
      if (llItemAudienceName == null) {
        break missingId;
      }

      id = R.id.live_tv_item_audience_name;
      TextView tvItemAudienceName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAudienceName == null) {
        break missingId;
      }

      id = R.id.live_tv_item_give;
      TextView tvItemGive = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGive == null) {
        break missingId;
      }

      id = R.id.live_tv_item_invite;
      TextView tvItemInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvItemInvite == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, and only after all eight children were found.
      return new AudienceItemBinding((RelativeLayout) rootView, ivItemAudienceAvatar,
          ivItemAudienceManager, ivItemAudienceSex, labelItemAudience, llItemAudienceName,
          tvItemAudienceName, tvItemGive, tvItemInvite);
    }
    // Example: the avatar is found but the manager view is not, so id still holds
    // R.id.live_iv_item_audience_manager. getResourceName turns that id into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
