/*
 * Declares a single-method callback that hands an implementer a MineFragment instance.
 */
package com.valsafen.mine;

public interface MineFragmentCallback {
    void onMineFragmentReady(MineFragment fragment);
}
