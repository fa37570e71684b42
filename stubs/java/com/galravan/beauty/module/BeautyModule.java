// Stand-in for the Cosmos beauty SDK (com.galravan.beauty, not public):
// the base of beauty modules (face beauty, makeup, sticker ...). A
// module is attached to the 3D engine filter and the module group of a render chain while it is
// registered with the render manager.
package com.galravan.beauty.module;

import com.galravan.beauty.filter.TextureFilter;
import com.galravan.camera.cv.CMCVInfo;
import com.galravan.camera.mask.LightningEngineFilter;

public abstract class BeautyModule {
    private LightningEngineFilter filter;

    public void attach(LightningEngineFilter engineFilter, TextureFilter moduleGroup) {
        filter = engineFilter;
    }

    public void detach() {
        filter = null;
    }

    /** The engine filter while attached, else null. */
    public LightningEngineFilter getFilter() {
        return filter;
    }

    /** Takes the detection results of the current frame; modules that need them override this. */
    public void updateCvInfo(CMCVInfo info) {
    }

    public void destroy() {
        detach();
    }
}
