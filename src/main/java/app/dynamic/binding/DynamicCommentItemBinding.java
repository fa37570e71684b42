/*
 * Wraps the item_dynamic_comment layout, a comment row whose root is a LinearLayout, and exposes
 * twelve child views as final, typed fields. inflate creates the view tree and delegates to bind.
 * bind resolves each id in a fixed order, throws at the first one it cannot find, and otherwise
 * builds the binding in one constructor call. Callers hold the binding for as long as the row is
 * in use and read the views straight from its fields.
 */
package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.dynamic.R;
import com.ixsafen.dynamic.widget.DisableRecyclerView;
import com.valsafen.widget.emoji.EmojiTextView;

/**
 * Implements ViewBinding so code that handles any binding can reach this row's root through
 * getRoot.
 */
public final class DynamicCommentItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView deleteImage;

    @NonNull
    public final DisableRecyclerView childReplyList;

    @NonNull
    public final ImageView likeImage;

    @NonNull
    public final ImageView moreArrowImage;

    @NonNull
    public final EmojiTextView commentText;

    @NonNull
    public final LinearLayout moreLayout;

    @NonNull
    public final TextView likeCountText;

    @NonNull
    public final TextView moreText;

    @NonNull
    public final TextView replyText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView userNameText;

    /**
     * Arguments are positional and do not follow the field order. Four are ImageView and five are
     * TextView, so swapping two of the same type compiles but attaches the wrong view to a field.
     */
    public DynamicCommentItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView avatarImage, @NonNull ImageView moreArrowImage,
            @NonNull ImageView deleteImage, @NonNull ImageView likeImage,
            @NonNull LinearLayout moreLayout, @NonNull DisableRecyclerView childReplyList,
            @NonNull EmojiTextView commentText, @NonNull TextView moreText,
            @NonNull TextView likeCountText, @NonNull TextView replyText, @NonNull TextView timeText,
            @NonNull TextView userNameText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.deleteImage = deleteImage;
        this.childReplyList = childReplyList;
        this.likeImage = likeImage;
        this.moreArrowImage = moreArrowImage;
        this.commentText = commentText;
        this.moreLayout = moreLayout;
        this.likeCountText = likeCountText;
        this.moreText = moreText;
        this.replyText = replyText;
        this.timeText = timeText;
        this.userNameText = userNameText;
    }

    /**
     * Returns the same LinearLayout held in rootView, typed as LinearLayout so callers need no
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DynamicCommentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here; because attach is false the inflater never adds
        // the root, so the step below cannot add it a second time.
        View root = inflater.inflate(R.layout.item_dynamic_comment, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DynamicCommentItemBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it identifies the missing view
        // for the message built below the block.
        int id;
        // Ids are tried in name order, from img_avatar through tv_user_name, and the first miss
        // ends the block. If img_like and tv_reply are both absent, the exception names only
        // img_like.
        missingId: {
            id = R.id.img_avatar;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.img_comment_more_arrow;
            ImageView moreArrowImage = ViewBindings.findChildViewById(rootView, id);
            if (moreArrowImage == null) {
                break missingId;
            }

            id = R.id.img_del;
            ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
            if (deleteImage == null) {
                break missingId;
            }

            id = R.id.img_like;
            ImageView likeImage = ViewBindings.findChildViewById(rootView, id);
            if (likeImage == null) {
                break missingId;
            }

            id = R.id.ll_comment_more;
            LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
            if (moreLayout == null) {
                break missingId;
            }

            id = R.id.recycler_comment_child;
            // Assigned to DisableRecyclerView, so the view under recycler_comment_child must be
            // that class or a subclass; any other class throws ClassCastException at this line.
            DisableRecyclerView childReplyList = ViewBindings.findChildViewById(rootView, id);
            if (childReplyList == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            // Likewise the view under tv_comment must be an EmojiTextView or subclass for this
            // assignment to succeed.
            EmojiTextView commentText = ViewBindings.findChildViewById(rootView, id);
            if (commentText == null) {
                break missingId;
            }

            id = R.id.tv_comment_more;
            TextView moreText = ViewBindings.findChildViewById(rootView, id);
            if (moreText == null) {
                break missingId;
            }

            id = R.id.tv_like_count;
            TextView likeCountText = ViewBindings.findChildViewById(rootView, id);
            if (likeCountText == null) {
                break missingId;
            }

            id = R.id.tv_reply;
            TextView replyText = ViewBindings.findChildViewById(rootView, id);
            if (replyText == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView userNameText = ViewBindings.findChildViewById(rootView, id);
            if (userNameText == null) {
                break missingId;
            }

            // Reached only after all twelve lookups returned views; the root is cast to
            // LinearLayout, which throws ClassCastException if the layout's root is another class.
            return new DynamicCommentItemBinding((LinearLayout) rootView, avatarImage, moreArrowImage,
                    deleteImage, likeImage, moreLayout, childReplyList, commentText, moreText, likeCountText, replyText, timeText, userNameText);
        }
        // getResourceName gives the id's full resource name for the message, or throws
        // Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
