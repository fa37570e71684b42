/*
 * Binds one seat item from room_item_create_mic_seat: a LinearLayout root with background and mic
 * ImageViews, a seat-position TextView and a top FrameLayout. inflate takes a required parent and
 * passes the tree to bind. bind checks the four children in order and returns the binding or
 * throws naming the first missing id.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class RoomCreateMicSeatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView ;

  @NonNull
  public final ImageView bgImage ;

  @NonNull
  public final ImageView micImage ;

  @NonNull
  public final TextView seatPositionText ;

  @NonNull
  public final FrameLayout seatTopLayout ;

  public RoomCreateMicSeatBinding(
    @NonNull LinearLayout rootView,
    @NonNull ImageView bgImage,
    @NonNull ImageView micImage,
    @NonNull TextView seatPositionText,
    @NonNull FrameLayout seatTopLayout
  ) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.micImage = micImage;
    this.seatPositionText = seatPositionText;
    this.seatTopLayout = seatTopLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomCreateMicSeatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attachToParent decides separately whether
    // addView is called.
    View root = inflater.inflate(R.layout.room_item_create_mic_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomCreateMicSeatBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The order is background image, mic image, position text, top frame; if the background image
    // is missing, the remaining three are never looked up.
    missingId: {
      id = R.id.img_bg;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.img_mic;
      ImageView micImage = ViewBindings.findChildViewById(rootView, id);
      if (micImage == null) {
        break missingId;
      }

      id = R.id.live_tv_item_seat_position;
      TextView seatPositionText = ViewBindings.findChildViewById(rootView, id);
      if (seatPositionText == null) {
        break missingId;
      }

      id = R.id.room_fl_item_seat_top;
      FrameLayout seatTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatTopLayout == null) {
        break missingId;
      }

      // bgImage and micImage are both ImageViews, so their positions in this call must match the
      // constructor; a swap would still compile.
      return new RoomCreateMicSeatBinding((LinearLayout) rootView, bgImage, micImage,
          seatPositionText, seatTopLayout);
    }
    // getResourceName turns the numeric id left by the failed step into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
