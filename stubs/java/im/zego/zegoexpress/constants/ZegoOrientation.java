// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry): the
// ZegoOrientation enum with the constants the app references.
package im.zego.zegoexpress.constants;

public enum ZegoOrientation {
    ORIENTATION_0(0),
    ORIENTATION_90(1),
    ORIENTATION_180(2),
    ORIENTATION_270(3);

    private final int value;

    ZegoOrientation(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant with this value, or null when none has it. */
    public static ZegoOrientation getZegoOrientation(int value) {
        for (ZegoOrientation orientation : values()) {
            if (orientation.value == value) {
                return orientation;
            }
        }
        return null;
    }
}
