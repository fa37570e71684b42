// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry):
// result of ZegoMediaPlayer.loadResource.
package im.zego.zegoexpress.callback;

public interface IZegoMediaPlayerLoadResourceCallback {
    void onLoadResourceCallback(int errorCode);
}
