/*
 * Extension helpers for unit conversion, lifecycle checks, screen width, string lookup and toasts.
 * dpToPxInt scales with a given context's display metrics, while dp, sp and their aliases use the
 * system's metrics and need no context.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.util.TypedValue
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.valsafen.common.utils.AppInfo

/**
 * 一些通用的 View 相关工具函数
 */


fun Float.dpToPxInt(context: Context): Int {
    // applyDimension multiplies by the density, e.g. 10f at density 2.75 gives 27.5.
    val px =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics)
    // toInt truncates toward zero, so 27.5 becomes 27.
    return px.toInt()
}

fun Float.dp(): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

/** Callers' names for dp(): 12f.dpToPx() and dpToPx(12f). */
fun Float.dpToPx(): Float = dp()

/**
 * JvmName keeps this from clashing with Float.dpToPx(), which compiles to the same static
 * signature.
 */
@JvmName("dpToPxOf") fun dpToPx(dp: Float): Float = dp.dp()

fun Float.sp(): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)

/**
 * Only an Activity, directly or one ContextWrapper deep, can report not alive.
 */
fun Context.isContextAlive(): Boolean {
    if (this is Activity) {
        return !isFinishing && !isDestroyed
    } else if (this is ContextWrapper) {
        // 兼容一层 ContextWrapper
        val base = baseContext
        if (base is Activity) {
            return !base.isFinishing && !base.isDestroyed
        }
    }
    // Any other context, such as the application, counts as alive.
    return true
}

// 判断 Fragment 的生命周期状态
fun Fragment.isFragmentAlive(): Boolean {
    // 是否已经 Added
    if (!isAdded) return false

    // 是否已被 detach
    if (isDetached) return false

    // 是否正在被移除
    if (isRemoving) return false

    return true
}

fun Context.getScreenWidth(): Int {
    return resources.displayMetrics.widthPixels
}

fun Int.getAppString(): String {
    // Resolved through AppInfo.application, not an Activity.
    return AppInfo.application.getString(this)
}

fun Context.showToastRes(@StringRes contentResId: Int, duration: Int = Toast.LENGTH_SHORT) {
    val content = this.getString(contentResId)
    showToast(content, duration)
}

fun Context.showToast(content: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, content, duration).show()
}
