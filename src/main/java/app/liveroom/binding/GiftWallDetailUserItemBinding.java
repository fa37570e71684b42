/*
 * Holds typed references to the five required views of the live_item_gift_wall_detail_user layout,
 * two ImageViews and three TextViews under a LinearLayout root. inflate builds the tree without
 * letting the inflater attach it, adds it to the parent itself when asked, and passes the root to
 * bind. bind finds each child by ID and either returns a fully populated holder or throws, naming
 * the first ID it could not find. There is no single-argument inflate here, so callers always pass
 * a parent or null plus the attach flag.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class GiftWallDetailUserItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView liveImgGiftWallRank;

  @NonNull
  public final ImageView liveImgGiftWallUserAvatar;

  @NonNull
  public final TextView liveTvGiftWallCount;

  @NonNull
  public final TextView liveTvGiftWallRank;

  @NonNull
  public final TextView liveTvGiftWallUserName;

  public GiftWallDetailUserItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView liveImgGiftWallRank, @NonNull ImageView liveImgGiftWallUserAvatar,
      @NonNull TextView liveTvGiftWallCount, @NonNull TextView liveTvGiftWallRank,
      @NonNull TextView liveTvGiftWallUserName) {
    this.rootView = rootView;
    this.liveImgGiftWallRank = liveImgGiftWallRank;
    this.liveImgGiftWallUserAvatar = liveImgGiftWallUserAvatar;
    this.liveTvGiftWallCount = liveTvGiftWallCount;
    this.liveTvGiftWallRank = liveTvGiftWallRank;
    this.liveTvGiftWallUserName = liveTvGiftWallUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftWallDetailUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's layout params apply to the root
    // while still returning the root itself, which bind needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.live_item_gift_wall_detail_user, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftWallDetailUserItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for failure: each null lookup breaks to the throw with
    // id still holding the ID just tried. For example, if live_tv_gift_wall_count is missing, the
    // two ImageView lookups succeed, id is set to the count ID, and the exception names it.
    missingId: {
      id = R.id.live_img_gift_wall_rank;
      ImageView liveImgGiftWallRank = ViewBindings.findChildViewById(rootView, id);
      if (liveImgGiftWallRank == null) {
        break missingId;
      }

      id = R.id.live_img_gift_wall_user_avatar;
      ImageView liveImgGiftWallUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (liveImgGiftWallUserAvatar == null) {
        break missingId;
      }

      id = R.id.live_tv_gift_wall_count;
      TextView liveTvGiftWallCount = ViewBindings.findChildViewById(rootView, id);
      if (liveTvGiftWallCount == null) {
        break missingId;
      }

      id = R.id.live_tv_gift_wall_rank;
      TextView liveTvGiftWallRank = ViewBindings.findChildViewById(rootView, id);
      if (liveTvGiftWallRank == null) {
        break missingId;
      }

      id = R.id.live_tv_gift_wall_user_name;
      TextView liveTvGiftWallUserName = ViewBindings.findChildViewById(rootView, id);
      if (liveTvGiftWallUserName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must itself be a LinearLayout or
      // the cast fails.
      return new GiftWallDetailUserItemBinding((LinearLayout) rootView, liveImgGiftWallRank,
          liveImgGiftWallUserAvatar, liveTvGiftWallCount, liveTvGiftWallRank, liveTvGiftWallUserName);
    }
    // Resolves the ID to its resource name so the NullPointerException message shows a name rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
