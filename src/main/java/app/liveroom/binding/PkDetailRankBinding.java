/*
 * Binds the live_dialog_pk_detail_rank layout, whose root must be a LinearLayout, to final fields.
 * The fields are three RecyclerViews, three status and indicator ImageViews, an inner team
 * container and five TextViews. inflate inflates the layout without attaching it, optionally adds
 * it to the parent, and hands the result to bind. bind looks up twelve required children in a
 * fixed order and stops at the first missing one with an exception naming it. When all twelve are
 * found, it returns a binding whose fields keep that order. The method configures nothing itself:
 * no adapters, layout managers, text or images are set.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class PkDetailRankBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * commonRecyclerview is one of three RecyclerViews here, with liveRvBlueTeam and
     * liveRvRedTeam. bind only locates them and leaves any adapter or layout manager unset.
     */
    public final RecyclerView commonRecyclerview;
    public final ImageView    liveImgBluePkStatus;
    public final ImageView    liveImgRedPkStatus;
    public final ImageView    liveIvPkIndicator;
    /**
     * This inner LinearLayout is a separate view from the LinearLayout root. It is looked up by
     * its own ID, while the root is obtained by casting.
     */
    public final LinearLayout liveLlTeamContainer;
    public final RecyclerView liveRvBlueTeam;
    public final RecyclerView liveRvRedTeam;
    public final TextView     liveTvHomePkValue;
    public final TextView     liveTvTeamBlue;
    public final TextView     liveTvTeamRed;
    public final TextView     liveTvTeamSupportRanking;
    public final TextView     liveTvVisitPkValue;

    /**
     * The arguments are positional and several share a type: three RecyclerViews, three ImageViews
     * and five TextViews. Swapping two of the same type compiles but puts views into the wrong
     * fields. bind passes them in declaration order.
     */
    public PkDetailRankBinding(LinearLayout rootView, RecyclerView commonRecyclerview,
                                ImageView liveImgBluePkStatus, ImageView liveImgRedPkStatus,
                                ImageView liveIvPkIndicator, LinearLayout liveLlTeamContainer,
                                RecyclerView liveRvBlueTeam, RecyclerView liveRvRedTeam,
                                TextView liveTvHomePkValue, TextView liveTvTeamBlue,
                                TextView liveTvTeamRed, TextView liveTvTeamSupportRanking,
                                TextView liveTvVisitPkValue) {
        this.rootView = rootView;
        this.commonRecyclerview = commonRecyclerview;
        this.liveImgBluePkStatus = liveImgBluePkStatus;
        this.liveImgRedPkStatus = liveImgRedPkStatus;
        this.liveIvPkIndicator = liveIvPkIndicator;
        this.liveLlTeamContainer = liveLlTeamContainer;
        this.liveRvBlueTeam = liveRvBlueTeam;
        this.liveRvRedTeam = liveRvRedTeam;
        this.liveTvHomePkValue = liveTvHomePkValue;
        this.liveTvTeamBlue = liveTvTeamBlue;
        this.liveTvTeamRed = liveTvTeamRed;
        this.liveTvTeamSupportRanking = liveTvTeamSupportRanking;
        this.liveTvVisitPkValue = liveTvVisitPkValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PkDetailRankBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block and skips the return. id still holds
        // the ID just tried, so if both team lists are missing, only live_rv_blue_team is
        // reported.
        missingId: {
            id = R.id.common_recyclerview;
            // findChildViewById searches beneath the root, not the root itself, and returns null
            // when nothing matches. A view with this ID but another class throws
            // ClassCastException on assignment instead of reaching the null check.
            RecyclerView commonRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (commonRecyclerview == null) {
                break missingId;
            }

            id = R.id.live_img_blue_pk_status;
            ImageView liveImgBluePkStatus = ViewBindings.findChildViewById(rootView, id);
            if (liveImgBluePkStatus == null) {
                break missingId;
            }

            id = R.id.live_img_red_pk_status;
            ImageView liveImgRedPkStatus = ViewBindings.findChildViewById(rootView, id);
            if (liveImgRedPkStatus == null) {
                break missingId;
            }

            id = R.id.live_iv_pk_indicator;
            ImageView liveIvPkIndicator = ViewBindings.findChildViewById(rootView, id);
            if (liveIvPkIndicator == null) {
                break missingId;
            }

            id = R.id.live_ll_team_container;
            LinearLayout liveLlTeamContainer = ViewBindings.findChildViewById(rootView, id);
            if (liveLlTeamContainer == null) {
                break missingId;
            }

            id = R.id.live_rv_blue_team;
            RecyclerView liveRvBlueTeam = ViewBindings.findChildViewById(rootView, id);
            if (liveRvBlueTeam == null) {
                break missingId;
            }

            id = R.id.live_rv_red_team;
            RecyclerView liveRvRedTeam = ViewBindings.findChildViewById(rootView, id);
            if (liveRvRedTeam == null) {
                break missingId;
            }

            id = R.id.live_tv_home_pk_value;
            TextView liveTvHomePkValue = ViewBindings.findChildViewById(rootView, id);
            if (liveTvHomePkValue == null) {
                break missingId;
            }

            id = R.id.live_tv_team_blue;
            TextView liveTvTeamBlue = ViewBindings.findChildViewById(rootView, id);
            if (liveTvTeamBlue == null) {
                break missingId;
            }

            id = R.id.live_tv_team_red;
            TextView liveTvTeamRed = ViewBindings.findChildViewById(rootView, id);
            if (liveTvTeamRed == null) {
                break missingId;
            }

            id = R.id.live_tv_team_support_ranking;
            TextView liveTvTeamSupportRanking = ViewBindings.findChildViewById(rootView, id);
            if (liveTvTeamSupportRanking == null) {
                break missingId;
            }

            id = R.id.live_tv_visit_pk_value;
            TextView liveTvVisitPkValue = ViewBindings.findChildViewById(rootView, id);
            if (liveTvVisitPkValue == null) {
                break missingId;
            }

            // The root is cast only after all twelve lookups succeed. A root that is not a
            // LinearLayout therefore throws ClassCastException here rather than the missing-view
            // exception.
            return new PkDetailRankBinding((LinearLayout) rootView, commonRecyclerview,
                    liveImgBluePkStatus, liveImgRedPkStatus, liveIvPkIndicator, liveLlTeamContainer,
                    liveRvBlueTeam, liveRvRedTeam, liveTvHomePkValue, liveTvTeamBlue, liveTvTeamRed,
                    liveTvTeamSupportRanking, liveTvVisitPkValue);
        }
        // getResourceName gives the package:type/entry form. For example, the message ends in
        // id/live_tv_visit_pk_value if that is the only view absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PkDetailRankBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating detached means bind receives the layout root rather than the parent. parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.live_dialog_pk_detail_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
