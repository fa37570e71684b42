// Stand-in for the Cosmos beauty SDK (com.galravan.beauty, not public):
// the first filter of the render chain: takes the camera
// texture and the frame's detection results, and hands both on.
package com.galravan.beauty.filter.basic.input;

import com.galravan.beauty.filter.TextureFilter;
import com.galravan.beauty.filter.TextureTarget;
import com.galravan.camera.cv.CMCVInfo;
import com.galravan.camera.cv.FaceDetectInterface;

public class HeaderTextureInputFilter extends TextureFilter implements FaceDetectInterface {
    @Override
    public void setMMCVInfo(CMCVInfo info) {
        synchronized (listLock) {
            for (TextureTarget target : targets) {
                if (target instanceof FaceDetectInterface) {
                    ((FaceDetectInterface) target).setMMCVInfo(info);
                }
            }
        }
    }
}
