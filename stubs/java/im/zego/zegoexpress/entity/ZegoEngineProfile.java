// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry):
// the engine profile passed to createEngine.
package im.zego.zegoexpress.entity;

import android.app.Application;

import im.zego.zegoexpress.constants.ZegoScenario;

public class ZegoEngineProfile {
    public long appID;
    public ZegoScenario scenario;
    public Application application;
}
