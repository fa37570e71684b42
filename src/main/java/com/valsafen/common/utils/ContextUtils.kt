/*
 * Context and Fragment helpers for unit conversion, liveness checks, toasts and app strings. Each
 * one can also be called as a plain function and as a static on ContextUtils for Java callers, and
 * all of these forms delegate to the same extensions.
 */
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
    // Uses the given context's display metrics and truncates toward zero; for example, 1.5dp at
    // density 2.75 gives 4.125 and returns 4.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        context.resources.displayMetrics
    ).toInt()
}


fun Float.dpToPxScreen(): Float {
    // Reads the system display metrics rather than a context's, so it needs no context and keeps
    // the fractional result.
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

/**
 * The Activity branch must come first because an Activity is itself a ContextWrapper. A wrapper is
 * unwrapped one level only, and any non-Activity base counts as alive.
 */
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
    // Requires AppInfo.init to have run; otherwise reading the lateinit application throws.
    return AppInfo.getApplication().getString(id)
}

fun Context.showToastRes(@StringRes id: Int, duration: Int = 0) = showToast(getString(id), duration)

fun Context.showToast(content: String, duration: Int = 0) = ToastUtils.showShort(content)

/** Forms the callers also use: plain functions taking the receiver as an argument. */
@JvmName("dpToPxScreenOf") fun dpToPxScreen(dp: Float): Float = dp.dpToPxScreen()

@JvmName("isActivityAliveOf") fun isActivityAlive(context: Context?): Boolean = ContextUtils.isActivityAlive(context)

@JvmName("isActivityAliveFn") fun Context.isActivityAlive(): Boolean = isActivityAlive

@JvmName("isFragmentAliveOf") fun isFragmentAlive(fragment: Fragment?): Boolean = ContextUtils.isFragmentAlive(fragment)

@JvmName("isFragmentAliveFn") fun Fragment.isFragmentAlive(): Boolean = isFragmentAlive

fun showToast(context: Context?, content: String?) = ContextUtils.showToast(context, content)

fun showToastRes(context: Context?, @StringRes id: Int) = ContextUtils.showToastRes(context, id)

/** Java-style entry points (ContextUtils.showToast(ctx, ...)) over the extensions above. */
object ContextUtils {
    // A null content or a null context makes this a no-op.
    @JvmStatic fun showToast(context: Context?, content: String?, duration: Int = 0) { if (content != null) context?.showToast(content, duration) }
    @JvmStatic fun showToastRes(context: Context?, @StringRes id: Int, duration: Int = 0) { context?.showToastRes(id, duration) }
    // A null context counts as not alive.
    @JvmStatic fun isActivityAlive(context: Context?): Boolean = context?.isActivityAlive ?: false
    @JvmStatic fun isValid(context: Context?): Boolean = isActivityAlive(context)
    @JvmStatic fun isFragmentAlive(fragment: Fragment?): Boolean = fragment?.isFragmentAlive ?: false
    @JvmStatic fun dpToPxScreen(dp: Float): Float = dp.dpToPxScreen()
    // The default context is AppInfo.application, read at call time, so calling this without a
    // context before AppInfo.init throws.
    @JvmStatic fun dpToPx(dp: Float, context: Context = AppInfo.application): Int = dp.dpToPx(context)
    @JvmStatic fun getScreenWidth(context: Context): Int = context.screenWidth
    @JvmStatic fun getAppString(@StringRes id: Int): String = com.valsafen.common.utils.getAppString(id)
    @JvmStatic fun getString(@StringRes id: Int): String = getAppString(id)
}

