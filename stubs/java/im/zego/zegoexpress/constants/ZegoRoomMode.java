// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry): the
// ZegoRoomMode enum with the constants the app references.
package im.zego.zegoexpress.constants;

public enum ZegoRoomMode {
    MULTI_ROOM(1);

    private final int value;

    ZegoRoomMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
