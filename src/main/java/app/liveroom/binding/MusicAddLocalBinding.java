/*
 * Binds one row of the local music-adding list: download progress, check mark, play status and
 * name, laid out in a LinearLayout. inflate creates the row and passes it to bind, which resolves
 * the children in order and throws on the first missing one. The row root is exposed twice, as
 * root and as contentLayout, so both fields point to the same object.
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
import com.valsafen.liveroom.widget.DownLoadRoundProgressView;

/**
 * {@code R.layout.room_item_music_add_local} 的 ViewBinding
 */
public final class MusicAddLocalBinding implements ViewBinding {
    public final LinearLayout root;
    public final DownLoadRoundProgressView downloadProgress;
    public final ImageView musicCheck;
    public final ImageView playStatus;
    /**
     * The same instance as root, since bind passes one cast view for both constructor arguments.
     * Changes made through either field affect the whole row.
     */
    public final LinearLayout contentLayout;
    public final TextView musicName;

    public MusicAddLocalBinding(LinearLayout root,
            DownLoadRoundProgressView downloadProgress,
            ImageView musicCheck,
            ImageView playStatus,
            LinearLayout contentLayout,
            TextView musicName) {
        this.root = root;
        this.downloadProgress = downloadProgress;
        this.musicCheck = musicCheck;
        this.playStatus = playStatus;
        this.contentLayout = contentLayout;
        this.musicName = musicName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MusicAddLocalBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.room_item_music_add_local, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static MusicAddLocalBinding bind(@NonNull View rootView) {
        int id = R.id.room_down_load_progress;
        DownLoadRoundProgressView downloadProgress = ViewBindings.findChildViewById(rootView, id);
        if (downloadProgress == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.room_img_music_check;
        ImageView musicCheck = ViewBindings.findChildViewById(rootView, id);
        if (musicCheck == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.room_img_play_status;
        ImageView playStatus = ViewBindings.findChildViewById(rootView, id);
        if (playStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast happens between lookups, so a non-LinearLayout root throws ClassCastException
        // here before the name view is checked.
        LinearLayout contentLayout = (LinearLayout) rootView;
        id = R.id.room_tv_music_name;
        TextView musicName = ViewBindings.findChildViewById(rootView, id);
        if (musicName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // contentLayout fills both the root and the contentLayout slots, so getRoot and
        // contentLayout return one view.
        return new MusicAddLocalBinding(contentLayout,
            downloadProgress,
            musicCheck,
            playStatus,
            contentLayout,
            musicName);
    }
}
