/*
 * Inflates or wraps the live_dialog_teampk_result layout, a LinearLayout root with twelve required
 * children: two ImageViews, four RecyclerViews, three TextViews and three plain Views, each kept
 * as a final field. inflate hands the new tree to bind, which looks the children up in field
 * order. bind stops at the first id with no matching child and throws a NullPointerException that
 * names it. A holder returned by bind therefore has a found view in every field.
 */
package app.liveroom.binding;

import com.valsafen.liveroom.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Fields are public and final, assigned once in the constructor and never replaced.
 */
public final class TeamPkResultDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView liveIvTeampkBlueWin;

  @NonNull
  public final ImageView liveIvTeampkRedWin;

  @NonNull
  public final RecyclerView liveRvTeampkResultBlue;

  @NonNull
  public final RecyclerView liveRvTeampkResultBlue1;

  @NonNull
  public final RecyclerView liveRvTeampkResultRed;

  @NonNull
  public final RecyclerView liveRvTeampkResultRed1;

  @NonNull
  public final TextView liveTvTeampkResultBlue;

  @NonNull
  public final TextView liveTvTeampkResultConfirm;

  @NonNull
  public final TextView liveTvTeampkResultRed;

  @NonNull
  public final View liveViewPkresultGuide;

  @NonNull
  public final View liveViewTeampkResultProgressBlue;

  @NonNull
  public final View liveViewTeampkResultProgressRed;

  /**
   * Four RecyclerView parameters appear in a row, as do three View parameters, so swapped
   * arguments compile without complaint; bind passes them in field order.
   */
  public TeamPkResultDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView liveIvTeampkBlueWin, @NonNull ImageView liveIvTeampkRedWin,
      @NonNull RecyclerView liveRvTeampkResultBlue, @NonNull RecyclerView liveRvTeampkResultBlue1,
      @NonNull RecyclerView liveRvTeampkResultRed, @NonNull RecyclerView liveRvTeampkResultRed1,
      @NonNull TextView liveTvTeampkResultBlue, @NonNull TextView liveTvTeampkResultConfirm,
      @NonNull TextView liveTvTeampkResultRed, @NonNull View liveViewPkresultGuide,
      @NonNull View liveViewTeampkResultProgressBlue,
      @NonNull View liveViewTeampkResultProgressRed) {
    this.rootView = rootView;
    this.liveIvTeampkBlueWin = liveIvTeampkBlueWin;
    this.liveIvTeampkRedWin = liveIvTeampkRedWin;
    this.liveRvTeampkResultBlue = liveRvTeampkResultBlue;
    this.liveRvTeampkResultBlue1 = liveRvTeampkResultBlue1;
    this.liveRvTeampkResultRed = liveRvTeampkResultRed;
    this.liveRvTeampkResultRed1 = liveRvTeampkResultRed1;
    this.liveTvTeampkResultBlue = liveTvTeampkResultBlue;
    this.liveTvTeampkResultConfirm = liveTvTeampkResultConfirm;
    this.liveTvTeampkResultRed = liveTvTeampkResultRed;
    this.liveViewPkresultGuide = liveViewPkresultGuide;
    this.liveViewTeampkResultProgressBlue = liveViewTeampkResultProgressBlue;
    this.liveViewTeampkResultProgressRed = liveViewTeampkResultProgressRed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamPkResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the return value the dialog root rather than the parent; attaching,
    // if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.live_dialog_teampk_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamPkResultDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two win images are checked first, so a missing one is reported before any list.
      id = R.id.live_iv_teampk_blue_win;
      ImageView liveIvTeampkBlueWin = ViewBindings.findChildViewById(rootView, id);
      if (liveIvTeampkBlueWin == null) {
        break missingId;
      }

      id = R.id.live_iv_teampk_red_win;
      ImageView liveIvTeampkRedWin = ViewBindings.findChildViewById(rootView, id);
      if (liveIvTeampkRedWin == null) {
        break missingId;
      }

      // The four RecyclerView lookups run in the order blue, blue1, red, red1; with blue1 and red
      // both absent, the error names live_rv_teampk_result_blue1.
      id = R.id.live_rv_teampk_result_blue;
      RecyclerView liveRvTeampkResultBlue = ViewBindings.findChildViewById(rootView, id);
      if (liveRvTeampkResultBlue == null) {
        break missingId;
      }

      id = R.id.live_rv_teampk_result_blue1;
      RecyclerView liveRvTeampkResultBlue1 = ViewBindings.findChildViewById(rootView, id);
      if (liveRvTeampkResultBlue1 == null) {
        break missingId;
      }

      id = R.id.live_rv_teampk_result_red;
      RecyclerView liveRvTeampkResultRed = ViewBindings.findChildViewById(rootView, id);
      if (liveRvTeampkResultRed == null) {
        break missingId;
      }

      id = R.id.live_rv_teampk_result_red1;
      RecyclerView liveRvTeampkResultRed1 = ViewBindings.findChildViewById(rootView, id);
      if (liveRvTeampkResultRed1 == null) {
        break missingId;
      }

      // Reached only after both win images and all four lists were found.
      id = R.id.live_tv_teampk_result_blue;
      TextView liveTvTeampkResultBlue = ViewBindings.findChildViewById(rootView, id);
      if (liveTvTeampkResultBlue == null) {
        break missingId;
      }

      id = R.id.live_tv_teampk_result_confirm;
      TextView liveTvTeampkResultConfirm = ViewBindings.findChildViewById(rootView, id);
      if (liveTvTeampkResultConfirm == null) {
        break missingId;
      }

      id = R.id.live_tv_teampk_result_red;
      TextView liveTvTeampkResultRed = ViewBindings.findChildViewById(rootView, id);
      if (liveTvTeampkResultRed == null) {
        break missingId;
      }

      // Typed as View, this lookup and the next two cannot fail on type, only on absence.
      id = R.id.live_view_pkresult_guide;
      View liveViewPkresultGuide = ViewBindings.findChildViewById(rootView, id);
      if (liveViewPkresultGuide == null) {
        break missingId;
      }

      id = R.id.live_view_teampk_result_progress_blue;
      View liveViewTeampkResultProgressBlue = ViewBindings.findChildViewById(rootView, id);
      if (liveViewTeampkResultProgressBlue == null) {
        break missingId;
      }

      id = R.id.live_view_teampk_result_progress_red;
      // This is the last lookup; getting past it means all twelve children exist.
      View liveViewTeampkResultProgressRed = ViewBindings.findChildViewById(rootView, id);
      if (liveViewTeampkResultProgressRed == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, or ClassCastException is thrown here.
      return new TeamPkResultDialogBinding((LinearLayout) rootView, liveIvTeampkBlueWin,
          liveIvTeampkRedWin, liveRvTeampkResultBlue, liveRvTeampkResultBlue1,
          liveRvTeampkResultRed, liveRvTeampkResultRed1, liveTvTeampkResultBlue,
          liveTvTeampkResultConfirm, liveTvTeampkResultRed, liveViewPkresultGuide,
          liveViewTeampkResultProgressBlue, liveViewTeampkResultProgressRed);
    }
    // For example, if the first eight lookups succeed but live_tv_teampk_result_red returns null,
    // id still holds that id and the guide and both progress lookups are skipped. The message then
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
