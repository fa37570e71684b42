/*
 * Shows a user's ID in one of two containers. When the UserShine is flagged noble, its shineId is
 * drawn in its own color, with either one decoration image or an icon layered over a base-color
 * image; otherwise the numeric uid is drawn in the color the caller passes. The binding is
 * inflated lazily, so the layout is attached the first time bindUser reads it. bindUser also
 * installs the listeners for the copy button and the ID button, and both copy the same ID text
 * that is shown.
 */
package com.valsafen.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.valsafen.common.model.UserShine
import com.valsafen.common.utils.ClipboardUtils
import com.valsafen.common.utils.ContextUtils
import databinding.ViewUserIdBinding
import app.nav.LoginRouter
import app.user.UserSession

/**
 * 用户ID:
 *      普通用户ID、靓号ID
 */
class UserIdView : FrameLayout {

    /**
     * Inflates the layout and attaches it to this view on first read; the property below delegates
     * to this Lazy.
     */
    private val viewBindingLazy = lazy {
        ViewUserIdBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val viewBinding: ViewUserIdBinding by viewBindingLazy

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The two shorter constructors chain into this one, so the clip settings below apply however
     * the view is created.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // 关键：关闭整个层级的 clip，让内部空间可以超出 View 边界
        clipChildren = false
        clipToPadding = false
    }

    fun bindUser(userShineVo: UserShine, color : String, copy : Boolean) {
        if (userShineVo.noble) {
            // Copy button visibility is set only in the noble branch; a normal user keeps whatever
            // visibility the button had before.
            viewBinding.copyButton.visibility = if (copy) VISIBLE else GONE
            viewBinding.nobleContainer.visibility = VISIBLE
            viewBinding.normalContainer.visibility = GONE
            // The text is assigned before the color is parsed, so a null or malformed color still
            // shows the new ID but leaves the previous text color.
            try {
                viewBinding.nobleIdText.text = userShineVo.shineId
                viewBinding.nobleIdText.setTextColor(Color.parseColor(userShineVo.color))
            } catch (e: Exception) {
                // 颜色解析失败时使用默认颜色
            }
            // A non-empty decoration URL replaces both the icon and the base-color layers. If the
            // activity is no longer alive, no image loads and no visibility changes happen, so the
            // images from the previous bind stay.
            val originalNumberDecoration = userShineVo.fancyNumberDecoration
            if (originalNumberDecoration != null && originalNumberDecoration.isNotEmpty()) {
                if (ContextUtils.isActivityAlive(context)) {
                    Glide.with(context).load(originalNumberDecoration).into(viewBinding.decorationImage)
                    viewBinding.decorationImage.visibility = VISIBLE
                    viewBinding.iconImage.visibility = GONE
                    viewBinding.baseColorImage.visibility = GONE
                }
            } else {
                if (ContextUtils.isActivityAlive(context)) {
                    Glide.with(context).load(userShineVo.icon).into(viewBinding.iconImage)
                    Glide.with(context).load(userShineVo.baseColor).into(viewBinding.baseColorImage)
                    viewBinding.decorationImage.visibility = GONE
                    viewBinding.iconImage.visibility = VISIBLE
                    viewBinding.baseColorImage.visibility = VISIBLE
                }
            }
        } else {
            viewBinding.nobleContainer.visibility = GONE
            viewBinding.normalContainer.visibility = VISIBLE
            viewBinding.normalIdText.text = userShineVo.uid.toString()
            // Here color must be a string that Color.parseColor accepts, such as "#RRGGBB"; this
            // call has no catch around it.
            viewBinding.normalIdText.setTextColor(Color.parseColor(color))
        }
        // The listeners capture this userShineVo, so each bindUser call replaces them and copying
        // always uses the latest bound user.
        viewBinding.copyButton.setOnClickListener {
            if (userShineVo.noble) {
                ClipboardUtils.copyToClipboard(this.context, userShineVo.shineId)
            } else {
                ClipboardUtils.copyToClipboard(this.context, userShineVo.uid.toString())
            }
        }
        // When UserSession reports a login, this opens the cancelable login route and copies
        // nothing; otherwise it copies the same ID as the copy button.
        viewBinding.idButton.setOnClickListener {
            if (UserSession.isLoggedIn()) {
                LoginRouter.openLoginCancelable(true)
                return@setOnClickListener
            }
            if (userShineVo.noble) {
                ClipboardUtils.copyToClipboard(this.context, userShineVo.shineId)
            } else {
                ClipboardUtils.copyToClipboard(this.context, userShineVo.uid.toString())
            }
        }
    }

}
