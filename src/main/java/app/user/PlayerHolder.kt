/*
 * Keeps one process-wide holder for a player's view state: the bound TextureView and its hosting
 * Activity, both held weakly so the holder never keeps them alive. bindTexture replaces both
 * references. onActivityDestroyed drops them and notifies each listener, but only when the
 * destroyed Activity is the bound one. The public fields are plain mutable state shared by every
 * caller of instance.
 */
package app.user

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.TextureView
import im.zego.zegoexpress.ZegoAudioEffectPlayer
import java.lang.ref.WeakReference

class PlayerHolder {

    private var textureRef: WeakReference<TextureView?>? = null
    private var activityRef : WeakReference<Activity>? = null

    private val listeners = mutableSetOf<ZegoPlayerListener>()

    var mode: Int = 0
    var isEnabled: Boolean = false
    var isMuted: Boolean = false
    var isVisible: Boolean = false
    var volume: Int = 0
    var position: Long = 0
    var isPaused: Boolean = false
    var isUserInMic: Boolean = false

    var audioPlayer: ZegoAudioEffectPlayer? = null

    companion object {
        /**
         * Built on the first call to instance, getInstance or get. Kotlin's default lazy is
         * synchronized, so threads racing on that first call still get one object.
         */
        private val lazyInstance = lazy {
            PlayerHolder()
        }
        val instance: PlayerHolder by lazyInstance
        @JvmName("instanceOf") fun getInstance() = instance
        fun get() = instance
    }

    fun reset() {
        clearRefs()
    }

    fun clearRefs() {
        textureRef = null
        activityRef = null
    }

    fun getTexture(): TextureView? {
        return textureRef?.get()
    }


    fun onActivityDestroyed(activity: Activity) {
        val ref = activityRef ?: return
        if (ref.get() == activity) {
            clearRefs()
            for (listener in listeners) {
                listener.onClearAll(true)
            }
        }
    }

    fun bindTexture(texture: TextureView?) {
        // Clearing first means a null texture, or one whose context holds no Activity, leaves no
        // stale Activity from an earlier bind.
        clearRefs()
        if (texture != null) {
            textureRef = WeakReference(texture)
            val context = texture.context
            if (context is Activity) {
                activityRef = WeakReference(context)
            } else if (context is ContextWrapper) {
                // 兼容可能的 ContextWrapper 包装场景
                val base: Context = context.baseContext
                // Only one wrapper level is unwrapped; an Activity nested deeper leaves
                // activityRef null.
                if (base is Activity) {
                    activityRef = WeakReference(base)
                }
            }
        }
    }
}
