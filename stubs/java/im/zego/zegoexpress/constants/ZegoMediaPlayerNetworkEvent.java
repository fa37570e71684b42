// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry): the
// ZegoMediaPlayerNetworkEvent enum (the app only reads value()).
package im.zego.zegoexpress.constants;

public enum ZegoMediaPlayerNetworkEvent {
    ; // the stand-in player streams nothing, so it reports no network events

    private final int value;

    ZegoMediaPlayerNetworkEvent(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
