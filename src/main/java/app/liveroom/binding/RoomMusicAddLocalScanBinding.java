/*
 * Binds the local music scan layout. The one-argument inflate forwards to the three-argument form
 * with no parent, which inflates the FrameLayout root and hands it to bind. bind resolves six
 * children: a nested FrameLayout container, a back image, images for the default load and the
 * radar, and two text views. It builds the binding only when all of them are present, and any
 * absent child stops the chain with a NullPointerException naming that id.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

/**
 * Binding类，用于room_activity_music_add_local_scan.xml，对应本地音乐扫描页面
 */
public final class RoomMusicAddLocalScanBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * A child FrameLayout found by room_fl_radar_container; it is separate from the root even
     * though both share the type.
     */
    @NonNull
    public final FrameLayout radarContainer;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView defaultLoad;

    @NonNull
    public final ImageView radar;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView scan;

    public RoomMusicAddLocalScanBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout radarContainer,
            @NonNull ImageView back,
            @NonNull ImageView defaultLoad,
            @NonNull ImageView radar,
            @NonNull TextView content,
            @NonNull TextView scan) {
        this.rootView = rootView;
        this.radarContainer = radarContainer;
        this.back = back;
        this.defaultLoad = defaultLoad;
        this.radar = radar;
        this.content = content;
        this.scan = scan;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent and false mean no layout params are generated from a container, so the root's
     * layout_ attributes take effect only once it is added somewhere.
     */
    @NonNull
    public static RoomMusicAddLocalScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomMusicAddLocalScanBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false so that inflate returns the layout root; the optional addView below
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.room_activity_music_add_local_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomMusicAddLocalScanBinding bind(@NonNull View rootView) {
        // Lookups run in this fixed order and viewId tracks the current one, so if room_img_back
        // and room_tv_scan are both missing, room_img_back is reported.
        int viewId = R.id.room_fl_radar_container;
        FrameLayout radarContainer = ViewBindings.findChildViewById(rootView, viewId);
        if (radarContainer != null) {
            viewId = R.id.room_img_back;
            ImageView back = ViewBindings.findChildViewById(rootView, viewId);
            if (back != null) {
                viewId = R.id.room_img_default_load;
                ImageView defaultLoad = ViewBindings.findChildViewById(rootView, viewId);
                if (defaultLoad != null) {
                    viewId = R.id.room_img_radar;
                    ImageView radar = ViewBindings.findChildViewById(rootView, viewId);
                    if (radar != null) {
                        viewId = R.id.room_tv_content;
                        TextView content = ViewBindings.findChildViewById(rootView, viewId);
                        if (content != null) {
                            viewId = R.id.room_tv_scan;
                            TextView scan = ViewBindings.findChildViewById(rootView, viewId);
                            if (scan != null) {
                                // All six lookups succeeded; the root cast throws
                                // ClassCastException if the root is not a FrameLayout.
                                return new RoomMusicAddLocalScanBinding(
                                        (FrameLayout) rootView,
                                        radarContainer,
                                        back,
                                        defaultLoad,
                                        radar,
                                        content,
                                        scan);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
