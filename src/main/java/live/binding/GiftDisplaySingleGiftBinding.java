/*
 * Gives typed access to the single-gift display dialog layout. Its parts are a gift detail card
 * with icon, shadow, name, status and value; a ranking area with list, empty view, progress bar
 * and progress text; two button rows; a decoration frame; and a title block. inflate creates the
 * FrameLayout root without attaching it, adds it to parent on request and hands it to bind. bind
 * checks eighteen children in alphabetical-by-id order. It returns a holder only when all are
 * present and otherwise throws for the first one it cannot find.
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

public final class GiftDisplaySingleGiftBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * btnQuickName and btnSendGift are LinearLayouts, not buttons; any text they show sits in
   * children such as tvQuickNameText.
   */
  @NonNull
  public final LinearLayout btnQuickName;

  @NonNull
  public final LinearLayout btnSendGift;

  /**
   * decorationArea is a nested FrameLayout, distinct from the FrameLayout root.
   */
  @NonNull
  public final FrameLayout decorationArea;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout giftDetailCard;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final ImageView ivGiftShadow;

  /**
   * Filled from the all-lowercase progressbar id, unlike the field name.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rankingArea;

  @NonNull
  public final RecyclerView rvRanking;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftStatus;

  @NonNull
  public final TextView tvGiftValue;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvQuickNameText;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root plus eighteen children and stores them without any check. Keep the parameter
   * order in step with the call in bind, because many of these arguments share a type and swapped
   * ones would still compile.
   */
  public GiftDisplaySingleGiftBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnQuickName, @NonNull LinearLayout btnSendGift,
      @NonNull FrameLayout decorationArea, @NonNull LinearLayout emptyView,
      @NonNull LinearLayout giftDetailCard, @NonNull ImageView ivBack,
      @NonNull ImageView ivGiftIcon, @NonNull ImageView ivGiftShadow,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout rankingArea,
      @NonNull RecyclerView rvRanking, @NonNull TextView tvGiftName, @NonNull TextView tvGiftStatus,
      @NonNull TextView tvGiftValue, @NonNull TextView tvProgress,
      @NonNull TextView tvQuickNameText, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnQuickName = btnQuickName;
    this.btnSendGift = btnSendGift;
    this.decorationArea = decorationArea;
    this.emptyView = emptyView;
    this.giftDetailCard = giftDetailCard;
    this.ivBack = ivBack;
    this.ivGiftIcon = ivGiftIcon;
    this.ivGiftShadow = ivGiftShadow;
    this.progressBar = progressBar;
    this.rankingArea = rankingArea;
    this.rvRanking = rvRanking;
    this.tvGiftName = tvGiftName;
    this.tvGiftStatus = tvGiftStatus;
    this.tvGiftValue = tvGiftValue;
    this.tvProgress = tvProgress;
    this.tvQuickNameText = tvQuickNameText;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftDisplaySingleGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root parent's layout params; only the
    // flag below adds it to parent.
    View root = inflater.inflate(R.layout.live_dialog_gift_display_single_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftDisplaySingleGiftBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.btnQuickName;
      LinearLayout btnQuickName = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickName == null) {
        break missingId;
      }

      id = R.id.btnSendGift;
      LinearLayout btnSendGift = ViewBindings.findChildViewById(rootView, id);
      if (btnSendGift == null) {
        break missingId;
      }

      id = R.id.decorationArea;
      FrameLayout decorationArea = ViewBindings.findChildViewById(rootView, id);
      if (decorationArea == null) {
        break missingId;
      }

      // emptyView, iv_back, progressbar, rvRanking and tvProgress are the same ids
      // GiftDisplayChallengeBinding looks up. Each layout resolves them only within its own root.
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.giftDetailCard;
      LinearLayout giftDetailCard = ViewBindings.findChildViewById(rootView, id);
      if (giftDetailCard == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivGiftIcon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.ivGiftShadow;
      ImageView ivGiftShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftShadow == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rankingArea and rvRanking are checked separately, so the layout must contain both the
      // container and the list.
      id = R.id.rankingArea;
      LinearLayout rankingArea = ViewBindings.findChildViewById(rootView, id);
      if (rankingArea == null) {
        break missingId;
      }

      id = R.id.rvRanking;
      RecyclerView rvRanking = ViewBindings.findChildViewById(rootView, id);
      if (rvRanking == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvGiftStatus;
      TextView tvGiftStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftStatus == null) {
        break missingId;
      }

      id = R.id.tvGiftValue;
      TextView tvGiftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftValue == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvQuickNameText;
      TextView tvQuickNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickNameText == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all eighteen children were found.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after every lookup succeeds; a root of another type
      // throws ClassCastException here.
      return new GiftDisplaySingleGiftBinding((FrameLayout) rootView, btnQuickName, btnSendGift,
          decorationArea, emptyView, giftDetailCard, ivBack, ivGiftIcon, ivGiftShadow, progressBar,
          rankingArea, rvRanking, tvGiftName, tvGiftStatus, tvGiftValue, tvProgress, tvQuickNameText,
          tvSubtitle, tvTitle);
    }
    // id still holds the failed lookup. For example, if only tvGiftStatus is missing, the twelve
    // earlier ones succeeded and its name is reported. Later gaps are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
