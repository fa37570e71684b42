/*
 * Event that passes a BeautyProcessor2 instance along with a beauty re-init.
 */
package com.lib.live.model

import com.lib.live.beauty.BeautyProcessor2

data class ReInitBeautyEvent(val zegoBeautyManager: BeautyProcessor2)
