package com.valsafen.main.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import app.main.binding.TabItemBinding
import app.user.AppConfigManager
import app.user.UserSession
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
/**
 * 底部Tab
 *
 */
class McNavigationTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Lazy so the tab layout is inflated and attached to this view only on first access. Every
     * setter goes through viewBinding, so the first call triggers the inflation.
     */
    private val viewBindingLazy = lazy {
        TabItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val viewBinding: TabItemBinding
        get() = viewBindingLazy.value

    private var normalRes: Int = 0
    private var selectedRes: Int = 0

    /** URL 模式专用字段 */
    private var normalUrl: String? = null
    private var selectedUrl: String? = null

    var tabName: String? = null

    /** 当前是否处于 URL 模式 */
    private var urlMode: Boolean = false

    init {
        orientation = VERTICAL
    }

    /**
     * 本地资源模式（默认）
     */
    fun setTabResources(normal: Int, selected: Int, tabName: String) {
        this.normalRes = normal
        this.selectedRes = selected
        this.tabName = tabName
        // Resource mode makes setTabSelected use normalRes/selectedRes. Stored URLs stay in place
        // but are ignored.
        urlMode = false
        viewBinding.tabIcon.setImageResource(normalRes)
    }

    /**
     * 网络 URL 模式
     */
    fun setTabUrls(normal: String?, selected: String?, tabName: String) {
        this.normalUrl = normal
        this.selectedUrl = selected
        this.tabName = tabName
        urlMode = true
        // A null or empty normal URL leaves the icon as it was.
        if (!normal.isNullOrEmpty()) {
            Glide.with(context).load(normal).into(viewBinding.tabIcon)
        }
    }

    fun setUnreadCount(unReadCount: Int?) {
        val hasUnread = unReadCount != null && unReadCount > 0
        if (UserSession.isLoggedIn()) {
            viewBinding.unreadDot.isVisible = false
        } else {
            viewBinding.unreadDot.isVisible = hasUnread
        }
    }

    fun setTabSelected(isSelected: Boolean) {
        if (isSelected) {
            val isIndexSpecialTheme = AppConfigManager.getAppConfigInfo()?.indexSpecialTheme
            val tabSelectedUrl = AppConfigManager.getAppConfigInfo()?.indexSpecialThemeConfig?.indexTabCheckBackground
            // The theme background is used only when the flag is true and the URL is non-empty.
            // Otherwise the default selected shape is used.
            if (isIndexSpecialTheme == true && !tabSelectedUrl.isNullOrEmpty()) {
                Glide.with(context).load(tabSelectedUrl).into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        viewBinding.root.background = resource
                    }

                    // When Glide clears the loaded drawable, the default shape is put back.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        viewBinding.root.setBackgroundResource(com.valsafen.main.R.drawable.main_shape_bg_tab_selected)
                    }
                })
            } else {
                // fallback to default background
                viewBinding.root.setBackgroundResource(com.valsafen.main.R.drawable.main_shape_bg_tab_selected)
            }
            if (urlMode) {
                // In URL mode an empty selected URL keeps whatever icon is currently shown.
                selectedUrl?.takeIf { it.isNotEmpty() }?.let {
                    Glide.with(context).load(it).into(viewBinding.tabIcon)
                }
            } else {
                viewBinding.tabIcon.setImageResource(selectedRes)
            }
        } else {
            // Resource id 0 removes the background.
            viewBinding.root.setBackgroundResource(0)
            if (urlMode) {
                normalUrl?.takeIf { it.isNotEmpty() }?.let {
                    Glide.with(context).load(it).into(viewBinding.tabIcon)
                }
            } else {
                viewBinding.tabIcon.setImageResource(normalRes)
            }
        }
    }
}
