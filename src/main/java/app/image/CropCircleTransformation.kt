/*
 * Glide bitmap transformation that crops an image to a circle and strokes a colored ring over its
 * edge. transform lets Glide's circleCrop build the circular bitmap from the pool, then draws on
 * that bitmap with a stroke paint made once per instance. The disk cache key bytes, equals and
 * hashCode are all derived from border width and color, so two instances with the same settings
 * share cached results.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.ColorInt
import app.util.dpToPx
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * 切成圆形，带边框
 *
 * @param borderWidth 边框宽度，dp
 * @param borderColor 边框颜色
 */
class CropCircleTransformation(
    private val borderWidth: Float,
    @param:ColorInt private val borderColor: Int,
) : BitmapTransformation() {
    private val VERSION = 1
    private val ID = "com.valsafen.common.image.glide.CropCircleWithBorder.$VERSION"
    private val ID_BYTES = "$ID$borderWidth$borderColor".toByteArray(Key.CHARSET)

    private val borderPaint = Paint().apply {
        this.color = borderColor
        this.style = Paint.Style.STROKE
        this.strokeWidth = dpToPx(borderWidth)
        this.isAntiAlias = true
        this.isDither = true
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap {
        val result = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
        // Keeps the source density so the cropped bitmap is scaled like the original.
        result.density = toTransform.density
        val canvas = Canvas(result)
        val borderRadius = outWidth / 2f
        // The ring is centered at (outWidth/2, outHeight/2), and its radius is half the smaller
        // side minus half of borderWidth. For example, a 200x100 output with borderWidth 4 gives
        // center (100, 50) and radius 48.
        val imageRadius = outWidth.coerceAtMost(outHeight) / 2f - borderWidth / 2f
        canvas.drawCircle(borderRadius, outHeight / 2f, imageRadius, borderPaint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other is CropCircleTransformation) {
            return other.borderColor == borderColor && other.borderWidth == borderWidth
        }
        return false
    }

    override fun hashCode(): Int {
        return (ID.hashCode() + borderWidth * 100 + borderColor + 10).toInt()
    }
}
