/*
 * Configures the status and navigation bars through ImmersionBar for activities and fragments.
 * Each helper builds an ImmersionBar.with(...) chain and applies it with init(). The
 * ImmersionBarExt object repeats the extensions as statics for Java callers, and setTitleBarOffset
 * only offsets a title bar without changing any bar colours.
 */
package com.valsafen.common.utils

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

fun FragmentActivity.hideStatusBar() {
    // FLAG_HIDE_BAR hides both the status and navigation bars; keyboardEnable keeps input fields
    // above the soft keyboard while the bars are hidden.
    ImmersionBar.with(this)
        .hideBar(BarHide.FLAG_HIDE_BAR)
        .keyboardEnable(true)
        .init()

}

/**
 * Returns the status bar height in pixels, as ImmersionBar measures it for this context.
 */
fun Context.getStatusBarHeight() = ImmersionBar.getStatusBarHeight(this)

fun FragmentActivity.setDarkStatusBar() {
    // Sets a transparent status bar with light icons (darkFont false) over a white navigation bar
    // with dark icons.
    ImmersionBar.with(this)
        .transparentStatusBar()
        .statusBarDarkFont(false, 0.2f)
        .navigationBarColor(android.R.color.white)
        .navigationBarDarkIcon(true, 0.2f)
        .init()
}

fun FragmentActivity.setLightStatusBar() {
    // Applies exactly the same chain as setDarkStatusBar.
    ImmersionBar.with(this)
        .transparentStatusBar()
        .statusBarDarkFont(false, 0.2f)
        .navigationBarColor(android.R.color.white)
        .navigationBarDarkIcon(true, 0.2f)
        .init()
}

/**
 * fitsSystemWindows keeps content below the status bar so the colour resource fills it, and
 * darkFont picks dark or light status icons.
 */
fun FragmentActivity.initImmersionBar(@ColorRes color: Int,darkFont:Boolean) = ImmersionBar.with(this)
    .fitsSystemWindows(true)
    .statusBarColor(color)
    .statusBarDarkFont(darkFont, 0.2f)
    .navigationBarColor(android.R.color.white)
    .navigationBarDarkIcon(true, 0.2f)
    .init()

/**
 * titleBar pads the view with this id by the status bar height so it sits under the transparent
 * status bar; the navigation bar is also transparent, with light icons.
 */
fun FragmentActivity.initTransparentStatusBar(@IdRes titleBarId: Int) = ImmersionBar.with(this)
    .titleBar(titleBarId)
    .statusBarDarkFont(false, 0.2f)
    .navigationBarColor(android.R.color.transparent)
    .navigationBarDarkIcon(false, 0.2f)
    .init()


/**
 * The fragment form of the title bar setup, but with a white navigation bar and dark navigation
 * icons.
 */
fun Fragment.initFragmentImmersionBar(@IdRes titleBarId: Int) = ImmersionBar.with(this)
    .titleBar(titleBarId)
    .statusBarDarkFont(false, 0.2f)
    .navigationBarColor(android.R.color.white)
    .navigationBarDarkIcon(true, 0.2f)
    .init()

/**
 * 标题栏与状态栏融为一体
 */
fun FragmentActivity.initTitleBarImmersion(titleBarView: View) = ImmersionBar.with(this)
    .titleBar(titleBarView)
    .statusBarDarkFont(false, 0.2f)
    .navigationBarColor(android.R.color.transparent)
    .navigationBarDarkIcon(false, 0.2f)
    .init()

/**
 * 标题栏与状态栏融为一体，并设置状态栏颜色
 */

fun FragmentActivity.initTitleBarImmersionWithOffset(titleBarView: View, @ColorRes statusBarColor: Int) = ImmersionBar.with(this)
    .titleBar(titleBarView)
    .statusBarColor(statusBarColor)
    .statusBarDarkFont(false, 0.2f)
    .navigationBarColor(android.R.color.transparent)
    .navigationBarDarkIcon(false, 0.2f)
    .init()

/** Java-style entry points (ImmersionBarExt.x(activity, ...)) over the extensions above. */
object ImmersionBarExt {
    @JvmStatic fun hideStatusBar(activity: FragmentActivity) = activity.hideStatusBar()
    @JvmStatic fun getStatusBarHeight(context: Context) = context.getStatusBarHeight()
    @JvmStatic fun setDarkStatusBar(activity: FragmentActivity) = activity.setDarkStatusBar()
    @JvmStatic fun setLightStatusBar(activity: FragmentActivity) = activity.setLightStatusBar()
    @JvmStatic fun initImmersionBar(activity: FragmentActivity, @ColorRes color: Int, darkFont: Boolean) = activity.initImmersionBar(color, darkFont)
    @JvmStatic fun initTransparentStatusBar(activity: FragmentActivity, @IdRes titleBarId: Int) = activity.initTransparentStatusBar(titleBarId)
    @JvmStatic fun initFragmentImmersionBar(fragment: Fragment, @IdRes titleBarId: Int) = fragment.initFragmentImmersionBar(titleBarId)
    @JvmStatic fun initTitleBarImmersion(activity: FragmentActivity, titleBarView: View) = activity.initTitleBarImmersion(titleBarView)
    // Exposed as initTitleBar even though it calls initTitleBarImmersionWithOffset.
    @JvmStatic fun initTitleBar(activity: FragmentActivity, titleBarView: View, @ColorRes statusBarColor: Int) = activity.initTitleBarImmersionWithOffset(titleBarView, statusBarColor)
}

/**
 * 标题栏避开状态栏：给 id 对应的标题栏加上状态栏高度的偏移
 */
fun Fragment.setTitleBarOffset(@IdRes titleBarId: Int) {
    // Returns silently when the fragment has no view yet or when the id is not found.
    val titleBar = view?.findViewById<View>(titleBarId) ?: return
    ImmersionBar.setTitleBar(this, titleBar)
}
