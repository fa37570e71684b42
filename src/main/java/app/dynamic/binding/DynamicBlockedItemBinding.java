/*
 * Wraps the item_dynamic_blocked layout so callers reach its root LinearLayout and fifteen child
 * views through final, typed fields instead of repeated lookups. inflate builds the view tree from
 * the layout resource and hands the root to bind. bind looks up each child by id, stops at the
 * first one that is absent and throws, and otherwise passes all of them to the constructor. A
 * binding is therefore only returned with every field set, and the fields never change for the
 * life of the instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.dynamic.R;
import com.ixsafen.dynamic.widget.ThreeGridLayout;
import com.valsafen.common.widget.GenderWithAgeView;
import com.valsafen.common.widget.UserLabelLayout;

import xyz.doikki.videocontroller.component.PrepareView;

/**
 * Implements ViewBinding so code that handles any binding can still reach this layout's root
 * through getRoot.
 */
public final class DynamicBlockedItemBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the view it is given to LinearLayout, so a root of any other
     * class fails with ClassCastException once all child lookups have passed.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final FrameLayout avatarLayout;

    @NonNull
    public final ThreeGridLayout gridImages;

    @NonNull
    public final LinearLayout picLayout;

    @NonNull
    public final CardView playerCard;

    @NonNull
    public final GenderWithAgeView genderAgeView;

    @NonNull
    public final FrameLayout livingStateLayout;

    @NonNull
    public final ImageView countryImage;

    @NonNull
    public final UserLabelLayout labelLayout;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView unblockText;

    @NonNull
    public final TextView userNameGenderText;

    @NonNull
    public final PrepareView videoView;

    @NonNull
    public final View userStatusView;

    /**
     * Arguments are positional and their order differs from the field order. Several share a type:
     * avatarImage and countryImage are both ImageView, livingStateLayout and avatarLayout are both
     * FrameLayout, and four are TextView. Swapping two of these still compiles but wires the wrong
     * view to a field.
     */
    public DynamicBlockedItemBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout livingStateLayout, @NonNull ThreeGridLayout gridImages,
            @NonNull CardView playerCard, @NonNull ImageView avatarImage,
            @NonNull ImageView countryImage, @NonNull FrameLayout avatarLayout,
            @NonNull LinearLayout picLayout, @NonNull UserLabelLayout labelLayout,
            @NonNull TextView userNameGenderText, @NonNull TextView contentText,
            @NonNull GenderWithAgeView genderAgeView, @NonNull TextView timeText,
            @NonNull TextView unblockText, @NonNull PrepareView videoView,
            @NonNull View userStatusView) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.avatarLayout = avatarLayout;
        this.gridImages = gridImages;
        this.picLayout = picLayout;
        this.playerCard = playerCard;
        this.genderAgeView = genderAgeView;
        this.livingStateLayout = livingStateLayout;
        this.countryImage = countryImage;
        this.labelLayout = labelLayout;
        this.contentText = contentText;
        this.timeText = timeText;
        this.unblockText = unblockText;
        this.userNameGenderText = userNameGenderText;
        this.videoView = videoView;
        this.userStatusView = userStatusView;
    }

    /**
     * Narrows the interface's View return type to LinearLayout, so callers get the concrete root
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DynamicBlockedItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater give the root LayoutParams
        // built from parent without adding it; with a null parent the root gets no such
        // LayoutParams.
        View root = inflater.inflate(R.layout.item_dynamic_blocked, parent, false);
        // Attaching is done here by hand so the view is added exactly once; with attachToParent
        // true, parent must be non-null, or addView is called on null and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a child id is missing the exception is thrown while
        // the root may already be a child of parent.
        return bind(root);
    }

    @NonNull
    public static DynamicBlockedItemBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break it names the view that was not
        // found; it is read again only after the labeled block.
        int id;
        // Lookups run in id-name order, and the first null breaks out of the block and skips the
        // rest. For example, if both tv_time and video_view are absent, the loop breaks at tv_time
        // with id still set to it, so only tv_time is named in the exception.
        missingId: {
            id = R.id.common_living_state;
            FrameLayout livingStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (livingStateLayout == null) {
                break missingId;
            }

            id = R.id.grid_img;
            // The found view is assigned to ThreeGridLayout, so a view of another class under
            // grid_img throws ClassCastException here instead of returning null.
            ThreeGridLayout gridImages = ViewBindings.findChildViewById(rootView, id);
            if (gridImages == null) {
                break missingId;
            }

            id = R.id.item_player_container;
            CardView playerCard = ViewBindings.findChildViewById(rootView, id);
            if (playerCard == null) {
                break missingId;
            }

            id = R.id.mine_iv_avatar;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.mine_iv_country;
            ImageView countryImage = ViewBindings.findChildViewById(rootView, id);
            if (countryImage == null) {
                break missingId;
            }

            id = R.id.mine_layout_avatar;
            FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
            if (avatarLayout == null) {
                break missingId;
            }

            id = R.id.mine_layout_pic;
            LinearLayout picLayout = ViewBindings.findChildViewById(rootView, id);
            if (picLayout == null) {
                break missingId;
            }

            id = R.id.mine_rv_label;
            UserLabelLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
            if (labelLayout == null) {
                break missingId;
            }

            id = R.id.mine_tv_user_name_gender;
            TextView userNameGenderText = ViewBindings.findChildViewById(rootView, id);
            if (userNameGenderText == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tv_line_sex;
            GenderWithAgeView genderAgeView = ViewBindings.findChildViewById(rootView, id);
            if (genderAgeView == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.tv_unblock;
            TextView unblockText = ViewBindings.findChildViewById(rootView, id);
            if (unblockText == null) {
                break missingId;
            }

            // In this layout video_view is typed as PrepareView, while fragment_story_detail_info
            // binds it as PrepareView. Each binding's type must match its own layout.
            id = R.id.video_view;
            PrepareView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.view_user_status;
            // Typed as plain View, so any view class under view_user_status satisfies this lookup;
            // only its absence fails.
            View userStatusView = ViewBindings.findChildViewById(rootView, id);
            if (userStatusView == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; rootView itself is cast rather than
            // looked up.
            return new DynamicBlockedItemBinding((LinearLayout) rootView, livingStateLayout,
                    gridImages, playerCard, avatarImage, countryImage, avatarLayout, picLayout,
                    labelLayout, userNameGenderText, contentText, genderAgeView, timeText,
                    unblockText, videoView, userStatusView);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message; if
        // the resources do not know the id it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing, never by returning null, so every binding that
        // bind returns has all its fields set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
