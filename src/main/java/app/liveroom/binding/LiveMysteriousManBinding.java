/*
 * Holds the views of the mysterious-man dialog layout so code can reach them as typed final
 * fields. inflate builds the layout with the root unattached, optionally adds it to the given
 * parent, and then passes it to bind. bind looks up twelve child views by id in a fixed order and
 * constructs the binding only once every one is found. The root must be a FrameLayout, and any
 * absent child ends the lookup with a NullPointerException naming that id.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;
import com.valsafen.liveroom.widget.AutoPollRecyclerView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binding类，用于live_dialog_mysterious_man.xml，对应神秘人对话框
 */
public final class LiveMysteriousManBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot and cast from the view passed to bind.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout wantKnowButton;

    @NonNull
    public final FrameLayout avatarContainer;

    /**
     * Typed as the svgaplayer SVGAImageView, so the view under iv_avatar_frame must be of that
     * class for bind to succeed.
     */
    @NonNull
    public final SVGAImageView avatarFrame;

    @NonNull
    public final LinearLayout curiousAboutLayout;

    @NonNull
    public final RecyclerView actionButtons;

    /**
     * Project widget type; the lookup result is cast to AutoPollRecyclerView at the call site, so
     * a plain RecyclerView under rv_auto_poll fails with ClassCastException.
     */
    @NonNull
    public final AutoPollRecyclerView autoPoll;

    @NonNull
    public final TextView curiousAboutNum;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView mysteriousTitle;

    @NonNull
    public final TextView report;

    @NonNull
    public final TextView showUp;

    @NonNull
    public final TextView userId;

    /**
     * Takes views that are already resolved and stores them unchanged; no null or type checks
     * happen here, so direct callers must supply the same views bind would find.
     */
    public LiveMysteriousManBinding(
            @NonNull FrameLayout rootView,
            @NonNull LinearLayout wantKnowButton,
            @NonNull FrameLayout avatarContainer,
            @NonNull SVGAImageView avatarFrame,
            @NonNull LinearLayout curiousAboutLayout,
            @NonNull RecyclerView actionButtons,
            @NonNull AutoPollRecyclerView autoPoll,
            @NonNull TextView curiousAboutNum,
            @NonNull TextView description,
            @NonNull TextView mysteriousTitle,
            @NonNull TextView report,
            @NonNull TextView showUp,
            @NonNull TextView userId) {
        this.rootView = rootView;
        this.wantKnowButton = wantKnowButton;
        this.avatarContainer = avatarContainer;
        this.avatarFrame = avatarFrame;
        this.curiousAboutLayout = curiousAboutLayout;
        this.actionButtons = actionButtons;
        this.autoPoll = autoPoll;
        this.curiousAboutNum = curiousAboutNum;
        this.description = description;
        this.mysteriousTitle = mysteriousTitle;
        this.report = report;
        this.showUp = showUp;
        this.userId = userId;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower FrameLayout return type, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveMysteriousManBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent but with attach set to false gives the root layout params from
        // parent while still returning the dialog root itself, which bind needs as its
        // FrameLayout; when attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.live_dialog_mysterious_man, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveMysteriousManBinding bind(@NonNull View rootView) {
        // viewId is overwritten before each lookup so that, when a lookup fails, it still holds
        // the id that was missing; for example, if btn_want_know and fl_avatar_container resolve
        // but iv_avatar_frame does not, the message names iv_avatar_frame.
        int viewId = R.id.btn_want_know;
        // findChildViewById searches only the descendants of rootView, so the root's own id never
        // counts as a match; it returns null when rootView is not a ViewGroup, and in that case
        // the first id, btn_want_know, is the one reported.
        LinearLayout wantKnowButton = ViewBindings.findChildViewById(rootView, viewId);
        if (wantKnowButton != null) {
            viewId = R.id.fl_avatar_container;
            FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, viewId);
            if (avatarContainer != null) {
                viewId = R.id.iv_avatar_frame;
                SVGAImageView avatarFrame = ViewBindings.findChildViewById(rootView, viewId);
                if (avatarFrame != null) {
                    viewId = R.id.ll_curious_about;
                    LinearLayout curiousAboutLayout = ViewBindings.findChildViewById(rootView, viewId);
                    if (curiousAboutLayout != null) {
                        viewId = R.id.rv_action_buttons;
                        RecyclerView actionButtons = ViewBindings.findChildViewById(rootView, viewId);
                        if (actionButtons != null) {
                            viewId = R.id.rv_auto_poll;
                            AutoPollRecyclerView autoPoll = ViewBindings.findChildViewById(rootView, viewId);
                            if (autoPoll != null) {
                                viewId = R.id.tv_curious_about_num;
                                TextView curiousAboutNum = ViewBindings.findChildViewById(rootView, viewId);
                                if (curiousAboutNum != null) {
                                    viewId = R.id.tv_description;
                                    TextView description = ViewBindings.findChildViewById(rootView, viewId);
                                    if (description != null) {
                                        viewId = R.id.tv_mysterious_title;
                                        TextView mysteriousTitle = ViewBindings.findChildViewById(rootView, viewId);
                                        if (mysteriousTitle != null) {
                                            viewId = R.id.tv_report;
                                            TextView report = ViewBindings.findChildViewById(rootView, viewId);
                                            if (report != null) {
                                                viewId = R.id.tv_show_up;
                                                TextView showUp = ViewBindings.findChildViewById(rootView, viewId);
                                                if (showUp != null) {
                                                    viewId = R.id.tv_user_id;
                                                    TextView userId = ViewBindings.findChildViewById(rootView, viewId);
                                                    if (userId != null) {
                                                        // Reached only when all twelve lookups returned
                                                        // non-null; the cast throws ClassCastException if
                                                        // the root is not a FrameLayout.
                                                        return new LiveMysteriousManBinding(
                                                                (FrameLayout) rootView,
                                                                wantKnowButton,
                                                                avatarContainer,
                                                                avatarFrame,
                                                                curiousAboutLayout,
                                                                actionButtons,
                                                                autoPoll,
                                                                curiousAboutNum,
                                                                description,
                                                                mysteriousTitle,
                                                                report,
                                                                showUp,
                                                                userId);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message;
        // it throws Resources.NotFoundException if the id has no name in the root's resources.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
