/*
 * Binds one room blacklist add item: inflate produces the LinearLayout root, and bind finds the
 * check image, avatar, id text and nickname text beneath it. It stores them with the root so
 * callers reach each view directly.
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

/**
 * Binding类，用于room_item_black_add.xml，对应房间黑名单添加项布局
 */
public final class RoomBlackAddItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView check;

    @NonNull
    public final ImageView avatar;

    /**
     * Holds the TextView bound from tv_id, not a numeric identifier.
     */
    @NonNull
    public final TextView id;

    @NonNull
    public final TextView nickname;

    public RoomBlackAddItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView check,
            @NonNull ImageView avatar,
            @NonNull TextView id,
            @NonNull TextView nickname) {
        this.rootView = rootView;
        this.check = check;
        this.avatar = avatar;
        this.id = id;
        this.nickname = nickname;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomBlackAddItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind receives this item's root rather than parent; setting
        // attachToParent to true requires a non-null parent.
        View root = inflater.inflate(R.layout.room_item_black_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomBlackAddItemBinding bind(@NonNull View rootView) {
        // Each step sets viewId before searching, so the exception names the first absent id; with
        // img_check and iv_avatar present but tv_id missing, tv_id is reported.
        int viewId = R.id.img_check;
        ImageView check = ViewBindings.findChildViewById(rootView, viewId);
        if (check != null) {
            viewId = R.id.iv_avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, viewId);
            if (avatar != null) {
                viewId = R.id.tv_id;
                TextView id = ViewBindings.findChildViewById(rootView, viewId);
                if (id != null) {
                    viewId = R.id.tv_nickname;
                    TextView nickname = ViewBindings.findChildViewById(rootView, viewId);
                    if (nickname != null) {
                        // The root cast throws ClassCastException when the bound view is not a
                        // LinearLayout.
                        return new RoomBlackAddItemBinding((LinearLayout) rootView, check, avatar, id, nickname);
                    }
                }
            }
        }
        // getResourceName converts viewId to its resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
