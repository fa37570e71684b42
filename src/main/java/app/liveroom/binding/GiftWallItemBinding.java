/*
 * Wraps the live_item_gift_wall layout: a FrameLayout root and seven required children, exposed as
 * final public fields. The children are two ImageViews, two LinearLayouts, a ProgressBar and two
 * TextViews. inflate creates the view tree, optionally attaches it to the given parent, and
 * delegates to bind, which resolves every child by ID in a fixed order. Either all seven are found
 * and a holder is constructed, or a NullPointerException names the first ID that failed, so no
 * partly filled holder is returned.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class GiftWallItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView liveImgGift;

  @NonNull
  public final ImageView liveImgTopUser;

  @NonNull
  public final LinearLayout liveLlProgressContainer;

  @NonNull
  public final LinearLayout liveLlTopContainer;

  @NonNull
  public final ProgressBar liveProgressGift;

  @NonNull
  public final TextView liveTvGiftCount;

  @NonNull
  public final TextView liveTvGiftName;

  public GiftWallItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView liveImgGift,
      @NonNull ImageView liveImgTopUser, @NonNull LinearLayout liveLlProgressContainer,
      @NonNull LinearLayout liveLlTopContainer, @NonNull ProgressBar liveProgressGift,
      @NonNull TextView liveTvGiftCount, @NonNull TextView liveTvGiftName) {
    this.rootView = rootView;
    this.liveImgGift = liveImgGift;
    this.liveImgTopUser = liveImgTopUser;
    this.liveLlProgressContainer = liveLlProgressContainer;
    this.liveLlTopContainer = liveLlTopContainer;
    this.liveProgressGift = liveProgressGift;
    this.liveTvGiftCount = liveTvGiftCount;
    this.liveTvGiftName = liveTvGiftName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftWallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own FrameLayout root. With
    // attachToRoot true it would return parent instead, and the cast in bind would then depend on
    // parent's type.
    View root = inflater.inflate(R.layout.live_item_gift_wall, parent, false);
    // Attaching is done here by hand when requested; parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftWallItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds exactly the ID that came back
    // null. Example: if live_progress_gift is absent, the first four lookups pass, id becomes the
    // progress ID, and the fifth check breaks out.
    missingId: {
      id = R.id.live_img_gift;
      ImageView liveImgGift = ViewBindings.findChildViewById(rootView, id);
      if (liveImgGift == null) {
        break missingId;
      }

      id = R.id.live_img_top_user;
      ImageView liveImgTopUser = ViewBindings.findChildViewById(rootView, id);
      if (liveImgTopUser == null) {
        break missingId;
      }

      id = R.id.live_ll_progress_container;
      // Container views follow the same rule as leaf views, so a missing container is as fatal as
      // a missing text view.
      LinearLayout liveLlProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveLlProgressContainer == null) {
        break missingId;
      }

      id = R.id.live_ll_top_container;
      LinearLayout liveLlTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveLlTopContainer == null) {
        break missingId;
      }

      id = R.id.live_progress_gift;
      ProgressBar liveProgressGift = ViewBindings.findChildViewById(rootView, id);
      if (liveProgressGift == null) {
        break missingId;
      }

      id = R.id.live_tv_gift_count;
      TextView liveTvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (liveTvGiftCount == null) {
        break missingId;
      }

      id = R.id.live_tv_gift_name;
      TextView liveTvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (liveTvGiftName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so this binding only works on a tree whose top view is a
      // FrameLayout.
      return new GiftWallItemBinding((FrameLayout) rootView, liveImgGift, liveImgTopUser,
          liveLlProgressContainer, liveLlTopContainer, liveProgressGift, liveTvGiftCount,
          liveTvGiftName);
    }
    // Only reached through a break; getResourceName turns the int ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
