/*
 * Binds the room info dialog layout and exposes twelve views: text, images, layouts, a
 * RecyclerView and a ProgressBar. inflate produces the tree unattached, optionally adds it to the
 * parent, and delegates to bind. bind looks up all twelve ids in a fixed sequence, storing each
 * result in a local. The LinearLayout root and the twelve views are passed to the constructor only
 * after every lookup has succeeded. The first missing view aborts the sequence with a
 * NullPointerException naming its id.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

/**
 * A binding holds no state beyond these final view references, so building a second binding over
 * the same root yields an independent object pointing to the same views.
 */
public final class RoomInfoDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The type here decides the implicit cast in bind: the view under live_fl_week_rank_cup must be
   * a RelativeLayout, whatever its id prefix suggests.
   */
  @NonNull
  public final RelativeLayout weekRankCupLayout;

  @NonNull
  public final FrameLayout weeklyRankingLayout;

  @NonNull
  public final RecyclerView rankRecyclerView;

  @NonNull
  public final TextView weekRankCupText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView nationalFlagImage;

  @NonNull
  public final ImageView reportImage;

  /**
   * Likewise, the view under room_rl_set must be a LinearLayout for bind to succeed.
   */
  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final TextView announceText;

  @NonNull
  public final TextView roomNameText;

  @NonNull
  public final TextView roomIdText;

  @NonNull
  public final ProgressBar weekRankProgressBar;

  public RoomInfoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout weekRankCupLayout, @NonNull FrameLayout weeklyRankingLayout,
      @NonNull RecyclerView rankRecyclerView, @NonNull TextView weekRankCupText,
      @NonNull ImageView coverImage, @NonNull ImageView nationalFlagImage,
      @NonNull ImageView reportImage, @NonNull LinearLayout settingsLayout,
      @NonNull TextView announceText, @NonNull TextView roomNameText, @NonNull TextView roomIdText,
      @NonNull ProgressBar weekRankProgressBar) {
    this.rootView = rootView;
    this.weekRankCupLayout = weekRankCupLayout;
    this.weeklyRankingLayout = weeklyRankingLayout;
    this.rankRecyclerView = rankRecyclerView;
    this.weekRankCupText = weekRankCupText;
    this.coverImage = coverImage;
    this.nationalFlagImage = nationalFlagImage;
    this.reportImage = reportImage;
    this.settingsLayout = settingsLayout;
    this.announceText = announceText;
    this.roomNameText = roomNameText;
    this.roomIdText = roomIdText;
    this.weekRankProgressBar = weekRankProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true, parent must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.room_dialog_room_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomInfoDialogBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so at the throw it holds whichever lookup broke out of
    // the block.
    int id;
    missingId: {
      id = R.id.live_fl_week_rank_cup;
      // Each assignment from the generic findChildViewById casts to the local's type, so a view of
      // the wrong class throws ClassCastException rather than the missing-view
      // NullPointerException.
      RelativeLayout weekRankCupLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekRankCupLayout == null) {
        break missingId;
      }

      id = R.id.live_fl_weekly_ranking;
      FrameLayout weeklyRankingLayout = ViewBindings.findChildViewById(rootView, id);
      if (weeklyRankingLayout == null) {
        break missingId;
      }

      // The RecyclerView is only located here; it receives no adapter or layout manager in this
      // class.
      id = R.id.live_rv_week_rank;
      RecyclerView rankRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rankRecyclerView == null) {
        break missingId;
      }

      id = R.id.live_tv_week_rank_cup;
      TextView weekRankCupText = ViewBindings.findChildViewById(rootView, id);
      if (weekRankCupText == null) {
        break missingId;
      }

      id = R.id.room_img_cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.room_img_national_flag;
      ImageView nationalFlagImage = ViewBindings.findChildViewById(rootView, id);
      if (nationalFlagImage == null) {
        break missingId;
      }

      id = R.id.room_img_report;
      ImageView reportImage = ViewBindings.findChildViewById(rootView, id);
      if (reportImage == null) {
        break missingId;
      }

      id = R.id.room_rl_set;
      LinearLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.room_tv_announce;
      TextView announceText = ViewBindings.findChildViewById(rootView, id);
      if (announceText == null) {
        break missingId;
      }

      id = R.id.room_tv_name;
      TextView roomNameText = ViewBindings.findChildViewById(rootView, id);
      if (roomNameText == null) {
        break missingId;
      }

      id = R.id.room_tv_room_id;
      TextView roomIdText = ViewBindings.findChildViewById(rootView, id);
      if (roomIdText == null) {
        break missingId;
      }

      id = R.id.week_rank_progress;
      ProgressBar weekRankProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (weekRankProgressBar == null) {
        break missingId;
      }

      // Constructor arguments follow the field order, with the root first; the root must be a
      // LinearLayout for this cast to succeed.
      return new RoomInfoDialogBinding((LinearLayout) rootView, weekRankCupLayout,
          weeklyRankingLayout, rankRecyclerView, weekRankCupText, coverImage, nationalFlagImage,
          reportImage, settingsLayout, announceText, roomNameText, roomIdText, weekRankProgressBar);
    }
    // For example, if only week_rank_progress is missing, all eleven earlier lookups pass, id ends
    // at R.id.week_rank_progress, and the message names that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
