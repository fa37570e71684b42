// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry): the
// ZegoViewMode enum with the constants the app references.
package im.zego.zegoexpress.constants;

public enum ZegoViewMode {
    ASPECT_FIT(0),
    ASPECT_FILL(1);

    private final int value;

    ZegoViewMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
