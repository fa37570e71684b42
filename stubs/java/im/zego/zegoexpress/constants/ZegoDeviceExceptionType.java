// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry): the
// ZegoDeviceExceptionType enum with the constants the app references.
package im.zego.zegoexpress.constants;

public enum ZegoDeviceExceptionType {
    PERMISSION_NOT_GRANTED(3);

    private final int value;

    ZegoDeviceExceptionType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
