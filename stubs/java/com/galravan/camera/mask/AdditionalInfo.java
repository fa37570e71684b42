// Stand-in for the Cosmos beauty/camera SDK (com.galravan.camera, not public):
// extra switches of a mask package or sticker.
package com.galravan.camera.mask;

public class AdditionalInfo {
    public boolean isAnimojiDetectEnable;
    public boolean isObjectDetectEnable;
    public Integer soundPitchShift;
}
