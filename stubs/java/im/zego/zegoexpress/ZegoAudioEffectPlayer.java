// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry): the
// audio effect player. The stand-in engine has no audio output, so effects are accepted and make
// no sound.
package im.zego.zegoexpress;

import im.zego.zegoexpress.entity.ZegoAudioEffectPlayConfig;

public final class ZegoAudioEffectPlayer {
    ZegoAudioEffectPlayer() {
    }

    public void start(int audioEffectID, String path, ZegoAudioEffectPlayConfig config) {
    }

    public void stop(int audioEffectID) {
    }

    public void stopAll() {
    }

    public void setVolume(int audioEffectID, int volume) {
    }
}
