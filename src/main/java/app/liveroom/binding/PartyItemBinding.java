/*
 * Gives typed access to a party seat item layout. A FrameLayout root contains three nested
 * FrameLayouts, a UserHeadWearView, a TextureView, an ExpandingCircleView, ten image views and
 * three text views. inflate builds the tree and passes it to bind, which resolves all nineteen
 * children by id in a fixed order. It either returns a fully populated binding or throws naming
 * the first absent id. Callers keep the binding and reach each view through its public final
 * field; nothing here changes after construction.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.ExpandingCircleView;
import com.valsafen.common.widget.UserHeadWearView;
import com.valsafen.liveroom.R;

public final class PartyItemBinding implements ViewBinding {
  /**
   * root is the layout's outermost view, taken from bind's argument rather than looked up by id.
   */
  public final FrameLayout root;

  /**
   * This field and the next two are nested containers found by id inside root. They are distinct
   * objects from root itself.
   */
  public final FrameLayout liveFlPartyEmpty;

  public final FrameLayout liveFlPartyVideo;

  public final FrameLayout liveFlPartyVoice;

  /**
   * The field uses the project's own UserHeadWearView type. bind assigns the looked-up view
   * straight to this type, so the layout element must be of that class or a subclass.
   */
  public final UserHeadWearView liveHeadwearParty;

  public final ImageView liveIvPartyAvatar;

  public final ImageView liveIvPartyCloseVideo;

  public final ImageView liveIvPartyCloseVoice;

  public final ImageView liveIvPartyEmpty;

  public final ImageView liveIvPartyManager;

  public final ImageView liveIvPartyMuteBig;

  public final ImageView liveIvPartyMuteSmall;

  public final ImageView liveIvPartySpeak;

  public final ImageView liveIvPartySpeakMic;

  public final ImageView liveIvSeatAvatar;

  /**
   * A plain android.view TextureView, typed so callers can use TextureView methods such as
   * getSurfaceTexture without casting.
   */
  public final TextureView liveTextureViewParty;

  public final TextView liveTvPartyMuteName;

  public final TextView liveTvPartyName;

  public final TextView liveTvPartySort;

  public final ExpandingCircleView liveViewPartyVoiceWait;

  /**
   * Twenty positional arguments, ten of them ImageView in a row. Swapping two same-typed arguments
   * still compiles but wires the wrong view to a field, so keep the order identical to the field
   * order and to the call in bind.
   */
  public PartyItemBinding(FrameLayout root, FrameLayout liveFlPartyEmpty,
      FrameLayout liveFlPartyVideo, FrameLayout liveFlPartyVoice,
      UserHeadWearView liveHeadwearParty, ImageView liveIvPartyAvatar,
      ImageView liveIvPartyCloseVideo, ImageView liveIvPartyCloseVoice,
      ImageView liveIvPartyEmpty, ImageView liveIvPartyManager,
      ImageView liveIvPartyMuteBig, ImageView liveIvPartyMuteSmall,
      ImageView liveIvPartySpeak, ImageView liveIvPartySpeakMic,
      ImageView liveIvSeatAvatar, TextureView liveTextureViewParty,
      TextView liveTvPartyMuteName, TextView liveTvPartyName,
      TextView liveTvPartySort, ExpandingCircleView liveViewPartyVoiceWait) {
    this.root = root;
    this.liveFlPartyEmpty = liveFlPartyEmpty;
    this.liveFlPartyVideo = liveFlPartyVideo;
    this.liveFlPartyVoice = liveFlPartyVoice;
    this.liveHeadwearParty = liveHeadwearParty;
    this.liveIvPartyAvatar = liveIvPartyAvatar;
    this.liveIvPartyCloseVideo = liveIvPartyCloseVideo;
    this.liveIvPartyCloseVoice = liveIvPartyCloseVoice;
    this.liveIvPartyEmpty = liveIvPartyEmpty;
    this.liveIvPartyManager = liveIvPartyManager;
    this.liveIvPartyMuteBig = liveIvPartyMuteBig;
    this.liveIvPartyMuteSmall = liveIvPartyMuteSmall;
    this.liveIvPartySpeak = liveIvPartySpeak;
    this.liveIvPartySpeakMic = liveIvPartySpeakMic;
    this.liveIvSeatAvatar = liveIvSeatAvatar;
    this.liveTextureViewParty = liveTextureViewParty;
    this.liveTvPartyMuteName = liveTvPartyMuteName;
    this.liveTvPartyName = liveTvPartyName;
    this.liveTvPartySort = liveTvPartySort;
    this.liveViewPartyVoiceWait = liveViewPartyVoiceWait;
  }

  /**
   * The ViewBinding interface declares a View return type; this override narrows it to FrameLayout
   * so callers can use FrameLayout methods directly.
   */
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * There is no parentless overload here, so callers always pass a parent argument. It may be null
   * only when attachToParent is false, since addView is called on it otherwise. The layout is
   * inflated detached so bind always receives the item root.
   */
  public static PartyItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_item_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PartyItemBinding bind(View rootView) {
    // Each required child view is looked up in turn; the first one missing is reported.
    int id;
    // A break leaves id equal to the resource id that was just tried. The lines after the block
    // rely on that to name the missing view.
    missingId: {
      id = R.id.live_fl_party_empty;
      FrameLayout liveFlPartyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (liveFlPartyEmpty == null) {
        break missingId;
      }

      id = R.id.live_fl_party_video;
      FrameLayout liveFlPartyVideo = ViewBindings.findChildViewById(rootView, id);
      if (liveFlPartyVideo == null) {
        break missingId;
      }

      id = R.id.live_fl_party_voice;
      FrameLayout liveFlPartyVoice = ViewBindings.findChildViewById(rootView, id);
      if (liveFlPartyVoice == null) {
        break missingId;
      }

      id = R.id.live_headwear_party;
      UserHeadWearView liveHeadwearParty = ViewBindings.findChildViewById(rootView, id);
      if (liveHeadwearParty == null) {
        break missingId;
      }

      id = R.id.live_iv_party_avatar;
      ImageView liveIvPartyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (liveIvPartyAvatar == null) {
        break missingId;
      }

      id = R.id.live_iv_party_close_video;
      ImageView liveIvPartyCloseVideo = ViewBindings.findChildViewById(rootView, id);
      if (liveIvPartyCloseVideo == null) {
        break missingId;
      }

      id = R.id.live_iv_party_close_voice;
      ImageView liveIvPartyCloseVoice = ViewBindings.findChildViewById(rootView, id);
      if (liveIvPartyCloseVoice == null) {
        break missingId;
      }

      id = R.id.live_iv_party_empty;
      ImageView liveIvPartyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (liveIvPartyEmpty == null) {
        break missingId;
      }

      id = R.id.live_iv_party_manager;
      ImageView liveIvPartyManager = ViewBindings.findChildViewById(rootView, id);
      if (liveIvPartyManager == null) {
        break missingId;
      }

      id = R.id.live_iv_party_mute_big;
      ImageView liveIvPartyMuteBig = ViewBindings.findChildViewById(rootView, id);
      if (liveIvPartyMuteBig == null) {
        break missingId;
      }

      id = R.id.live_iv_party_mute_small;
      ImageView liveIvPartyMuteSmall = ViewBindings.findChildViewById(rootView, id);
      if (liveIvPartyMuteSmall == null) {
        break missingId;
      }

      id = R.id.live_iv_party_speak;
      ImageView liveIvPartySpeak = ViewBindings.findChildViewById(rootView, id);
      if (liveIvPartySpeak == null) {
        break missingId;
      }

      id = R.id.live_iv_party_speak_mic;
      ImageView liveIvPartySpeakMic = ViewBindings.findChildViewById(rootView, id);
      if (liveIvPartySpeakMic == null) {
        break missingId;
      }

      id = R.id.live_iv_seat_avatar;
      ImageView liveIvSeatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (liveIvSeatAvatar == null) {
        break missingId;
      }

      // TextureView comes from android.view rather than android.widget. The lookup works the same
      // because findChildViewById is generic over View subclasses.
      id = R.id.live_texture_view_party;
      TextureView liveTextureViewParty = ViewBindings.findChildViewById(rootView, id);
      if (liveTextureViewParty == null) {
        break missingId;
      }

      id = R.id.live_tv_party_mute_name;
      TextView liveTvPartyMuteName = ViewBindings.findChildViewById(rootView, id);
      if (liveTvPartyMuteName == null) {
        break missingId;
      }

      id = R.id.live_tv_party_name;
      TextView liveTvPartyName = ViewBindings.findChildViewById(rootView, id);
      if (liveTvPartyName == null) {
        break missingId;
      }

      id = R.id.live_tv_party_sort;
      TextView liveTvPartySort = ViewBindings.findChildViewById(rootView, id);
      if (liveTvPartySort == null) {
        break missingId;
      }

      // This is the last check. Passing it means all nineteen lookups found a view, so the
      // constructor call below runs.
      id = R.id.live_view_party_voice_wait;
      ExpandingCircleView liveViewPartyVoiceWait = ViewBindings.findChildViewById(rootView, id);
      if (liveViewPartyVoiceWait == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's outermost element is a FrameLayout.
      // Otherwise it throws a ClassCastException, not the NullPointerException below.
      return new PartyItemBinding((FrameLayout) rootView, liveFlPartyEmpty, liveFlPartyVideo,
          liveFlPartyVoice, liveHeadwearParty, liveIvPartyAvatar, liveIvPartyCloseVideo,
          liveIvPartyCloseVoice, liveIvPartyEmpty, liveIvPartyManager, liveIvPartyMuteBig,
          liveIvPartyMuteSmall, liveIvPartySpeak, liveIvPartySpeakMic, liveIvSeatAvatar,
          liveTextureViewParty, liveTvPartyMuteName, liveTvPartyName, liveTvPartySort,
          liveViewPartyVoiceWait);
    }
    // For example, if only live_tv_party_sort is absent, seventeen lookups pass and this step
    // names the live_tv_party_sort resource. Any later absent children stay unreported because the
    // block ends at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
