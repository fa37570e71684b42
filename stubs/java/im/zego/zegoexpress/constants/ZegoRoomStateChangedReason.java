// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry): the
// ZegoRoomStateChangedReason enum with the constants the app references.
package im.zego.zegoexpress.constants;

public enum ZegoRoomStateChangedReason {
    LOGINING(0),
    LOGINED(1),
    LOGIN_FAILED(2),
    KICK_OUT(6),
    LOGOUT(7);

    private final int value;

    ZegoRoomStateChangedReason(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
