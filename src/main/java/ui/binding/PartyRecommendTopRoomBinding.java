/*
 * Holds the nineteen required child views of a recommended room card laid out under a FrameLayout
 * root. inflate creates the layout, optionally adds it to a parent, and passes the root to bind.
 * bind looks each child up by id in a fixed order and builds the binding only when all are found.
 * The first missing id stops the lookups and becomes the message of a NullPointerException, so
 * callers get either every field non-null or no binding at all.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.RoomTagSVGAImageView;
import com.ixsafen.call.R;

/**
 * Binding for party_item_recommend_top_room, one recommended room card (PartyRecommendTopRoomView).
 */
public final class PartyRecommendTopRoomBinding implements ViewBinding {
  /**
   * The root that bind was given, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found under party_iv_background. Like every child field, it is final and set once by the
   * constructor.
   */
  @NonNull
  public final ImageView partyIvBackground;

  @NonNull
  public final ImageView partyIvTopRoomFrame;

  @NonNull
  public final ImageView partyIvTopRoomTag;

  @NonNull
  public final RoomTagSVGAImageView partySvgaTopRoomTag;

  @NonNull
  public final TextView partyTvItemLiveRoomType;

  @NonNull
  public final TextView partyTvLabelFlag;

  @NonNull
  public final ImageView partyIvNationFlag;

  @NonNull
  public final ImageView partyIvPassword;

  @NonNull
  public final ImageView partyIvMusic;

  @NonNull
  public final ImageView partyIvRedpkg;

  @NonNull
  public final ImageView partyIvBoom;

  @NonNull
  public final TextView partyTvTitle;

  @NonNull
  public final LinearLayout partyLlUserNum;

  /**
   * The three avatar views are bound from party_img_user_avatar_1 to party_img_user_avatar_3, in
   * that order.
   */
  @NonNull
  public final ImageView partyImgUserAvatar1;

  @NonNull
  public final ImageView partyImgUserAvatar2;

  @NonNull
  public final ImageView partyImgUserAvatar3;

  @NonNull
  public final ImageView partyImgUserNum;

  /**
   * partyTvUserNum and partyTvHeatNum are the last two lookups, so a missing one is only detected
   * after every other child was found.
   */
  @NonNull
  public final TextView partyTvUserNum;

  @NonNull
  public final TextView partyTvHeatNum;

