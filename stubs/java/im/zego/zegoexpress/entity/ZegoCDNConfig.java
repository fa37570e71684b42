// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry):
// CDN address of a stream.
package im.zego.zegoexpress.entity;

public class ZegoCDNConfig {
    public String url;
    public String authParam;
}
