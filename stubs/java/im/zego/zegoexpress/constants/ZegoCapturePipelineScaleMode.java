// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry): the
// ZegoCapturePipelineScaleMode enum with the constants the app references.
package im.zego.zegoexpress.constants;

public enum ZegoCapturePipelineScaleMode {
    POST(1);

    private final int value;

    ZegoCapturePipelineScaleMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
