/*
 * Draws one beauty option: an icon, a label, a percentage and a selected marker, inflated into
 * this LinearLayout by every constructor. The dialog sets its kind with updateType, its value with
 * updateValueText and its highlight with setItemSelected. It reads mCurrentValue back both to pass
 * to setViewport and to save.
 */
package com.lib.live.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import live.binding.BeautyItemBinding
import com.valsafen.common.R

class BeautyItemLayout : LinearLayout {

    private lateinit var viewBinding:BeautyItemBinding
    /**
     * Holds the raw value last passed to updateValueText, not the displayed percentage. The dialog
     * overwrites this default while loading its settings.
     */
    var mCurrentValue:Float = 0.5f
    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context)
    }

    fun initViews(context: Context) {
        // With attachToRoot set to true, the inflated views become children of this layout.
        viewBinding = BeautyItemBinding.inflate(LayoutInflater.from(context),this, true)
    }

    // 7 美白，8 红润，9 磨皮，10 锐化
    fun updateType(type: Int){
        // Any type other than these four leaves the icon and label as the layout defines them.
        when (type) {
            7 -> {
                viewBinding.beautyTypeIcon.setImageResource(R.drawable.live_icon_beauty_white)
                viewBinding.typeText.text = context.getString(R.string.common_beauty_white)
            }
            8 -> {
                viewBinding.beautyTypeIcon.setImageResource(R.drawable.live_icon_beauty_red)
                viewBinding.typeText.text = context.getString(R.string.common_beauty_red)
            }
            9 -> {
                viewBinding.beautyTypeIcon.setImageResource(R.drawable.live_icon_beauty_smooth)
                viewBinding.typeText.text = context.getString(R.string.common_beauty_smooth)
            }
            10 -> {
                viewBinding.beautyTypeIcon.setImageResource(R.drawable.live_icon_beauty_sharpen)
                viewBinding.typeText.text = context.getString(R.string.common_beauty_sharpen)
            }
        }
    }

    fun updateValueText(value: Float){
        this.mCurrentValue = value
        // Only the text is scaled, while mCurrentValue keeps the unscaled value. For example, 0.5
        // shows 50% and 37 shows 37%. toInt truncates, so 37.8 shows 37%.
        var valueFloat = value
        // 不大于 1 的值按比例显示
        if (value <= 1f) {
            valueFloat *= 100
        }
        viewBinding.valueText.setText("${valueFloat.toInt()}%")
    }

    fun setItemSelected(isSelected: Boolean){
        // Switches valueText's selected state, the label color and the marker's visibility
        // together.
        viewBinding.valueText.isSelected = isSelected
        if (isSelected) {
            viewBinding.typeText.setTextColor(Color.parseColor("#50D6FF"))
            viewBinding.selectedText.visibility = View.VISIBLE
        }else{
            viewBinding.typeText.setTextColor(Color.parseColor("#cccccc"))
            viewBinding.selectedText.visibility = View.GONE
        }
    }
}
