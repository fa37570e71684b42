/*
 * Binds the mine_activity_edit_user_info layout to public final fields. Its FrameLayout root holds
 * a HorizontalScrollView, ImageViews, LinearLayouts, TextViews, an MCTitlebar and a
 * GenderImageView. Either inflate overload creates the view tree and passes its root to bind;
 * callers that already hold an inflated root may call bind directly. bind resolves twenty-four
 * children one at a time, in alphabetical order of their id names, and returns a binding only when
 * all of them are found. The first id that cannot be found stops the process with a
 * NullPointerException naming it, so every field of a returned binding refers to a real view.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;
import com.valsafen.widget.GenderImageView;
import com.valsafen.widget.MCTitlebar;

public final class EditUserInfoBinding implements ViewBinding {
  /**
   * bind's argument cast to FrameLayout; bind throws ClassCastException if the root element is any
   * other type.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Resolved first, so when the layout lacks it the exception names mine_horizontal_scroll_view
   * regardless of what else is missing.
   */
  @NonNull
  public final HorizontalScrollView mineHorizontalScrollView;

  @NonNull
  public final ImageView mineIvAddAlbum;

  @NonNull
  public final ImageView mineIvAlbumAvatar;

  @NonNull
  public final ImageView mineIvAvatar;

  @NonNull
  public final ImageView mineIvAvatarCamera;

  @NonNull
  public final ImageView mineIvBirthdayArrow;

  @NonNull
  public final ImageView mineIvTopBg;

  @NonNull
  public final LinearLayout mineLayoutBirthday;

  @NonNull
  public final LinearLayout mineLayoutCountry;

  @NonNull
  public final LinearLayout mineLayoutGender;

  @NonNull
  public final LinearLayout mineLayoutNickname;

  @NonNull
  public final LinearLayout mineLayoutPhotoAlbum;

  @NonNull
  public final LinearLayout mineLayoutPhotoAlbumNum;

  @NonNull
  public final LinearLayout mineLayoutSignature;

  @NonNull
  public final LinearLayout mineLayoutSignatureDesc;

  @NonNull
  public final LinearLayout mineLayoutUserInfo;

  /**
   * bind's assignment casts the found view to MCTitlebar, so the element with id mine_title_bar
   * must be that class or a subclass.
   */
  @NonNull
  public final MCTitlebar mineTitleBar;

  @NonNull
  public final TextView mineTvAlbumNum;

  @NonNull
  public final TextView mineTvBirthday;

  @NonNull
  public final TextView mineTvCountry;

  @NonNull
  public final TextView mineTvGender;

  @NonNull
  public final TextView mineTvNickname;

  @NonNull
  public final TextView mineTvSignature;

  /**
   * Like mineTitleBar, the view with id mine_view_user_gender must be a GenderImageView or a
   * subclass, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final GenderImageView mineViewUserGender;

  /**
   * Takes twenty-five views in the order bind finds them. Many neighbouring parameters share a
   * type, so swapping two LinearLayout or TextView arguments still compiles yet binds each field
   * to the other's view.
   */
  public EditUserInfoBinding(@NonNull FrameLayout rootView,
      @NonNull HorizontalScrollView mineHorizontalScrollView, @NonNull ImageView mineIvAddAlbum,
      @NonNull ImageView mineIvAlbumAvatar, @NonNull ImageView mineIvAvatar,
      @NonNull ImageView mineIvAvatarCamera, @NonNull ImageView mineIvBirthdayArrow,
      @NonNull ImageView mineIvTopBg, @NonNull LinearLayout mineLayoutBirthday,
      @NonNull LinearLayout mineLayoutCountry, @NonNull LinearLayout mineLayoutGender,
      @NonNull LinearLayout mineLayoutNickname, @NonNull LinearLayout mineLayoutPhotoAlbum,
      @NonNull LinearLayout mineLayoutPhotoAlbumNum, @NonNull LinearLayout mineLayoutSignature,
      @NonNull LinearLayout mineLayoutSignatureDesc, @NonNull LinearLayout mineLayoutUserInfo,
      @NonNull MCTitlebar mineTitleBar, @NonNull TextView mineTvAlbumNum,
      @NonNull TextView mineTvBirthday, @NonNull TextView mineTvCountry,
      @NonNull TextView mineTvGender, @NonNull TextView mineTvNickname,
      @NonNull TextView mineTvSignature, @NonNull GenderImageView mineViewUserGender) {
    this.rootView = rootView;
    this.mineHorizontalScrollView = mineHorizontalScrollView;
    this.mineIvAddAlbum = mineIvAddAlbum;
    this.mineIvAlbumAvatar = mineIvAlbumAvatar;
    this.mineIvAvatar = mineIvAvatar;
    this.mineIvAvatarCamera = mineIvAvatarCamera;
    this.mineIvBirthdayArrow = mineIvBirthdayArrow;
    this.mineIvTopBg = mineIvTopBg;
    this.mineLayoutBirthday = mineLayoutBirthday;
    this.mineLayoutCountry = mineLayoutCountry;
    this.mineLayoutGender = mineLayoutGender;
    this.mineLayoutNickname = mineLayoutNickname;
    this.mineLayoutPhotoAlbum = mineLayoutPhotoAlbum;
    this.mineLayoutPhotoAlbumNum = mineLayoutPhotoAlbumNum;
    this.mineLayoutSignature = mineLayoutSignature;
    this.mineLayoutSignatureDesc = mineLayoutSignatureDesc;
    this.mineLayoutUserInfo = mineLayoutUserInfo;
    this.mineTitleBar = mineTitleBar;
    this.mineTvAlbumNum = mineTvAlbumNum;
    this.mineTvBirthday = mineTvBirthday;
    this.mineTvCountry = mineTvCountry;
    this.mineTvGender = mineTvGender;
    this.mineTvNickname = mineTvNickname;
    this.mineTvSignature = mineTvSignature;
    this.mineViewUserGender = mineViewUserGender;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no container: it passes a null parent and false, so the root gets no
   * parent-derived layout parameters and nothing is attached.
   */
  @NonNull
  public static EditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the root, not the parent; the parent, if any, is used here only
    // for layout parameters.
    View root = inflater.inflate(R.layout.mine_activity_edit_user_info, parent, false);
    // A true flag with a null parent would call addView on null, so this flag requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditUserInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mine_horizontal_scroll_view;
      // findChildViewById is generic, so the cast to HorizontalScrollView happens at this
      // assignment; a view with this id but of another class throws ClassCastException here
      // instead of reaching the null check.
      HorizontalScrollView mineHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mineHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.mine_iv_add_album;
      ImageView mineIvAddAlbum = ViewBindings.findChildViewById(rootView, id);
      if (mineIvAddAlbum == null) {
        break missingId;
      }

      id = R.id.mine_iv_album_avatar;
      ImageView mineIvAlbumAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineIvAlbumAvatar == null) {
        break missingId;
      }

      // mine_iv_avatar and mine_iv_avatar_camera are distinct ids; finding the first does not
      // imply the second exists.
      id = R.id.mine_iv_avatar;
      ImageView mineIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineIvAvatar == null) {
        break missingId;
      }

      id = R.id.mine_iv_avatar_camera;
      ImageView mineIvAvatarCamera = ViewBindings.findChildViewById(rootView, id);
      if (mineIvAvatarCamera == null) {
        break missingId;
      }

      id = R.id.mine_iv_birthday_arrow;
      ImageView mineIvBirthdayArrow = ViewBindings.findChildViewById(rootView, id);
      if (mineIvBirthdayArrow == null) {
        break missingId;
      }

      id = R.id.mine_iv_top_bg;
      ImageView mineIvTopBg = ViewBindings.findChildViewById(rootView, id);
      if (mineIvTopBg == null) {
        break missingId;
      }

      id = R.id.mine_layout_birthday;
      LinearLayout mineLayoutBirthday = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutBirthday == null) {
        break missingId;
      }

      id = R.id.mine_layout_country;
      LinearLayout mineLayoutCountry = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutCountry == null) {
        break missingId;
      }

      id = R.id.mine_layout_gender;
      LinearLayout mineLayoutGender = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutGender == null) {
        break missingId;
      }

      id = R.id.mine_layout_nickname;
      LinearLayout mineLayoutNickname = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutNickname == null) {
        break missingId;
      }

      id = R.id.mine_layout_photo_album;
      LinearLayout mineLayoutPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutPhotoAlbum == null) {
        break missingId;
      }

      // The lookup matches the whole id, so mine_layout_photo_album found above does not satisfy
      // mine_layout_photo_album_num; each needs its own view.
      id = R.id.mine_layout_photo_album_num;
      LinearLayout mineLayoutPhotoAlbumNum = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutPhotoAlbumNum == null) {
        break missingId;
      }

      id = R.id.mine_layout_signature;
      LinearLayout mineLayoutSignature = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutSignature == null) {
        break missingId;
      }

      id = R.id.mine_layout_signature_desc;
      LinearLayout mineLayoutSignatureDesc = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutSignatureDesc == null) {
        break missingId;
      }

      id = R.id.mine_layout_user_info;
      LinearLayout mineLayoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutUserInfo == null) {
        break missingId;
      }

      // Example: if every view up to mine_layout_user_info is found but this lookup returns null,
      // id holds mine_title_bar at the break and the remaining seven lookups never run.
      id = R.id.mine_title_bar;
      MCTitlebar mineTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mineTitleBar == null) {
        break missingId;
      }

      id = R.id.mine_tv_album_num;
      TextView mineTvAlbumNum = ViewBindings.findChildViewById(rootView, id);
      if (mineTvAlbumNum == null) {
        break missingId;
      }

      // TextViews are resolved after the LinearLayouts and the title bar, so an absent TextView is
      // reported only if every earlier view was found.
      id = R.id.mine_tv_birthday;
      TextView mineTvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (mineTvBirthday == null) {
        break missingId;
      }

      id = R.id.mine_tv_country;
      TextView mineTvCountry = ViewBindings.findChildViewById(rootView, id);
      if (mineTvCountry == null) {
        break missingId;
      }

      id = R.id.mine_tv_gender;
      TextView mineTvGender = ViewBindings.findChildViewById(rootView, id);
      if (mineTvGender == null) {
        break missingId;
      }

      id = R.id.mine_tv_nickname;
      TextView mineTvNickname = ViewBindings.findChildViewById(rootView, id);
      if (mineTvNickname == null) {
        break missingId;
      }

      id = R.id.mine_tv_signature;
      TextView mineTvSignature = ViewBindings.findChildViewById(rootView, id);
      if (mineTvSignature == null) {
        break missingId;
      }

      // This is the last lookup; when it succeeds, control falls through to the constructor call
      // and the labelled block is left by return, never by break.
      id = R.id.mine_view_user_gender;
      GenderImageView mineViewUserGender = ViewBindings.findChildViewById(rootView, id);
      if (mineViewUserGender == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeeded; the argument order matches the
      // constructor's parameter order exactly.
      return new EditUserInfoBinding((FrameLayout) rootView, mineHorizontalScrollView,
          mineIvAddAlbum, mineIvAlbumAvatar, mineIvAvatar, mineIvAvatarCamera, mineIvBirthdayArrow,
          mineIvTopBg, mineLayoutBirthday, mineLayoutCountry, mineLayoutGender, mineLayoutNickname,
          mineLayoutPhotoAlbum, mineLayoutPhotoAlbumNum, mineLayoutSignature,
          mineLayoutSignatureDesc, mineLayoutUserInfo, mineTitleBar, mineTvAlbumNum, mineTvBirthday,
          mineTvCountry, mineTvGender, mineTvNickname, mineTvSignature, mineViewUserGender);
    }
    // id still holds the value of the lookup that failed; getResourceName renders it as
    // package:type/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
