/*
 * Plays SVGA animations one at a time from a FIFO queue in a full-size SvgaAnimLayout. The queue
 * head stays in the list while it plays; the finish listener removes it and sends STEP_ANIM, whose
 * handler starts the new head or stops when the queue is empty. initHandler must run before
 * enqueueAnim for playback to start, and release stops playback and drops queued work.
 */
package com.valsafen.mine.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.valsafen.common.widget.SvgaAnimLayout
import java.util.LinkedList

class SVGAAnimView : FrameLayout {

    companion object {
        const val STEP_ANIM = 102
    }

    private lateinit var svgaView: SvgaAnimLayout
    private var handler: Handler? = null
    /**
     * In each entry, first is the .svga path; second and third are passed to playSvga in swapped
     * order.
     */
    private val mAnimList by lazy { LinkedList<Triple<String, String?, String?>>() }

    constructor(context: Context) : super(context) {
        initSvgaView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initSvgaView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initSvgaView()
    }

    /**
     * 初始化
     */
    fun initSvgaView() {
        //全屏播放
        val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        svgaView = SvgaAnimLayout(context)
        svgaView.layoutParams = lp
        svgaView.visibility = View.GONE
        svgaView.setOnSvgaFinishListener(object : SvgaAnimLayout.FinishListener {
            override fun onFinish() {
                svgaView.visibility = View.GONE
                // Guarded so that a finish arriving with an empty queue, such as after release
                // cleared it, does not throw from pop.
                if (mAnimList.size > 0) {
                    mAnimList.pop()
                }
                handler?.sendEmptyMessage(STEP_ANIM)
            }

        })
        addView(svgaView)
    }

    fun initHandler() {
        if (handler == null) {
            handler = object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    if (msg.what == STEP_ANIM) {
                        // An empty queue ends the chain and leaves the layout hidden.
                        val config = mAnimList.peekFirst() ?: return
                        svgaView.visibility = View.VISIBLE
                        svgaView.playSvga(
                            config.first,
                            config.third,
                            config.second
                        )
                    }
                }
            }
        }
        // Clears the queue even when the handler already existed, discarding anything enqueued
        // earlier.
        mAnimList.clear()
    }

    /**
     * 释放资源
     */
    fun release() {
        if (::svgaView.isInitialized) {
            svgaView.stopAndReset()
        }
        mAnimList.clear()
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * 塞入动画队列
     */
    fun enqueueAnim(animConfig: Triple<String, String?, String?>) {
        // Configs whose first value does not end with ".svga" are dropped.
        if (animConfig.first.endsWith(".svga")) {
            mAnimList.offerLast(animConfig)
            // A size of 1 means nothing was playing, so playback starts here; later entries are
            // reached through the finish listener. Without a handler, the entry waits in the
            // queue.
            if (mAnimList.size == 1) {
                handler?.sendEmptyMessage(STEP_ANIM)
            }
        }
    }
}
