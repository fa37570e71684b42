// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry):
// options for playing an audio effect.
package im.zego.zegoexpress.entity;

public class ZegoAudioEffectPlayConfig {
    /** How many times the effect plays; 0 loops until stopped. */
    public int playCount = 1;
}
