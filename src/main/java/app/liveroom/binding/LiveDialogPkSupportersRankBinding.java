/*
 * Exposes the live_dialog_pk_supporters_rank layout: a LinearLayout root with a commonList
 * RecyclerView and a teamContainer LinearLayout. It also holds blue and red RecyclerViews and blue
 * and red TextViews. bind resolves all six children under the root before it constructs anything.
 * A layout lacking any of them fails with a NullPointerException naming the first absent one in
 * lookup order, rather than yielding a binding with null fields.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class LiveDialogPkSupportersRankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView commonList;

  @NonNull
  public final RecyclerView blueList;

  @NonNull
  public final LinearLayout teamContainer;

  @NonNull
  public final RecyclerView redList;

  @NonNull
  public final TextView blueTeamText;

  @NonNull
  public final TextView redTeamText;

  /**
   * Three RecyclerView and two TextView parameters share types, so the compiler cannot catch
   * swapped blueList and redList or blueTeamText and redTeamText. The order is commonList,
   * teamContainer, blueList, redList, blueTeamText, redTeamText, as bind passes them.
   */
  public LiveDialogPkSupportersRankBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commonList, @NonNull LinearLayout teamContainer,
      @NonNull RecyclerView blueList, @NonNull RecyclerView redList,
      @NonNull TextView blueTeamText, @NonNull TextView redTeamText) {
    this.rootView = rootView;
    this.commonList = commonList;
    this.blueList = blueList;
    this.teamContainer = teamContainer;
    this.redList = redList;
    this.blueTeamText = blueTeamText;
    this.redTeamText = redTeamText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogPkSupportersRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_dialog_pk_supporters_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogPkSupportersRankBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id first, looks it up under rootView, and breaks out on null, so id is
    // left at the view that failed. For example, if the blue list is found but the red list is
    // not, the exception reports live_rv_red_team.
    missingId: {
      id = R.id.common_recyclerview;
      RecyclerView commonList = ViewBindings.findChildViewById(rootView, id);
      if (commonList == null) {
        break missingId;
      }

      id = R.id.live_ll_team_container;
      LinearLayout teamContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamContainer == null) {
        break missingId;
      }

      id = R.id.live_rv_blue_team;
      RecyclerView blueList = ViewBindings.findChildViewById(rootView, id);
      if (blueList == null) {
        break missingId;
      }

      id = R.id.live_rv_red_team;
      RecyclerView redList = ViewBindings.findChildViewById(rootView, id);
      if (redList == null) {
        break missingId;
      }

      id = R.id.live_tv_team_blue;
      TextView blueTeamText = ViewBindings.findChildViewById(rootView, id);
      if (blueTeamText == null) {
        break missingId;
      }

      id = R.id.live_tv_team_red;
      TextView redTeamText = ViewBindings.findChildViewById(rootView, id);
      if (redTeamText == null) {
        break missingId;
      }

      return new LiveDialogPkSupportersRankBinding((LinearLayout) rootView, commonList,
          teamContainer, blueList, redList, blueTeamText, redTeamText);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. This line
    // is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
