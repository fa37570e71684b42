// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry): the
// ZegoStreamResourceMode enum with the constants the app references.
package im.zego.zegoexpress.constants;

public enum ZegoStreamResourceMode {
    DEFAULT(0),
    ONLY_L3(2),
    ONLY_RTC(3);

    private final int value;

    ZegoStreamResourceMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
