/*
 * Binds the live_item_contribute_rank_child layout, whose root is a LinearLayout holding a rank
 * image, rank text, avatar, user label, diamond count and a name-and-gender text. inflate builds
 * the view and hands it to bind. bind looks up six children in order and either returns a fully
 * populated binding or throws naming the first missing ID.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.UserLabelLayout;
import com.lib.live.R;

public final class LiveContributeRankChildBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView rankImage;
    public final ImageView avatar;
    /**
     * The IDs live_iv_avatar, live_rv_label and live_tv_user_name_gender are also looked up by
     * LiveContributeVipBinding. There the name view is typed as UserNameAndGenderTextView, while
     * here it is a plain TextView.
     */
    public final UserLabelLayout userLabel;
    public final TextView diamondCount;
    public final TextView rankText;
    public final TextView userNameGender;

    /**
     * Positional parameters, several of the same type; bind supplies them in field order.
     */
    public LiveContributeRankChildBinding(LinearLayout root, ImageView rankImage, ImageView avatar, UserLabelLayout userLabel, TextView diamondCount, TextView rankText, TextView userNameGender) {
        this.root = root;
        this.rankImage = rankImage;
        this.avatar = avatar;
        this.userLabel = userLabel;
        this.diamondCount = diamondCount;
        this.rankText = rankText;
        this.userNameGender = userNameGender;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is called on it
     * directly.
     */
    public static LiveContributeRankChildBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.live_item_contribute_rank_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each view found opens the next lookup. Because the six checks are nested, id holds the
     * failing ID whenever the method reaches the throw.
     */
    public static LiveContributeRankChildBinding bind(View rootView) {
        int id;
        id = R.id.live_img_rank;
        ImageView rankImage = ViewBindings.findChildViewById(rootView, id);
        if (rankImage != null) {
            id = R.id.live_iv_avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar != null) {
                id = R.id.live_rv_label;
                UserLabelLayout userLabel = ViewBindings.findChildViewById(rootView, id);
                if (userLabel != null) {
                    id = R.id.live_tv_diamond_count;
                    TextView diamondCount = ViewBindings.findChildViewById(rootView, id);
                    if (diamondCount != null) {
                        id = R.id.live_tv_rank;
                        TextView rankText = ViewBindings.findChildViewById(rootView, id);
                        if (rankText != null) {
                            id = R.id.live_tv_user_name_gender;
                            TextView userNameGender = ViewBindings.findChildViewById(rootView, id);
                            if (userNameGender != null) {
                                // The root must be a LinearLayout for this cast to succeed.
                                return new LiveContributeRankChildBinding((LinearLayout) rootView, rankImage, avatar, userLabel, diamondCount, rankText, userNameGender);
                            }
                        }
                    }
                }
            }
        }
        // Example: if live_tv_rank is missing, the chain stops after four successful lookups and
        // the message names live_tv_rank.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
