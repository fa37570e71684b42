/*
 * Binds the seven children of the list item layout R.layout.live_item_room, whose root is a
 * FrameLayout. The children are a CardView, two ImageViews, three TextViews and a plain View.
 * inflate builds the tree and calls bind. bind resolves the children by id in field order and
 * either returns a complete binding or throws with the name of the first id it could not find.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class RoomItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A CardView from the AndroidX cardview library. It is looked up like any other child.
   */
  @NonNull
  public final CardView liveCvRoom;

  @NonNull
  public final ImageView liveIvItemCountry;

  @NonNull
  public final ImageView liveIvItemCoverPic;

  @NonNull
  public final TextView liveTvItemHostName;

  @NonNull
  public final TextView liveTvItemLiveDesc;

  @NonNull
  public final TextView liveTvItemLiveHot;

  /**
   * Declared only as View, so any view class found under live_view_selected is accepted.
   */
  @NonNull
  public final View liveViewSelected;

  /**
   * Stores the seven children and the root as given, with no null checks.
   */
  public RoomItemBinding(@NonNull FrameLayout rootView, @NonNull CardView liveCvRoom,
      @NonNull ImageView liveIvItemCountry, @NonNull ImageView liveIvItemCoverPic,
      @NonNull TextView liveTvItemHostName, @NonNull TextView liveTvItemLiveDesc,
      @NonNull TextView liveTvItemLiveHot, @NonNull View liveViewSelected) {
    this.rootView = rootView;
    this.liveCvRoom = liveCvRoom;
    this.liveIvItemCountry = liveIvItemCountry;
    this.liveIvItemCoverPic = liveIvItemCoverPic;
    this.liveTvItemHostName = liveTvItemHostName;
    this.liveTvItemLiveDesc = liveTvItemLiveDesc;
    this.liveTvItemLiveHot = liveTvItemLiveHot;
    this.liveViewSelected = liveViewSelected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the new view stays detached. Attaching happens below
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.live_item_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Example of the lookup order: if live_cv_room is present but live_iv_item_country and
      // live_view_selected are missing, the message names live_iv_item_country.
      id = R.id.live_cv_room;
      CardView liveCvRoom = ViewBindings.findChildViewById(rootView, id);
      if (liveCvRoom == null) {
        break missingId;
      }

      id = R.id.live_iv_item_country;
      ImageView liveIvItemCountry = ViewBindings.findChildViewById(rootView, id);
      if (liveIvItemCountry == null) {
        break missingId;
      }

      id = R.id.live_iv_item_cover_pic;
      ImageView liveIvItemCoverPic = ViewBindings.findChildViewById(rootView, id);
      if (liveIvItemCoverPic == null) {
        break missingId;
      }

      id = R.id.live_tv_item_host_name;
      TextView liveTvItemHostName = ViewBindings.findChildViewById(rootView, id);
      if (liveTvItemHostName == null) {
        break missingId;
      }

      id = R.id.live_tv_item_live_desc;
      TextView liveTvItemLiveDesc = ViewBindings.findChildViewById(rootView, id);
      if (liveTvItemLiveDesc == null) {
        break missingId;
      }

      id = R.id.live_tv_item_live_hot;
      TextView liveTvItemLiveHot = ViewBindings.findChildViewById(rootView, id);
      if (liveTvItemLiveHot == null) {
        break missingId;
      }

      id = R.id.live_view_selected;
      // This is the last lookup, so passing it means all seven children were found.
      View liveViewSelected = ViewBindings.findChildViewById(rootView, id);
      if (liveViewSelected == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, after every lookup has succeeded.
      return new RoomItemBinding((FrameLayout) rootView, liveCvRoom, liveIvItemCountry,
          liveIvItemCoverPic, liveTvItemHostName, liveTvItemLiveDesc, liveTvItemLiveHot,
          liveViewSelected);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
