/*
 * One-method interface whose implementer receives an AnchorAuthNotPassedFragment to inject its
 * members.
 */
package com.valsafen.mine.view.fragment;

public interface AnchorAuthNotPassedInjector {
    void injectAnchorAuthNotPassedFragment(AnchorAuthNotPassedFragment fragment);
}
