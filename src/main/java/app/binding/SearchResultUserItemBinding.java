/*
 * Binds one user row in search results, a RelativeLayout root with an avatar, a living-state
 * layout and two TextViews for nickname and user id. inflate creates the row detached, attaches it
 * only on request, then calls bind. bind is the only caller of the private constructor and returns
 * a binding only when all four children were found. Otherwise it throws, naming the first missing
 * id.
 */
package app.binding;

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
import com.valsafen.main.R;

public final class SearchResultUserItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AvatarView searchAvatar;

  @NonNull
  public final LivingStateLayout living;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView userId;

  /**
   * nickname comes before userId here; both are TextViews, so swapping them at the call site
   * compiles and silently exchanges the two fields.
   */
  private SearchResultUserItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView searchAvatar, @NonNull LivingStateLayout living,
      @NonNull TextView nickname, @NonNull TextView userId) {
    this.rootView = rootView;
    this.searchAvatar = searchAvatar;
    this.living = living;
    this.nickname = nickname;
    this.userId = userId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static SearchResultUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the row root itself rather than the parent.
    View root = inflater.inflate(R.layout.main_item_search_result_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultUserItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // The user-id view is looked up before the nickname, so if both are missing the user-id id is
    // reported.
    missingId: {
      id = R.id.main_avatar_view_search;
      AvatarView searchAvatar = ViewBindings.findChildViewById(rootView, id);
      if (searchAvatar == null) {
        break missingId;
      }

      id = R.id.main_iv_item_search_user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.main_iv_item_search_user_nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.main_ll_item_search_living;
      LivingStateLayout living = ViewBindings.findChildViewById(rootView, id);
      if (living == null) {
        break missingId;
      }

      // Arguments are put back in constructor order, nickname then userId; the cast needs a
      // RelativeLayout root.
      return new SearchResultUserItemBinding((RelativeLayout) rootView, searchAvatar, living,
          nickname, userId);
    }
    // The message carries the full resource name of the failed id, e.g. ending in
    // "id/main_iv_item_search_user_id".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
