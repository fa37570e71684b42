package com.lib.live.beauty

/**
 * Holder of the live room's current beauty values.
 */
class BeautySettings
