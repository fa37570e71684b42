/*
 * Keeps a mutable int visibility, starting at 0, which subclasses may also read directly.
 */
package com.valsafen.network.business.entity.mine;

public class BaseItemData implements ItemData{

    protected int visibility = 0;

    @Override
    public int getVisibility() {
        return visibility;
    }

    @Override
    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }
}
