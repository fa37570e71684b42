/*
 * Callback with a single method, onFinish, that runs when an animation completes.
 */
package com.valsafen.mine.widget;

public interface AnimationEndListener {
    void onFinish();
}
