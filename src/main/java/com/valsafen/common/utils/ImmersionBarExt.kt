package com.valsafen.common.utils

import android.content.Context
import android.view.View
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

fun FragmentActivity.hideStatusBar() {
    ImmersionBar.z0(this)
        .G(BarHide.FLAG_HIDE_BAR)
        .R(true)
        .J()

}

fun Context.getStatusBarHeight() = ImmersionBar.C(this)

fun FragmentActivity.setDarkStatusBar() {
    ImmersionBar.z0(this)
        .v0()
        .p0(false, 0.2f)
        .T(android.R.color.white)
        .V(true, 0.2f)
        .J()
}

fun FragmentActivity.setLightStatusBar() {
    ImmersionBar.z0(this)
        .v0()
        .p0(false, 0.2f)
        .T(android.R.color.white)
        .V(true, 0.2f)
        .J()
}

fun FragmentActivity.initImmersionBar(@ColorInt color: Int,darkFont:Boolean) = ImmersionBar.z0(this)
    .k(true)
    .n0(color)
    .p0(darkFont, 0.2f)
    .T(android.R.color.white)
    .V(true, 0.2f)
    .J()

fun FragmentActivity.initTransparentStatusBar(@ColorInt statusBarColor: Int) = ImmersionBar.z0(this)
    .q0(statusBarColor)
    .p0(false, 0.2f)
    .T(android.R.color.transparent)
    .V(false, 0.2f)
    .J()


fun Fragment.initFragmentImmersionBar(@ColorInt statusBarColor: Int) = ImmersionBar.A0(this)
    .q0(statusBarColor)
    .p0(false, 0.2f)
    .T(android.R.color.white)
    .V(true, 0.2f)
    .J()

/**
 * 标题栏与状态栏融为一体
 */
fun FragmentActivity.initTitleBarImmersion(titleBarView: View) = ImmersionBar.z0(this)
    .s0(titleBarView)
    .p0(false, 0.2f)
    .T(android.R.color.transparent)
    .V(false, 0.2f)
    .J()

/**
 * 标题栏与状态栏融为一体，并设置状态栏颜色
 */

fun FragmentActivity.initTitleBarImmersionWithOffset(titleBarView: View, @ColorInt statusBarColor: Int) = ImmersionBar.z0(this)
    .s0(titleBarView)
    .n0(statusBarColor)
    .p0(false, 0.2f)
    .T(android.R.color.transparent)
    .V(false, 0.2f)
    .J()
