/*
 * Shows a timed reveal card for a masked user. It first shows a placeholder avatar and masked
 * identity, zooms in over 500 ms, and may decode an SVGA head frame from a URL. Three seconds
 * after the view is created, a handler task swaps in the real avatar and name with a 300 ms
 * fade-out and a 500 ms fade-in. A second task then dismisses the dialog three seconds later. The
 * steps are chained through animator end callbacks on one main-looper handler, each re-checking
 * attachment. A tap closes the card at any point, and onDestroyView cancels whatever is pending.
 */
package com.valsafen.liveroom.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import app.liveroom.binding.MysteriousManShowBinding
import com.bumptech.glide.Glide
import com.valsafen.base.view.BaseDialogFragment
import com.valsafen.liveroom.R
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import java.lang.ref.WeakReference
import java.net.URL

/**
 * Without a tap the dialog closes about 6.8 s after its view is created: 3000 ms wait, 300 ms
 * fade-out, 500 ms fade-in, then 3000 ms more.
 */
class MysteriousManShowDialogFragment : BaseDialogFragment<MysteriousManShowBinding>() {

    /**
     * Filled from arguments in onCreate; the empty-string defaults mean a missing avatar URL skips
     * the Glide load and a missing name shows as blank text.
     */
    private var userId: String = ""
    private var userName: String = ""
    private var avatarUrl: String = ""
    /**
     * Null or blank means no head frame is decoded, leaving the frame view empty.
     */
    private var headFrameSvga: String? = null

    /**
     * Created lazily on the first schedule call and bound to the main looper, so delayed tasks run
     * on the UI thread where the views are touched.
     */
    private val handler by lazy { WeakHandler(this) }
    /**
     * Kept so onDestroyView can cancel each task individually before clearing the whole queue.
     */
    private var hideTask: Runnable? = null
    private var dismissTask: Runnable? = null

