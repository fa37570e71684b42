// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry):
// custom video pre-processing options.
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoBufferType;

public class ZegoCustomVideoProcessConfig {
    public ZegoVideoBufferType bufferType;
}
