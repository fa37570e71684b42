// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry): the
// ZegoScenario enum with the constants the app references.
package im.zego.zegoexpress.constants;

public enum ZegoScenario {
    HIGH_QUALITY_CHATROOM(7);

    private final int value;

    ZegoScenario(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
