/*
 * Runs hand gesture recognition on camera frames through a HandGesture instance, which init or
 * loadModel create and release discards. For each frame, process copies the inherited orientation
 * fields and handGestureType into the shared params object, then fills a new HandGestureInfo. All
 * methods synchronize on the processor, so release cannot run in the middle of a frame.
 */
package app.vision;

import android.text.TextUtils;

import com.cosmoscv.MMFrame;
import com.cosmoscv.handgesture.HandGesture;
import com.cosmoscv.handgesture.HandGestureInfo;
import com.cosmoscv.handgesture.HandGestureParams;

/**
 * 手势识别处理器
 */
public class HandGestureProcessor extends FrameConfig {

    public String modelPath;                                   // 模型路径
    public HandGestureParams params = new HandGestureParams();
    public int handGestureType = 0;

    public HandGesture handGesture;

    public static class Holder {
        public static HandGestureProcessor instance = new HandGestureProcessor();
    }

    /**
     * The argument must be an MMFrame or the cast throws; the result is null while no HandGesture
     * exists, for example before init or after release.
     */
    public synchronized Object process(Object object) {
        MMFrame mmFrame = (MMFrame) object;

        params.restore_degree_ = restoreDegree;
        params.rotate_degree_ = rotateDegree;
        params.fliped_show_ = flipped;
        params.handgesture_type_ = handGestureType;

        HandGestureInfo handGestureInfo = new HandGestureInfo();
        if (handGesture != null) {
            handGesture.ProcessFrame(mmFrame, params, handGestureInfo);
            return handGestureInfo;
        }
        return null;
    }

    public synchronized void init() {
        if (handGesture == null) {
            handGesture = new HandGesture();
        }
        // The model is loaded only if a path was stored earlier, for example by a previous
        // loadModel call.
        if (!TextUtils.isEmpty(modelPath)) {
            loadModel(modelPath);
        }
    }

    public synchronized boolean loadModel(String modelPath) {
        this.modelPath = modelPath;

        if (handGesture == null) {
            handGesture = new HandGesture();
        }

        boolean ret = false;
        // An empty path is still stored but returns false without calling LoadModel.
        if (!TextUtils.isEmpty(modelPath)) {
            ret = handGesture.LoadModel(modelPath);
        }
        return ret;
    }

    public synchronized void release() {
        if (handGesture != null) {
            handGesture.Release();
            // Clearing the reference lets a later init or loadModel create a fresh HandGesture.
            handGesture = null;
        }
    }
}
