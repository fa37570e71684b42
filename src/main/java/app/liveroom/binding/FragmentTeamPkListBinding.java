/*
 * Binds the team PK list layout to typed fields for its header, the six team avatars and the two
 * lists. inflate builds the tree detached, adds it to parent only on request and passes it to
 * bind. bind finds nine children by id in a fixed order and either returns the holder or throws,
 * naming the first id it could not find.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

/**
 * Binding for the team PK list page: the header with both teams' avatars, the duration choices
 * and the list of hosts to invite.
 */
public final class FragmentTeamPkListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout teamHeader;

  /**
   * Avatars are numbered 0 to 2 for each team, so code that walks a team must name the three
   * fields itself.
   */
  @NonNull
  public final ImageView teamOneAvatar0;

  @NonNull
  public final ImageView teamOneAvatar1;

  @NonNull
  public final ImageView teamOneAvatar2;

  @NonNull
  public final ImageView teamTwoAvatar0;

  @NonNull
  public final ImageView teamTwoAvatar1;

  @NonNull
  public final ImageView teamTwoAvatar2;

  @NonNull
  public final RecyclerView durationList;

  @NonNull
  public final RecyclerView pkUserList;

  /**
   * The constructor is public and does no checks, so a caller can build an instance from any views
   * without bind, and getRoot returns whatever rootView was given.
   */
  public FragmentTeamPkListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout teamHeader,
      @NonNull ImageView teamOneAvatar0,
      @NonNull ImageView teamOneAvatar1,
      @NonNull ImageView teamOneAvatar2,
      @NonNull ImageView teamTwoAvatar0,
      @NonNull ImageView teamTwoAvatar1,
      @NonNull ImageView teamTwoAvatar2,
      @NonNull RecyclerView durationList,
      @NonNull RecyclerView pkUserList) {
    this.rootView = rootView;
    this.teamHeader = teamHeader;
    this.teamOneAvatar0 = teamOneAvatar0;
    this.teamOneAvatar1 = teamOneAvatar1;
    this.teamOneAvatar2 = teamOneAvatar2;
    this.teamTwoAvatar0 = teamTwoAvatar0;
    this.teamTwoAvatar1 = teamTwoAvatar1;
    this.teamTwoAvatar2 = teamTwoAvatar2;
    this.durationList = durationList;
    this.pkUserList = pkUserList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamPkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_fragment_team_pk, parent, false);
    // Passing true with a null parent fails at addView, so callers that attach must also pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamPkListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header is checked first, so if it and an avatar are both absent, only
      // live_ll_team_pk_header is reported.
      id = R.id.live_ll_team_pk_header;
      LinearLayout teamHeader = ViewBindings.findChildViewById(rootView, id);
      // A failed lookup leaves id on that child, and the break skips every later lookup and goes
      // straight to the throw.
      if (teamHeader == null) break missingId;
      id = R.id.live_iv_team_one_avatar0;
      ImageView teamOneAvatar0 = ViewBindings.findChildViewById(rootView, id);
      if (teamOneAvatar0 == null) break missingId;
      id = R.id.live_iv_team_one_avatar1;
      ImageView teamOneAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (teamOneAvatar1 == null) break missingId;
      id = R.id.live_iv_team_one_avatar2;
      ImageView teamOneAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (teamOneAvatar2 == null) break missingId;
      id = R.id.live_iv_team_two_avatar0;
      ImageView teamTwoAvatar0 = ViewBindings.findChildViewById(rootView, id);
      if (teamTwoAvatar0 == null) break missingId;
      id = R.id.live_iv_team_two_avatar1;
      ImageView teamTwoAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (teamTwoAvatar1 == null) break missingId;
      id = R.id.live_iv_team_two_avatar2;
      ImageView teamTwoAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (teamTwoAvatar2 == null) break missingId;
      id = R.id.live_rv_team_pk_duration;
      RecyclerView durationList = ViewBindings.findChildViewById(rootView, id);
      if (durationList == null) break missingId;
      id = R.id.live_rv_team_pk_user;
      RecyclerView pkUserList = ViewBindings.findChildViewById(rootView, id);
      if (pkUserList == null) break missingId;
      // The cast needs a LinearLayout root; any other root throws ClassCastException even after
      // all nine children were found.
      return new FragmentTeamPkListBinding((LinearLayout) rootView, teamHeader, teamOneAvatar0, teamOneAvatar1, teamOneAvatar2, teamTwoAvatar0, teamTwoAvatar1, teamTwoAvatar2, durationList, pkUserList);
    }
    // getResourceName gives the full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
