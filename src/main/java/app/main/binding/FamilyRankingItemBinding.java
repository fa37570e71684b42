/*
 * Binds the main_item_family_ranking_list row, whose root is a RelativeLayout, to typed fields for
 * its avatar, rank, nickname, value and family-name views. inflate builds the row and hands it to
 * bind. bind is also called on its own: the family single-rank page binding passes the row
 * embedded under main_ll_my_rank to this bind and keeps the result as a nested binding. Every
 * child must be present. The first one missing ends the bind with a NullPointerException that
 * names its id.
 */
package app.main.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.main.R;

public final class FamilyRankingItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAvatarContainer;

  @NonNull
  public final FrameLayout flRank;

  @NonNull
  public final ImageView ivRankAvatar;

  @NonNull
  public final LinearLayout llRankEnd;

  @NonNull
  public final ConstraintLayout llRankNickname;

  /**
   * This is the same object as rootView. bind fills both from the cast root, not from a child
   * lookup, so a change made through one is seen through the other.
   */
  @NonNull
  public final RelativeLayout rankRoot;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRankNickname;

  @NonNull
  public final TextView tvRankValue;

  @NonNull
  public final ImageView imgFamilyNameBg;

  @NonNull
  public final TextView tvFamilyName;

  public FamilyRankingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAvatarContainer, @NonNull FrameLayout flRank,
      @NonNull ImageView ivRankAvatar, @NonNull LinearLayout llRankEnd,
      @NonNull ConstraintLayout llRankNickname, @NonNull RelativeLayout rankRoot,
      @NonNull TextView tvRank, @NonNull TextView tvRankNickname, @NonNull TextView tvRankValue,
      @NonNull ImageView imgFamilyNameBg, @NonNull TextView tvFamilyName) {
    this.rootView = rootView;
    this.flAvatarContainer = flAvatarContainer;
    this.flRank = flRank;
    this.ivRankAvatar = ivRankAvatar;
    this.llRankEnd = llRankEnd;
    this.llRankNickname = llRankNickname;
    this.rankRoot = rankRoot;
    this.tvRank = tvRank;
    this.tvRankNickname = tvRankNickname;
    this.tvRankValue = tvRankValue;
    this.imgFamilyNameBg = imgFamilyNameBg;
    this.tvFamilyName = tvFamilyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so the parent can still supply layout parameters. Attaching
    // happens only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.main_item_family_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyRankingItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and stop at the first null. For example, if a row lacks
    // both main_tv_rank and main_tv_rank_value, the search stops with id set to main_tv_rank. Only
    // that name reaches the exception.
    missingId: {
      id = R.id.main_fl_avatar_container;
      FrameLayout flAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAvatarContainer == null) {
        break missingId;
      }

      id = R.id.main_fl_rank;
      FrameLayout flRank = ViewBindings.findChildViewById(rootView, id);
      if (flRank == null) {
        break missingId;
      }

      id = R.id.main_iv_rank_avatar;
      ImageView ivRankAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRankAvatar == null) {
        break missingId;
      }

      id = R.id.main_ll_rank_end;
      LinearLayout llRankEnd = ViewBindings.findChildViewById(rootView, id);
      if (llRankEnd == null) {
        break missingId;
      }

      id = R.id.main_ll_rank_nickname;
      ConstraintLayout llRankNickname = ViewBindings.findChildViewById(rootView, id);
      if (llRankNickname == null) {
        break missingId;
      }

      // The root is cast partway through the lookups. A root that is not a RelativeLayout throws
      // ClassCastException here even when every child exists.
      RelativeLayout rankRoot = (RelativeLayout) rootView;

      id = R.id.main_tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.main_tv_rank_nickname;
      TextView tvRankNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNickname == null) {
        break missingId;
      }

      id = R.id.main_tv_rank_value;
      TextView tvRankValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRankValue == null) {
        break missingId;
      }

      // These two ids use the mine_ prefix, unlike the others. They are still looked up under the
      // same root and are just as required.
      id = R.id.mine_img_family_name_bg;
      ImageView imgFamilyNameBg = ViewBindings.findChildViewById(rootView, id);
      if (imgFamilyNameBg == null) {
        break missingId;
      }

      id = R.id.mine_tv_family_name;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      // rankRoot is passed twice: once as the value getRoot returns and once as the rankRoot
      // field.
      return new FamilyRankingItemBinding(rankRoot, flAvatarContainer, flRank, ivRankAvatar,
          llRankEnd, llRankNickname, rankRoot, tvRank, tvRankNickname, tvRankValue,
          imgFamilyNameBg, tvFamilyName);
    }
    // getResourceName turns the int id that failed into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
