// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry): the
// ZegoPublisherState enum with the constants the app references.
package im.zego.zegoexpress.constants;

public enum ZegoPublisherState {
    NO_PUBLISH(0),
    PUBLISH_REQUESTING(1),
    PUBLISHING(2);

    private final int value;

    ZegoPublisherState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
