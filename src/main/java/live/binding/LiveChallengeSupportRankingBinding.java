/*
 * Binds the live_item_challenge_support_ranking layout, a FrameLayout row with an avatar, country
 * and gift icons, a top background image, gift count, nickname, ranking, uid text and a
 * UserLabelLayout. inflate creates the row from the layout and passes it to bind; bind can also be
 * called on a row view created elsewhere. bind checks nine child IDs in a fixed order. It either
 * returns a binding with every field set or throws for the first ID it cannot find.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.UserLabelLayout;
import com.lib.live.R;

public final class LiveChallengeSupportRankingBinding implements ViewBinding {
    public final FrameLayout root;
    /**
     * Several fields are named unlike their layout IDs: countryIcon comes from iv_country,
     * topBackground from iv_top_bg and userLabel from userlabel.
     */
    public final ImageView avatar;
    public final ImageView countryIcon;
    public final ImageView giftIcon;
    public final ImageView topBackground;
    public final TextView giftCount;
    public final TextView nickname;
    public final TextView ranking;
    public final TextView uid;
    public final UserLabelLayout userLabel;

    /**
     * Argument order must follow the field list, since several parameters share a type; bind
     * passes them in exactly that order.
     */
    public LiveChallengeSupportRankingBinding(FrameLayout root, ImageView avatar, ImageView countryIcon, ImageView giftIcon, ImageView topBackground, TextView giftCount, TextView nickname, TextView ranking, TextView uid, UserLabelLayout userLabel) {
        this.root = root;
        this.avatar = avatar;
        this.countryIcon = countryIcon;
        this.giftIcon = giftIcon;
        this.topBackground = topBackground;
        this.giftCount = giftCount;
        this.nickname = nickname;
        this.ranking = ranking;
        this.uid = uid;
        this.userLabel = userLabel;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * The inflater gets parent only for layout parameters. The row is attached by the explicit
     * addView, which needs a non-null parent when attachToParent is true.
     */
    public static LiveChallengeSupportRankingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.live_item_challenge_support_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Nine nested lookups, each entered only if the previous one found its view. id always names
     * the lookup in progress, so leaving any level reports that view.
     */
    public static LiveChallengeSupportRankingBinding bind(View rootView) {
        int id;
        id = R.id.ivAvatar;
        ImageView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar != null) {
            id = R.id.iv_country;
            ImageView countryIcon = ViewBindings.findChildViewById(rootView, id);
            if (countryIcon != null) {
                id = R.id.ivGiftIcon;
                ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
                if (giftIcon != null) {
                    id = R.id.iv_top_bg;
                    ImageView topBackground = ViewBindings.findChildViewById(rootView, id);
                    if (topBackground != null) {
                        id = R.id.tvGiftCount;
                        TextView giftCount = ViewBindings.findChildViewById(rootView, id);
                        if (giftCount != null) {
                            id = R.id.tvNickname;
                            TextView nickname = ViewBindings.findChildViewById(rootView, id);
                            if (nickname != null) {
                                id = R.id.tvRanking;
                                TextView ranking = ViewBindings.findChildViewById(rootView, id);
                                if (ranking != null) {
                                    id = R.id.tvUid;
                                    TextView uid = ViewBindings.findChildViewById(rootView, id);
                                    if (uid != null) {
                                        id = R.id.userlabel;
                                        // The view under userlabel must be a UserLabelLayout, or
                                        // the assignment from the generic lookup throws
                                        // ClassCastException.
                                        UserLabelLayout userLabel = ViewBindings.findChildViewById(rootView, id);
                                        if (userLabel != null) {
                                            // Requires the root to be a FrameLayout; any other
                                            // root type throws ClassCastException here, after all
                                            // children were found.
                                            return new LiveChallengeSupportRankingBinding((FrameLayout) rootView, avatar, countryIcon, giftIcon, topBackground, giftCount, nickname, ranking, uid, userLabel);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with tvUid missing, the first seven checks pass, id is left at R.id.tvUid, and
        // the message ends with that ID's full resource name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
