// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry): the
// ZegoTrafficControlMinVideoBitrateMode enum with the constants the app references.
package im.zego.zegoexpress.constants;

public enum ZegoTrafficControlMinVideoBitrateMode {
    ULTRA_LOW_FPS(1);

    private final int value;

    ZegoTrafficControlMinVideoBitrateMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
