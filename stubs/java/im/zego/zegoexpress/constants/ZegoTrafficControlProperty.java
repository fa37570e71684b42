// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry): the
// ZegoTrafficControlProperty enum with the constants the app references.
package im.zego.zegoexpress.constants;

public enum ZegoTrafficControlProperty {
    ADAPTIVE_RESOLUTION(2);

    private final int value;

    ZegoTrafficControlProperty(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
