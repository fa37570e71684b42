/*
 * Finds the avatar image and the name and value texts inside the live_item_result_red layout, and
 * keeps them with the LinearLayout root. inflate hands the new tree to bind, which checks the
 * three ids in order and throws on the first one missing. Only the three-argument inflate exists,
 * so callers always choose a parent and whether to attach.
 */
package app.liveroom.binding;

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

import com.valsafen.liveroom.R;

public final class LiveItemResultRedBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView redAvatar;

    @NonNull
    public final TextView redName;

    @NonNull
    public final TextView redValue;

    public LiveItemResultRedBinding(@NonNull LinearLayout rootView, @NonNull ImageView redAvatar,
            @NonNull TextView redName, @NonNull TextView redValue) {
        this.rootView = rootView;
        this.redAvatar = redAvatar;
        this.redName = redName;
        this.redValue = redValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveItemResultRedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root params from parent but keeps
        // the returned view as the item's own root. It is then added only on request, so bind
        // always receives the item root, never parent.
        View root = inflater.inflate(R.layout.live_item_result_red, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveItemResultRedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.live_iv_red_avatar;
            ImageView redAvatar = ViewBindings.findChildViewById(rootView, id);
            if (redAvatar == null) {
                break missingId;
            }

            id = R.id.live_tv_red_name;
            TextView redName = ViewBindings.findChildViewById(rootView, id);
            if (redName == null) {
                break missingId;
            }

            id = R.id.live_tv_red_value;
            TextView redValue = ViewBindings.findChildViewById(rootView, id);
            if (redValue == null) {
                break missingId;
            }

            return new LiveItemResultRedBinding((LinearLayout) rootView, redAvatar, redName, redValue);
        }
        // Reached only through a break, with id still holding the id just searched. For example,
        // if the avatar was found but live_tv_red_name was not, the message carries that
        // resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
