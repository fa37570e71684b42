/*
 * Wraps party_layout_discover_header, a LinearLayout holding three PartyRecommendTopRoomView slots
 * and three RoomBoxSVGAImageView frames numbered 0 to 2. inflate builds the tree and passes it to
 * bind. bind resolves the six children in a fixed order and either returns a binding holding all
 * of them or throws, naming the first one missing. Every field is final, so the binding always
 * points at the tree it was created from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.call.widget.PartyRecommendTopRoomView;
import com.valsafen.common.widget.RoomBoxSVGAImageView;
import com.ixsafen.call.R;

/**
 * Binding for party_layout_discover_header, the three recommended rooms above the discovery list.
 */
public final class PartyDiscoverContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Room views and frame views share the suffixes 0, 1 and 2, but this code keeps them as separate
   * fields and never pairs a room with its frame.
   */
  @NonNull
  public final PartyRecommendTopRoomView partyTopRoom0;

  @NonNull
  public final PartyRecommendTopRoomView partyTopRoom1;

  @NonNull
  public final PartyRecommendTopRoomView partyTopRoom2;

  @NonNull
  public final RoomBoxSVGAImageView partySvgaTopRoomFrame0;

  @NonNull
  public final RoomBoxSVGAImageView partySvgaTopRoomFrame1;

  @NonNull
  public final RoomBoxSVGAImageView partySvgaTopRoomFrame2;

  /**
   * Public, so a binding can be built from views found elsewhere; unlike bind, it checks nothing.
   */
  public PartyDiscoverContentBinding(@NonNull LinearLayout rootView, @NonNull PartyRecommendTopRoomView partyTopRoom0, @NonNull PartyRecommendTopRoomView partyTopRoom1, @NonNull PartyRecommendTopRoomView partyTopRoom2, @NonNull RoomBoxSVGAImageView partySvgaTopRoomFrame0, @NonNull RoomBoxSVGAImageView partySvgaTopRoomFrame1, @NonNull RoomBoxSVGAImageView partySvgaTopRoomFrame2) {
    this.rootView = rootView;
    this.partyTopRoom0 = partyTopRoom0;
    this.partyTopRoom1 = partyTopRoom1;
    this.partyTopRoom2 = partyTopRoom2;
    this.partySvgaTopRoomFrame0 = partySvgaTopRoomFrame0;
    this.partySvgaTopRoomFrame1 = partySvgaTopRoomFrame1;
    this.partySvgaTopRoomFrame2 = partySvgaTopRoomFrame2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyDiscoverContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyDiscoverContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the header's own root is returned; any parent still supplies layout
    // params, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.party_layout_discover_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyDiscoverContentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the error after the block can name the view that was not
    // found.
    int id;
    missingId: {
      // Rooms are looked up first, then frames. Example: with party_svga_top_room_frame1 missing,
      // the three rooms and frame0 are found, the break leaves id at frame1, and frame2 is never
      // looked up.
      id = R.id.party_top_room0;
      PartyRecommendTopRoomView partyTopRoom0 = ViewBindings.findChildViewById(rootView, id);
      if (partyTopRoom0 == null) {
        break missingId;
      }

      id = R.id.party_top_room1;
      PartyRecommendTopRoomView partyTopRoom1 = ViewBindings.findChildViewById(rootView, id);
      if (partyTopRoom1 == null) {
        break missingId;
      }

      id = R.id.party_top_room2;
      PartyRecommendTopRoomView partyTopRoom2 = ViewBindings.findChildViewById(rootView, id);
      if (partyTopRoom2 == null) {
        break missingId;
      }

      id = R.id.party_svga_top_room_frame0;
      RoomBoxSVGAImageView partySvgaTopRoomFrame0 = ViewBindings.findChildViewById(rootView, id);
      if (partySvgaTopRoomFrame0 == null) {
        break missingId;
      }

      id = R.id.party_svga_top_room_frame1;
      RoomBoxSVGAImageView partySvgaTopRoomFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (partySvgaTopRoomFrame1 == null) {
        break missingId;
      }

      id = R.id.party_svga_top_room_frame2;
      RoomBoxSVGAImageView partySvgaTopRoomFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (partySvgaTopRoomFrame2 == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new PartyDiscoverContentBinding((LinearLayout) rootView, partyTopRoom0, partyTopRoom1, partyTopRoom2, partySvgaTopRoomFrame0, partySvgaTopRoomFrame1, partySvgaTopRoomFrame2);
    }
    // Turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
