/*
 * Wraps the fragment_story_detail_info layout, whose FrameLayout root holds a comment field and
 * list, author details, action icons, a cover image and a video area. inflate builds the tree and
 * passes the root to bind. bind looks up thirteen child ids in order, throwing at the first
 * missing one, then builds the binding in one constructor call. Every field is final and set, so
 * callers can use any view without a null check.
 */
package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.dynamic.R;
import com.valsafen.common.widget.FadingEdgeRecyclerView;

import xyz.doikki.videocontroller.component.PrepareView;

/**
 * Implements ViewBinding so code that handles any binding can reach this screen's root through
 * getRoot.
 */
public final class StoryDetailInfoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final EditText commentEdit;

    @NonNull
    public final FadingEdgeRecyclerView commentList;

    @NonNull
    public final FrameLayout videoContainer;

    @NonNull
    public final ImageView giftImage;

    @NonNull
    public final ImageView likeImage;

    @NonNull
    public final ImageView moreImage;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView usernameText;

    @NonNull
    public final PrepareView videoView;

    /**
     * Arguments are positional and ordered unlike the fields. Seven are ImageView and two are
     * TextView, so swapping two of the same type compiles yet wires, for example, the like icon
     * into the share field.
     */
    public StoryDetailInfoBinding(@NonNull FrameLayout rootView, @NonNull EditText commentEdit,
            @NonNull ImageView avatarImage, @NonNull ImageView closeImage,
            @NonNull ImageView giftImage, @NonNull ImageView likeImage,
            @NonNull ImageView moreImage, @NonNull ImageView shareImage,
            @NonNull FadingEdgeRecyclerView commentList, @NonNull TextView timeText,
            @NonNull TextView usernameText, @NonNull ImageView coverImage,
            @NonNull FrameLayout videoContainer, @NonNull PrepareView videoView) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.closeImage = closeImage;
        this.coverImage = coverImage;
        this.commentEdit = commentEdit;
        this.commentList = commentList;
        this.videoContainer = videoContainer;
        this.giftImage = giftImage;
        this.likeImage = likeImage;
        this.moreImage = moreImage;
        this.shareImage = shareImage;
        this.timeText = timeText;
        this.usernameText = usernameText;
        this.videoView = videoView;
    }

    /**
     * Returns the FrameLayout root stored in rootView, typed as FrameLayout so callers need no
     * cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoryDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for LayoutParams and does not attach; attaching below with
        // a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_story_detail_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoryDetailInfoBinding bind(@NonNull View rootView) {
        // Holds the id being resolved, so after an early exit from the block it names the missing
        // view.
        int id;
        // Ids are tried in name order, from dynamic_et_comment to video_view. If dynamic_iv_gift
        // and image_view are both missing, the exception names only dynamic_iv_gift.
        missingId: {
            id = R.id.dynamic_et_comment;
            // Assigned to EditText, so a view of another class under dynamic_et_comment throws
            // ClassCastException here.
            EditText commentEdit = ViewBindings.findChildViewById(rootView, id);
            if (commentEdit == null) {
                break missingId;
            }

            id = R.id.dynamic_iv_avatar;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.dynamic_iv_close;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.dynamic_iv_gift;
            ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
            if (giftImage == null) {
                break missingId;
            }

            id = R.id.dynamic_iv_like;
            ImageView likeImage = ViewBindings.findChildViewById(rootView, id);
            if (likeImage == null) {
                break missingId;
            }

            id = R.id.dynamic_iv_more;
            ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
            if (moreImage == null) {
                break missingId;
            }

            id = R.id.dynamic_iv_share;
            ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
            if (shareImage == null) {
                break missingId;
            }

            id = R.id.dynamic_rv_comment;
            // The view under dynamic_rv_comment must be a FadingEdgeRecyclerView or subclass for
            // this assignment to succeed.
            FadingEdgeRecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
            if (commentList == null) {
                break missingId;
            }

            id = R.id.dynamic_tv_time;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.dynamic_tv_username;
            TextView usernameText = ViewBindings.findChildViewById(rootView, id);
            if (usernameText == null) {
                break missingId;
            }

            id = R.id.image_view;
            // The view under image_view is exposed as coverImage.
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.video_container;
            // videoContainer and videoView are found by separate searches of the whole tree under
            // rootView, so the binding does not depend on video_view sitting inside
            // video_container.
            FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) {
                break missingId;
            }

            // The declared type here is PrepareView. The layout must declare that class, or a
            // subclass, under video_view.
            id = R.id.video_view;
            PrepareView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeeded; casting the root to FrameLayout
            // throws ClassCastException if the layout's root is another class.
            return new StoryDetailInfoBinding((FrameLayout) rootView, commentEdit, avatarImage,
                    closeImage, giftImage, likeImage, moreImage, shareImage, commentList,
                    timeText, usernameText, coverImage, videoContainer, videoView);
        }
        // getResourceName puts the missing id's full name into the message, or throws
        // Resources.NotFoundException if the resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
