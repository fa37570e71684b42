// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry):
// result of ZegoMediaPlayer.seekTo.
package im.zego.zegoexpress.callback;

public interface IZegoMediaPlayerSeekToCallback {
    void onSeekToTimeCallback(int errorCode);
}
