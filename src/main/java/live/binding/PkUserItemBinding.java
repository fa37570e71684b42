/*
 * Binds the PK user item layout: a RelativeLayout root with avatar, charm and country images, plus
 * invite and name texts. inflate inflates the layout detached, optionally attaches it to the
 * parent, and then calls bind. bind resolves the five ids in order. It either returns a binding
 * whose five views are all non-null or throws an exception naming the first id it could not find.
 */
package live.binding;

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

import com.valsafen.liveroom.R;

public final class PkUserItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView charmImage;

    @NonNull
    public final ImageView countryImage;

    @NonNull
    public final TextView inviteText;

    @NonNull
    public final TextView nameText;

    /**
     * Private; bind is the only caller, and it supplies views already checked for null.
     */
    private PkUserItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatarImage,
            @NonNull ImageView charmImage, @NonNull ImageView countryImage,
            @NonNull TextView inviteText, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.charmImage = charmImage;
        this.countryImage = countryImage;
        this.inviteText = inviteText;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PkUserItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the item root itself; it is attached by hand below, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.live_item_pk_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PkUserItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each failed lookup breaks out with id holding the missing view's id. A full match
        // returns inside the block, so the throw after it runs only on a break.
        missingId: {
            id = R.id.live_iv_pk_user_avatar;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.live_iv_pk_user_charm;
            ImageView charmImage = ViewBindings.findChildViewById(rootView, id);
            if (charmImage == null) {
                break missingId;
            }

            id = R.id.live_iv_pk_user_country;
            ImageView countryImage = ViewBindings.findChildViewById(rootView, id);
            if (countryImage == null) {
                break missingId;
            }

            id = R.id.live_tv_pk_user_invite;
            TextView inviteText = ViewBindings.findChildViewById(rootView, id);
            if (inviteText == null) {
                break missingId;
            }

            id = R.id.live_tv_pk_user_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // Three ImageViews and two TextViews pass by position, so their order must match the
            // constructor's. The cast fails unless the root is a RelativeLayout.
            return new PkUserItemBinding((RelativeLayout) rootView, avatarImage, charmImage,
                    countryImage, inviteText, nameText);
        }
        // For example, if the charm image were missing, the avatar check passes, id stays at
        // live_iv_pk_user_charm, and the message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
