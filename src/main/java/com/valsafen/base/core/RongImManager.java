/*
 * Declares a lifecycle owner and observer that also receives onVisible and onHidden calls, each
 * with a LifecycleOwner.
 */
package com.valsafen.base.core;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public interface RongImManager extends LifecycleOwner, DefaultLifecycleObserver {

    void onVisible(LifecycleOwner owner);

    void onHidden(LifecycleOwner owner);
}
