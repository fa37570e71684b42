// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry): the
// ZegoPublishChannel enum with the constants the app references.
package im.zego.zegoexpress.constants;

public enum ZegoPublishChannel {
    MAIN(0);

    private final int value;

    ZegoPublishChannel(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
