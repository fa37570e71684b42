package com.valsafen.common.utils

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.gyf.immersionbar.BarHide
import com.valsafen.common.utils.ImmersionBar

/**
 * 为 Activity 设置状态栏颜色
 *
 * @param color 状态栏颜色
 * @param darkFont 是否使用深色状态栏字体
 */
fun FragmentActivity.setStatusBarColor(color: Int, darkFont: Boolean) {
    ImmersionBar.with(this)
        .j(true)
        .m0(color)
        .o0(darkFont, 0.2f)
        .S(android.R.color.white)
        .U(true, 0.2f)
        .I()
}

fun FragmentActivity.hideStatusBar() {
    ImmersionBar.with(this)
        .hideBar(BarHide.FLAG_HIDE_BAR)
        .Q(true)
        .I()
}

fun FragmentActivity.setDefaultStatusBar() {
    ImmersionBar.with(this)
        .u0()
        .o0(false, 0.2f)
        .S(android.R.color.white)
        .U(true, 0.2f)
        .I()
}

/**
 * 为 Fragment 设置状态栏颜色
 *
 * @param color 状态栏颜色
 */
fun Fragment.setFragmentStatusBarColor(color: Int) {
    ImmersionBar.with(this)
        .p0(color)
        .o0(false, 0.2f)
        .S(android.R.color.white)
        .U(true, 0.2f)
        .I()
}

/**
 * 为 Activity 设置透明状态栏
 *
 * @param color 状态栏颜色
 */
fun FragmentActivity.setTransparentStatusBar(color: Int) {
    ImmersionBar.with(this)
        .p0(color)
        .o0(false, 0.2f)
        .S(android.R.color.transparent)
        .U(false, 0.2f)
        .I()
}



/**
 * 为包含标题栏的 Activity 设置透明状态栏
 *
 * @param titleBarView 标题栏视图
 */
fun FragmentActivity.setTitleBarTransparent(titleBarView: View) {
    ImmersionBar.with(this)
        .r0(titleBarView)
        .o0(false, 0.2f)
        .S(android.R.color.transparent)
        .U(false, 0.2f)
        .I()
}

/**
 * 为包含标题栏的 Activity 设置有色状态栏
 *
 * @param titleBarView 标题栏视图
 * @param color 标题栏背景色
 */
fun FragmentActivity.setTitleBarColor(titleBarView: View, color: Int) {
    ImmersionBar.with(this)
        .r0(titleBarView)
        .m0(color)
        .o0(false, 0.2f)
        .S(android.R.color.transparent)
        .U(false, 0.2f)
        .I()
}


// 获取状态栏高度
fun Context.getStatusBarHeight(): Int = ImmersionBar.B(this)
