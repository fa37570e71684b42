package com.valsafen.common.widget

import android.content.Context
import android.util.AttributeSet

/**
 * SVGA view for a room's tag (live label) in the room lists.
 */
class RoomTagSVGAImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoomBoxSVGAImageView(context, attrs, defStyleAttr)
