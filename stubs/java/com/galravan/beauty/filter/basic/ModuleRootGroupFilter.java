// Stand-in for the Cosmos beauty SDK (com.galravan.beauty, not public):
// the group of module filters in the render chain: a texture
// goes through its filters in order, then to its targets.
package com.galravan.beauty.filter.basic;

import com.galravan.beauty.filter.TextureFilter;

import java.util.ArrayList;
import java.util.List;

public class ModuleRootGroupFilter extends TextureFilter {
    private final List<TextureFilter> filters;
    private int output;

    public ModuleRootGroupFilter(List<? extends TextureFilter> filters) {
        this.filters = new ArrayList<>(filters);
    }

    @Override
    public void onDrawFrame() {
        int texture = texture_in;
        for (TextureFilter filter : filters) {
            filter.newTextureReady(texture, this, true);
            texture = filter.getTextOutID();
        }
        output = texture;
        drawFrame();
    }

    @Override
    public int getTextOutID() {
        return output;
    }
}
