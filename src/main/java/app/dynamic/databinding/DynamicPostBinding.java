/*
 * Binds the post editor screen, whose root is a NestedScrollView. It holds a friend selector, a
 * content EditText, a video area with cover, delete and play images, three LinearLayout rows, a
 * RecyclerView and four TextViews. inflate reads activity_dynamic_post and passes the root to
 * bind. bind resolves fourteen child ids in a fixed order and builds the binding once all of them
 * are present. The root appears in two fields, rootView and scrollView, because scrollView is
 * taken from the root itself and is not looked up by id.
 */
package app.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.dynamic.R;
import com.ixsafen.dynamic.widget.DynamicFriendSelectView;

/**
 * 发布
 */
public final class DynamicPostBinding implements ViewBinding {
    /**
     * The same reference as scrollView; getRoot returns it.
     */
    @NonNull
    public final NestedScrollView rootView;

    /**
     * findChildViewById is generic, so its result is cast to DynamicFriendSelectView on
     * assignment. A view with this id but of another type throws a ClassCastException instead of
     * the missing-view exception.
     */
    @NonNull
    public final DynamicFriendSelectView friendSelectView;

    @NonNull
    public final EditText contentEditText;

    /**
     * Found by its own id, as are the cover, delete and play images. bind does not check that
     * those images sit inside this layout.
     */
    @NonNull
    public final FrameLayout videoLayout;

    @NonNull
    public final ImageView videoCoverImage;

    @NonNull
    public final ImageView videoDeleteImage;

    @NonNull
    public final ImageView videoPlayImage;

    @NonNull
    public final LinearLayout commentYouLayout;

    @NonNull
    public final LinearLayout friendLayout;

    @NonNull
    public final LinearLayout seeYouLayout;

    @NonNull
    public final RecyclerView recycler;

    /**
     * Never looked up. bind assigns the root view itself, so this field and rootView always refer
     * to the same object.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView commentStatusText;

    @NonNull
    public final TextView contentCountText;

    @NonNull
    public final TextView seeStatusText;

    @NonNull
    public final TextView videoTimeText;

    private DynamicPostBinding(@NonNull NestedScrollView rootView,
            @NonNull DynamicFriendSelectView friendSelectView,
            @NonNull EditText contentEditText, @NonNull FrameLayout videoLayout,
            @NonNull ImageView videoCoverImage, @NonNull ImageView videoDeleteImage,
            @NonNull ImageView videoPlayImage, @NonNull LinearLayout commentYouLayout,
            @NonNull LinearLayout friendLayout, @NonNull LinearLayout seeYouLayout,
            @NonNull RecyclerView recycler, @NonNull NestedScrollView scrollView,
            @NonNull TextView commentStatusText, @NonNull TextView contentCountText,
            @NonNull TextView seeStatusText, @NonNull TextView videoTimeText) {
        this.rootView = rootView;
        this.friendSelectView = friendSelectView;
        this.contentEditText = contentEditText;
        this.videoLayout = videoLayout;
        this.videoCoverImage = videoCoverImage;
        this.videoDeleteImage = videoDeleteImage;
        this.videoPlayImage = videoPlayImage;
        this.commentYouLayout = commentYouLayout;
        this.friendLayout = friendLayout;
        this.seeYouLayout = seeYouLayout;
        this.recycler = recycler;
        this.scrollView = scrollView;
        this.commentStatusText = commentStatusText;
        this.contentCountText = contentCountText;
        this.seeStatusText = seeStatusText;
        this.videoTimeText = videoTimeText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DynamicPostBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root's layout_ attributes are not
        // applied until the view is placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DynamicPostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the parent is used only for layout
        // parameters. Attaching is done by hand. If attachToParent is true and parent is null,
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_dynamic_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DynamicPostBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its id can be reported.
        int id;
        missingId: {
            id = R.id.dynamic_friend;
            // The ids are checked in the order of the constructor's parameters. If several views
            // are absent, only the first in that order is reported; for example, with both
            // et_content and tv_video_time missing, et_content is named.
            DynamicFriendSelectView friendSelectView = ViewBindings.findChildViewById(rootView, id);
            if (friendSelectView == null) {
                break missingId;
            }

            id = R.id.et_content;
            EditText contentEditText = ViewBindings.findChildViewById(rootView, id);
            if (contentEditText == null) {
                break missingId;
            }

            id = R.id.fl_video;
            FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoLayout == null) {
                break missingId;
            }

            id = R.id.img_video_cover;
            ImageView videoCoverImage = ViewBindings.findChildViewById(rootView, id);
            if (videoCoverImage == null) {
                break missingId;
            }

            id = R.id.img_video_del;
            ImageView videoDeleteImage = ViewBindings.findChildViewById(rootView, id);
            if (videoDeleteImage == null) {
                break missingId;
            }

            id = R.id.img_video_play;
            ImageView videoPlayImage = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayImage == null) {
                break missingId;
            }

            id = R.id.ll_comment_you;
            LinearLayout commentYouLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentYouLayout == null) {
                break missingId;
            }

            id = R.id.ll_friend;
            LinearLayout friendLayout = ViewBindings.findChildViewById(rootView, id);
            if (friendLayout == null) {
                break missingId;
            }

            id = R.id.ll_see_you;
            LinearLayout seeYouLayout = ViewBindings.findChildViewById(rootView, id);
            if (seeYouLayout == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // This cast runs partway through the sequence. A root that is not a NestedScrollView
            // throws a ClassCastException here, before the four TextView ids are checked. A layout
            // with both problems therefore reports the cast and not a missing TextView.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            id = R.id.tv_comment_status;
            TextView commentStatusText = ViewBindings.findChildViewById(rootView, id);
            if (commentStatusText == null) {
                break missingId;
            }

            id = R.id.tv_content_count;
            TextView contentCountText = ViewBindings.findChildViewById(rootView, id);
            if (contentCountText == null) {
                break missingId;
            }

            id = R.id.tv_see_status;
            TextView seeStatusText = ViewBindings.findChildViewById(rootView, id);
            if (seeStatusText == null) {
                break missingId;
            }

            id = R.id.tv_video_time;
            TextView videoTimeText = ViewBindings.findChildViewById(rootView, id);
            if (videoTimeText == null) {
                break missingId;
            }

            // This repeats the cast done for scrollView and cannot fail once that one has passed.
            return new DynamicPostBinding((NestedScrollView) rootView, friendSelectView,
                    contentEditText, videoLayout, videoCoverImage, videoDeleteImage, videoPlayImage,
                    commentYouLayout, friendLayout, seeYouLayout, recycler, scrollView,
                    commentStatusText, contentCountText, seeStatusText, videoTimeText);
        }
        // Names the first absent id as a full package:type/entry resource name. The exception type
        // is NullPointerException, so callers catching by type must catch that.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
