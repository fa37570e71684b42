/*
 * Binds the live_item_contribute_vip layout, a LinearLayout row with header and role tag images,
 * host and rides icons, an avatar, a UserLabelLayout and a UserNameAndGenderTextView. inflate
 * builds the row and passes it to bind, or bind can wrap a row created elsewhere. bind resolves
 * seven children in a fixed order and returns only when all are present. Otherwise it throws a
 * NullPointerException naming the first ID it could not find.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.UserLabelLayout;
import com.valsafen.widget.UserNameAndGenderTextView;
import com.lib.live.R;

public final class LiveContributeVipBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * headerTag and roleTag come from img_user_header_tag and img_user_role_tag;
     * contributeHostIcon and ridesIcon come from the IDs prefixed live_img_.
     */
    public final ImageView headerTag;
    public final ImageView roleTag;
    public final ImageView contributeHostIcon;
    public final ImageView ridesIcon;
    public final ImageView avatar;
    public final UserLabelLayout userLabel;
    /**
     * Typed as the custom UserNameAndGenderTextView, so the view at live_tv_user_name_gender must
     * be that class or a subclass, or bind throws ClassCastException.
     */
    public final UserNameAndGenderTextView userNameGender;

    /**
     * Four ImageView parameters sit next to each other, so swapped arguments would compile; bind
     * passes them in field order.
     */
    public LiveContributeVipBinding(LinearLayout root, ImageView headerTag, ImageView roleTag, ImageView contributeHostIcon, ImageView ridesIcon, ImageView avatar, UserLabelLayout userLabel, UserNameAndGenderTextView userNameGender) {
        this.root = root;
        this.headerTag = headerTag;
        this.roleTag = roleTag;
        this.contributeHostIcon = contributeHostIcon;
        this.ridesIcon = ridesIcon;
        this.avatar = avatar;
        this.userLabel = userLabel;
        this.userNameGender = userNameGender;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * parent supplies layout parameters to the inflater; attaching happens only through addView,
     * which requires a non-null parent when attachToParent is true.
     */
    public static LiveContributeVipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.live_item_contribute_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order, each nested under the previous null check. id is updated before
     * every lookup, so the throw reports the first view that was missing.
     */
    public static LiveContributeVipBinding bind(View rootView) {
        int id;
        id = R.id.img_user_header_tag;
        ImageView headerTag = ViewBindings.findChildViewById(rootView, id);
        if (headerTag != null) {
            id = R.id.img_user_role_tag;
            ImageView roleTag = ViewBindings.findChildViewById(rootView, id);
            if (roleTag != null) {
                id = R.id.live_img_contribute_host;
                ImageView contributeHostIcon = ViewBindings.findChildViewById(rootView, id);
                if (contributeHostIcon != null) {
                    id = R.id.live_img_rides;
                    ImageView ridesIcon = ViewBindings.findChildViewById(rootView, id);
                    if (ridesIcon != null) {
                        id = R.id.live_iv_avatar;
                        ImageView avatar = ViewBindings.findChildViewById(rootView, id);
                        if (avatar != null) {
                            id = R.id.live_rv_label;
                            UserLabelLayout userLabel = ViewBindings.findChildViewById(rootView, id);
                            if (userLabel != null) {
                                id = R.id.live_tv_user_name_gender;
                                UserNameAndGenderTextView userNameGender = ViewBindings.findChildViewById(rootView, id);
                                if (userNameGender != null) {
                                    // The root must be a LinearLayout, or this cast throws after
                                    // every child was found.
                                    return new LiveContributeVipBinding((LinearLayout) rootView, headerTag, roleTag, contributeHostIcon, ridesIcon, avatar, userLabel, userNameGender);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with live_img_rides missing, three lookups succeed, id stays at
        // R.id.live_img_rides, and the message carries its full resource name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
