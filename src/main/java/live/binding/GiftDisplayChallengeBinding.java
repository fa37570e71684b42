/*
 * Gives typed access to the gift challenge dialog layout. That layout holds a title block, a
 * progress bar with its text, two reward slots, a ranking list, an empty view, back and record
 * icons, and a reward button. inflate creates the FrameLayout root without attaching it, adds it
 * to parent only when asked, then calls bind. bind looks up thirteen children in a fixed order. It
 * returns a holder only if every one is present and otherwise throws, naming the first id it could
 * not find.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.live.R;

public final class GiftDisplayChallengeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as TextView, so the view at btnChallengeReward must be a TextView or a subclass for
   * bind's assignment to succeed.
   */
  @NonNull
  public final TextView btnChallengeReward;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivReward1Icon;

  @NonNull
  public final ImageView ivReward2Icon;

  /**
   * Filled from the all-lowercase progressbar id, unlike the camel-cased field name.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found at rvRanking; bind requires it together with emptyView, so the layout must contain both.
   */
  @NonNull
  public final RecyclerView rvRanking;

  @NonNull
  public final TextView tvChallengeSubtitle;

  @NonNull
  public final TextView tvChallengeTitle;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvReward1Name;

  @NonNull
  public final TextView tvReward2Name;

  /**
   * Takes the root and all thirteen children and stores them without checks. The argument order
   * matches the field order and the call at the end of bind.
   */
  public GiftDisplayChallengeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnChallengeReward, @NonNull LinearLayout emptyView,
      @NonNull ImageView ivBack, @NonNull ImageView ivRecord, @NonNull ImageView ivReward1Icon,
      @NonNull ImageView ivReward2Icon, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvRanking, @NonNull TextView tvChallengeSubtitle,
      @NonNull TextView tvChallengeTitle, @NonNull TextView tvProgress,
      @NonNull TextView tvReward1Name, @NonNull TextView tvReward2Name) {
    this.rootView = rootView;
    this.btnChallengeReward = btnChallengeReward;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.ivRecord = ivRecord;
    this.ivReward1Icon = ivReward1Icon;
    this.ivReward2Icon = ivReward2Icon;
    this.progressBar = progressBar;
    this.rvRanking = rvRanking;
    this.tvChallengeSubtitle = tvChallengeSubtitle;
    this.tvChallengeTitle = tvChallengeTitle;
    this.tvProgress = tvProgress;
    this.tvReward1Name = tvReward1Name;
    this.tvReward2Name = tvReward2Name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftDisplayChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is not attached here; only the flag below adds
    // it.
    View root = inflater.inflate(R.layout.live_dialog_gift_display_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftDisplayChallengeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.btnChallengeReward;
      TextView btnChallengeReward = ViewBindings.findChildViewById(rootView, id);
      if (btnChallengeReward == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // iv_back and iv_record use snake_case ids while most others here are camelCase. The fields
      // map them to ivBack and ivRecord.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      // The two reward icons are looked up next. Their names come much later, at tvReward1Name and
      // tvReward2Name, so a missing icon is reported before a missing name.
      id = R.id.ivReward1Icon;
      ImageView ivReward1Icon = ViewBindings.findChildViewById(rootView, id);
      if (ivReward1Icon == null) {
        break missingId;
      }

      id = R.id.ivReward2Icon;
      ImageView ivReward2Icon = ViewBindings.findChildViewById(rootView, id);
      if (ivReward2Icon == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvRanking;
      RecyclerView rvRanking = ViewBindings.findChildViewById(rootView, id);
      if (rvRanking == null) {
        break missingId;
      }

      id = R.id.tvChallengeSubtitle;
      TextView tvChallengeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeSubtitle == null) {
        break missingId;
      }

      id = R.id.tvChallengeTitle;
      TextView tvChallengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeTitle == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvReward1Name;
      TextView tvReward1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvReward1Name == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all thirteen children were found.
      id = R.id.tvReward2Name;
      TextView tvReward2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvReward2Name == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every lookup succeeds, so a root of another type
      // throws ClassCastException here.
      return new GiftDisplayChallengeBinding((FrameLayout) rootView, btnChallengeReward, emptyView,
          ivBack, ivRecord, ivReward1Icon, ivReward2Icon, progressBar, rvRanking,
          tvChallengeSubtitle, tvChallengeTitle, tvProgress, tvReward1Name, tvReward2Name);
    }
    // id is whatever was last assigned before the break. For example, if tvProgress is absent, the
    // ten earlier lookups have succeeded and R.id.tvProgress is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
