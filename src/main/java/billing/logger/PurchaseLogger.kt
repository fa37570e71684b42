/*
 * Queries in-app purchases through BillingClientWrapper and forwards the collected purchase and
 * SKU details to PurchaseLoggerManager for logging. startPurchaseLogging stops early when the
 * Purchase class is not found or the wrapper is not initialized. It then queries either purchase
 * history or current purchases, and either callback ends in flushEvents. Each entry point first
 * asks CrashGuard whether this object is marked as crashing and hands any Throwable to it rather
 * than letting it escape.
 */
package billing.logger

import android.content.Context
import guard.CrashGuard

object PurchaseLogger {

    @JvmStatic
    fun startPurchaseLogging(context: Context) {
        if (CrashGuard.isObjectCrashing(PurchaseLogger::class.java)) return
        try {
            // A null lookup means the billing Purchase class is unavailable, so no billing calls
            // are made.
            if (PurchaseUtils.findClass("com.android.billingclient.api.Purchase")
                == null
            ) {
                return
            }
            BillingClientWrapper.getInstance(context)?.apply {
                if (BillingClientWrapper.isInitialized().get()) {
                    if (PurchaseLoggerManager.shouldQueryHistory()) {
                        queryPurchaseHistory("inapp") { flushInAppEvents() }
                    } else
                        queryPurchases("inapp") { flushOtherEvents() }
                }
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, PurchaseLogger::class.java)
        }
    }

    private fun flushInAppEvents() {
        if (CrashGuard.isObjectCrashing(PurchaseLogger::class.java)) return
        try {
            flushEvents()
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, PurchaseLogger::class.java)
        }
    }

    private fun flushOtherEvents() {
        if (CrashGuard.isObjectCrashing(PurchaseLogger::class.java)) return

        try {
            flushEvents()
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, PurchaseLogger::class.java)
        }
    }

    fun flushEvents() {
        if (CrashGuard.isObjectCrashing(this)) return

        try {
            PurchaseLoggerManager.filterAndLog(
                BillingClientWrapper.getPurchaseDetailsMap(),
                BillingClientWrapper.getSkuDetailsMap()
            )
            // Clearing after logging means a later flush does not pass these purchases again
            // unless they are collected anew.
            BillingClientWrapper.getPurchaseDetailsMap().clear()
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, this)
        }
    }
}
