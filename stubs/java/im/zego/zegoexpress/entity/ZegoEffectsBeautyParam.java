// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry):
// built-in beauty effect strengths.
package im.zego.zegoexpress.entity;

public class ZegoEffectsBeautyParam {
    public int whitenIntensity;
    public int rosyIntensity;
    public int smoothIntensity;
    public int sharpenIntensity;
}
