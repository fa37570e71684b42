/*
 * Binds the live_item_pk_user layout, whose root must be a RelativeLayout, to three ImageViews and
 * two TextViews. inflate inflates the layout without attaching it, optionally adds it to the
 * parent, and calls bind. bind checks the five IDs in order and either builds the binding or
 * throws on the first missing one.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class PkUserItemBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final ImageView liveIvPkUserAvatar;
    public final ImageView liveIvPkUserCharm;
    public final ImageView liveIvPkUserCountry;
    public final TextView  liveTvPkUserInvite;
    public final TextView  liveTvPkUserName;

    /**
     * The arguments are positional: three ImageViews and then two TextViews. Swapping two of the
     * same type compiles but puts views into the wrong fields. bind passes them in declaration
     * order.
     */
    public PkUserItemBinding(RelativeLayout rootView, ImageView liveIvPkUserAvatar,
                              ImageView liveIvPkUserCharm, ImageView liveIvPkUserCountry,
                              TextView liveTvPkUserInvite, TextView liveTvPkUserName) {
        this.rootView = rootView;
        this.liveIvPkUserAvatar = liveIvPkUserAvatar;
        this.liveIvPkUserCharm = liveIvPkUserCharm;
        this.liveIvPkUserCountry = liveIvPkUserCountry;
        this.liveTvPkUserInvite = liveTvPkUserInvite;
        this.liveTvPkUserName = liveTvPkUserName;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static PkUserItemBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out past the return. id holds the ID last tried, so the exception
        // names the first missing view in this order.
        missingId: {
            id = R.id.live_iv_pk_user_avatar;
            // findChildViewById searches below the root and returns null when nothing matches. A
            // view with the right ID but a different class fails with ClassCastException on
            // assignment.
            ImageView liveIvPkUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (liveIvPkUserAvatar == null) {
                break missingId;
            }

            id = R.id.live_iv_pk_user_charm;
            ImageView liveIvPkUserCharm = ViewBindings.findChildViewById(rootView, id);
            if (liveIvPkUserCharm == null) {
                break missingId;
            }

            id = R.id.live_iv_pk_user_country;
            ImageView liveIvPkUserCountry = ViewBindings.findChildViewById(rootView, id);
            if (liveIvPkUserCountry == null) {
                break missingId;
            }

            id = R.id.live_tv_pk_user_invite;
            TextView liveTvPkUserInvite = ViewBindings.findChildViewById(rootView, id);
            if (liveTvPkUserInvite == null) {
                break missingId;
            }

            id = R.id.live_tv_pk_user_name;
            TextView liveTvPkUserName = ViewBindings.findChildViewById(rootView, id);
            if (liveTvPkUserName == null) {
                break missingId;
            }

            // The RelativeLayout cast is applied only after every lookup succeeds.
            return new PkUserItemBinding((RelativeLayout) rootView, liveIvPkUserAvatar,
                    liveIvPkUserCharm, liveIvPkUserCountry, liveTvPkUserInvite, liveTvPkUserName);
        }
        // The message carries the package:type/entry name, for example one ending in
        // id/live_tv_pk_user_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PkUserItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        // Inflating detached lets a non-null parent supply layout params while bind gets the item
        // root. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.live_item_pk_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
