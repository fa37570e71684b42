/*
 * Shows a short-lived game-task reminder inside a parent FrameLayout: bindTask sets the text,
 * marks the IM float as showing and schedules a dismiss three seconds later. A manual close and
 * the timed dismiss take the same steps: they clear the showing flag, detach the view from its
 * parent and send a local "com.mc.action.gametask" broadcast so listeners learn the tip is gone.
 */
package com.valsafen.main.floating

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import im.RongImManager
import com.valsafen.im.service.model.GameTaskInfo
import com.valsafen.main.R
import app.main.binding.FloatGameTaskBinding
import app.user.UserSession
import app.nav.GameRouter

/**
 * 游戏任务提示
 */
class GameTaskTipLayout: FrameLayout {
    private lateinit var viewBinding: FloatGameTaskBinding
    private var gameTaskInfo: GameTaskInfo? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    fun initView(context: Context) {
        viewBinding = FloatGameTaskBinding.inflate(LayoutInflater.from(context), this, true)
        viewBinding.root.setOnClickListener { onJumpClick() }
        viewBinding.closeIcon.setOnClickListener { onCloseClick(context) }
        // gameTaskInfo is still null during construction, so this call returns at once; callers
        // must call bindTask with a task afterwards.
        bindTask(gameTaskInfo)
    }

    fun bindTask(mGameTaskInfo: GameTaskInfo?) {
        // A null task changes nothing: it sets no text, no showing flag and no timer.
        if (mGameTaskInfo == null) return
        this.gameTaskInfo = mGameTaskInfo
        viewBinding.remindName.text = context.getString(R.string.main_you_follow_game_task)
        RongImManager.setFloatShowing(true)
        // Each bindTask call queues its own 3000 ms dismiss, so binding twice still dismisses
        // three seconds after the first bind.
        postDelayed({
            autoDismiss()
        }, 3000L)
    }

    private fun onJumpClick() {
        if (UserSession.isLoggedIn()) return
        val gameTaskInfo = gameTaskInfo ?: return
        GameRouter.openWebView(gameTaskInfo.jumpUrl)
    }

    private fun onCloseClick(context: Context) {
        RongImManager.setFloatShowing(false)
        // The view is removed only when its parent is a FrameLayout; otherwise the flag is still
        // cleared and the broadcast still sent, but the view stays.
        val parentLayout = parent as? FrameLayout
        parentLayout?.removeView(this)
        val intent = Intent()
        intent.action = "com.mc.action.gametask"
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    private fun autoDismiss() {
        RongImManager.setFloatShowing(false)
        val parentLayout = parent as? FrameLayout
        parentLayout?.removeView(this)
        val intent = Intent()
        intent.action = "com.mc.action.gametask"
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

}
