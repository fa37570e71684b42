/*
 * Gives typed access to every required view of the dynamic detail dialog layout, so callers use
 * fields instead of repeated lookups. A caller either goes through inflate, which creates the
 * layout and hands its root to bind, or passes an already inflated view straight to bind. bind
 * looks up eighteen child views by ID in a fixed order. It wraps the room-input subtree in its own
 * RoomInputBinding and builds an instance only when every lookup succeeds. The first missing view
 * ends the chain with an exception naming its resource ID, and the instance holds no state beyond
 * fields assigned once.
 */
package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.dynamic.R;
import com.valsafen.common.widget.GenderWithAgeView;
import com.valsafen.common.widget.UserLabelLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import xyz.doikki.videocontroller.component.PrepareView;

/**
 * Implementing ViewBinding lets generic code reach the layout root through getRoot without knowing
 * the individual child views.
 */
public final class DynamicDetailBinding2 implements ViewBinding {

    /**
     * Same object that bind received, cast to LinearLayout, so the layout's top element must be a
     * LinearLayout.
     */
    public final LinearLayout root;

    public final FrameLayout livingStateFrame;
    public final SmartRefreshLayout refreshLayout;
    /**
     * Nested binding over the subtree found under live_ll_live_input; that subtree's own views are
     * reached through this object, not through fields of this class.
     */
    public final RoomInputBinding liveInputBinding;
    public final ImageView avatarImage;
    public final ImageView countryImage;
    public final FrameLayout avatarLayout;
    public final LinearLayout picLayout;
    public final FrameLayout relationStatusLayout;
    public final UserLabelLayout labelLayout;
    public final TextView userNameGenderText;
    public final NestedScrollView scrollView;
    public final CardView playerContainer;
    public final RecyclerView commentRecycler;
    public final TextView contentText;
    public final GenderWithAgeView genderAgeView;
    /**
     * The view carrying video_view is assigned to this PrepareView type; if the layout used
     * another type there, bind would fail with a ClassCastException.
     */
    public final PrepareView videoView;
    /**
     * Held as plain View, so callers get only View methods here unless they cast.
     */
    public final View emptyContainer;
    public final View userStatusView;

    /**
     * Stores each reference exactly as given with no null checks; bind is the path that guarantees
     * every argument is non-null before calling this.
     */
    public DynamicDetailBinding2(LinearLayout root, FrameLayout livingStateFrame,
                                  SmartRefreshLayout refreshLayout, RoomInputBinding liveInputBinding,
                                  ImageView avatarImage, ImageView countryImage, FrameLayout avatarLayout,
                                  LinearLayout picLayout, FrameLayout relationStatusLayout, UserLabelLayout labelLayout,
                                  TextView userNameGenderText, NestedScrollView scrollView,
                                  CardView playerContainer, RecyclerView commentRecycler,
                                  TextView contentText, GenderWithAgeView genderAgeView,
                                  PrepareView videoView, View emptyContainer, View userStatusView) {
        this.root = root;
        this.livingStateFrame = livingStateFrame;
        this.refreshLayout = refreshLayout;
        this.liveInputBinding = liveInputBinding;
        this.avatarImage = avatarImage;
        this.countryImage = countryImage;
        this.avatarLayout = avatarLayout;
        this.picLayout = picLayout;
        this.relationStatusLayout = relationStatusLayout;
        this.labelLayout = labelLayout;
        this.userNameGenderText = userNameGenderText;
        this.scrollView = scrollView;
        this.playerContainer = playerContainer;
        this.commentRecycler = commentRecycler;
        this.contentText = contentText;
        this.genderAgeView = genderAgeView;
        this.videoView = videoView;
        this.emptyContainer = emptyContainer;
        this.userStatusView = userStatusView;
    }

    @NonNull
    public static DynamicDetailBinding2 inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout parameters, but makes
        // the call return the layout's own root rather than parent, which bind needs.
        View root = inflater.inflate(R.layout.dialog_dynamic_detail, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attachment, so the lookups search the same subtree either way.
        return bind(root);
    }

