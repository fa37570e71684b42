/*
 * Renders one rocket option as an image with a level label, styled from a RoomRocketInfo. bindInfo
 * keeps the latest non-null info in boomInfo so callers can read it back. It then sizes and
 * positions the label from info.checked. Finally it picks the label text, color, image and label
 * background from bombType combined with checked.
 */
package com.valsafen.liveroom.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.liveroom.binding.RocketItemBinding
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.network.business.entity.chatroom.RoomRocketInfo

class RocketTypeView : FrameLayout {

    /**
     * Assigned by inflateBinding in every constructor, so it is always ready before bindInfo runs.
     */
    lateinit var viewBinding: RocketItemBinding

    /**
     * Written only by bindInfo and read-only outside, so it stays null until the first non-null
     * bind.
     */
    var boomInfo: RoomRocketInfo? = null
        private set

    constructor(context: Context) : super(context) {
        inflateBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateBinding(context)
    }

    fun inflateBinding(context: Context) {
        viewBinding = RocketItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindInfo(info: RoomRocketInfo?) {
        // A null argument returns at once, leaving boomInfo and every view property as they were.
        info ?: return
        boomInfo = info

        // The margin change only takes effect once the params object is assigned back below, which
        // asks the view to lay out again.
        val relativeLayout = viewBinding.needFireText.layoutParams as LayoutParams
        if (info.checked) {
            // Checked items get a 12sp label pushed 115dp down; unchecked items get 11sp at 70dp.
            // toInt drops any fractional pixel.
            viewBinding.needFireText.textSize = 12f
            relativeLayout.topMargin = ContextUtils.dpToPxScreen(115f).toInt()
        } else {
            viewBinding.needFireText.textSize = 11f
            relativeLayout.topMargin = ContextUtils.dpToPxScreen(70f).toInt()
        }

        viewBinding.needFireText.layoutParams = relativeLayout

        // 类型
        when (info.bombType) {
            "one" -> {
                // Each bombType has its own label text and color, and checked picks the check or
                // uncheck drawable pair. Any other bombType leaves the text, color and drawables
                // from the previous bind, while the size and margin above still change.
                viewBinding.needFireText.text = "LV.1"
                viewBinding.needFireText.setTextColor(Color.parseColor("#14427A"))
                if (info.checked) {
                    viewBinding.rocketImage.setImageResource(R.drawable.room_icon_check_boom_1)
                    viewBinding.needFireText.setBackgroundResource(R.drawable.room_icon_check_bg_boom_1)
                } else {
                    viewBinding.rocketImage.setImageResource(R.drawable.room_icon_uncheck_boom_1)
                    viewBinding.needFireText.setBackgroundResource(R.drawable.room_icon_uncheck_bg_boom_1)
                }
            }

            "two" -> {
                viewBinding.needFireText.text = "LV.2"
                viewBinding.needFireText.setTextColor(Color.parseColor("#681D6E"))

                if (info.checked) {
                    viewBinding.rocketImage.setImageResource(R.drawable.room_icon_check_boom_2)
                    viewBinding.needFireText.setBackgroundResource(R.drawable.room_icon_check_bg_boom_2)
                } else {
                    viewBinding.rocketImage.setImageResource(R.drawable.room_icon_uncheck_boom_2)
                    viewBinding.needFireText.setBackgroundResource(R.drawable.room_icon_uncheck_bg_boom_2)
                }
            }

            "three" -> {
                viewBinding.needFireText.text = "LV.3"
                viewBinding.needFireText.setTextColor(Color.parseColor("#7A3E25"))
                if (info.checked) {
                    viewBinding.rocketImage.setImageResource(R.drawable.room_icon_check_boom_3)
                    viewBinding.needFireText.setBackgroundResource(R.drawable.room_icon_check_bg_boom_3)
                } else {
                    viewBinding.rocketImage.setImageResource(R.drawable.room_icon_uncheck_boom_3)
                    viewBinding.needFireText.setBackgroundResource(R.drawable.room_icon_uncheck_bg_boom_3)
                }
            }
        }
    }

}
