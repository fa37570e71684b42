/*
 * Binds the user data fragment layout, rooted in a NestedScrollView, to typed fields. These cover
 * three fan club images, a call info block with an avatar, a fan club block, and text views for
 * answer count, answer rate, birthday and fan club count. inflate builds the view tree and passes
 * its root to bind. bind finds each of the ten children by id and throws a NullPointerException
 * naming the first one that is absent. Only a fully resolved tree produces a binding, so every
 * field is non-null once the object exists.
 */
package app.mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class FragmentUserDataBinding implements ViewBinding {
  /**
   * The scrolling container passed to bind; getRoot returns exactly this view.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView mineImgFansClub1;

  @NonNull
  public final ImageView mineImgFansClub2;

  @NonNull
  public final ImageView mineImgFansClub3;

  @NonNull
  public final ImageView mineIvCallTopAvatar;

  @NonNull
  public final RelativeLayout mineRlCallInfo;

  @NonNull
  public final RelativeLayout mineRlFansClub;

  @NonNull
  public final TextView mineTvAnswerCount;

  @NonNull
  public final TextView mineTvAnswerRate;

  @NonNull
  public final TextView mineTvBirthday;

  @NonNull
  public final TextView mineTvFansClubCount;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentUserDataBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView mineImgFansClub1, @NonNull ImageView mineImgFansClub2,
      @NonNull ImageView mineImgFansClub3, @NonNull ImageView mineIvCallTopAvatar,
      @NonNull RelativeLayout mineRlCallInfo, @NonNull RelativeLayout mineRlFansClub,
      @NonNull TextView mineTvAnswerCount, @NonNull TextView mineTvAnswerRate,
      @NonNull TextView mineTvBirthday, @NonNull TextView mineTvFansClubCount) {
    this.rootView = rootView;
    this.mineImgFansClub1 = mineImgFansClub1;
    this.mineImgFansClub2 = mineImgFansClub2;
    this.mineImgFansClub3 = mineImgFansClub3;
    this.mineIvCallTopAvatar = mineIvCallTopAvatar;
    this.mineRlCallInfo = mineRlCallInfo;
    this.mineRlFansClub = mineRlFansClub;
    this.mineTvAnswerCount = mineTvAnswerCount;
    this.mineTvAnswerRate = mineTvAnswerRate;
    this.mineTvBirthday = mineTvBirthday;
    this.mineTvFansClubCount = mineTvFansClubCount;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while attach is false gives the root layout params from parent without
    // adding it. Attaching happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_fragment_user_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDataBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if the birthday text is
    // absent, the first eight calls succeed and the ninth breaks out with id set to
    // mine_tv_birthday, so the fan club count view is never searched.
    missingId: {
      id = R.id.mine_img_fans_club_1;
      // findChildViewById searches the views beneath rootView, so an id on the root itself is not
      // matched.
      ImageView mineImgFansClub1 = ViewBindings.findChildViewById(rootView, id);
      if (mineImgFansClub1 == null) {
        break missingId;
      }

      id = R.id.mine_img_fans_club_2;
      ImageView mineImgFansClub2 = ViewBindings.findChildViewById(rootView, id);
      if (mineImgFansClub2 == null) {
        break missingId;
      }

      id = R.id.mine_img_fans_club_3;
      ImageView mineImgFansClub3 = ViewBindings.findChildViewById(rootView, id);
      if (mineImgFansClub3 == null) {
        break missingId;
      }

      id = R.id.mine_iv_call_top_avatar;
      ImageView mineIvCallTopAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineIvCallTopAvatar == null) {
        break missingId;
      }

      id = R.id.mine_rl_call_info;
      RelativeLayout mineRlCallInfo = ViewBindings.findChildViewById(rootView, id);
      if (mineRlCallInfo == null) {
        break missingId;
      }

      id = R.id.mine_rl_fans_club;
      RelativeLayout mineRlFansClub = ViewBindings.findChildViewById(rootView, id);
      if (mineRlFansClub == null) {
        break missingId;
      }

      id = R.id.mine_tv_answer_count;
      TextView mineTvAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (mineTvAnswerCount == null) {
        break missingId;
      }

      id = R.id.mine_tv_answer_rate;
      TextView mineTvAnswerRate = ViewBindings.findChildViewById(rootView, id);
      if (mineTvAnswerRate == null) {
        break missingId;
      }

      id = R.id.mine_tv_birthday;
      TextView mineTvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (mineTvBirthday == null) {
        break missingId;
      }

      id = R.id.mine_tv_fans_club_count;
      TextView mineTvFansClubCount = ViewBindings.findChildViewById(rootView, id);
      if (mineTvFansClubCount == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; a different root type throws ClassCastException
      // even after all ten lookups succeed.
      return new FragmentUserDataBinding((NestedScrollView) rootView, mineImgFansClub1,
          mineImgFansClub2, mineImgFansClub3, mineIvCallTopAvatar, mineRlCallInfo, mineRlFansClub,
          mineTvAnswerCount, mineTvAnswerRate, mineTvBirthday, mineTvFansClubCount);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
