// Stand-in for the Cosmos beauty/camera SDK (com.galravan.camera, not public):
// one sticker layer of a mask package.
package com.galravan.camera.mask;

public class Sticker {
    public String stickerType;
    public int triggerType;
    public int hiddenTriggerType;
    public String objectTriggerType;
    public boolean isUseHandGestureDetectNewVersion;
    public int handGestureType = -1;
    public int frameRate;
    public String imageFolderPath;
    public String layerType;
    public AdditionalInfo additionalInfo;
    public LookUpModel lookUpModel;
    public Mask mask;

    public void setStickerType(String stickerType) {
        this.stickerType = stickerType;
    }

    public void setLookUpModel(LookUpModel lookUpModel) {
        this.lookUpModel = lookUpModel;
    }

    public void setMask(Mask mask) {
        this.mask = mask;
    }
}
