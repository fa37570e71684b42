/*
 * Inflates or wraps the live_dialog_team_pk_ing layout, a FrameLayout root holding twelve required
 * children (seven ImageViews and five TextViews), and exposes each as a final field. inflate
 * builds the tree and passes it to bind, which resolves the children one by one in field order.
 * The first id with no matching child stops the lookups and produces a NullPointerException that
 * names it. Otherwise every field of the returned holder refers to a found view, and getRoot
 * returns the same FrameLayout that bind received.
 */
package app.liveroom.binding;

import com.valsafen.liveroom.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * All thirteen fields are public and final; they are assigned once in the constructor and read
 * directly by callers.
 */
public final class TeamPkIngBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView liveIvTeamPkingCaptionAvatar;

  @NonNull
  public final ImageView liveIvTeamPkingCaptionCharm;

  @NonNull
  public final ImageView liveIvTeamPkingCaptionTag;

  @NonNull
  public final ImageView liveIvTeamPkingSeat1Avatar;

  @NonNull
  public final ImageView liveIvTeamPkingSeat1Charm;

  @NonNull
  public final ImageView liveIvTeamPkingSeat2Avatar;

  @NonNull
  public final ImageView liveIvTeamPkingSeat2Charm;

  @NonNull
  public final TextView liveTvTeamPkingCaptionName;

  @NonNull
  public final TextView liveTvTeamPkingEnd;

  @NonNull
  public final TextView liveTvTeamPkingSeat1Name;

  @NonNull
  public final TextView liveTvTeamPkingSeat2Name;

  @NonNull
  public final TextView liveTvTeamPkingTitle;

  /**
   * Seven ImageView and five TextView parameters sit side by side, so two of the same type passed
   * in swapped order compile and quietly wire the wrong view; bind passes them in field order.
   */
  public TeamPkIngBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView liveIvTeamPkingCaptionAvatar,
      @NonNull ImageView liveIvTeamPkingCaptionCharm, @NonNull ImageView liveIvTeamPkingCaptionTag,
      @NonNull ImageView liveIvTeamPkingSeat1Avatar, @NonNull ImageView liveIvTeamPkingSeat1Charm,
      @NonNull ImageView liveIvTeamPkingSeat2Avatar, @NonNull ImageView liveIvTeamPkingSeat2Charm,
      @NonNull TextView liveTvTeamPkingCaptionName, @NonNull TextView liveTvTeamPkingEnd,
      @NonNull TextView liveTvTeamPkingSeat1Name, @NonNull TextView liveTvTeamPkingSeat2Name,
      @NonNull TextView liveTvTeamPkingTitle) {
    this.rootView = rootView;
    this.liveIvTeamPkingCaptionAvatar = liveIvTeamPkingCaptionAvatar;
    this.liveIvTeamPkingCaptionCharm = liveIvTeamPkingCaptionCharm;
    this.liveIvTeamPkingCaptionTag = liveIvTeamPkingCaptionTag;
    this.liveIvTeamPkingSeat1Avatar = liveIvTeamPkingSeat1Avatar;
    this.liveIvTeamPkingSeat1Charm = liveIvTeamPkingSeat1Charm;
    this.liveIvTeamPkingSeat2Avatar = liveIvTeamPkingSeat2Avatar;
    this.liveIvTeamPkingSeat2Charm = liveIvTeamPkingSeat2Charm;
    this.liveTvTeamPkingCaptionName = liveTvTeamPkingCaptionName;
    this.liveTvTeamPkingEnd = liveTvTeamPkingEnd;
    this.liveTvTeamPkingSeat1Name = liveTvTeamPkingSeat1Name;
    this.liveTvTeamPkingSeat2Name = liveTvTeamPkingSeat2Name;
    this.liveTvTeamPkingTitle = liveTvTeamPkingTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamPkIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the FrameLayout root, not the parent; the parent still
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.live_dialog_team_pk_ing, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamPkIngBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below follows one pattern: set id, search, then break on null. So when a break
    // happens, id always names the view being looked for.
    missingId: {
      id = R.id.live_iv_team_pking_caption_avatar;
      ImageView liveIvTeamPkingCaptionAvatar = ViewBindings.findChildViewById(rootView, id);
      if (liveIvTeamPkingCaptionAvatar == null) {
        break missingId;
      }

      id = R.id.live_iv_team_pking_caption_charm;
      ImageView liveIvTeamPkingCaptionCharm = ViewBindings.findChildViewById(rootView, id);
      if (liveIvTeamPkingCaptionCharm == null) {
        break missingId;
      }

      id = R.id.live_iv_team_pking_caption_tag;
      ImageView liveIvTeamPkingCaptionTag = ViewBindings.findChildViewById(rootView, id);
      if (liveIvTeamPkingCaptionTag == null) {
        break missingId;
      }

      // Seat lookups start only after the three caption views exist, so a missing caption view is
      // reported before any seat problem.
      id = R.id.live_iv_team_pking_seat1_avatar;
      ImageView liveIvTeamPkingSeat1Avatar = ViewBindings.findChildViewById(rootView, id);
      if (liveIvTeamPkingSeat1Avatar == null) {
        break missingId;
      }

      id = R.id.live_iv_team_pking_seat1_charm;
      ImageView liveIvTeamPkingSeat1Charm = ViewBindings.findChildViewById(rootView, id);
      if (liveIvTeamPkingSeat1Charm == null) {
        break missingId;
      }

      id = R.id.live_iv_team_pking_seat2_avatar;
      ImageView liveIvTeamPkingSeat2Avatar = ViewBindings.findChildViewById(rootView, id);
      if (liveIvTeamPkingSeat2Avatar == null) {
        break missingId;
      }

      id = R.id.live_iv_team_pking_seat2_charm;
      ImageView liveIvTeamPkingSeat2Charm = ViewBindings.findChildViewById(rootView, id);
      if (liveIvTeamPkingSeat2Charm == null) {
        break missingId;
      }

      // TextViews are checked after all seven images, so a layout lacking both a seat image and
      // live_tv_team_pking_end reports the image.
      id = R.id.live_tv_team_pking_caption_name;
      TextView liveTvTeamPkingCaptionName = ViewBindings.findChildViewById(rootView, id);
      if (liveTvTeamPkingCaptionName == null) {
        break missingId;
      }

      id = R.id.live_tv_team_pking_end;
      TextView liveTvTeamPkingEnd = ViewBindings.findChildViewById(rootView, id);
      if (liveTvTeamPkingEnd == null) {
        break missingId;
      }

      id = R.id.live_tv_team_pking_seat1_name;
      TextView liveTvTeamPkingSeat1Name = ViewBindings.findChildViewById(rootView, id);
      if (liveTvTeamPkingSeat1Name == null) {
        break missingId;
      }

      id = R.id.live_tv_team_pking_seat2_name;
      TextView liveTvTeamPkingSeat2Name = ViewBindings.findChildViewById(rootView, id);
      if (liveTvTeamPkingSeat2Name == null) {
        break missingId;
      }

      // This last lookup runs only once the other eleven children have been found.
      id = R.id.live_tv_team_pking_title;
      TextView liveTvTeamPkingTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTvTeamPkingTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout; any other root type throws
      // ClassCastException here, even after all twelve children were found.
      return new TeamPkIngBinding((FrameLayout) rootView, liveIvTeamPkingCaptionAvatar,
          liveIvTeamPkingCaptionCharm, liveIvTeamPkingCaptionTag, liveIvTeamPkingSeat1Avatar,
          liveIvTeamPkingSeat1Charm, liveIvTeamPkingSeat2Avatar, liveIvTeamPkingSeat2Charm,
          liveTvTeamPkingCaptionName, liveTvTeamPkingEnd, liveTvTeamPkingSeat1Name,
          liveTvTeamPkingSeat2Name, liveTvTeamPkingTitle);
    }
    // For example, if the three caption views are found but live_iv_team_pking_seat1_avatar is
    // not, id holds that id and the remaining eight lookups are skipped. The message is then the
    // prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
