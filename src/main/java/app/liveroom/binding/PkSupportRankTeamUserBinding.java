/*
 * Binds a team entry in the PK support ranking: team avatar, diamond total and team name under a
 * LinearLayout. inflate creates the view tree from R.layout.live_item_pk_support_rank_team_user
 * and passes it to bind. bind looks up the three children in order and throws a
 * NullPointerException naming the first id it cannot find. Then it casts the root and builds the
 * immutable holder.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

/**
 * {@code R.layout.live_item_pk_support_rank_team_user} 的 ViewBinding
 */
public final class PkSupportRankTeamUserBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView teamAvatar;
    public final TextView teamDiamond;
    public final TextView teamName;

    public PkSupportRankTeamUserBinding(LinearLayout root,
            ImageView teamAvatar,
            TextView teamDiamond,
            TextView teamName) {
        this.root = root;
        this.teamAvatar = teamAvatar;
        this.teamDiamond = teamDiamond;
        this.teamName = teamName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PkSupportRankTeamUserBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so that the return value is the new view.
        // Attaching, if requested, happens on the next line and needs a non-null parent.
        View view = inflater.inflate(R.layout.live_item_pk_support_rank_team_user, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static PkSupportRankTeamUserBinding bind(@NonNull View rootView) {
        // Each lookup reuses id so the failure message can resolve the current resource name
        // through the root's Resources.
        int id = R.id.live_img_team_avatar;
        ImageView teamAvatar = ViewBindings.findChildViewById(rootView, id);
        if (teamAvatar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.live_tv_team_diamond;
        TextView teamDiamond = ViewBindings.findChildViewById(rootView, id);
        if (teamDiamond == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.live_tv_team_name;
        TextView teamName = ViewBindings.findChildViewById(rootView, id);
        if (teamName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // teamDiamond and teamName are both TextView, so their argument order must match the
        // constructor's for each field to get the right view.
        return new PkSupportRankTeamUserBinding((LinearLayout) rootView,
            teamAvatar,
            teamDiamond,
            teamName);
    }
}
