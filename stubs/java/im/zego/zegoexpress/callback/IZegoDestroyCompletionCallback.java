// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry):
// told when destroyEngine has finished.
package im.zego.zegoexpress.callback;

public interface IZegoDestroyCompletionCallback {
    void onDestroyCompletion();
}
