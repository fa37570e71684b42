// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry): the
// ZegoVideoBufferType enum with the constants the app references.
package im.zego.zegoexpress.constants;

public enum ZegoVideoBufferType {
    GL_TEXTURE_2D(3);

    private final int value;

    ZegoVideoBufferType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
