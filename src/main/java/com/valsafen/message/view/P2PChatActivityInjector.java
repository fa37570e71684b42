/*
 * Contract for a component that injects the members of a P2PChatActivity.
 */
package com.valsafen.message.view;

public interface P2PChatActivityInjector {
    void inject(P2PChatActivity p2PChatActivity);
}
