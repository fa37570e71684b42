/*
 * Binds the message_item_share_game layout, a LinearLayout root with a game image and a title
 * text. inflate inflates it detached, adds it to the parent if asked, and calls bind. bind finds
 * the two children and fails with a NullPointerException naming the first missing id.
 */
package app.message.binding;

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

import com.valsafen.message.R;

public final class ShareGameItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView messageIvItemGamePic;

    @NonNull
    public final TextView messageTvItemGameTitle;

    public ShareGameItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView messageIvItemGamePic, @NonNull TextView messageTvItemGameTitle) {
        this.rootView = rootView;
        this.messageIvItemGamePic = messageIvItemGamePic;
        this.messageTvItemGameTitle = messageTvItemGameTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareGameItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument false means the parent only resolves layout params; addView below
        // attaches the view when asked.
        View root = inflater.inflate(R.layout.message_item_share_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareGameItemBinding bind(@NonNull View rootView) {
        int id;
        // The image is checked before the title, so if both are missing the message names
        // message_iv_item_game_pic. id is set just before each lookup so the right name is
        // reported.
        missingId: {
            id = R.id.message_iv_item_game_pic;
            ImageView messageIvItemGamePic = ViewBindings.findChildViewById(rootView, id);
            if (messageIvItemGamePic == null) {
                break missingId;
            }

            id = R.id.message_tv_item_game_title;
            TextView messageTvItemGameTitle = ViewBindings.findChildViewById(rootView, id);
            if (messageTvItemGameTitle == null) {
                break missingId;
            }

            // Built only after both lookups succeed. The cast requires a LinearLayout root.
            return new ShareGameItemBinding((LinearLayout) rootView, messageIvItemGamePic,
                    messageTvItemGameTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
