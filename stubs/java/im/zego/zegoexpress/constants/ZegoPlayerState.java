// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry): the
// ZegoPlayerState enum with the constants the app references.
package im.zego.zegoexpress.constants;

public enum ZegoPlayerState {
    NO_PLAY(0),
    PLAY_REQUESTING(1),
    PLAYING(2);

    private final int value;

    ZegoPlayerState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
