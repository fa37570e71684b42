/*
 * Binds the message_item_friend_select row layout, a RelativeLayout root with nine required
 * children: a selection image, avatar and country images, layout containers and three custom
 * widgets. Its inflate takes a parent argument and hands the root to bind after any attach. bind
 * resolves the nine ids one after another and raises a NullPointerException naming the first
 * absent id, so it never returns a partly filled binding.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.LivingStateLayout;
import com.valsafen.common.widget.UserLabelLayout;
import com.valsafen.message.R;
import com.valsafen.widget.UserNameAndGenderTextView;

public final class FriendSelectItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Checked first in bind, so a layout missing this view along with others reports img_select.
     */
    @NonNull
    public final ImageView imgSelect;

    @NonNull
    public final ImageView mineIvAvatar;

    @NonNull
    public final ImageView mineIvCountry;

    @NonNull
    public final FrameLayout mineLayoutAvatar;

    @NonNull
    public final LinearLayout mineLayoutPic;

    @NonNull
    public final FrameLayout mineLayoutUserRelationStatus;

    /**
     * Custom widget types. findChildViewById is generic, so if the view under this id is a
     * different class, the assignment in bind throws ClassCastException rather than the
     * missing-view error.
     */
    @NonNull
    public final LivingStateLayout mineLivingState;

    @NonNull
    public final UserLabelLayout mineRvLabel;

    @NonNull
    public final UserNameAndGenderTextView mineTvUserNameGender;

    /**
     * Stores the references as given without checking them. bind is the path that ensures every
     * argument is a view it found.
     */
    public FriendSelectItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSelect,
            @NonNull ImageView mineIvAvatar, @NonNull ImageView mineIvCountry,
            @NonNull FrameLayout mineLayoutAvatar, @NonNull LinearLayout mineLayoutPic,
            @NonNull FrameLayout mineLayoutUserRelationStatus,
            @NonNull LivingStateLayout mineLivingState, @NonNull UserLabelLayout mineRvLabel,
            @NonNull UserNameAndGenderTextView mineTvUserNameGender) {
        this.rootView = rootView;
        this.imgSelect = imgSelect;
        this.mineIvAvatar = mineIvAvatar;
        this.mineIvCountry = mineIvCountry;
        this.mineLayoutAvatar = mineLayoutAvatar;
        this.mineLayoutPic = mineLayoutPic;
        this.mineLayoutUserRelationStatus = mineLayoutUserRelationStatus;
        this.mineLivingState = mineLivingState;
        this.mineRvLabel = mineRvLabel;
        this.mineTvUserNameGender = mineTvUserNameGender;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FriendSelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, using the parent for layout params, then adds the view by hand if
        // requested. Passing attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.message_item_friend_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FriendSelectItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is a single exit for failed lookups: any break skips the constructor
        // and lands on the throw, with id still set to the lookup that failed. For example, if
        // mine_layout_pic is missing, the first four lookups succeed, id is R.id.mine_layout_pic
        // at the break, and the message names that id.
        missingId: {
            id = R.id.img_select;
            ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
            if (imgSelect == null) {
                break missingId;
            }

            id = R.id.mine_iv_avatar;
            ImageView mineIvAvatar = ViewBindings.findChildViewById(rootView, id);
            if (mineIvAvatar == null) {
                break missingId;
            }

            id = R.id.mine_iv_country;
            ImageView mineIvCountry = ViewBindings.findChildViewById(rootView, id);
            if (mineIvCountry == null) {
                break missingId;
            }

            id = R.id.mine_layout_avatar;
            FrameLayout mineLayoutAvatar = ViewBindings.findChildViewById(rootView, id);
            if (mineLayoutAvatar == null) {
                break missingId;
            }

            id = R.id.mine_layout_pic;
            LinearLayout mineLayoutPic = ViewBindings.findChildViewById(rootView, id);
            if (mineLayoutPic == null) {
                break missingId;
            }

            id = R.id.mine_layout_user_relation_status;
            FrameLayout mineLayoutUserRelationStatus = ViewBindings.findChildViewById(rootView, id);
            if (mineLayoutUserRelationStatus == null) {
                break missingId;
            }

            id = R.id.mine_living_state;
            LivingStateLayout mineLivingState = ViewBindings.findChildViewById(rootView, id);
            if (mineLivingState == null) {
                break missingId;
            }

            id = R.id.mine_rv_label;
            UserLabelLayout mineRvLabel = ViewBindings.findChildViewById(rootView, id);
            if (mineRvLabel == null) {
                break missingId;
            }

            id = R.id.mine_tv_user_name_gender;
            UserNameAndGenderTextView mineTvUserNameGender = ViewBindings.findChildViewById(rootView, id);
            if (mineTvUserNameGender == null) {
                break missingId;
            }

            // Reached only after all nine lookups return non-null, which matches the @NonNull
            // contract of every field.
            return new FriendSelectItemBinding((RelativeLayout) rootView, imgSelect, mineIvAvatar,
                    mineIvCountry, mineLayoutAvatar, mineLayoutPic, mineLayoutUserRelationStatus,
                    mineLivingState, mineRvLabel, mineTvUserNameGender);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
