// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry):
// the view a stream is rendered into (the stand-in renders nothing into it).
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoViewMode;

public class ZegoCanvas {
    public Object view;
    public ZegoViewMode viewMode = ZegoViewMode.ASPECT_FIT;

    public ZegoCanvas(Object view) {
        this.view = view;
    }
}
