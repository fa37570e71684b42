/*
 * One-method interface whose implementer receives an AnchorAuthPassedFragment to inject its
 * members.
 */
package com.valsafen.mine.view.fragment;

public interface AnchorAuthPassedInjector {
    void injectAnchorAuthPassedFragment(AnchorAuthPassedFragment fragment);
}
