/*
 * Gives typed access to the views of one conversation row: a RelativeLayout root with an avatar,
 * title, time, unread count and an emoji-capable content line. inflate builds the row from its
 * layout and passes it to bind, and bind can also wrap a row view that already exists. A holder is
 * only returned when all five children are found, so its fields are never null.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.message.R;
import com.valsafen.widget.emoji.EmojiTextView;

/**
 * Single conversation row.
 */
public final class ChatListItemBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView avatar;
    public final EmojiTextView content;
    public final TextView time;
    public final TextView title;
    public final TextView unreadCount;

    public ChatListItemBinding(RelativeLayout root, ImageView avatar, EmojiTextView content,
                               TextView time, TextView title, TextView unreadCount) {
        this.root = root;
        this.avatar = avatar;
        this.content = content;
        this.time = time;
        this.title = title;
        this.unreadCount = unreadCount;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChatListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The inflater gets false even when attaching, so parent only supplies layout params and
        // the inflater returns the row itself; with true it would return the parent, and bind
        // would be handed the parent instead of the row.
        View view = inflater.inflate(R.layout.message_item_chat_list, parent, false);
        // Attaching requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ChatListItemBinding bind(@NonNull View view) {
        // id always holds the last id looked up, so if, say, the avatar and content are found but
        // the time is not, the exception names the time view's resource.
        int id;
        id = R.id.cs_item_iv_conversation_avatar;
        ImageView avatar = ViewBindings.findChildViewById(view, id);
        if (avatar != null) {
            id = R.id.cs_item_tv_conversation_content;
            EmojiTextView content = ViewBindings.findChildViewById(view, id);
            if (content != null) {
                id = R.id.cs_item_tv_conversation_time;
                TextView time = ViewBindings.findChildViewById(view, id);
                if (time != null) {
                    id = R.id.cs_item_tv_conversation_title;
                    TextView title = ViewBindings.findChildViewById(view, id);
                    if (title != null) {
                        id = R.id.cs_item_tv_conversation_unread_count;
                        TextView unreadCount = ViewBindings.findChildViewById(view, id);
                        if (unreadCount != null) {
                            return new ChatListItemBinding(
                                    (RelativeLayout) view,
                                    avatar,
                                    content,
                                    time,
                                    title,
                                    unreadCount);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
