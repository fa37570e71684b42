// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry): the
// ZegoVideoMirrorMode enum with the constants the app references.
package im.zego.zegoexpress.constants;

public enum ZegoVideoMirrorMode {
    ONLY_PREVIEW_MIRROR(0);

    private final int value;

    ZegoVideoMirrorMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
