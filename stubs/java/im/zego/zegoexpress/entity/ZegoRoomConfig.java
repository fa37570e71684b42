// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry):
// room login options.
package im.zego.zegoexpress.entity;

public class ZegoRoomConfig {
    public boolean isUserStatusNotify;
    public String token = "";
}
