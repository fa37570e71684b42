/*
 * Gives typed access to the views of one chat message row: a RelativeLayout root with a message
 * container, left and right avatars, a content layout, a time label, a sending progress bar and
 * block and failed icons. inflate creates the row from its layout and hands it to bind, and bind
 * can also wrap a row view that already exists. bind checks the eight children one after another
 * and builds the holder only when each is found, so every field of a returned holder is set.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.message.R;

/**
 * Single message row.
 */
public final class ChatMessageItemBinding implements ViewBinding {
    public final RelativeLayout root;
    public final FrameLayout messageContainer;
    public final ImageView blockIcon;
    public final ImageView failedIcon;
    public final ImageView leftAvatar;
    public final ImageView rightAvatar;
    public final LinearLayout content;
    public final ProgressBar sendingProgress;
    public final TextView time;

    public ChatMessageItemBinding(RelativeLayout root, FrameLayout messageContainer,
                                  ImageView blockIcon, ImageView failedIcon, ImageView leftAvatar,
                                  ImageView rightAvatar, LinearLayout content,
                                  ProgressBar sendingProgress, TextView time) {
        this.root = root;
        this.messageContainer = messageContainer;
        this.blockIcon = blockIcon;
        this.failedIcon = failedIcon;
        this.leftAvatar = leftAvatar;
        this.rightAvatar = rightAvatar;
        this.content = content;
        this.sendingProgress = sendingProgress;
        this.time = time;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChatMessageItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply layout params while returning the
        // row itself, which is the view bind expects.
        View view = inflater.inflate(R.layout.message_item_chat_message, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ChatMessageItemBinding bind(@NonNull View view) {
        // id is reassigned before every lookup, so after the nested checks it names the first
        // child that was missing.
        int id;
        id = R.id.cs_fl_message_container;
        // findChildViewById returns whatever type the local declares, so the view with this id
        // must really be a FrameLayout or the assignment throws ClassCastException.
        FrameLayout messageContainer = ViewBindings.findChildViewById(view, id);
        if (messageContainer != null) {
            id = R.id.cs_iv_message_block;
            ImageView blockIcon = ViewBindings.findChildViewById(view, id);
            if (blockIcon != null) {
                id = R.id.cs_iv_message_failed;
                ImageView failedIcon = ViewBindings.findChildViewById(view, id);
                if (failedIcon != null) {
                    id = R.id.cs_iv_message_left_avatar;
                    ImageView leftAvatar = ViewBindings.findChildViewById(view, id);
                    if (leftAvatar != null) {
                        id = R.id.cs_iv_message_right_avatar;
                        ImageView rightAvatar = ViewBindings.findChildViewById(view, id);
                        if (rightAvatar != null) {
                            id = R.id.cs_ll_message_content;
                            LinearLayout content = ViewBindings.findChildViewById(view, id);
                            if (content != null) {
                                id = R.id.cs_pb_message_sending;
                                ProgressBar sendingProgress = ViewBindings.findChildViewById(view, id);
                                if (sendingProgress != null) {
                                    id = R.id.cs_tv_message_time;
                                    TextView time = ViewBindings.findChildViewById(view, id);
                                    if (time != null) {
                                        // Only reached when all eight lookups succeeded; the root
                                        // itself must be a RelativeLayout for this cast to pass.
                                        return new ChatMessageItemBinding(
                                                (RelativeLayout) view,
                                                messageContainer,
                                                blockIcon,
                                                failedIcon,
                                                leftAvatar,
                                                rightAvatar,
                                                content,
                                                sendingProgress,
                                                time);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the container and block icon are found but the failed icon is not, id still
        // holds the failed icon's id and its resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
