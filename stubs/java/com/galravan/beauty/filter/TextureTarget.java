// Stand-in for the Cosmos beauty SDK (com.galravan.beauty, not public):
// a render chain member that takes textures.
package com.galravan.beauty.filter;

public interface TextureTarget {
    void newTextureReady(int texture, TextureSource source, boolean newData);
}
