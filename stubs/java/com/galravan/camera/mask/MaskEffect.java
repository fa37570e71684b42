// Stand-in for the Cosmos beauty/camera SDK (com.galravan.camera, not public):
// a filter effect unit of a mask package.
package com.galravan.camera.mask;

public class MaskEffect {
    public String imageFolderPath;
}
