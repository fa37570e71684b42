/*
 * Center-crops a bitmap through Glide's CenterCrop, then shrinks it to a tenth of the requested
 * size and blurs it with RenderScript's intrinsic blur at radius 25, the top of its range. For
 * Glide's caches every instance is equal, shares one hash and writes the same fixed ID into the
 * disk cache key, so a blurred result cached by one instance is reused by all.
 */
package com.valsafen.common.widget

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import java.security.MessageDigest

class BlurTransformation(private var context: Context?) : CenterCrop() {
    /**
     * Only the fixed ID goes into the key, so changing the radius or the 0.1 scale needs a new ID,
     * or blurred bitmaps cached with the old values keep being served.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Charsets.UTF_8))
    }

    override fun equals(other: Any?): Boolean = other is BlurTransformation

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val ID = "com.valsafen.common.widget.BlurTransformation"
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap? {

        // Cropping first gives the blur input the final aspect ratio. For example, a 400x300
        // request is cropped to 400x300, then scaled to 40x30 and blurred there.
        val transform = super.transform(pool, toTransform, outWidth, outHeight)
        return blurBitmap(
            context,
            transform,
            25f,
            (outWidth * 0.1).toInt(),
            (outHeight * 0.1).toInt()
        )
    }

    /**
     * The returned bitmap keeps the reduced size, not outWidth by outHeight. Width and height must
     * be positive: an output side under 10 gives 0 after the 0.1 scale, and createScaledBitmap
     * throws.
     */
    fun blurBitmap(context: Context?, source: Bitmap?, blurRadius: Float, width: Int, height: Int): Bitmap {
        //先通过指定小高宽，缩小图片，让模糊处理更加快
        val scaleBitmap = Bitmap.createScaledBitmap(source!!, width, height, false)
        //创建模糊处理的图片
        val blurBitmap = Bitmap.createBitmap(scaleBitmap)
        //创建RenderScript
        val mRs = RenderScript.create(context)
        //创建模糊效果的RenderScript的工具对象
        val blurScript = ScriptIntrinsicBlur.create(mRs, Element.U8_4(mRs))
        //由于RenderScript并没有使用VM来分配内存,所以需要使用Allocation类来创建和分配内存空间
        val allIn = Allocation.createFromBitmap(mRs, scaleBitmap)
        val allOut = Allocation.createFromBitmap(mRs, blurBitmap)
        //表示设置模糊范围 0-25
        blurScript.setRadius(blurRadius)
        //设置模糊处理的输入
        blurScript.setInput(allIn)
        //调用ScriptIntrinsicBlur的核心方法
        blurScript.forEach(allOut)
        //将Allocation中的结果拷贝到bitmap中
        allOut.copyTo(blurBitmap)
        // Allocations and the script are destroyed before the RenderScript context that created
        // them, because each call builds a new context and discards it.
        allIn.destroy()
        allOut.destroy()
        blurScript.destroy()
        mRs.destroy()
        return blurBitmap
    }
}
