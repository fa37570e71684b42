// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry): the
// ZegoUpdateType enum with the constants the app references.
package im.zego.zegoexpress.constants;

public enum ZegoUpdateType {
    ADD(0),
    DELETE(1);

    private final int value;

    ZegoUpdateType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
