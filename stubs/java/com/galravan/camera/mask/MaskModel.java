// Stand-in for the Cosmos beauty/camera SDK (com.galravan.camera, not public):
// a mask package as read from its params file (JSON).
package com.galravan.camera.mask;

import java.util.List;

public class MaskModel {
    public String name;
    public int modelType;
    public int frameRate;
    public String sound;
    public String soundPath;
    public int soundPitchMode;
    public String folderPath;
    public String xengineEsPath;
    public float faceScale;
    public float faceFacialFeatureScale;
    public int wrapType;
    public AdditionalInfo additionalInfo;
    public List<Sticker> stickers;
    public List<LookUpModel> lookUpFilters;
    public List<Mask> masks;
    public List<Mask> distortionList;
    public List<MaskEffect> effectList;
}
