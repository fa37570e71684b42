/*
 * Gives typed access to the avatar, head-wear overlay, nickname and emoji-capable content views of
 * one floating danmu row. inflate creates the row from R.layout.live_floating_danmu and hands it
 * to bind. bind resolves the four children in a fixed order and throws on the first one missing.
 * The result wraps views that the inflater created; the binding does not create or own anything
 * else.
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

import com.valsafen.common.widget.UserHeadWearView;
import com.valsafen.liveroom.R;
import com.valsafen.widget.emoji.EmojiTextView;

/**
 * {@code R.layout.live_floating_danmu} 的 ViewBinding
 */
public final class FloatingDanmuBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView avatar;
    /**
     * A custom view type; the lookup's generic return is assigned straight to it, so a view with
     * this id but a different class would fail with ClassCastException rather than the
     * missing-view exception.
     */
    public final UserHeadWearView avatarHeadWear;
    public final EmojiTextView danmuContent;
    public final TextView nickname;

    public FloatingDanmuBinding(LinearLayout root,
            ImageView avatar,
            UserHeadWearView avatarHeadWear,
            EmojiTextView danmuContent,
            TextView nickname) {
        this.root = root;
        this.avatar = avatar;
        this.avatarHeadWear = avatarHeadWear;
        this.danmuContent = danmuContent;
        this.nickname = nickname;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FloatingDanmuBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The new view is created unattached so that the returned view is the row itself. With
        // attachToParent true it is added to parent, which must then be non-null.
        View view = inflater.inflate(R.layout.live_floating_danmu, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static FloatingDanmuBinding bind(@NonNull View rootView) {
        // Lookups run in field order; the first absent id ends bind with a NullPointerException
        // whose message carries that id's resource name.
        int id = R.id.live_iv_danmu_avatar;
        ImageView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.live_iv_danmu_avatar_headwear;
        UserHeadWearView avatarHeadWear = ViewBindings.findChildViewById(rootView, id);
        if (avatarHeadWear == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.live_tv_danmu_content;
        EmojiTextView danmuContent = ViewBindings.findChildViewById(rootView, id);
        if (danmuContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.live_tv_danmu_nickname;
        TextView nickname = ViewBindings.findChildViewById(rootView, id);
        if (nickname == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root is cast last, so a row whose top element is not a LinearLayout passes every
        // lookup and then fails here.
        return new FloatingDanmuBinding((LinearLayout) rootView, avatar, avatarHeadWear, danmuContent, nickname);
    }
}
