// Stand-in for the Cosmos beauty/camera SDK (com.galravan.camera, not public):
// a face mask or distortion unit of a mask package.
package com.galravan.camera.mask;

public class Mask {
    public String folder;
    public float[] landmarks;
    public String texturePath;
    public int triggerType;
    public int hiddenTriggerType;
    public String objectTriggerType;
    public int type;
    public float strength;
    public float strengthB;
}
