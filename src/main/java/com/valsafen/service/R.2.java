package com.valsafen.service;

public final class R {
    private R() {
    }
}