    companion object {
        /**
         * Values travel in the arguments bundle so they survive the framework recreating the
         * fragment; the keys must match those read in onCreate.
         */
        fun newInstance(
            userId: String, userName: String, avatarUrl: String, headFrameSvga: String?
        ): MysteriousManShowDialogFragment {
            return MysteriousManShowDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("user_id", userId)
                    putString("user_name", userName)
                    putString("avatar_url", avatarUrl)
                    putString("head_frame_svga", headFrameSvga)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the fields keep their defaults.
        arguments?.let {
            userId = it.getString("user_id", "")
            userName = it.getString("user_name", "")
            avatarUrl = it.getString("avatar_url", "")
            headFrameSvga = it.getString("head_frame_svga")
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): MysteriousManShowBinding {
        return MysteriousManShowBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        // Starts the 3000 ms countdown as soon as the view exists; the entry zoom runs during the
        // first 500 ms of it.
        scheduleHide()
        viewBinding.root.setOnClickListener { onClickDismiss(it) }
    }

    private fun bindViews() {
        val b = viewBinding
        // The raw id is shown with an X prefix from the start; only the avatar and identity text
        // are masked until the reveal.
        b.tvUserId.text = "X$userId"
        b.ivAvatar.setImageResource(R.drawable.live_icon_mysterious_avatar)
        b.tvIdentityValue.text = "？？"

        val svga = headFrameSvga
        if (!svga.isNullOrBlank()) {
            loadHeadFrame(svga)
        }

        playEntryAnimation()
    }

    private fun loadHeadFrame(url: String) {
        try {
            // A malformed URL makes URL() throw, which the catch below swallows; a decode failure
            // reaches onError and is ignored, so either way the avatar simply has no frame.
            SVGAParser.shareParser().decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    viewBinding.ivAvatarFrame.setImageDrawable(SVGADrawable(videoItem))
                    viewBinding.ivAvatarFrame.startAnimation()
                }

                override fun onError() = Unit
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun playEntryAnimation() {
        viewBinding.root.apply {
            // Starts at 30% size and fully transparent, then grows to full size and opacity over
            // 500 ms.
            scaleX = 0.3f
            scaleY = 0.3f
            alpha = 0f
            animate()
                .scaleX(1f).scaleY(1f).alpha(1f)
                .setDuration(500)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
        }
    }

    private fun scheduleHide() {
        // Avoids scheduling once the fragment has been removed; the same check runs again when
        // each task fires, because seconds may pass in between.
        if (!isAdded || isDetached) return
        hideTask = Runnable { revealIfAttached() }
        handler.schedule(hideTask!!, 3000)
    }

    private fun revealIfAttached() {
        if (!isAdded || isDetached) return
        revealContent()
    }

    private fun revealContent() {
        val b = viewBinding
        // The frame appears and the mysterious overlay is removed at once, before the avatar fade
        // begins.
        b.ivAvatarFrame.visibility = View.VISIBLE
        b.ivMysterious.visibility = View.GONE

        val fadeOutAvatarName = fadeOut(b.ivAvatar, b.tvIdentityValue)
        fadeOutAvatarName.start()
        // The real avatar and name are swapped in only after the fade-out ends, so the change
        // happens while both views are invisible.
        fadeOutAvatarName.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit

            override fun onAnimationEnd(animation: Animator) {
                if (!isAdded || isDetached) return
                // An empty URL keeps the placeholder drawable; the same drawable also shows while
                // Glide loads the real image.
                if (avatarUrl.isNotEmpty()) {
                    Glide.with(this@MysteriousManShowDialogFragment)
                        .load(avatarUrl)
                        .transform(CircleCrop())
                        .placeholder(R.drawable.live_icon_mysterious_avatar)
                        .into(b.ivAvatar)
                }
                b.tvIdentityValue.text = userName

                val fadeInAvatarName = fadeIn(b.ivAvatar, b.tvIdentityValue)
                fadeInAvatarName.start()
                fadeInAvatarName.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) = Unit
                    override fun onAnimationEnd(animation: Animator) {
                        // The auto-dismiss is scheduled only if still attached; otherwise the
                        // chain stops here.
                        if (isAdded && !isDetached) {
                            dismissTask = Runnable { dismissIfAttached() }
                            handler.schedule(dismissTask!!, 3000)
                        }
                    }
                    override fun onAnimationCancel(animation: Animator) = Unit
                    override fun onAnimationRepeat(animation: Animator) = Unit
                })
            }
        })
    }

    private fun dismissIfAttached() {
        if (!isAdded || isDetached) return
        // Allowing state loss lets the timed dismiss run even after the host has saved its state,
        // where a plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    private fun onClickDismiss(v: View) {
        // A tap uses a plain dismiss, unlike the timed path.
        dismiss()
    }

    /**
     * All given views go from transparent to opaque together over 500 ms.
     */
    private fun fadeIn(vararg views: View): AnimatorSet {
        val animators = views.map {
            ObjectAnimator.ofFloat(it, "alpha", 0f, 1f).apply { duration = 500 }
        }
        return AnimatorSet().apply { playTogether(animators) }
    }

    /**
     * All given views go from opaque to transparent together over 300 ms.
     */
    private fun fadeOut(vararg views: View): AnimatorSet {
        val animators = views.map {
            ObjectAnimator.ofFloat(it, "alpha", 1f, 0f).apply { duration = 300 }
        }
        return AnimatorSet().apply { playTogether(animators) }
    }

    private class WeakHandler(fragment: MysteriousManShowDialogFragment) : Handler(Looper.getMainLooper()) {
        private val fragmentRef = WeakReference(fragment)

        /**
         * Thin wrappers over postDelayed and removeCallbacks; cancel ignores a null task.
         */
        fun schedule(runnable: Runnable, delayMillis: Long) {
            postDelayed(runnable, delayMillis)
        }

        fun cancel(runnable: Runnable?) {
            runnable?.let { removeCallbacks(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels both tasks, then clears every remaining message on this handler, so no reveal or
        // dismiss touches a destroyed view.
        hideTask?.let { handler.cancel(it) }
        dismissTask?.let { handler.cancel(it) }
        handler.removeCallbacksAndMessages(null)
        // Stopping and clearing the frame animation may throw during teardown, so errors are
        // swallowed to let the rest finish.
        try {
            viewBinding.ivAvatarFrame.stopAnimation()
        } catch (ignored: Exception) {
        }
        try {
            viewBinding.ivAvatarFrame.clear()
        } catch (ignored: Exception) {
        }
    }
}
