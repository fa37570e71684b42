/*
 * Binds the live_item_wish_gift layout, a FrameLayout root with nine required children: three
 * images, a progress bar, a RelativeLayout container and four text views. inflate turns the layout
 * into views and hands the root to bind. bind fetches each child by ID and stops with an exception
 * at the first absent one. Otherwise it passes all ten views to the constructor. The holder has no
 * behavior beyond returning its root.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class LiveItemWishGiftBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView deleteView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout giftContainer;

  @NonNull
  public final ImageView addView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView progressView;

  @NonNull
  public final TextView sendView;

  public LiveItemWishGiftBinding(@NonNull FrameLayout rootView, @NonNull ImageView deleteView,
      @NonNull ImageView imageView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout giftContainer, @NonNull ImageView addView,
      @NonNull TextView nameView, @NonNull TextView priceView, @NonNull TextView progressView,
      @NonNull TextView sendView) {
    this.rootView = rootView;
    this.deleteView = deleteView;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.giftContainer = giftContainer;
    this.addView = addView;
    this.nameView = nameView;
    this.priceView = priceView;
    this.progressView = progressView;
    this.sendView = sendView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemWishGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied for layout params only. The inflater never attaches; the root is
    // added below when requested, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.live_item_wish_gift, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemWishGiftBinding bind(@NonNull View rootView) {
    int id;
    // The block's label lets any failed check jump straight to the error path. id is updated
    // before each lookup so that path's message names the right child.
    missingId: {
      id = R.id.live_iv_wish_delete;
      ImageView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.live_iv_wish_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.live_pb_wish;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.live_rl_wish_gift_container;
      RelativeLayout giftContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftContainer == null) {
        break missingId;
      }

      id = R.id.live_tv_wish_add;
      ImageView addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.live_tv_wish_name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.live_tv_wish_price;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.live_tv_wish_progress;
      TextView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.live_tv_wish_send;
      TextView sendView = ViewBindings.findChildViewById(rootView, id);
      if (sendView == null) {
        break missingId;
      }

      // All nine lookups passed in order. The root cast throws ClassCastException when the layout
      // root is not a FrameLayout.
      return new LiveItemWishGiftBinding((FrameLayout) rootView, deleteView, imageView,
          progressBar, giftContainer, addView, nameView, priceView, progressView, sendView);
    }
    // For example, if the delete icon and image are found but live_pb_wish is absent, control
    // breaks at the third check. This line then resolves live_pb_wish's full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
