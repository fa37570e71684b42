// Stand-in for the Cosmos beauty SDK (com.galravan.beauty, not public):
// a filter of the render chain: takes a texture, "draws" it
// (nothing is drawn, the texture passes through unchanged) and hands it to its targets.
package com.galravan.beauty.filter;

public class TextureFilter extends TextureSource implements TextureTarget {
    /** Output textures of filters that draw into their own textures; unused by pass-through filters. */
    protected int[] textureOutIds;

    @Override
    public void newTextureReady(int texture, TextureSource source, boolean newData) {
        texture_in = texture;
        if (source != null) {
            setWidth(source.getWidth());
            setHeight(source.getHeight());
        }
        onDrawFrame();
    }

    public void onDrawFrame() {
        drawFrame();
    }
}
