/*
 * Plays a ten-frame looping loading animation by swapping the image every durationPerFrame
 * milliseconds through postDelayed. Attaching the view to a window starts the loop. Detaching
 * clears the isAnimating flag, so the next scheduled tick ends the loop, and the image is cleared.
 * Each frame is fetched through a companion cache of weak references that all instances share. An
 * entry there stays usable only while something else, such as a view showing that drawable, holds
 * it strongly.
 */
package com.valsafen.common.widget.loading.dolphin

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.valsafen.common.R
import java.lang.ref.WeakReference

/**
 * 海豚加载帧动画ImageView
 * 使用缓存机制和内存管理优化性能
 */
class DolphinImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyleAttr) {

    // Drawable缓存，LinkedHashMap按插入顺序淘汰最早的条目
    companion object {
        /**
         * Keyed by drawable resource id and shared by every DolphinImageView. Values are weak, so
         * the map alone never keeps a drawable in memory.
         */
        private val drawableCache = LinkedHashMap<Int, WeakReference<Drawable>>()
        private const val MAX_CACHE_SIZE = 10

        /**
         * 从缓存获取Drawable，如果不存在则加载并缓存
         */
        private fun getCachedDrawable(context: Context, resId: Int): Drawable? {
            // All instances share this plain LinkedHashMap, so every read and write happens under
            // the map's own lock.
            synchronized(drawableCache) {
                // 清理无效的弱引用
                val iterator = drawableCache.entries.iterator()
                // Dead references are purged first, so the size check below counts only live
                // drawables.
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    if (entry.value.get() == null) {
                        iterator.remove()
                    }
                }

                // 限制缓存大小，移除最早的条目
                if (drawableCache.size >= MAX_CACHE_SIZE) {
                    // With 10 live entries, the earliest-inserted key is dropped before the
                    // lookup, leaving 9. Re-putting an existing key does not move it, because the
                    // map keeps insertion order.
                    val firstKey = drawableCache.keys.firstOrNull()
                    firstKey?.let { drawableCache.remove(it) }
                }

                // 检查缓存
                val cachedRef = drawableCache[resId]
                val cached = cachedRef?.get()

                // On a hit, the live cached drawable is returned. On a miss, or when the reference
                // was cleared, the drawable is loaded again and stored under a fresh weak
                // reference.
                return cached ?: try {
                    // 缓存不存在或已被回收，重新加载
                    context.getDrawable(resId)?.also {
                        drawableCache[resId] = WeakReference(it)
                    }
                } catch (e: OutOfMemoryError) {
                    // Running out of memory while loading empties the whole cache and returns
                    // null, so the caller skips this frame without stopping.
                    e.printStackTrace()
                    // 内存不足时清空缓存
                    drawableCache.clear()
                    null
                }
            }
        }
    }

    // 帧动画资源id
    private val frameResIds = intArrayOf(
        R.drawable.common_icon_dolphin_loading_1,
        R.drawable.common_icon_dolphin_loading_2,
        R.drawable.common_icon_dolphin_loading_3,
        R.drawable.common_icon_dolphin_loading_4,
        R.drawable.common_icon_dolphin_loading_5,
        R.drawable.common_icon_dolphin_loading_6,
        R.drawable.common_icon_dolphin_loading_7,
        R.drawable.common_icon_dolphin_loading_8,
        R.drawable.common_icon_dolphin_loading_9,
        R.drawable.common_icon_dolphin_loading_10
    )

    // 帧动画当前帧索引
    private var currentFrameIndex = 0

    // 帧动画是否正在运行
    private var isAnimating = false

    // 帧动画每帧持续时间(毫秒)
    private var durationPerFrame = 100

    /**
     * 帧动画更新方法
     * 安全机制：控制动画生命周期，防止资源泄漏
     */
    private fun animateFrames() {
        // 安全检查：如果不在动画状态或当前帧索引超出范围，停止动画
        if (!isAnimating || currentFrameIndex >= frameResIds.size) {
            // Resetting the flag on this exit lets a later startAnimation begin a new loop.
            isAnimating = false
            return
        }

        try {
            // 使用缓存获取Drawable
            val drawable = getCachedDrawable(context, frameResIds[currentFrameIndex])
            // A null frame leaves the previous image on screen, but the index still advances
            // below.
            drawable?.let {
                setImageDrawable(it)
            }

            // 更新当前帧索引，循环播放
            currentFrameIndex = (currentFrameIndex + 1) % frameResIds.size
        } catch (e: Exception) {
            // Any failure while showing a frame ends the loop instead of rescheduling it.
            e.printStackTrace()
            // 出现异常时停止动画
            stopAnimation()
            return
        }

        // 只有在仍然处于动画状态时才继续安排下一帧
        if (isAnimating) {
            // Each tick schedules exactly one next tick. After stopAnimation, the already-posted
            // tick still runs once, sees the flag off, and returns.
            postDelayed({
                // 再次检查视图是否仍然附加到窗口
                if (isAttachedToWindow) {
                    // The view is checked again when the tick fires, because it may have been
                    // detached during the delay.
                    animateFrames()
                } else {
                    isAnimating = false
                }
            }, durationPerFrame.toLong())
        }
    }

    /**
     * 当视图附加到窗口时调用
     * 启动帧动画
     */
    override fun onAttachedToWindow() {
        // The frame index is not reset, so after a detach and re-attach the animation resumes from
        // the frame where it stopped.
        super.onAttachedToWindow()

        // 启动帧动画
        startAnimation()
    }

    /**
     * 当视图从窗口分离时调用
     * 停止帧动画并释放资源
     */
    override fun onDetachedFromWindow() {
        // Clearing the flag stops the tick chain, and removing the drawable releases this view's
        // strong hold on the current frame.
        super.onDetachedFromWindow()

        // 停止帧动画
        stopAnimation()

        // 清除图片，释放资源
        setImageDrawable(null)
    }

    /**
     * 启动帧动画
     */
    fun startAnimation() {
        // 安全检查：如果帧资源为空或已经在动画状态，直接返回
        if (frameResIds.isEmpty() || isAnimating) {
            // Returning while already animating keeps a second tick chain from starting in
            // parallel.
            return
        }

        // The flag must be set before the first call, because animateFrames returns at once while
        // it is false.
        isAnimating = true
        animateFrames()
    }

    /**
     * 停止帧动画
     */
    fun stopAnimation() {
        // Only the flag changes here. The loop actually ends at its next scheduled tick.
        isAnimating = false
    }
}
