package com.valsafen.pay

/**
 * Billing 结果码封装。
 */
@JvmInline
value class BillingResponse(val code: Int) {
    /**
     * Only code 0 is success; every other code is a failure.
     */
    val isOk: Boolean get() = code == 0
    val isItemAlreadyOwned: Boolean get() = code == 7
    /** 可重试的结果码：6、-1、2 */
    val retryable: Boolean get() = code in setOf(6, -1, 2)
}
