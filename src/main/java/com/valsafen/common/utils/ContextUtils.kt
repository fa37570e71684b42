package com.valsafen.common.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils

/**
 * 通用 Context 扩展函数
 */

fun Float.dpToPx(context: Context): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        context.resources.displayMetrics
    ).toInt()
}


fun Float.dpToPxScreen(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )
}

fun Float.spToPx() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP,
    this,
    Resources.getSystem().displayMetrics
)

val Context.screenWidth: Int
    get() = resources.displayMetrics.widthPixels

val Context.isActivityAlive: Boolean
    get() = when (this) {
        is Activity -> !isFinishing && !isDestroyed
        is ContextWrapper -> {
            val baseContext = baseContext
            baseContext !is Activity || (!baseContext.isFinishing && !baseContext.isDestroyed)
        }
        else -> true
    }

val Fragment.isFragmentAlive: Boolean
    get() = isAdded && !isDetached && !isRemoving

fun getAppString(@StringRes id: Int): String {
    return AppInfo.getApplication().getString(id)
}

fun Context.showToastRes(@StringRes id: Int, duration: Int = 0) = showToast(getString(id), duration)

fun Context.showToast(content: String, duration: Int = 0) = ToastUtils.u(content)
