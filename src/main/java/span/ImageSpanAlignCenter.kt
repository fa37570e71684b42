/*
 * An ImageSpan that draws its drawable vertically centred between the line's top and bottom;
 * setDrawableSize fixes the drawable's bounds, which the centring uses.
 */
package span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * An ImageSpan whose drawable is drawn centred in the line's height.
 */
class ImageSpanAlignCenter(drawable: Drawable) : ImageSpan(drawable) {

    fun setDrawableSize(width: Int, height: Int) {
        drawable.setBounds(0, 0, width, height)
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable
        canvas.save()
        // Example: top 0, bottom 40 and height 20 give an offset of 10; integer division drops any
        // half pixel.
        canvas.translate(x, ((top + bottom - d.bounds.height()) / 2).toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
