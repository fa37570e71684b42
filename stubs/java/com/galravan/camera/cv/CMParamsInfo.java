// Stand-in for the Cosmos beauty/camera SDK (com.galravan.camera, not public):
// orientation settings of a detection.
package com.galravan.camera.cv;

public class CMParamsInfo {
    public final int type;
    public int rotateDegree;
    public int restoreDegree;
    public boolean flipedShow;
    public boolean useTracking;

    public CMParamsInfo(int type) {
        this.type = type;
    }

    public void setRotateDegree(int degree) {
        rotateDegree = degree;
    }

    public void setRestoreDegree(int degree) {
        restoreDegree = degree;
    }

    public void setFlipedShow(boolean fliped) {
        flipedShow = fliped;
    }

    public void setUseTracking(boolean useTracking) {
        this.useTracking = useTracking;
    }
}
