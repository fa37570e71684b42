// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry): the
// ZegoStreamQualityLevel enum with the constants the app references.
package im.zego.zegoexpress.constants;

public enum ZegoStreamQualityLevel {
    BAD(3),
    DIE(4),
    UNKNOWN(5);

    private final int value;

    ZegoStreamQualityLevel(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
