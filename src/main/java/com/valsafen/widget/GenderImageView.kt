/*
 * Shows the girl icon for the gender string "2" and the boy icon for any other value, including an
 * empty string.
 */
package com.valsafen.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.valsafen.base.R

class GenderImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): AppCompatImageView(context, attrs, defStyleAttr) {

    fun setGender(gender: String) {
        if(gender == "2") {
            setImageResource(R.drawable.base_icon_sex_girl)
        } else {
            setImageResource(R.drawable.base_icon_sex_boy)
        }
    }
}
