/*
 * Binds a music player view whose root is a MusicPlayerLayout and exposes fourteen child views:
 * buttons, two seek bars, three text views and a container. Only bind is provided, so a caller
 * must supply an existing view tree rooted in a MusicPlayerLayout. bind casts that root first,
 * then looks up each child id in turn, and constructs the binding only when all fourteen are
 * found. The root is stored twice, as rootView and as musicPlayerRoot.
 */
package app.liveroom.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;
import com.valsafen.liveroom.widget.MusicPlayerLayout;

/**
 * All sixteen fields are final and set only by the constructor, so the binding never switches to
 * another view tree.
 */
public final class RoomMusicPlayerBinding implements ViewBinding {
  @NonNull
  public final MusicPlayerLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the single cast root into both
   * parameters.
   */
  @NonNull
  public final MusicPlayerLayout musicPlayerRoot;

  /**
   * This field holds the FrameLayout under room_fl_seekbar_voice, which is a separate view from
   * the SeekBar under room_seekbar_player_voice.
   */
  @NonNull
  public final FrameLayout voiceSeekBarContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView listButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView preButton;

  @NonNull
  public final ImageView voiceButton;

  @NonNull
  public final ImageView zoomButton;

  /**
   * The two SeekBars come from distinct ids, room_seekbar_player and room_seekbar_player_voice, so
   * swapping one for the other in the layout changes which field each lands in.
   */
  @NonNull
  public final SeekBar playerSeekBar;

  @NonNull
  public final SeekBar playerVoiceSeekBar;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView playerNameText;

  @NonNull
  public final TextView totalTimeText;

  public RoomMusicPlayerBinding(@NonNull MusicPlayerLayout rootView,
      @NonNull MusicPlayerLayout musicPlayerRoot, @NonNull FrameLayout voiceSeekBarContainer,
      @NonNull ImageView closeButton, @NonNull ImageView iconView, @NonNull ImageView listButton,
      @NonNull ImageView nextButton, @NonNull ImageView playButton, @NonNull ImageView preButton,
      @NonNull ImageView voiceButton, @NonNull ImageView zoomButton,
      @NonNull SeekBar playerSeekBar, @NonNull SeekBar playerVoiceSeekBar,
      @NonNull TextView currentTimeText, @NonNull TextView playerNameText,
      @NonNull TextView totalTimeText) {
    this.rootView = rootView;
    this.musicPlayerRoot = musicPlayerRoot;
    this.voiceSeekBarContainer = voiceSeekBarContainer;
    this.closeButton = closeButton;
    this.iconView = iconView;
    this.listButton = listButton;
    this.nextButton = nextButton;
    this.playButton = playButton;
    this.preButton = preButton;
    this.voiceButton = voiceButton;
    this.zoomButton = zoomButton;
    this.playerSeekBar = playerSeekBar;
    this.playerVoiceSeekBar = playerVoiceSeekBar;
    this.currentTimeText = currentTimeText;
    this.playerNameText = playerNameText;
    this.totalTimeText = totalTimeText;
  }

  @Override
  @NonNull
  public MusicPlayerLayout getRoot() {
    // The return type is MusicPlayerLayout rather than a plain View, so callers reach that class's
    // own methods without casting.
    return rootView;
  }

  /**
   * A root that is not a MusicPlayerLayout fails at the first statement with ClassCastException; a
   * missing child fails later with NullPointerException.
   */
  @NonNull
  public static RoomMusicPlayerBinding bind(@NonNull View rootView) {
    // Casting before the lookups means a wrongly typed root is rejected before any child is
    // searched.
    MusicPlayerLayout musicPlayerRoot = (MusicPlayerLayout) rootView;

    // id tracks the current lookup across all fourteen steps, so the throw can name the exact view
    // that was absent.
    int id;
    missingId: {
      // The container comes first in the sequence, so if it and any later view are both missing,
      // the message names room_fl_seekbar_voice.
      id = R.id.room_fl_seekbar_voice;
      FrameLayout voiceSeekBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (voiceSeekBarContainer == null) {
        break missingId;
      }

      id = R.id.room_iv_player_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.room_iv_player_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.room_iv_player_list;
      ImageView listButton = ViewBindings.findChildViewById(rootView, id);
      if (listButton == null) {
        break missingId;
      }

      id = R.id.room_iv_player_next;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Each ImageView lookup depends on that id resolving to an ImageView; a different view class
      // under the id throws ClassCastException at this assignment.
      id = R.id.room_iv_player_play;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.room_iv_player_pre;
      ImageView preButton = ViewBindings.findChildViewById(rootView, id);
      if (preButton == null) {
        break missingId;
      }

      id = R.id.room_iv_player_voice;
      ImageView voiceButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceButton == null) {
        break missingId;
      }

      id = R.id.room_iv_player_zoom;
      ImageView zoomButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomButton == null) {
        break missingId;
      }

      id = R.id.room_seekbar_player;
      SeekBar playerSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (playerSeekBar == null) {
        break missingId;
      }

      id = R.id.room_seekbar_player_voice;
      SeekBar playerVoiceSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (playerVoiceSeekBar == null) {
        break missingId;
      }

      id = R.id.room_tv_player_current_time;
      TextView currentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeText == null) {
        break missingId;
      }

      id = R.id.room_tv_player_name;
      TextView playerNameText = ViewBindings.findChildViewById(rootView, id);
      if (playerNameText == null) {
        break missingId;
      }

      id = R.id.room_tv_player_total_time;
      TextView totalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeText == null) {
        break missingId;
      }

      // rootView is cast again here even though musicPlayerRoot already holds it, so both
      // arguments are the same instance.
      return new RoomMusicPlayerBinding((MusicPlayerLayout) rootView, musicPlayerRoot,
          voiceSeekBarContainer, closeButton, iconView, listButton, nextButton, playButton,
          preButton, voiceButton, zoomButton, playerSeekBar, playerVoiceSeekBar, currentTimeText,
          playerNameText, totalTimeText);
    }
    // For example, if only room_tv_player_total_time is absent, the thirteen earlier lookups pass
    // and the message ends in id/room_tv_player_total_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
