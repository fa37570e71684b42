/*
 * Shows a nickname on a single line with a gender icon sized in dp, placed on the trailing side of
 * the text according to the default locale's direction.
 */
package com.valsafen.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.TextUtilsCompat
import com.valsafen.base.R
import java.util.Locale

class UserNameAndGenderTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {


    init {
        // Long names are cut with an ellipsis at the end; the compound icon sits outside the text
        // area and stays visible.
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }

    fun dpToPx(dp: Float): Int {
        val metrics = resources.displayMetrics
        // The result is truncated, for example 15dp at density 1.5 gives 22.5, which becomes 22.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics).toInt()
    }

    // "2" marks a female user
    fun getGenderDrawable(gender: String?): Drawable? =
        if (gender == "2") {
            // Any other gender value, including null, gets the boy icon.
            ResourcesCompat.getDrawable(resources, R.drawable.base_icon_sex_girl, null)
        } else {
            ResourcesCompat.getDrawable(resources,R.drawable.base_icon_sex_boy, null)
        }

    fun setNameAndGender(nickName: String, gender: String, iconSize: Float) {
        this.text = nickName
        getGenderDrawable(gender)?.let {
            val size = dpToPx(iconSize)
            // Bounds must be set because setCompoundDrawables uses the drawable's existing bounds.
            it.setBounds(0, 0, size, size)
            // The icon goes on the right for left-to-right locales and on the left otherwise,
            // following the default locale rather than the view's own layout direction.
            if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR) {
                setCompoundDrawables(null, null, it, null)
            } else {
                setCompoundDrawables(it, null, null, null)
            }
            // The 3dp padding is applied only when a drawable was found.
            compoundDrawablePadding = dpToPx(3f)
        }

    }
}
