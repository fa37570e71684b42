// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry): the
// ZegoAudioChannel enum with the constants the app references.
package im.zego.zegoexpress.constants;

public enum ZegoAudioChannel {
    MONO(1);

    private final int value;

    ZegoAudioChannel(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
