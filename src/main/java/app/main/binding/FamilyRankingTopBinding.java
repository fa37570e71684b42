/*
 * Binds the main_layout_family_ranking_top layout, a FrameLayout root with fifteen required
 * children. These are a RankingHeadwearView, three avatar ImageViews, three matching head-wear
 * ImageViews, and two groups of four TextViews, fight and nickname. Each group has one unsuffixed
 * view plus views numbered 1 to 3. inflate builds the tree and calls bind, which resolves the
 * children in a fixed order and throws on the first absent one. The constructor takes the views in
 * that same order and stores them in final fields.
 */
package app.main.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.main.R;
import com.valsafen.main.widget.RankingHeadwearView;

public final class FamilyRankingTopBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A custom RankingHeadwearView, separate from the three head-wear ImageViews below.
   */
  @NonNull
  public final RankingHeadwearView headwear;

  @NonNull
  public final ImageView topAvatar1;

  @NonNull
  public final ImageView topAvatar2;

  @NonNull
  public final ImageView topAvatar3;

  @NonNull
  public final ImageView topAvatarHeadWear1;

  @NonNull
  public final ImageView topAvatarHeadWear2;

  @NonNull
  public final ImageView topAvatarHeadWear3;

  /**
   * The unsuffixed fight and nickname views come from ids with no digit, main_tv_top_fight and
   * main_tv_top_nickname, and are bound apart from the numbered ones.
   */
  @NonNull
  public final TextView topFight;

  @NonNull
  public final TextView topFight1;

  @NonNull
  public final TextView topFight2;

  @NonNull
  public final TextView topFight3;

  @NonNull
  public final TextView topNickname;

  @NonNull
  public final TextView topNickname1;

  @NonNull
  public final TextView topNickname2;

  @NonNull
  public final TextView topNickname3;

  /**
   * The parameter order matches the lookup order in bind. Swapping two same-typed arguments, such
   * as topAvatar1 and topAvatar2, still compiles but binds the wrong views.
   */
  public FamilyRankingTopBinding(@NonNull FrameLayout rootView,
      @NonNull RankingHeadwearView headwear, @NonNull ImageView topAvatar1,
      @NonNull ImageView topAvatar2, @NonNull ImageView topAvatar3,
      @NonNull ImageView topAvatarHeadWear1, @NonNull ImageView topAvatarHeadWear2,
      @NonNull ImageView topAvatarHeadWear3, @NonNull TextView topFight,
      @NonNull TextView topFight1, @NonNull TextView topFight2, @NonNull TextView topFight3,
      @NonNull TextView topNickname, @NonNull TextView topNickname1,
      @NonNull TextView topNickname2, @NonNull TextView topNickname3) {
    this.rootView = rootView;
    this.headwear = headwear;
    this.topAvatar1 = topAvatar1;
    this.topAvatar2 = topAvatar2;
    this.topAvatar3 = topAvatar3;
    this.topAvatarHeadWear1 = topAvatarHeadWear1;
    this.topAvatarHeadWear2 = topAvatarHeadWear2;
    this.topAvatarHeadWear3 = topAvatarHeadWear3;
    this.topFight = topFight;
    this.topFight1 = topFight1;
    this.topFight2 = topFight2;
    this.topFight3 = topFight3;
    this.topNickname = topNickname;
    this.topNickname1 = topNickname1;
    this.topNickname2 = topNickname2;
    this.topNickname3 = topNickname3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyRankingTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyRankingTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_layout_family_ranking_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyRankingTopBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Fifteen lookups run in order, and the first missing view stops the rest. For example, if
    // main_img_top_avatar2 is absent, headwear and topAvatar1 resolve, then id holds
    // main_img_top_avatar2 when the block is left. The exception then names that view even if
    // later ones are missing too.
    missingId: {
      id = R.id.main_headwear;
      RankingHeadwearView headwear = ViewBindings.findChildViewById(rootView, id);
      if (headwear == null) {
        break missingId;
      }

      id = R.id.main_img_top_avatar1;
      ImageView topAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (topAvatar1 == null) {
        break missingId;
      }

      id = R.id.main_img_top_avatar2;
      ImageView topAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (topAvatar2 == null) {
        break missingId;
      }

      id = R.id.main_img_top_avatar3;
      ImageView topAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (topAvatar3 == null) {
        break missingId;
      }

      // The numbered head-wear ids are distinct from main_headwear above; each of the three must
      // exist alongside its avatar.
      id = R.id.main_img_top_avatar_head_wear1;
      ImageView topAvatarHeadWear1 = ViewBindings.findChildViewById(rootView, id);
      if (topAvatarHeadWear1 == null) {
        break missingId;
      }

      id = R.id.main_img_top_avatar_head_wear2;
      ImageView topAvatarHeadWear2 = ViewBindings.findChildViewById(rootView, id);
      if (topAvatarHeadWear2 == null) {
        break missingId;
      }

      id = R.id.main_img_top_avatar_head_wear3;
      ImageView topAvatarHeadWear3 = ViewBindings.findChildViewById(rootView, id);
      if (topAvatarHeadWear3 == null) {
        break missingId;
      }

      id = R.id.main_tv_top_fight;
      TextView topFight = ViewBindings.findChildViewById(rootView, id);
      if (topFight == null) {
        break missingId;
      }

      id = R.id.main_tv_top_fight1;
      TextView topFight1 = ViewBindings.findChildViewById(rootView, id);
      if (topFight1 == null) {
        break missingId;
      }

      id = R.id.main_tv_top_fight2;
      TextView topFight2 = ViewBindings.findChildViewById(rootView, id);
      if (topFight2 == null) {
        break missingId;
      }

      id = R.id.main_tv_top_fight3;
      TextView topFight3 = ViewBindings.findChildViewById(rootView, id);
      if (topFight3 == null) {
        break missingId;
      }

      id = R.id.main_tv_top_nickname;
      TextView topNickname = ViewBindings.findChildViewById(rootView, id);
      if (topNickname == null) {
        break missingId;
      }

      id = R.id.main_tv_top_nickname1;
      TextView topNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (topNickname1 == null) {
        break missingId;
      }

      id = R.id.main_tv_top_nickname2;
      TextView topNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (topNickname2 == null) {
        break missingId;
      }

      id = R.id.main_tv_top_nickname3;
      TextView topNickname3 = ViewBindings.findChildViewById(rootView, id);
      if (topNickname3 == null) {
        break missingId;
      }

      // Casting the root needs the layout's top-level view to be a FrameLayout, otherwise
      // ClassCastException is thrown here.
      return new FamilyRankingTopBinding((FrameLayout) rootView, headwear, topAvatar1, topAvatar2,
          topAvatar3, topAvatarHeadWear1, topAvatarHeadWear2, topAvatarHeadWear3, topFight,
          topFight1, topFight2, topFight3, topNickname, topNickname1, topNickname2, topNickname3);
    }
    // getResourceName gives the "package:id/name" text for the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
