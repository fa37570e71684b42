/*
 * Binds the live_item_pk_contributor layout, a RelativeLayout holding three ImageViews, to a
 * holder whose fields point straight at those views. inflate creates the tree and passes its root
 * to bind. bind resolves the three children in a fixed order and throws on the first one that is
 * absent.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class LiveItemPkContributorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView mvpView;

  @NonNull
  public final ImageView sortView;

  public LiveItemPkContributorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avatarView, @NonNull ImageView mvpView, @NonNull ImageView sortView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.mvpView = mvpView;
    this.sortView = sortView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemPkContributorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching is done separately, so the
    // inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.live_item_pk_contributor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemPkContributorBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break it identifies which child was absent. For
    // example, with the avatar present and the mvp view absent, the error names
    // live_iv_pk_item_mvp and the sort view is never checked.
    missingId: {
      id = R.id.live_iv_pk_item_avatar;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.live_iv_pk_item_mvp;
      ImageView mvpView = ViewBindings.findChildViewById(rootView, id);
      if (mvpView == null) {
        break missingId;
      }

      id = R.id.live_iv_pk_item_sort;
      ImageView sortView = ViewBindings.findChildViewById(rootView, id);
      if (sortView == null) {
        break missingId;
      }

      return new LiveItemPkContributorBinding((RelativeLayout) rootView, avatarView, mvpView,
          sortView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
