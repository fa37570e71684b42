/*
 * Binds the live_fragment_liveroom layout, whose root must be a FrameRootView, to 32 typed final
 * fields. These cover image and text views, a TextureView, custom widgets, nine ViewStubs and
 * three nested bindings. bind casts the root first and then looks up 30 required children by ID in
 * a fixed order. As it goes, it wraps three container views in their own binding classes. It
 * either constructs the binding or throws an exception naming the first ID it could not find.
 * inflate inflates the layout without attaching it, optionally adds it to the parent, and
 * delegates to bind, so both entry points enforce the same checks.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.AutoPlayAnimationView;
import com.valsafen.common.widget.MCLiveRippleView;
import com.valsafen.common.widget.loading.dolphin.DolphinImageView;
import com.valsafen.liveroom.R;
import com.valsafen.liveroom.clear.View.FrameRootView;
import com.valsafen.liveroom.widget.LikeDoubleTapView;
import com.opensource.svgaplayer.SVGAImageView;

public final class LiveRoomBinding2 implements ViewBinding {
    /**
     * bind fills rootView and frameRoot from the same cast object, so they are two names for one
     * view.
     */
    public final FrameRootView rootView;

    public final FrameRootView                  frameRoot;
    public final FrameLayout           liveFlMuteVideo;
    public final FrameLayout           liveFlScreenContainer;
    public final ImageView             liveIvBackground;
    public final ImageView             liveIvIconHostMute;
    public final ImageView             liveIvIconHostMute1;
    public final DolphinImageView      liveIvLiveLoading;
    public final ImageView             liveIvMuteVideoAvatar;
    public final ImageView             liveIvRoomClose;
    public final ImageView             liveIvRoomHostAvatarTag;
    public final LikeDoubleTapView     liveLikedoubletapview;
    /**
     * This and the other two nested binding fields hold a separate binding object. bind builds it
     * by passing the located container view to that class's own bind.
     */
    public final LiveChatInputBinding  liveLlLiveInput;
    public final SVGAImageView         liveSvgaMysteriousAvatarFrame;
    public final TextStickerBinding    liveTextSicker;
    public final TextureView           liveTextureView;
    public final TextView              liveTvClearScreen;
    public final TextView              liveTvRoomGiftTag;
    public final MCLiveRippleView      liveViewMuteVideoRipple;
    public final AutoPlayAnimationView liveViewMuteVideoSpeaking;
    /**
     * The ViewStub fields keep the placeholder references found at bind time. Once a stub is
     * inflated, it removes itself from its parent. From then on, these references point at a
     * detached stub, not at the inflated content.
     */
    public final ViewStub              liveVsCreateLive;
    public final ViewStub              liveVsPkLive;
    public final ViewStub              liveVsRoomChat;
    public final ViewStub              liveVsRoomFinish;
    public final ViewStub              liveVsRoomFunction;
    public final ViewStub              liveVsRoomGiftAnim;
    public final ViewStub              liveVsRoomParty;
    public final ViewStub              liveVsTeamPkLive;
    public final RoomMusicPlayerBinding roomLlMusicPlayer;
    public final ViewStub              roomVsSeatsEdit;
    public final FrameLayout           liveFlFunctionLayer;
    /**
     * This field is typed as plain View, so any view class with this ID satisfies bind.
     */
    public final View                  liveAudienceView;

    /**
     * The arguments are positional, and many share a type: nine ViewStub parameters and six
     * ImageView parameters. Swapping two of the same type still compiles but silently puts views
     * into the wrong fields. bind passes them in declaration order.
     */
    public LiveRoomBinding2(FrameRootView rootView,FrameRootView frameRoot, FrameLayout liveFlMuteVideo,
                             FrameLayout liveFlScreenContainer, ImageView liveIvBackground,
                             ImageView liveIvIconHostMute, ImageView liveIvIconHostMute1,
                             DolphinImageView liveIvLiveLoading, ImageView liveIvMuteVideoAvatar,
                             ImageView liveIvRoomClose, ImageView liveIvRoomHostAvatarTag,
                             LikeDoubleTapView liveLikedoubletapview, LiveChatInputBinding liveLlLiveInput,
                             SVGAImageView liveSvgaMysteriousAvatarFrame,
                             TextStickerBinding liveTextSicker, TextureView liveTextureView,
                             TextView liveTvClearScreen, TextView liveTvRoomGiftTag,
                             MCLiveRippleView liveViewMuteVideoRipple,
                             AutoPlayAnimationView liveViewMuteVideoSpeaking,
                             ViewStub liveVsCreateLive, ViewStub liveVsPkLive,
                             ViewStub liveVsRoomChat, ViewStub liveVsRoomFinish,
                             ViewStub liveVsRoomFunction, ViewStub liveVsRoomGiftAnim,
                             ViewStub liveVsRoomParty, ViewStub liveVsTeamPkLive,
                             RoomMusicPlayerBinding roomLlMusicPlayer,
                             ViewStub roomVsSeatsEdit, FrameLayout liveFlFunctionLayer,
                             View liveAudienceView) {
        this.rootView = rootView;
        this.frameRoot = frameRoot;
        this.liveFlMuteVideo = liveFlMuteVideo;
        this.liveFlScreenContainer = liveFlScreenContainer;
        this.liveIvBackground = liveIvBackground;
        this.liveIvIconHostMute = liveIvIconHostMute;
        this.liveIvIconHostMute1 = liveIvIconHostMute1;
        this.liveIvLiveLoading = liveIvLiveLoading;
        this.liveIvMuteVideoAvatar = liveIvMuteVideoAvatar;
        this.liveIvRoomClose = liveIvRoomClose;
        this.liveIvRoomHostAvatarTag = liveIvRoomHostAvatarTag;
        this.liveLikedoubletapview = liveLikedoubletapview;
        this.liveLlLiveInput = liveLlLiveInput;
        this.liveSvgaMysteriousAvatarFrame = liveSvgaMysteriousAvatarFrame;
        this.liveTextSicker = liveTextSicker;
        this.liveTextureView = liveTextureView;
        this.liveTvClearScreen = liveTvClearScreen;
        this.liveTvRoomGiftTag = liveTvRoomGiftTag;
        this.liveViewMuteVideoRipple = liveViewMuteVideoRipple;
        this.liveViewMuteVideoSpeaking = liveViewMuteVideoSpeaking;
        this.liveVsCreateLive = liveVsCreateLive;
        this.liveVsPkLive = liveVsPkLive;
        this.liveVsRoomChat = liveVsRoomChat;
        this.liveVsRoomFinish = liveVsRoomFinish;
        this.liveVsRoomFunction = liveVsRoomFunction;
        this.liveVsRoomGiftAnim = liveVsRoomGiftAnim;
        this.liveVsRoomParty = liveVsRoomParty;
        this.liveVsTeamPkLive = liveVsTeamPkLive;
        this.roomLlMusicPlayer = roomLlMusicPlayer;
        this.roomVsSeatsEdit = roomVsSeatsEdit;
        this.liveFlFunctionLayer = liveFlFunctionLayer;
        this.liveAudienceView = liveAudienceView;
    }

    /**
     * The covariant return type lets callers use the root as a FrameRootView without casting. It
     * is the same object as frameRoot.
     */
    @Override
    public FrameRootView getRoot() {
        return rootView;
    }

    public static LiveRoomBinding2 bind(View rootView) {
        // This cast runs before any lookup. A root of another type therefore fails here with
        // ClassCastException rather than with the missing-view exception.
        FrameRootView frameRoot = (FrameRootView) rootView;
        int id;
        // Each failed lookup breaks out of this labeled block and skips the return. id keeps the
        // ID last tried, so the throw reports the first missing view in this order, even if later
        // ones are missing too.
        missingId: {
            id = R.id.live_fl_mute_video;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when nothing matches. The result is cast to the declared type on assignment, so
            // a view with the right ID but the wrong class throws ClassCastException here instead
            // of breaking out.
            FrameLayout liveFlMuteVideo = ViewBindings.findChildViewById(rootView, id);
            if (liveFlMuteVideo == null) {
                break missingId;
            }

            id = R.id.live_fl_screen_container;
            FrameLayout liveFlScreenContainer = ViewBindings.findChildViewById(rootView, id);
            if (liveFlScreenContainer == null) {
                break missingId;
            }

            id = R.id.live_iv_background;
            ImageView liveIvBackground = ViewBindings.findChildViewById(rootView, id);
            if (liveIvBackground == null) {
                break missingId;
            }

            id = R.id.live_iv_icon_host_mute;
            ImageView liveIvIconHostMute = ViewBindings.findChildViewById(rootView, id);
            if (liveIvIconHostMute == null) {
                break missingId;
            }

            id = R.id.live_iv_icon_host_mute1;
            ImageView liveIvIconHostMute1 = ViewBindings.findChildViewById(rootView, id);
            if (liveIvIconHostMute1 == null) {
                break missingId;
            }

            id = R.id.live_iv_live_loading;
            DolphinImageView liveIvLiveLoading = ViewBindings.findChildViewById(rootView, id);
            if (liveIvLiveLoading == null) {
                break missingId;
            }

            id = R.id.live_iv_mute_video_avatar;
            ImageView liveIvMuteVideoAvatar = ViewBindings.findChildViewById(rootView, id);
            if (liveIvMuteVideoAvatar == null) {
                break missingId;
            }

            id = R.id.live_iv_room_close;
            ImageView liveIvRoomClose = ViewBindings.findChildViewById(rootView, id);
            if (liveIvRoomClose == null) {
                break missingId;
            }

            id = R.id.live_iv_room_host_avatar_tag;
            ImageView liveIvRoomHostAvatarTag = ViewBindings.findChildViewById(rootView, id);
            if (liveIvRoomHostAvatarTag == null) {
                break missingId;
            }

            id = R.id.live_likedoubletapview;
            LikeDoubleTapView liveLikedoubletapview = ViewBindings.findChildViewById(rootView, id);
            if (liveLikedoubletapview == null) {
                break missingId;
            }

            id = R.id.live_ll_live_input;
            // Only presence is checked here, and the container's contents are left to
            // LiveChatInputBinding.bind. Any exception from that call propagates out of this
            // method unchanged.
            View liveLlLiveInput = ViewBindings.findChildViewById(rootView, id);
            if (liveLlLiveInput == null) {
                break missingId;
            }
            LiveChatInputBinding liveChatInputBinding = LiveChatInputBinding.bind(liveLlLiveInput);

            id = R.id.live_svga_mysterious_avatar_frame;
            SVGAImageView liveSvgaMysteriousAvatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (liveSvgaMysteriousAvatarFrame == null) {
                break missingId;
            }

            id = R.id.live_text_sicker;
            View liveTextSicker = ViewBindings.findChildViewById(rootView, id);
            if (liveTextSicker == null) {
                break missingId;
            }
            // This nested binding is built before the remaining lookups. If a later ID is missing,
            // it is discarded along with everything else when the exception is thrown.
            TextStickerBinding textStickerBinding = TextStickerBinding.bind(liveTextSicker);

            id = R.id.live_texture_view;
            TextureView liveTextureView = ViewBindings.findChildViewById(rootView, id);
            if (liveTextureView == null) {
                break missingId;
            }

            id = R.id.live_tv_clear_screen;
            TextView liveTvClearScreen = ViewBindings.findChildViewById(rootView, id);
            if (liveTvClearScreen == null) {
                break missingId;
            }

            id = R.id.live_tv_room_gift_tag;
            TextView liveTvRoomGiftTag = ViewBindings.findChildViewById(rootView, id);
            if (liveTvRoomGiftTag == null) {
                break missingId;
            }

            id = R.id.live_view_mute_video_ripple;
            MCLiveRippleView liveViewMuteVideoRipple = ViewBindings.findChildViewById(rootView, id);
            if (liveViewMuteVideoRipple == null) {
                break missingId;
            }

            id = R.id.live_view_mute_video_speaking;
            AutoPlayAnimationView liveViewMuteVideoSpeaking = ViewBindings.findChildViewById(rootView, id);
            if (liveViewMuteVideoSpeaking == null) {
                break missingId;
            }

            // These stubs must still be in the tree, so bind has to run before any of them is
            // inflated. An inflated stub has left its parent, and a lookup by its ID would no
            // longer find the stub itself.
            id = R.id.live_vs_create_live;
            ViewStub liveVsCreateLive = ViewBindings.findChildViewById(rootView, id);
            if (liveVsCreateLive == null) {
                break missingId;
            }

            id = R.id.live_vs_pk_live;
            ViewStub liveVsPkLive = ViewBindings.findChildViewById(rootView, id);
            if (liveVsPkLive == null) {
                break missingId;
            }

            id = R.id.live_vs_room_chat;
            ViewStub liveVsRoomChat = ViewBindings.findChildViewById(rootView, id);
            if (liveVsRoomChat == null) {
                break missingId;
            }

            id = R.id.live_vs_room_finish;
            ViewStub liveVsRoomFinish = ViewBindings.findChildViewById(rootView, id);
            if (liveVsRoomFinish == null) {
                break missingId;
            }

            id = R.id.live_vs_room_function;
            ViewStub liveVsRoomFunction = ViewBindings.findChildViewById(rootView, id);
            if (liveVsRoomFunction == null) {
                break missingId;
            }

            id = R.id.live_vs_room_gift_anim;
            ViewStub liveVsRoomGiftAnim = ViewBindings.findChildViewById(rootView, id);
            if (liveVsRoomGiftAnim == null) {
                break missingId;
            }

            id = R.id.live_vs_room_party;
            ViewStub liveVsRoomParty = ViewBindings.findChildViewById(rootView, id);
            if (liveVsRoomParty == null) {
                break missingId;
            }

            id = R.id.live_vs_team_pk_live;
            ViewStub liveVsTeamPkLive = ViewBindings.findChildViewById(rootView, id);
            if (liveVsTeamPkLive == null) {
                break missingId;
            }

            id = R.id.room_ll_music_player;
            View roomLlMusicPlayer = ViewBindings.findChildViewById(rootView, id);
            if (roomLlMusicPlayer == null) {
                break missingId;
            }
            // This is the third nested binding, built the same way as the other two. A failure
            // inside RoomMusicPlayerBinding.bind ends this bind before the seats-edit stub is
            // checked.
            RoomMusicPlayerBinding roomMusicPlayerBinding = RoomMusicPlayerBinding.bind(roomLlMusicPlayer);

            id = R.id.room_vs_seats_edit;
            ViewStub roomVsSeatsEdit = ViewBindings.findChildViewById(rootView, id);
            if (roomVsSeatsEdit == null) {
                break missingId;
            }

            id = R.id.live_fl_function_layer;
            FrameLayout liveFlFunctionLayer = ViewBindings.findChildViewById(rootView, id);
            if (liveFlFunctionLayer == null) {
                break missingId;
            }

            id = R.id.live_audience_view;
            // This is the last of the 30 lookups. Reaching the return means every required view
            // was found and had the expected type.
            View liveAudienceView = ViewBindings.findChildViewById(rootView, id);
            if (liveAudienceView == null) {
                break missingId;
            }

            // frameRoot is passed twice, once for rootView and once for frameRoot. The three
            // nested bindings are passed in place of their container views.
            return new LiveRoomBinding2(frameRoot, frameRoot, liveFlMuteVideo, liveFlScreenContainer, liveIvBackground,
                    liveIvIconHostMute, liveIvIconHostMute1, liveIvLiveLoading,
                    liveIvMuteVideoAvatar, liveIvRoomClose, liveIvRoomHostAvatarTag,
                    liveLikedoubletapview, liveChatInputBinding, liveSvgaMysteriousAvatarFrame,
                    textStickerBinding, liveTextureView, liveTvClearScreen, liveTvRoomGiftTag,
                    liveViewMuteVideoRipple, liveViewMuteVideoSpeaking, liveVsCreateLive,
                    liveVsPkLive, liveVsRoomChat, liveVsRoomFinish, liveVsRoomFunction,
                    liveVsRoomGiftAnim, liveVsRoomParty, liveVsTeamPkLive,
                    roomMusicPlayerBinding, roomVsSeatsEdit, liveFlFunctionLayer, liveAudienceView);
        }
        // The name uses the package:type/entry form. For example, the message ends with
        // id/live_vs_room_chat when that stub is the first one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LiveRoomBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        // Inflating with attachToParent false lets a non-null parent supply layout params while
        // bind receives the layout root itself. Adding the root afterwards keeps that distinction.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.live_fragment_liveroom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
