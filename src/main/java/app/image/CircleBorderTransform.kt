/*
 * Glide bitmap transformation that crops an image to a circle and then strokes a colored ring over
 * that circle. transform first gets the circle crop from TransformationUtils using the pool, then
 * draws the ring directly onto the cropped bitmap. The disk cache key, equals and hashCode all
 * depend on borderWidth and color, so transforms with different borders are kept apart while equal
 * ones match.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

import java.security.MessageDigest

import kotlin.math.min

import com.bumptech.glide.load.Key

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

import com.valsafen.common.utils.ContextUtils

/**
 * @Description: 【圆形边框处理器】
 */
class CircleBorderTransform(val borderWidth: Float, val color: Int) : BitmapTransformation() {
    private val version = 1
    private val key = "com.valsafen.common.image.glide.CropCircleWithBorder.$version"
    /**
     * Built once per instance by joining the key string, border width and color, then encoding the
     * result with Key.CHARSET.
     */
    private val keyBytes = (key + borderWidth + color).toByteArray(Key.CHARSET)

    /**
     * STROKE style draws only the outline, centered on the circle's path, so half the stroke lies
     * inside the radius and half outside.
     */
    private val borderPaint: Paint = Paint().apply {
        setColor(color)
        style = Paint.Style.STROKE;
        strokeWidth = ContextUtils.dpToPxScreen(borderWidth);
        isAntiAlias = true
        isDither = true
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(keyBytes)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val bitmap = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
        // The cropped bitmap takes the source's density so it scales like the original when drawn.
        bitmap.density = toTransform.density
        val canvas = Canvas(bitmap)
        // Radius is half of min(outWidth, outHeight) less half of borderWidth; e.g. 100 and 4 give
        // 48.
        canvas.drawCircle(outWidth / 2f, outHeight / 2f, min(outWidth, outHeight)/2f - (borderWidth / 2f) , borderPaint)
        return bitmap
    }

    override fun equals(other: Any?): Boolean {
        if (other == null){
            return false
        }else if (other is CircleBorderTransform){
            return other.color == color && other.borderWidth == borderWidth
        }
        return false
    }

    override fun hashCode(): Int {
        // The float sum is truncated to Int, so small differences in borderWidth may give the same
        // hash.
        return (key.hashCode() + borderWidth * 100 + color + 10).toInt()
    }
}
