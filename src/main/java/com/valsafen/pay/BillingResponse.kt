/*
 * Wraps an integer billing result code and classifies it as success (0), already owned (7) or
 * retryable.
 */
package com.valsafen.pay

/**
 * Billing 结果码封装。
 */
@JvmInline
value class BillingResponse(val code: Int) {
    fun isSuccess(): Boolean = code == 0
    fun isItemAlreadyOwned(): Boolean = code == 7
    /** 可重试的结果码：6、-1、2 */
    fun isRetryable(): Boolean = code in setOf(6, -1, 2)
}
