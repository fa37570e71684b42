/*
 * Binds the main_item_search_result_user layout: a RelativeLayout root with an AvatarView, two
 * user-id views, a nickname TextView and a LivingStateLayout. Only the three-argument inflate
 * exists, so callers always name a parent, possibly null, and whether to attach. inflate passes
 * the new root to bind, which resolves the five children by id. bind either returns a binding with
 * every field set or throws with the first missing id.
 */
package app.main.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.AvatarView;
import com.valsafen.common.widget.LivingStateLayout;
import com.valsafen.common.widget.UserIdView;
import com.valsafen.main.R;

public final class SearchResultUserBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  /**
   * Both userId, a plain TextView, and prettyUserId, a UserIdView, are required; bind fails if
   * either is absent from the layout.
   */
  @NonNull
  public final TextView userId;

  @NonNull
  public final UserIdView prettyUserId;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final LivingStateLayout livingState;

  public SearchResultUserBinding(@NonNull RelativeLayout rootView, @NonNull AvatarView avatarView,
      @NonNull TextView userId, @NonNull UserIdView prettyUserId, @NonNull TextView nickname,
      @NonNull LivingStateLayout livingState) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.userId = userId;
    this.prettyUserId = prettyUserId;
    this.nickname = nickname;
    this.livingState = livingState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params suited to that
    // parent. The explicit add below runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.main_item_search_result_user, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultUserBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Lookups run avatar, user id, pretty user id, nickname, living state. For example, if only
    // main_ll_item_search_living is absent, the first four resolve and the message names that last
    // id.
    missingId: {
      id = R.id.main_avatar_view_search;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.main_iv_item_search_user_id;
      // The view under main_iv_item_search_user_id must be a TextView; a different type under that
      // id throws ClassCastException at this assignment.
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.main_iv_item_search_user_id_pretty;
      UserIdView prettyUserId = ViewBindings.findChildViewById(rootView, id);
      if (prettyUserId == null) {
        break missingId;
      }

      id = R.id.main_iv_item_search_user_nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.main_ll_item_search_living;
      LivingStateLayout livingState = ViewBindings.findChildViewById(rootView, id);
      if (livingState == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new SearchResultUserBinding((RelativeLayout) rootView, avatarView, userId,
          prettyUserId, nickname, livingState);
    }
    // getResourceName renders the failing id as "package:id/name" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
