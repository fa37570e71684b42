/*
 * Wraps the views of the seat-count dialog layout so callers reach them as typed final fields
 * rather than by id lookups. Both inflate overloads build the tree from
 * live_dialog_party_room_seat and pass its root to bind. bind finds every required child and is
 * the only caller of the private constructor. A binding therefore stays tied to the one view tree
 * it was built from.
 */
package databinding;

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

/**
 * Views of the party-room seat count dialog: a back arrow, the 4, 6 and 9 seat choices and the switch button.
 */
public final class LivePartyRoomSeatBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView liveIvMicListBack;

  /**
   * Containers, icons and labels come in one set per seat count, with the 4, 6 or 9 suffix naming
   * the set; bind fills each set with its own three lookups.
   */
  @NonNull
  public final LinearLayout liveLlSeatContainer4;

  @NonNull
  public final ImageView liveIvSeat4;

  @NonNull
  public final TextView liveTvSeat4;

  @NonNull
  public final LinearLayout liveLlSeatContainer6;

  @NonNull
  public final ImageView liveIvSeat6;

  @NonNull
  public final TextView liveTvSeat6;

  @NonNull
  public final LinearLayout liveLlSeatContainer9;

  @NonNull
  public final ImageView liveIvSeat9;

  @NonNull
  public final TextView liveTvSeat9;

  /**
   * Bound to live_tv_mic_operation, the last view bind looks up.
   */
  @NonNull
  public final TextView liveTvMicOperation;

  /**
   * Private, so every instance comes from bind, and all fields are non-null by the time it
   * returns.
   */
  private LivePartyRoomSeatBinding(@NonNull LinearLayout rootView, @NonNull ImageView liveIvMicListBack, @NonNull LinearLayout liveLlSeatContainer4, @NonNull ImageView liveIvSeat4, @NonNull TextView liveTvSeat4, @NonNull LinearLayout liveLlSeatContainer6, @NonNull ImageView liveIvSeat6, @NonNull TextView liveTvSeat6, @NonNull LinearLayout liveLlSeatContainer9, @NonNull ImageView liveIvSeat9, @NonNull TextView liveTvSeat9, @NonNull TextView liveTvMicOperation) {
    this.rootView = rootView;
    this.liveIvMicListBack = liveIvMicListBack;
    this.liveLlSeatContainer4 = liveLlSeatContainer4;
    this.liveIvSeat4 = liveIvSeat4;
    this.liveTvSeat4 = liveTvSeat4;
    this.liveLlSeatContainer6 = liveLlSeatContainer6;
    this.liveIvSeat6 = liveIvSeat6;
    this.liveTvSeat6 = liveTvSeat6;
    this.liveLlSeatContainer9 = liveLlSeatContainer9;
    this.liveIvSeat9 = liveIvSeat9;
    this.liveTvSeat9 = liveTvSeat9;
    this.liveTvMicOperation = liveTvMicOperation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePartyRoomSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params from, and
    // the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePartyRoomSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // instead of the parent, while a given parent still supplies layout params. If attachToParent
    // is true and parent is null, addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.live_dialog_party_room_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in declaration order; the first missing one is named in the exception.
   */
  @NonNull
  public static LivePartyRoomSeatBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // The labeled block is left either by returning a full binding or by a break into the error
    // code below. The label and the local String share a name, which Java allows because labels
    // live in their own namespace.
    missingId: {
      id = R.id.live_iv_mic_list_back;
      ImageView liveIvMicListBack = ViewBindings.findChildViewById(rootView, id);
      if (liveIvMicListBack == null) {
        break missingId;
      }

      id = R.id.live_ll_seat_container4;
      LinearLayout liveLlSeatContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (liveLlSeatContainer4 == null) {
        break missingId;
      }

      id = R.id.live_iv_seat4;
      ImageView liveIvSeat4 = ViewBindings.findChildViewById(rootView, id);
      if (liveIvSeat4 == null) {
        break missingId;
      }

      id = R.id.live_tv_seat4;
      TextView liveTvSeat4 = ViewBindings.findChildViewById(rootView, id);
      if (liveTvSeat4 == null) {
        break missingId;
      }

      id = R.id.live_ll_seat_container6;
      LinearLayout liveLlSeatContainer6 = ViewBindings.findChildViewById(rootView, id);
      if (liveLlSeatContainer6 == null) {
        break missingId;
      }

      id = R.id.live_iv_seat6;
      ImageView liveIvSeat6 = ViewBindings.findChildViewById(rootView, id);
      if (liveIvSeat6 == null) {
        break missingId;
      }

      id = R.id.live_tv_seat6;
      TextView liveTvSeat6 = ViewBindings.findChildViewById(rootView, id);
      if (liveTvSeat6 == null) {
        break missingId;
      }

      id = R.id.live_ll_seat_container9;
      LinearLayout liveLlSeatContainer9 = ViewBindings.findChildViewById(rootView, id);
      if (liveLlSeatContainer9 == null) {
        break missingId;
      }

      // Example: if live_iv_seat9 is absent, the eight earlier lookups succeed and id is left at
      // live_iv_seat9. live_tv_seat9 and live_tv_mic_operation are then never checked.
      id = R.id.live_iv_seat9;
      ImageView liveIvSeat9 = ViewBindings.findChildViewById(rootView, id);
      if (liveIvSeat9 == null) {
        break missingId;
      }

      id = R.id.live_tv_seat9;
      TextView liveTvSeat9 = ViewBindings.findChildViewById(rootView, id);
      if (liveTvSeat9 == null) {
        break missingId;
      }

      id = R.id.live_tv_mic_operation;
      TextView liveTvMicOperation = ViewBindings.findChildViewById(rootView, id);
      if (liveTvMicOperation == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not a LinearLayout, even when every
      // child was found.
      return new LivePartyRoomSeatBinding((LinearLayout) rootView, liveIvMicListBack, liveLlSeatContainer4, liveIvSeat4, liveTvSeat4, liveLlSeatContainer6, liveIvSeat6, liveTvSeat6, liveLlSeatContainer9, liveIvSeat9, liveTvSeat9, liveTvMicOperation);
    }
    // getResourceName turns the numeric id into its resource name for the message; it throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
