/*
 * Wraps the ImmersionBar builder as extension functions that style the status and navigation bars
 * of an Activity or Fragment. Each one starts a fresh builder with ImmersionBar.with(this), chains
 * its settings and ends with init(), which applies them. Every status bar uses light font except
 * where darkFont is passed in; the navigation bar is either white with dark icons or transparent
 * with light icons.
 */
package com.valsafen.common.utils

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.gyf.immersionbar.ImmersionBar

/**
 * 为 Activity 设置状态栏颜色
 *
 * @param color 状态栏颜色
 * @param darkFont 是否使用深色状态栏字体
 */
fun FragmentActivity.setStatusBarColor(color: Int, darkFont: Boolean) {
    // fitsSystemWindows(true) keeps content below the status bar so the color gets its own strip;
    // statusBarColor takes a color resource id, not an ARGB value.
    ImmersionBar.with(this)
        .fitsSystemWindows(true)
        .statusBarColor(color)
        .statusBarDarkFont(darkFont, 0.2f)
        .navigationBarColor(android.R.color.white)
        .navigationBarDarkIcon(true, 0.2f)
        .init()
}

/**
 * Transparent status bar with light font, but a white navigation bar with dark icons.
 */
fun FragmentActivity.setDefaultStatusBar() {
    ImmersionBar.with(this)
        .transparentStatusBar()
        .statusBarDarkFont(false, 0.2f)
        .navigationBarColor(android.R.color.white)
        .navigationBarDarkIcon(true, 0.2f)
        .init()
}

/**
 * 为 Fragment 设置状态栏颜色
 *
 * @param color 状态栏颜色
 */
fun Fragment.setFragmentStatusBarColor(color: Int) {
    ImmersionBar.with(this)
        .statusBarColor(color)
        .statusBarDarkFont(false, 0.2f)
        .navigationBarColor(android.R.color.white)
        .navigationBarDarkIcon(true, 0.2f)
        .init()
}

/**
 * 为 Activity 设置透明状态栏
 *
 * @param titleBarId 标题栏视图 id
 */
fun FragmentActivity.setTransparentStatusBar(titleBarId: Int) {
    // titleBar pads the view by the status bar height, so its background fills the area under the
    // transparent status bar.
    ImmersionBar.with(this)
        .titleBar(titleBarId)
        .statusBarDarkFont(false, 0.2f)
        .navigationBarColor(android.R.color.transparent)
        .navigationBarDarkIcon(false, 0.2f)
        .init()
}



/**
 * 为包含标题栏的 Activity 设置透明状态栏
 *
 * @param titleBarView 标题栏视图
 */
fun FragmentActivity.setTitleBarTransparent(titleBarView: View) {
    ImmersionBar.with(this)
        .titleBar(titleBarView)
        .statusBarDarkFont(false, 0.2f)
        .navigationBarColor(android.R.color.transparent)
        .navigationBarDarkIcon(false, 0.2f)
        .init()
}

/**
 * 为包含标题栏的 Activity 设置有色状态栏
 *
 * @param titleBarView 标题栏视图
 * @param color 标题栏背景色
 */
fun FragmentActivity.setTitleBarColor(titleBarView: View, color: Int) {
    ImmersionBar.with(this)
        .titleBar(titleBarView)
        .statusBarColor(color)
        .statusBarDarkFont(false, 0.2f)
        .navigationBarColor(android.R.color.transparent)
        .navigationBarDarkIcon(false, 0.2f)
        .init()
}

