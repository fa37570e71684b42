/*
 * Binds the video playback screen, a RelativeLayout root holding a DynamicVideoPlayer and two
 * ImageViews. inflate reads activity_dynamic_video_play and passes the root to bind. bind resolves
 * jz_video_detail, then video_play_exitBtn, then video_play_full, and builds the binding only when
 * all three are present.
 */
package app.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.dynamic.R;
import com.ixsafen.dynamic.video.DynamicVideoPlayer;

/**
 * 小视频播放
 */
public final class DynamicVideoPlayBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * findChildViewById's result is cast to DynamicVideoPlayer on assignment. A view with
     * jz_video_detail but of another type throws a ClassCastException, not the missing-view
     * exception.
     */
    @NonNull
    public final DynamicVideoPlayer videoPlayer;

    @NonNull
    public final ImageView exitButton;

    @NonNull
    public final ImageView fullButton;

    private DynamicVideoPlayBinding(@NonNull RelativeLayout rootView,
            @NonNull DynamicVideoPlayer videoPlayer, @NonNull ImageView exitButton,
            @NonNull ImageView fullButton) {
        this.rootView = rootView;
        this.videoPlayer = videoPlayer;
        this.exitButton = exitButton;
        this.fullButton = fullButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DynamicVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root's layout_ attributes are not
        // applied until the view is placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DynamicVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the parent is used only for layout
        // parameters. Attaching is done by hand. If attachToParent is true and parent is null,
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_dynamic_video_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DynamicVideoPlayBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its id can be reported.
        int id;
        missingId: {
            id = R.id.jz_video_detail;
            DynamicVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            id = R.id.video_play_exitBtn;
            ImageView exitButton = ViewBindings.findChildViewById(rootView, id);
            if (exitButton == null) {
                break missingId;
            }

            id = R.id.video_play_full;
            ImageView fullButton = ViewBindings.findChildViewById(rootView, id);
            if (fullButton == null) {
                break missingId;
            }

            // The RelativeLayout cast is reached only after all three lookups succeed. A root of
            // another type fails here with a ClassCastException.
            return new DynamicVideoPlayBinding((RelativeLayout) rootView, videoPlayer, exitButton,
                    fullButton);
        }
        // Names the first absent id in package:type/entry form. If the player and both images are
        // missing, only jz_video_detail is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
