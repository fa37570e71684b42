/*
 * Binds the sixteen views of the live_layout_mic_on_item layout under a CardView root: two
 * FrameLayouts, a UserHeadWearView, eight ImageViews, a TextureView, two TextViews and an
 * ExpandingCircleView. inflate creates the tree and hands the root to bind. bind checks the
 * fifteen child IDs one by one in a fixed order and returns a binding only when every one is
 * found. Otherwise it throws with the name of the first ID that was absent. All fields are final
 * and set once by the constructor.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.ExpandingCircleView;
import com.valsafen.common.widget.UserHeadWearView;
import com.valsafen.liveroom.R;

public final class LiveMicOnItemBinding implements ViewBinding {
  /**
   * The CardView at the top of the layout, returned by getRoot. bind casts the passed view to this
   * type.
   */
  public final CardView rootView;

  public final FrameLayout liveFlMiconVideo;

  public final FrameLayout liveFlMiconVoice;

  /**
   * Custom view from the common widget package, located by ID like the platform views.
   */
  public final UserHeadWearView liveHeadwearMicon;

  public final ImageView liveIvMiconAvatar;

  public final ImageView liveIvMiconCloseVideo;

  public final ImageView liveIvMiconCloseVoice;

  public final ImageView liveIvMiconMuteBig;

  public final ImageView liveIvMiconMuteSmall;

  public final ImageView liveIvMiconSpeak;

  public final ImageView liveIvMiconSpeakMic;

  /**
   * A TextureView, looked up by the same child search as the other views.
   */
  public final TextureView liveTextureViewMicon;

  public final TextView liveTvMiconMuteName;

  public final TextView liveTvMiconName;

  /**
   * Custom widget from the common package; its presence is checked like every other field.
   */
  public final ExpandingCircleView liveViewMiconVoiceWait;

  public final ImageView roomIvItemSeatAvatar;

  /**
   * The constructor stores each argument as given and does no null checks of its own. Only bind
   * guarantees non-null fields, so callers that construct directly must supply every view.
   */
  public LiveMicOnItemBinding(CardView rootView,
      FrameLayout liveFlMiconVideo, FrameLayout liveFlMiconVoice,
      UserHeadWearView liveHeadwearMicon, ImageView liveIvMiconAvatar,
      ImageView liveIvMiconCloseVideo, ImageView liveIvMiconCloseVoice,
      ImageView liveIvMiconMuteBig, ImageView liveIvMiconMuteSmall,
      ImageView liveIvMiconSpeak, ImageView liveIvMiconSpeakMic,
      TextureView liveTextureViewMicon, TextView liveTvMiconMuteName,
      TextView liveTvMiconName, ExpandingCircleView liveViewMiconVoiceWait,
      ImageView roomIvItemSeatAvatar) {
    this.rootView = rootView;
    this.liveFlMiconVideo = liveFlMiconVideo;
    this.liveFlMiconVoice = liveFlMiconVoice;
    this.liveHeadwearMicon = liveHeadwearMicon;
    this.liveIvMiconAvatar = liveIvMiconAvatar;
    this.liveIvMiconCloseVideo = liveIvMiconCloseVideo;
    this.liveIvMiconCloseVoice = liveIvMiconCloseVoice;
    this.liveIvMiconMuteBig = liveIvMiconMuteBig;
    this.liveIvMiconMuteSmall = liveIvMiconMuteSmall;
    this.liveIvMiconSpeak = liveIvMiconSpeak;
    this.liveIvMiconSpeakMic = liveIvMiconSpeakMic;
    this.liveTextureViewMicon = liveTextureViewMicon;
    this.liveTvMiconMuteName = liveTvMiconMuteName;
    this.liveTvMiconName = liveTvMiconName;
    this.liveViewMiconVoiceWait = liveViewMiconVoiceWait;
    this.roomIvItemSeatAvatar = roomIvItemSeatAvatar;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static LiveMicOnItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only shapes the layout params.
    // attachToParent true then calls addView itself, which needs a non-null parent.
    View root = inflater.inflate(R.layout.live_layout_mic_on_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiveMicOnItemBinding bind(View rootView) {
    int id;
    // One labeled block covers all fifteen lookups. Any null result breaks out with id still
    // holding that lookup's ID, so later lookups are skipped.
    missingId: {
      // Lookups run in the listed order. If, for example, both live_iv_micon_speak and
      // live_tv_micon_name were absent, only live_iv_micon_speak would be reported, because it is
      // checked first.
      id = R.id.live_fl_micon_video;
      FrameLayout liveFlMiconVideo = ViewBindings.findChildViewById(rootView, id);
      if (liveFlMiconVideo == null) {
        break missingId;
      }

      id = R.id.live_fl_micon_voice;
      FrameLayout liveFlMiconVoice = ViewBindings.findChildViewById(rootView, id);
      if (liveFlMiconVoice == null) {
        break missingId;
      }

      id = R.id.live_headwear_micon;
      UserHeadWearView liveHeadwearMicon = ViewBindings.findChildViewById(rootView, id);
      if (liveHeadwearMicon == null) {
        break missingId;
      }

      id = R.id.live_iv_micon_avatar;
      ImageView liveIvMiconAvatar = ViewBindings.findChildViewById(rootView, id);
      if (liveIvMiconAvatar == null) {
        break missingId;
      }

      id = R.id.live_iv_micon_close_video;
      ImageView liveIvMiconCloseVideo = ViewBindings.findChildViewById(rootView, id);
      if (liveIvMiconCloseVideo == null) {
        break missingId;
      }

      id = R.id.live_iv_micon_close_voice;
      ImageView liveIvMiconCloseVoice = ViewBindings.findChildViewById(rootView, id);
      if (liveIvMiconCloseVoice == null) {
        break missingId;
      }

      id = R.id.live_iv_micon_mute_big;
      ImageView liveIvMiconMuteBig = ViewBindings.findChildViewById(rootView, id);
      if (liveIvMiconMuteBig == null) {
        break missingId;
      }

      id = R.id.live_iv_micon_mute_small;
      ImageView liveIvMiconMuteSmall = ViewBindings.findChildViewById(rootView, id);
      if (liveIvMiconMuteSmall == null) {
        break missingId;
      }

      id = R.id.live_iv_micon_speak;
      ImageView liveIvMiconSpeak = ViewBindings.findChildViewById(rootView, id);
      if (liveIvMiconSpeak == null) {
        break missingId;
      }

      id = R.id.live_iv_micon_speak_mic;
      ImageView liveIvMiconSpeakMic = ViewBindings.findChildViewById(rootView, id);
      if (liveIvMiconSpeakMic == null) {
        break missingId;
      }

      // findChildViewById returns the first matching descendant, so the ID must be unique within
      // the tree for the expected TextureView to come back.
      id = R.id.live_texture_view_micon;
      TextureView liveTextureViewMicon = ViewBindings.findChildViewById(rootView, id);
      if (liveTextureViewMicon == null) {
        break missingId;
      }

      id = R.id.live_tv_micon_mute_name;
      TextView liveTvMiconMuteName = ViewBindings.findChildViewById(rootView, id);
      if (liveTvMiconMuteName == null) {
        break missingId;
      }

      id = R.id.live_tv_micon_name;
      TextView liveTvMiconName = ViewBindings.findChildViewById(rootView, id);
      if (liveTvMiconName == null) {
        break missingId;
      }

      id = R.id.live_view_micon_voice_wait;
      ExpandingCircleView liveViewMiconVoiceWait = ViewBindings.findChildViewById(rootView, id);
      if (liveViewMiconVoiceWait == null) {
        break missingId;
      }

      id = R.id.room_iv_item_seat_avatar;
      ImageView roomIvItemSeatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (roomIvItemSeatAvatar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views. The cast to CardView can
      // still throw ClassCastException if the root has another type.
      return new LiveMicOnItemBinding((CardView) rootView, liveFlMiconVideo, liveFlMiconVoice,
          liveHeadwearMicon, liveIvMiconAvatar, liveIvMiconCloseVideo, liveIvMiconCloseVoice,
          liveIvMiconMuteBig, liveIvMiconMuteSmall, liveIvMiconSpeak, liveIvMiconSpeakMic,
          liveTextureViewMicon, liveTvMiconMuteName, liveTvMiconName, liveViewMiconVoiceWait,
          roomIvItemSeatAvatar);
    }
    // Shared exit for every break above. The numeric id is converted to its resource name so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
