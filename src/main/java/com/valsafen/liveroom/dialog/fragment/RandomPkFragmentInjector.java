package com.valsafen.liveroom.dialog.fragment;

// Injects the dependencies of a RandomPkFragment.
public interface RandomPkFragmentInjector {
    /**
     * Takes the concrete RandomPkFragment; other fragment types cannot be passed.
     */
    void injectRandomPk(RandomPkFragment fragment);
}