  /**
   * Takes the root first and then the children, in the same order bind looks them up. It stores
   * them without checks, so a direct caller must pass non-null views itself.
   */
  public PartyRecommendTopRoomBinding(@NonNull FrameLayout rootView, @NonNull ImageView partyIvBackground, @NonNull ImageView partyIvTopRoomFrame, @NonNull ImageView partyIvTopRoomTag, @NonNull RoomTagSVGAImageView partySvgaTopRoomTag, @NonNull TextView partyTvItemLiveRoomType, @NonNull TextView partyTvLabelFlag, @NonNull ImageView partyIvNationFlag, @NonNull ImageView partyIvPassword, @NonNull ImageView partyIvMusic, @NonNull ImageView partyIvRedpkg, @NonNull ImageView partyIvBoom, @NonNull TextView partyTvTitle, @NonNull LinearLayout partyLlUserNum, @NonNull ImageView partyImgUserAvatar1, @NonNull ImageView partyImgUserAvatar2, @NonNull ImageView partyImgUserAvatar3, @NonNull ImageView partyImgUserNum, @NonNull TextView partyTvUserNum, @NonNull TextView partyTvHeatNum) {
    this.rootView = rootView;
    this.partyIvBackground = partyIvBackground;
    this.partyIvTopRoomFrame = partyIvTopRoomFrame;
    this.partyIvTopRoomTag = partyIvTopRoomTag;
    this.partySvgaTopRoomTag = partySvgaTopRoomTag;
    this.partyTvItemLiveRoomType = partyTvItemLiveRoomType;
    this.partyTvLabelFlag = partyTvLabelFlag;
    this.partyIvNationFlag = partyIvNationFlag;
    this.partyIvPassword = partyIvPassword;
    this.partyIvMusic = partyIvMusic;
    this.partyIvRedpkg = partyIvRedpkg;
    this.partyIvBoom = partyIvBoom;
    this.partyTvTitle = partyTvTitle;
    this.partyLlUserNum = partyLlUserNum;
    this.partyImgUserAvatar1 = partyImgUserAvatar1;
    this.partyImgUserAvatar2 = partyImgUserAvatar2;
    this.partyImgUserAvatar3 = partyImgUserAvatar3;
    this.partyImgUserNum = partyImgUserNum;
    this.partyTvUserNum = partyTvUserNum;
    this.partyTvHeatNum = partyTvHeatNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyRecommendTopRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the root is added to it with addView
    // after inflating. The inflater itself is only given the parent for layout params.
    View root = inflater.inflate(R.layout.party_item_recommend_top_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyRecommendTopRoomBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the first view
    // that was not found.
    int id;
    missingId: {
      id = R.id.party_iv_background;
      // findChildViewById searches rootView's children and their subtrees, not rootView itself. A
      // null result means the view is absent from this layout.
      ImageView partyIvBackground = ViewBindings.findChildViewById(rootView, id);
      if (partyIvBackground == null) {
        break missingId;
      }

      id = R.id.party_iv_top_room_frame;
      ImageView partyIvTopRoomFrame = ViewBindings.findChildViewById(rootView, id);
      if (partyIvTopRoomFrame == null) {
        break missingId;
      }

      id = R.id.party_iv_top_room_tag;
      ImageView partyIvTopRoomTag = ViewBindings.findChildViewById(rootView, id);
      if (partyIvTopRoomTag == null) {
        break missingId;
      }

      // A view found under this id but of a class other than RoomTagSVGAImageView throws
      // ClassCastException rather than breaking out.
      id = R.id.party_svga_top_room_tag;
      RoomTagSVGAImageView partySvgaTopRoomTag = ViewBindings.findChildViewById(rootView, id);
      if (partySvgaTopRoomTag == null) {
        break missingId;
      }

      id = R.id.party_tv_item_live_room_type;
      TextView partyTvItemLiveRoomType = ViewBindings.findChildViewById(rootView, id);
      if (partyTvItemLiveRoomType == null) {
        break missingId;
      }

      id = R.id.party_tv_label_flag;
      TextView partyTvLabelFlag = ViewBindings.findChildViewById(rootView, id);
      if (partyTvLabelFlag == null) {
        break missingId;
      }

      id = R.id.party_iv_nation_flag;
      ImageView partyIvNationFlag = ViewBindings.findChildViewById(rootView, id);
      if (partyIvNationFlag == null) {
        break missingId;
      }

      id = R.id.party_iv_password;
      ImageView partyIvPassword = ViewBindings.findChildViewById(rootView, id);
      if (partyIvPassword == null) {
        break missingId;
      }

      id = R.id.party_iv_music;
      ImageView partyIvMusic = ViewBindings.findChildViewById(rootView, id);
      if (partyIvMusic == null) {
        break missingId;
      }

      id = R.id.party_iv_redpkg;
      ImageView partyIvRedpkg = ViewBindings.findChildViewById(rootView, id);
      if (partyIvRedpkg == null) {
        break missingId;
      }

      id = R.id.party_iv_boom;
      ImageView partyIvBoom = ViewBindings.findChildViewById(rootView, id);
      if (partyIvBoom == null) {
        break missingId;
      }

      id = R.id.party_tv_title;
      TextView partyTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (partyTvTitle == null) {
        break missingId;
      }

      id = R.id.party_ll_user_num;
      LinearLayout partyLlUserNum = ViewBindings.findChildViewById(rootView, id);
      if (partyLlUserNum == null) {
        break missingId;
      }

      id = R.id.party_img_user_avatar_1;
      ImageView partyImgUserAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (partyImgUserAvatar1 == null) {
        break missingId;
      }

      id = R.id.party_img_user_avatar_2;
      ImageView partyImgUserAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (partyImgUserAvatar2 == null) {
        break missingId;
      }

      id = R.id.party_img_user_avatar_3;
      ImageView partyImgUserAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (partyImgUserAvatar3 == null) {
        break missingId;
      }

      id = R.id.party_img_user_num;
      ImageView partyImgUserNum = ViewBindings.findChildViewById(rootView, id);
      if (partyImgUserNum == null) {
        break missingId;
      }

      id = R.id.party_tv_user_num;
      TextView partyTvUserNum = ViewBindings.findChildViewById(rootView, id);
      if (partyTvUserNum == null) {
        break missingId;
      }

      id = R.id.party_tv_heat_num;
      TextView partyTvHeatNum = ViewBindings.findChildViewById(rootView, id);
      if (partyTvHeatNum == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast to FrameLayout assumes the
      // layout's root type and throws ClassCastException otherwise.
      return new PartyRecommendTopRoomBinding((FrameLayout) rootView, partyIvBackground, partyIvTopRoomFrame, partyIvTopRoomTag, partySvgaTopRoomTag, partyTvItemLiveRoomType, partyTvLabelFlag, partyIvNationFlag, partyIvPassword, partyIvMusic, partyIvRedpkg, partyIvBoom, partyTvTitle, partyLlUserNum, partyImgUserAvatar1, partyImgUserAvatar2, partyImgUserAvatar3, partyImgUserNum, partyTvUserNum, partyTvHeatNum);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry)
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if party_tv_heat_num were missing, all eighteen earlier lookups would succeed
    // and the message would name party_tv_heat_num.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
