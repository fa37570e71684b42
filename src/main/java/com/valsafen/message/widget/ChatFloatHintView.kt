/*
 * Hosts a floating banner stack above a chat with three regions that are toggled independently: a
 * follow prompt (clFollow), an enable-notice prompt (clNotice) and a network error hint. Callers
 * drive visibility through the three setters, while the close and open buttons hide regions from
 * inside and gate later setter calls. Closing the notice prompt is written to NoticeSettings,
 * which makes setFollowVisible ignore later calls. Dismissing the follow prompt only sets a field
 * on this instance.
 */
package com.valsafen.message.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.message.binding.FloatHintBinding
import notice.NoticeSettings

class ChatFloatHintView : LinearLayout {

    private lateinit var binding: FloatHintBinding

    private var openNoticeListener: (() -> Unit)? = null
    private var followListener: (() -> Unit)? = null
    /**
     * Set once the follow prompt's close icon is tapped and never cleared, so setHintVisible is
     * ignored for the rest of this view's life.
     */
    private var dismissed = false

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context)
    }

    private fun onFollowClick(view: View) {
        followListener?.invoke()
    }

    private fun onOpenNoticeClick(view: View) {
        openNoticeListener?.invoke()
        // Hides the notice prompt without recording it in NoticeSettings, so a later
        // setFollowVisible(true) can show it again.
        binding.clNotice.visibility = View.GONE
    }

    private fun onCloseClick(view: View) {
        NoticeSettings.setNoticeHintClosed(true)
        binding.clNotice.visibility = View.GONE
    }


    private fun onHintDismissClick(view: View) {
        dismissed = true
        binding.clFollow.visibility = View.GONE
    }

    /**
     * 初始化view
     *
     * @param context
     */
    private fun initViews(context: Context) {
        // Inflation attaches the layout to this view, so binding must be set before any setter is
        // used; every constructor calls this first.
        binding =
            FloatHintBinding.inflate(LayoutInflater.from(context), this, true)
        binding.followView.actionView.setOnClickListener(this::onFollowClick)
        binding.noticeView.openNoticeView.setOnClickListener(this::onOpenNoticeClick)
        binding.closeNoticeIv.setOnClickListener(this::onCloseClick)
        binding.closeFollowIv.setOnClickListener(this::onHintDismissClick)
    }

    /**
     * 设置关注views的显示隐藏
     */
    fun setHintVisible(show: Boolean) {
        if (!dismissed) {
            binding.clFollow.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * 设置错误提示view的显示隐藏
     */
    fun setBannerVisible(show: Boolean) {
        binding.netErrorHint.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * 开启通知的提示未被关闭时才设置其显示隐藏
     */
    fun setFollowVisible(show: Boolean) {
        // Controls clNotice, not clFollow. Once NoticeSettings reports the hint closed, calls are
        // dropped whichever value they pass.
        if (!NoticeSettings.isNoticeHintClosed()) {
            binding.clNotice.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    fun setOnFollowClickListener(onFollowClickListener: () -> Unit) {
        this.followListener = onFollowClickListener
    }

    fun setOnOpenNoticeClickListener(onOpenClickListener: () -> Unit) {
        this.openNoticeListener = onOpenClickListener
    }

}
