/*
 * One-method interface whose implementer receives an AnchorAuthIngFragment to inject its members.
 */
package com.valsafen.mine.view.fragment;

public interface AnchorAuthIngInjector {
    void injectAnchorAuthIngFragment(AnchorAuthIngFragment fragment);
}
