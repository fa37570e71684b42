/*
 * Readiness checks for Views and Fragments, plus a helper that runs RecyclerView adapter changes
 * only when the list is attached and not in a layout pass, otherwise deferring them once through
 * post.
 */
package com.valsafen.common.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * 检查Fragment是否可用
 * 提供最通用的Fragment安全检查，适用于UI操作
 */
fun Fragment.isFragmentUsable(): Boolean {
    return isAdded && !isDetached && !isRemoving && view != null && activity != null
}

/**
 * 检查View是否可用
 * 提供最通用的View安全检查，适用于UI操作
 */
fun View.isViewReady(): Boolean {
    // A pending layout request also counts as not ready, so a view that has just changed is
    // deferred.
    return isAttachedToWindow && context != null && !isLayoutRequested
}

/**
 * 安全执行RecyclerView适配器更新
 * 提供统一的安全机制
 * @param action 需要在主线程执行的更新操作
 */
fun RecyclerView.postAdapterUpdateSafely(action: () -> Unit) {
    // RecyclerView throws if the adapter is notified while it computes layout, so that case is
    // deferred.
    if (isViewReady() && !isComputingLayout) {
        try {
            action.invoke()
        } catch (e: Exception) {
        }
    } else {
        // Deferred only once: if the view is still not ready when the posted block runs, the
        // action is dropped. Exceptions from the action are swallowed on both paths.
        post {
            if (isViewReady() && !isComputingLayout) {
                try {
                    action.invoke()
                } catch (e: Exception) {
                }
            }
        }
    }
}
