/*
 * Contract for objects that carry a readable and writable int visibility value.
 */
package com.valsafen.network.business.entity.mine;

public interface ItemData {

    int getVisibility();
    void setVisibility(int visibility);
}
