// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry):
// a stream published in a room, as reported by onRoomStreamUpdate.
package im.zego.zegoexpress.entity;

public class ZegoStream {
    public ZegoUser user;
    public String streamID;
}
