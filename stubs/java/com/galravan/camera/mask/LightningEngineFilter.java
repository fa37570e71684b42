// Stand-in for the Cosmos beauty/camera SDK (com.galravan.camera, not public):
// the 3D mask/sticker renderer in the render chain. Nothing is
// drawn here: textures pass through unchanged, and mask models and detections are only held.
package com.galravan.camera.mask;

import com.galravan.beauty.filter.TextureFilter;
import com.galravan.camera.cv.CMCVBoxes;
import com.galravan.camera.cv.detect.IDetectManager;

import java.util.ArrayList;
import java.util.List;

public class LightningEngineFilter extends TextureFilter {
    private final List<MaskModel> maskModels = new ArrayList<>();
    private float warpScaleFactor = 1f;
    private CMCVBoxes detectedBoxes;

    /** Takes the latest object/gesture detection for the masks. */
    public final IDetectManager.IObjectDetectListener engineDispather = boxes -> {
        synchronized (LightningEngineFilter.this) {
            detectedBoxes = boxes;
        }
    };

    public synchronized void add3DMaskModel(MaskModel model, boolean filterSupported) {
        maskModels.add(model);
    }

    public synchronized void clearAllEngineStickerModel() {
        maskModels.clear();
        detectedBoxes = null;
    }

    public synchronized void setWarpScaleFactor(float scale) {
        warpScaleFactor = scale;
    }
}
