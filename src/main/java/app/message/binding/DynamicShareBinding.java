/*
 * Gives typed access to the views of a share card rooted in a LinearLayout. The card holds a share
 * block with a picture, content text and user name, an avatar, nickname and content text, a
 * single-cover frame with a cover image and a video tag, and left and right cover images beside a
 * layout with a picture count. inflate builds the card from its layout and passes it to bind, and
 * bind can also wrap an existing card view. bind requires all fourteen children and throws on the
 * first one it cannot find, so a returned holder has no null field.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.message.R;

/**
 * Dynamic share card.
 */
public final class DynamicShareBinding implements ViewBinding {
    /**
     * All fields are public and final: a holder always points at the views that were found when it
     * was built.
     */
    public final LinearLayout root;
    public final LinearLayout shareInfo;
    public final ImageView sharePic;
    public final FrameLayout coverSingle;
    public final ImageView avatar;
    public final ImageView cover;
    public final ImageView videoTag;
    public final ImageView coverLeft;
    public final ImageView coverRight;
    public final LinearLayout coverMore;
    public final TextView content;
    public final TextView nickname;
    public final TextView picCount;
    public final TextView shareContent;
    public final TextView shareUserName;

    public DynamicShareBinding(LinearLayout root, LinearLayout shareInfo, ImageView sharePic,
                               FrameLayout coverSingle, ImageView avatar, ImageView cover,
                               ImageView videoTag, ImageView coverLeft, ImageView coverRight,
                               LinearLayout coverMore, TextView content, TextView nickname,
                               TextView picCount, TextView shareContent, TextView shareUserName) {
        this.root = root;
        this.shareInfo = shareInfo;
        this.sharePic = sharePic;
        this.coverSingle = coverSingle;
        this.avatar = avatar;
        this.cover = cover;
        this.videoTag = videoTag;
        this.coverLeft = coverLeft;
        this.coverRight = coverRight;
        this.coverMore = coverMore;
        this.content = content;
        this.nickname = nickname;
        this.picCount = picCount;
        this.shareContent = shareContent;
        this.shareUserName = shareUserName;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DynamicShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToParent is not forwarded to the inflater, so the returned view is always the
        // inflated card and never the parent; parent still provides layout params when it is
        // non-null.
        View view = inflater.inflate(R.layout.message_item_dynamic_share, parent, false);
        // With attachToParent true the caller must pass a parent, since addView is called on it
        // unchecked.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DynamicShareBinding bind(@NonNull View view) {
        // id is set before each lookup and left at the failing one, so the exception names the
        // first missing child in this order; children after it are not looked up at all.
        int id;
        id = R.id.fl_share_info;
        // The local's declared type decides the view type: the view found for fl_share_info must
        // be a LinearLayout, or the assignment throws ClassCastException rather than the
        // NullPointerException below.
        LinearLayout shareInfo = ViewBindings.findChildViewById(view, id);
        if (shareInfo != null) {
            id = R.id.img_share_pic;
            ImageView sharePic = ViewBindings.findChildViewById(view, id);
            if (sharePic != null) {
                id = R.id.message_fl_cover_single;
                // Same rule here: the single cover must be a FrameLayout, and coverMore further
                // down must be a LinearLayout while the other cover views are images.
                FrameLayout coverSingle = ViewBindings.findChildViewById(view, id);
                if (coverSingle != null) {
                    id = R.id.message_img_avatar;
                    ImageView avatar = ViewBindings.findChildViewById(view, id);
                    if (avatar != null) {
                        id = R.id.message_img_cover;
                        ImageView cover = ViewBindings.findChildViewById(view, id);
                        if (cover != null) {
                            id = R.id.message_img_video_tag;
                            ImageView videoTag = ViewBindings.findChildViewById(view, id);
                            if (videoTag != null) {
                                id = R.id.message_iv_cover_left;
                                ImageView coverLeft = ViewBindings.findChildViewById(view, id);
                                if (coverLeft != null) {
                                    id = R.id.message_iv_cover_right;
                                    ImageView coverRight = ViewBindings.findChildViewById(view, id);
                                    if (coverRight != null) {
                                        id = R.id.message_ll_cover_more;
                                        LinearLayout coverMore = ViewBindings.findChildViewById(view, id);
                                        if (coverMore != null) {
                                            id = R.id.message_tv_content;
                                            TextView content = ViewBindings.findChildViewById(view, id);
                                            if (content != null) {
                                                id = R.id.message_tv_nickname;
                                                TextView nickname = ViewBindings.findChildViewById(view, id);
                                                if (nickname != null) {
                                                    id = R.id.message_tv_pic_count;
                                                    TextView picCount = ViewBindings.findChildViewById(view, id);
                                                    if (picCount != null) {
                                                        id = R.id.tv_share_content;
                                                        TextView shareContent = ViewBindings.findChildViewById(view, id);
                                                        if (shareContent != null) {
                                                            id = R.id.tv_share_user_name;
                                                            TextView shareUserName = ViewBindings.findChildViewById(view, id);
                                                            if (shareUserName != null) {
                                                                // Reached only when all fourteen lookups returned
                                                                // views; the root must itself be a LinearLayout for
                                                                // this cast.
                                                                return new DynamicShareBinding(
                                                                        (LinearLayout) view,
                                                                        shareInfo,
                                                                        sharePic,
                                                                        coverSingle,
                                                                        avatar,
                                                                        cover,
                                                                        videoTag,
                                                                        coverLeft,
                                                                        coverRight,
                                                                        coverMore,
                                                                        content,
                                                                        nickname,
                                                                        picCount,
                                                                        shareContent,
                                                                        shareUserName);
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
        // Example: if every view through message_img_cover is found but message_img_video_tag is
        // missing, id holds the video tag id and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
