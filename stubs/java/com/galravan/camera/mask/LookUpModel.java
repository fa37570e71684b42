// Stand-in for the Cosmos beauty/camera SDK (com.galravan.camera, not public):
// a colour lookup (LUT) unit of a mask package.
package com.galravan.camera.mask;

public class LookUpModel {
    public String folder;
    public String lookupPath;
    public int triggerType;
    public int hiddenTriggerType;
}
