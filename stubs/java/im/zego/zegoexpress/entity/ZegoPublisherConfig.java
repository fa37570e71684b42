// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry):
// options for publishing a stream.
package im.zego.zegoexpress.entity;

public class ZegoPublisherConfig {
    public String roomID;
}
