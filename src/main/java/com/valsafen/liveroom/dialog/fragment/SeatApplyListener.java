package com.valsafen.liveroom.dialog.fragment;

// Injects the dependencies of a SeatApplyFragment.
public interface SeatApplyListener {
    /**
     * Parameter type fixes this to SeatApplyFragment instances only.
     */
    void injectSeatApply(SeatApplyFragment fragment);
}