    @NonNull
    public static DynamicDetailBinding2 bind(@NonNull View view) {
        // id is reassigned just before each lookup, so when a lookup returns null it still holds
        // that view's ID for the error at the end. Because the chain stops at the first null, if
        // both mine_iv_avatar and tv_content are absent, only mine_iv_avatar is reported.
        int id = R.id.common_living_state;
        // findChildViewById searches the descendants of view, not view itself, and yields null
        // when no descendant has the ID.
        FrameLayout livingStateFrame = ViewBindings.findChildViewById(view, id);
        if (livingStateFrame != null) {
            id = R.id.layout_refresh;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
            if (refreshLayout != null) {
                id = R.id.live_ll_live_input;
                View inputView = ViewBindings.findChildViewById(view, id);
                if (inputView != null) {
                    // The nested binding is built as soon as its subtree is found, before the
                    // remaining lookups; if a later lookup fails, this object is simply dropped
                    // with the exception.
                    RoomInputBinding inputBinding = RoomInputBinding.bind(inputView);
                    id = R.id.mine_iv_avatar;
                    ImageView avatarImage = ViewBindings.findChildViewById(view, id);
                    if (avatarImage != null) {
                        id = R.id.mine_iv_country;
                        ImageView countryImage = ViewBindings.findChildViewById(view, id);
                        if (countryImage != null) {
                            id = R.id.mine_layout_avatar;
                            FrameLayout avatarLayout = ViewBindings.findChildViewById(view, id);
                            if (avatarLayout != null) {
                                id = R.id.mine_layout_pic;
                                LinearLayout picLayout = ViewBindings.findChildViewById(view, id);
                                if (picLayout != null) {
                                    id = R.id.mine_layout_user_relation_status;
                                    FrameLayout relationLayout = ViewBindings.findChildViewById(view, id);
                                    if (relationLayout != null) {
                                        id = R.id.mine_rv_label;
                                        UserLabelLayout labelLayout = ViewBindings.findChildViewById(view, id);
                                        if (labelLayout != null) {
                                            id = R.id.mine_tv_user_name_gender;
                                            TextView userNameGenderText = ViewBindings.findChildViewById(view, id);
                                            if (userNameGenderText != null) {
                                                id = R.id.nestedScrollView;
                                                NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
                                                if (scrollView != null) {
                                                    id = R.id.player_container;
                                                    CardView playerContainer = ViewBindings.findChildViewById(view, id);
                                                    if (playerContainer != null) {
                                                        id = R.id.recycler_comment;
                                                        RecyclerView commentRecycler = ViewBindings.findChildViewById(view, id);
                                                        if (commentRecycler != null) {
                                                            id = R.id.tv_content;
                                                            TextView contentText = ViewBindings.findChildViewById(view, id);
                                                            if (contentText != null) {
                                                                id = R.id.tv_line_sex;
                                                                GenderWithAgeView genderAgeView = ViewBindings.findChildViewById(view, id);
                                                                if (genderAgeView != null) {
                                                                    id = R.id.video_view;
                                                                    PrepareView videoView = ViewBindings.findChildViewById(view, id);
                                                                    if (videoView != null) {
                                                                        id = R.id.view_empty_container;
                                                                        View emptyContainer = ViewBindings.findChildViewById(view, id);
                                                                        if (emptyContainer != null) {
                                                                            id = R.id.view_user_status;
                                                                            View userStatusView = ViewBindings.findChildViewById(view, id);
                                                                            if (userStatusView != null) {
                                                                                // Reached only when all eighteen lookups returned
                                                                                // non-null views; the cast of view to LinearLayout
                                                                                // throws ClassCastException if the root element is
                                                                                // another type.
                                                                                return new DynamicDetailBinding2((LinearLayout) view, livingStateFrame,
                                                                                        refreshLayout, inputBinding, avatarImage, countryImage, avatarLayout,
                                                                                        picLayout, relationLayout, labelLayout, userNameGenderText, scrollView,
                                                                                        playerContainer, commentRecycler, contentText, genderAgeView,
                                                                                        videoView, emptyContainer, userStatusView);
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
                            }
                        }
                    }
                }
            }
        }
        // Resolves the numeric ID of the first failed lookup to its full resource name, in
        // package:id/entry form, for a readable message. getResourceName throws
        // Resources.NotFoundException if the ID is unknown to these resources.
        String missingId = view.getResources().getResourceName(id);
        // A NullPointerException here means the inflated layout does not contain a view this
        // binding requires.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root stored at construction, which is the view bind was given.
        return root;
    }
}
