/*
 * Holds a process-wide queue of gift animations, each a path, a sound path and a type code, which
 * one PlayGiftDialogFragment drains. enqueue adds an item and, on the top activity's UI thread,
 * opens the dialog only when none is live. The dialog keeps polling the queue and clears the weak
 * reference through its dismiss callback.
 */
package com.valsafen.widget.gift

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.Queue

object GiftDialogQueue {

    val pendingGifts: Queue<Triple<String, String, Int>> = LinkedList()

    private var currentFragment: WeakReference<PlayGiftDialogFragment>? = null

    fun setCurrentFragment(ref: WeakReference<PlayGiftDialogFragment>?) {
        currentFragment = ref
    }

    fun showDialog(activity: Activity) {
        if (currentFragment?.get() == null) {
            val fragment = PlayGiftDialogFragment.newInstance().apply {
                isCancelable = false
                if (activity is FragmentActivity) {
                    showNow(activity.supportFragmentManager, "play_gift_dialog")
                }
            }
            currentFragment = WeakReference(fragment)
            // Fragment dismiss 后清除引用
            fragment.setDismissCallback { setCurrentFragment(null) }
        }
    }

    /** 入队并触发播放 */
    fun enqueue(giftPair: Triple<String, String, Int>) {
        pendingGifts.offer(giftPair)
        val activity = ActivityUtils.getTopActivity()
        // With no usable top activity, the item stays queued and plays once a later enqueue opens
        // the dialog.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        activity.runOnUiThread {
            showDialog(activity)
        }
    }
}
