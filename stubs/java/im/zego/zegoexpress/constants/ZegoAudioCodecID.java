// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry): the
// ZegoAudioCodecID enum with the constants the app references.
package im.zego.zegoexpress.constants;

public enum ZegoAudioCodecID {
    LOW3(6);

    private final int value;

    ZegoAudioCodecID(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
