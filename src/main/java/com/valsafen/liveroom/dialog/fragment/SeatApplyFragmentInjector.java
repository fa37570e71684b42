package com.valsafen.liveroom.dialog.fragment;

// Injects the dependencies of a SeatApplyFragment.
public interface SeatApplyFragmentInjector {
    /**
     * Parameter type fixes this to SeatApplyFragment instances only.
     */
    void injectSeatApply(SeatApplyFragment fragment);
}
