/*
 * Holds the views of the live_window_float_video layout: a FrameLayout root with containers,
 * texture views, images, SVGA views, animation views and ripple views, in pairs marked self and
 * other or opp. inflate builds the tree, and bind looks up sixteen required ids in a fixed order,
 * throwing with the name of the first absent one. The constructor stores every reference
 * unchanged. The root is kept twice, in rootView and in root, and both point at the same
 * FrameLayout.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.AutoPlayAnimationView;
import com.valsafen.common.widget.MCLiveRippleView;
import com.valsafen.liveroom.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class LiveWindowFloatVideoBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind sets it by casting the view it receives, not by an id lookup.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * Each child field from here on is non-null once bind returns, because bind throws instead of
     * building a binding with any required view absent.
     */
    @NonNull
    public final FrameLayout flOppFloat;

    @NonNull
    public final FrameLayout flTextureViewFloat;

    @NonNull
    public final ImageView ivFloatClose;

    @NonNull
    public final ImageView ivFloatIn;

    @NonNull
    public final ImageView ivFloatOtherBackground;

    @NonNull
    public final ImageView ivFloatOtherMuteVideoAvatar;

    @NonNull
    public final ImageView ivFloatSelfBackground;

    @NonNull
    public final ImageView ivFloatSelfMuteVideoAvatar;

    /**
     * Not a child lookup. bind passes the same cast root view here as in rootView, so after
     * construction root and rootView are one object and a change made through either shows in
     * both.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final SVGAImageView svgaFloatOtherMysteriousFrame;

    @NonNull
    public final SVGAImageView svgaFloatSelfMysteriousFrame;

    @NonNull
    public final TextureView textureViewFloat;

    @NonNull
    public final TextureView textureViewOppFloat;

    @NonNull
    public final AutoPlayAnimationView viewFloatOtherMuteVideoAvatar;

    @NonNull
    public final MCLiveRippleView viewFloatOtherMuteVideoBg;

    @NonNull
    public final AutoPlayAnimationView viewFloatSelfMuteVideoAvatar;

    @NonNull
    public final MCLiveRippleView viewFloatSelfMuteVideoBg;

    /**
     * The two roots come first, then the children in bind's lookup order. Several parameters share
     * a type: four FrameLayouts, six ImageViews, two TextureViews, two SVGAImageViews, and two
     * each of the animation and ripple views. A swapped pair therefore compiles and silently binds
     * the wrong view, so change this list and the call in bind together.
     */
    public LiveWindowFloatVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root,
            @NonNull FrameLayout flOppFloat, 
            @NonNull FrameLayout flTextureViewFloat, @NonNull ImageView ivFloatClose,
            @NonNull ImageView ivFloatIn, @NonNull ImageView ivFloatOtherBackground,
            @NonNull ImageView ivFloatOtherMuteVideoAvatar,
            @NonNull ImageView ivFloatSelfBackground,
            @NonNull ImageView ivFloatSelfMuteVideoAvatar,
            @NonNull SVGAImageView svgaFloatOtherMysteriousFrame,
            @NonNull SVGAImageView svgaFloatSelfMysteriousFrame,
            @NonNull TextureView textureViewFloat, @NonNull TextureView textureViewOppFloat,
            @NonNull AutoPlayAnimationView viewFloatOtherMuteVideoAvatar,
            @NonNull MCLiveRippleView viewFloatOtherMuteVideoBg,
            @NonNull AutoPlayAnimationView viewFloatSelfMuteVideoAvatar,
            @NonNull MCLiveRippleView viewFloatSelfMuteVideoBg) {
        this.rootView = rootView;
        this.root = root;
        this.flOppFloat = flOppFloat;
        this.flTextureViewFloat = flTextureViewFloat;
        this.ivFloatClose = ivFloatClose;
        this.ivFloatIn = ivFloatIn;
        this.ivFloatOtherBackground = ivFloatOtherBackground;
        this.ivFloatOtherMuteVideoAvatar = ivFloatOtherMuteVideoAvatar;
        this.ivFloatSelfBackground = ivFloatSelfBackground;
        this.ivFloatSelfMuteVideoAvatar = ivFloatSelfMuteVideoAvatar;
        this.svgaFloatOtherMysteriousFrame = svgaFloatOtherMysteriousFrame;
        this.svgaFloatSelfMysteriousFrame = svgaFloatSelfMysteriousFrame;
        this.textureViewFloat = textureViewFloat;
        this.textureViewOppFloat = textureViewOppFloat;
        this.viewFloatOtherMuteVideoAvatar = viewFloatOtherMuteVideoAvatar;
        this.viewFloatOtherMuteVideoBg = viewFloatOtherMuteVideoBg;
        this.viewFloatSelfMuteVideoAvatar = viewFloatSelfMuteVideoAvatar;
        this.viewFloatSelfMuteVideoBg = viewFloatSelfMuteVideoBg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveWindowFloatVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment. Root layout_* attributes are then not
        // resolved against a container, and the caller must add the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveWindowFloatVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. Attaching is done by hand below, so the inflater
        // returns the layout's own FrameLayout rather than parent, and bind casts the right view.
        View root = inflater.inflate(R.layout.live_window_float_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveWindowFloatVideoBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a FrameLayout fails with
        // ClassCastException before any id is checked. The local becomes the root argument, while
        // rootView is cast again at the end, so both end up as the same view.
        FrameLayout root = (FrameLayout) rootView;

        // id is written before each lookup and never on a miss, so after a break it still holds
        // the id that was not found.
        int id;
        // Any break skips straight to the throw after the block. Only a run in which all sixteen
        // lookups succeed reaches the return inside.
        missingId: {
            id = R.id.live_fl_opp_float;
            // findChildViewById searches the views under rootView and returns null when no match
            // exists. The cast to the declared type happens at this assignment, so a view of the
            // wrong class throws ClassCastException instead of the missing-id error.
            FrameLayout flOppFloat = ViewBindings.findChildViewById(rootView, id);
            if (flOppFloat == null) {
                break missingId;
            }

            id = R.id.live_fl_texture_view_float;
            FrameLayout flTextureViewFloat = ViewBindings.findChildViewById(rootView, id);
            if (flTextureViewFloat == null) {
                break missingId;
            }

            id = R.id.live_iv_float_close;
            ImageView ivFloatClose = ViewBindings.findChildViewById(rootView, id);
            if (ivFloatClose == null) {
                break missingId;
            }

            id = R.id.live_iv_float_in;
            ImageView ivFloatIn = ViewBindings.findChildViewById(rootView, id);
            if (ivFloatIn == null) {
                break missingId;
            }

            id = R.id.live_iv_float_other_background;
            ImageView ivFloatOtherBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivFloatOtherBackground == null) {
                break missingId;
            }

            id = R.id.live_iv_float_other_mute_video_avatar;
            ImageView ivFloatOtherMuteVideoAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivFloatOtherMuteVideoAvatar == null) {
                break missingId;
            }

            id = R.id.live_iv_float_self_background;
            ImageView ivFloatSelfBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivFloatSelfBackground == null) {
                break missingId;
            }

            id = R.id.live_iv_float_self_mute_video_avatar;
            ImageView ivFloatSelfMuteVideoAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivFloatSelfMuteVideoAvatar == null) {
                break missingId;
            }

            // The SVGAImageView views come from the svgaplayer library but are found like any
            // other child. The other-side lookup runs before the self-side one, so the other id is
            // reported first when both are missing.
            id = R.id.live_svga_float_other_mysterious_frame;
            SVGAImageView svgaFloatOtherMysteriousFrame = ViewBindings.findChildViewById(rootView, id);
            if (svgaFloatOtherMysteriousFrame == null) {
                break missingId;
            }

            id = R.id.live_svga_float_self_mysterious_frame;
            SVGAImageView svgaFloatSelfMysteriousFrame = ViewBindings.findChildViewById(rootView, id);
            if (svgaFloatSelfMysteriousFrame == null) {
                break missingId;
            }

            // Both texture views must be present for the binding to exist. Neither is ever
            // optional, so every built binding has two TextureView targets.
            id = R.id.live_texture_view_float;
            TextureView textureViewFloat = ViewBindings.findChildViewById(rootView, id);
            if (textureViewFloat == null) {
                break missingId;
            }

            id = R.id.live_texture_view_opp_float;
            TextureView textureViewOppFloat = ViewBindings.findChildViewById(rootView, id);
            if (textureViewOppFloat == null) {
                break missingId;
            }

            id = R.id.live_view_float_other_mute_video_avatar;
            AutoPlayAnimationView viewFloatOtherMuteVideoAvatar = ViewBindings.findChildViewById(rootView, id);
            if (viewFloatOtherMuteVideoAvatar == null) {
                break missingId;
            }

            id = R.id.live_view_float_other_mute_video_bg;
            MCLiveRippleView viewFloatOtherMuteVideoBg = ViewBindings.findChildViewById(rootView, id);
            if (viewFloatOtherMuteVideoBg == null) {
                break missingId;
            }

            id = R.id.live_view_float_self_mute_video_avatar;
            AutoPlayAnimationView viewFloatSelfMuteVideoAvatar = ViewBindings.findChildViewById(rootView, id);
            if (viewFloatSelfMuteVideoAvatar == null) {
                break missingId;
            }

            id = R.id.live_view_float_self_mute_video_bg;
            MCLiveRippleView viewFloatSelfMuteVideoBg = ViewBindings.findChildViewById(rootView, id);
            if (viewFloatSelfMuteVideoBg == null) {
                break missingId;
            }

            // After rootView and root, the arguments follow the lookup order exactly, which
            // matches the constructor's parameter order.
            return new LiveWindowFloatVideoBinding((FrameLayout) rootView, root, flOppFloat, flTextureViewFloat,
                    ivFloatClose, ivFloatIn, ivFloatOtherBackground, ivFloatOtherMuteVideoAvatar, ivFloatSelfBackground,
                    ivFloatSelfMuteVideoAvatar, svgaFloatOtherMysteriousFrame, svgaFloatSelfMysteriousFrame,
                    textureViewFloat, textureViewOppFloat, viewFloatOtherMuteVideoAvatar, viewFloatOtherMuteVideoBg,
                    viewFloatSelfMuteVideoAvatar, viewFloatSelfMuteVideoBg);
        }
        // For example, if live_iv_float_close is absent, the two FrameLayout lookups succeed, the
        // third breaks, and the message carries that id's full package, type and entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
