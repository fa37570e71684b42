// Stand-in for DKVideoPlayer's TikTokController (a class of the player's sample app, not of the served
// dkplayer-ui library): a controller without its own layout, only holding the components added to it,
// for full-page feeds where a tap toggles play/pause through the components.
package xyz.doikki.videocontroller;

import android.content.Context;
import android.util.AttributeSet;

import xyz.doikki.videoplayer.controller.BaseVideoController;

public class TikTokController extends BaseVideoController {
    public TikTokController(Context context) {
        super(context);
    }

    public TikTokController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
