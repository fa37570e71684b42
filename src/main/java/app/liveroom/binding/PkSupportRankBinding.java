/*
 * Binds one row of the PK support ranking list: rank badge and text, VIP and wealth icons, avatar,
 * diamond count and a combined name/gender text. inflate turns R.layout.live_item_pk_support_rank
 * into a detached view, optionally attaches it, then calls bind. bind resolves seven children in a
 * fixed order; the first one not found ends the call with a NullPointerException that names its
 * resource. Only after all are found is the root cast and the instance built.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

/**
 * {@code R.layout.live_item_pk_support_rank} 的 ViewBinding
 */
public final class PkSupportRankBinding implements ViewBinding {
    /**
     * The row's top-level view; it is obtained by casting in bind, so the layout must declare a
     * LinearLayout at its top.
     */
    public final LinearLayout root;
    public final ImageView rankImage;
    public final ImageView vipImage;
    public final ImageView wealthImage;
    public final ImageView avatar;
    public final TextView diamondCount;
    public final TextView rankText;
    /**
     * A single TextView named for both user name and gender, so the two pieces of data share one
     * view.
     */
    public final TextView userNameGender;

    public PkSupportRankBinding(LinearLayout root,
            ImageView rankImage,
            ImageView vipImage,
            ImageView wealthImage,
            ImageView avatar,
            TextView diamondCount,
            TextView rankText,
            TextView userNameGender) {
        this.root = root;
        this.rankImage = rankImage;
        this.vipImage = vipImage;
        this.wealthImage = wealthImage;
        this.avatar = avatar;
        this.diamondCount = diamondCount;
        this.rankText = rankText;
        this.userNameGender = userNameGender;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PkSupportRankBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here means inflate returns the row itself; a non-null parent still gives
        // it matching layout params. When attachToParent is true, parent must be non-null or
        // addView throws.
        View view = inflater.inflate(R.layout.live_item_pk_support_rank, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static PkSupportRankBinding bind(@NonNull View rootView) {
        // Ids are checked in field order. For example, if both live_img_vip and live_tv_rank were
        // absent, only live_img_vip would be reported, because bind stops at the first failure.
        int id = R.id.live_img_rank;
        ImageView rankImage = ViewBindings.findChildViewById(rootView, id);
        if (rankImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.live_img_vip;
        ImageView vipImage = ViewBindings.findChildViewById(rootView, id);
        if (vipImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.live_img_wealth;
        ImageView wealthImage = ViewBindings.findChildViewById(rootView, id);
        if (wealthImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.live_iv_avatar;
        ImageView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.live_tv_diamond_count;
        TextView diamondCount = ViewBindings.findChildViewById(rootView, id);
        if (diamondCount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.live_tv_rank;
        TextView rankText = ViewBindings.findChildViewById(rootView, id);
        if (rankText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.live_tv_user_name_gender;
        TextView userNameGender = ViewBindings.findChildViewById(rootView, id);
        if (userNameGender == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The constructor arguments follow field order; swapping two same-typed views such as
        // rankImage and vipImage would compile but wire the wrong views.
        return new PkSupportRankBinding((LinearLayout) rootView,
            rankImage,
            vipImage,
            wealthImage,
            avatar,
            diamondCount,
            rankText,
            userNameGender);
    }
}
