// Stand-in for DKVideoPlayer's PortraitWhenFullScreenController (a class of the player's sample app, not of
// the served dkplayer-ui library): the standard controller, whose full-screen action is handed to the
// listener set with setDynamicVideoFullClickListener (the app opens its own video page) and otherwise
// keeps the screen in portrait in full screen.
package xyz.doikki.videocontroller;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;

import xyz.doikki.videoplayer.player.VideoView;

public class PortraitWhenFullScreenController extends StandardVideoController {
    public interface OnDynamicVideoFullClickListener {
        void onFullClick();
    }

    private OnDynamicVideoFullClickListener dynamicVideoFullClickListener;

    public PortraitWhenFullScreenController(Context context) {
        super(context);
    }

    public PortraitWhenFullScreenController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDynamicVideoFullClickListener(OnDynamicVideoFullClickListener listener) {
        dynamicVideoFullClickListener = listener;
    }

    @Override
    protected void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        if (playerState != VideoView.PLAYER_FULL_SCREEN) return;
        if (dynamicVideoFullClickListener != null) {
            mControlWrapper.stopFullScreen();
            dynamicVideoFullClickListener.onFullClick();
        } else if (mActivity != null) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
