package com.valsafen.pay

import android.app.Activity
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.user.UserSession
import event.PaySuccessEvent
import cf.b_2
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.f
import com.android.billingclient.api.g
import com.android.billingclient.api.h
import com.android.billingclient.api.i_2
import com.android.billingclient.api.j_2
import com.android.billingclient.api.r_2
import com.android.billingclient.api.s_2
import com.android.billingclient.api.t_2
import com.android.billingclient.api.u_2
import com.android.billingclient.api.v_2
import com.android.billingclient.api.w_2
import com.blankj.utilcode.util.b0_2
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.repository.PayRepository
import com.valsafen.network.core.ApiException
import com.valsafen.track.TrackEventRecorder
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/*
 * @ Description：PayLifecycle 支付功能
 */
class PayLifecycle private constructor(
    private val appContext: Context,
    private val externalScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
) : DefaultLifecycleObserver, g, t_2 {

    private var featureCode: Int = 0
    private val billingClient: com.android.billingclient.api.a_2 =
        com.android.billingclient.api.a_2.e(appContext)
            .d(this).b().a()

    private val repository: PayRepository by lazy {
        b_2.a(appContext, PayRepositoryProvider::class.java).getPayRepository()
    }

    companion object {
        private var instance: PayLifecycle? = null

        @JvmField
        var connecting: Boolean = false

        @JvmField
        var retryCount = 0

        fun getInstance(context: Context): PayLifecycle {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = PayLifecycle(context.applicationContext)
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * 重连
     */
    fun reconnect() {
        // The counter goes up before the limit check, so after startConnection resets it to 0 only
        // two attempts run (counts 1 and 2) and the third call gives up and clears connecting. A
        // throw from j(this) re-enters here and uses up the next attempt.
        retryCount++
        if (retryCount >= 3) {
            connecting = false
            return
        }

        try {
            // A non-success result in a() and a call to b() also come back through reconnect, so
            // they share the same two-attempt budget until startConnection resets it.
            billingClient.j(this)
        } catch (ignore: Exception) {
            reconnect()
        }
    }

    /**
     * 重新连接Google Play Billing Service
     */
    fun startConnection() {
        connecting = true
        retryCount = 0
        reconnect()
    }

    /**
     * 事件埋点
     */
    private fun trackPurchase(
        purchase: Purchase,
        operation: String
    ) {
        val trackMap = PayTrackManager.getTrackInfo(purchase.c()[0])
        TrackEventRecorder.enqueue(trackMap["userId"] ?: "", trackMap["eventId"] ?: "", operation)
    }

    override fun a(billingResult: i_2) {
        val responseCode = BillingResponse(billingResult.b())
        if (responseCode.isSuccess()) {
            // featureCode picks the path used everywhere below: 0 takes the f.* calls with product
            // ids from c(), any other value takes the h/i callback calls with ids from g().
            featureCode = billingClient.b("fff").b()
            //连接billingservice成功后会调用该方法
            connecting = false
            //用于补单
            restorePurchases(true)
        } else {
            reconnect()
        }
    }

    override fun b() {
        //google play服务端断开调用此方法，这里自动重连
        reconnect()
    }

    override fun c(billingResult: i_2, purchases: List<Purchase>?) {
        val responseCode = BillingResponse(billingResult.b())
        if (responseCode.isSuccess()) {
            //购买成功回调此方法
            if (purchases.isNullOrEmpty()) return
            // Each purchase is handled in turn inside one coroutine, so a slow server report for
            // one delays the next.
            externalScope.launch {
                purchases.forEach { purchase ->
                    handleSuccessfulPurchase(purchase, showToast = true)
                }
            }
        } else {
            // A failed result with no purchases is not tracked at all.
            if (purchases.isNullOrEmpty()) return
            externalScope.launch {
                purchases.forEach { purchase ->
                    //支付失败
                    trackPurchase(purchase, "fail")
                }
            }
        }

    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        if (!billingClient.c() && !connecting) {
            startConnection()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        //恢复状态下补单
        restorePurchases(true)
    }

    private suspend fun handlePurchase(
        purchase: Purchase,
        showToast: Boolean
    ) {
        var result = consumePurchase(purchase)

        //消耗（消耗成功）
        if (result.isSuccess()) {
            provideDiamonds(purchase, showToast)
            return
        }
        // Only one retry is made after the one-second wait; if that also fails the purchase stays
        // unconsumed.
        if (result.isRetryable()) {
            // 请求太多了
            delay(1000)
            result = consumePurchase(purchase)
            if (result.isSuccess()) {
                provideDiamonds(purchase, showToast)
            }
            return
        }
        // 有该商品的相关订单
        if (result.isItemAlreadyOwned()) {
            delay(1000)
            //获取所有未消耗的订单
            val pResult = queryPurchases()
            //查询
            if (BillingResponse(pResult.a().b()).isSuccess()) {
                // 没有未消耗的订单
                if (pResult.b().isEmpty()) {
                    // An empty query result means there is nothing left to consume.
                    return
                }
                val subPurchase = pResult.b()[0]
                result = consumePurchase(subPurchase)
                if (result.isSuccess()) {
                    provideDiamonds(subPurchase, showToast)
                }
            }
        }
    }

    private suspend fun consumePurchase(purchase: Purchase): BillingResponse {
        val params =
                j_2.b()
                .b(purchase.e())
                .a()
        return withContext(Dispatchers.IO) {
            f.d(billingClient, params)
        }.let { result ->
            BillingResponse(result.a().b())
        }
    }

    private suspend fun queryPurchases(): s_2 {
        // With featureCode 0 the query is a blocking call moved to IO; otherwise the callback API
        // is wrapped so callers can still suspend.
        if (featureCode == 0) {
            return withContext(Dispatchers.IO) {
                val params = v_2.a().b("inapp").a()
                f.f(billingClient, params)
            }
        }
        return suspendCoroutine { continuation ->
            billingClient.h("inapp", PurchasesResponseCallback(continuation))
        }
    }

    private suspend fun provideDiamonds(purchase: Purchase, invokeCallback: Boolean) {
        val orderId = purchase.a() ?: return
        val response = withContext(Dispatchers.IO) {
            try {

                val productId = if (featureCode == 0) {
                    // Only the first product id is used. An empty list throws here, but the catch
                    // below turns that into a failed response.
                    purchase.c()[0]
                } else {
                    purchase.g()[0]
                }
                repository.postProvideDiamond(
                    purchase.e(), productId,
                    orderId
                ).also {
                    if (it.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(2, it.msg, 1))
                    }
                }
            } catch (exception: Throwable) {
                ApiException.build(exception).toResponse()
            }
        }
        // Both the toast and PaySuccessEvent need a 200 from the server; any other code or a
        // caught exception ends here quietly.
        if (response.retCode != 200) return

        if (invokeCallback) {
            withContext(Dispatchers.Main) {
                ContextUtils.showToast(appContext, appContext.getString(R.string.pay_recharge_success))
            }
        }
        // 上报后调用回调
        EventBus.getDefault().post(PaySuccessEvent())
    }

    private suspend fun handleSuccessfulPurchase(
        purchase: Purchase,
        showToast: Boolean
    ) {
        // Purchases whose d() is anything other than 1 are skipped and never reported or consumed.
        if (purchase.d() != 1) return
        val orderId = purchase.a() ?: return

        //事件埋点
        trackPurchase(purchase, "success")

        //上报后调用消耗方法
        val result = withContext(Dispatchers.IO) {
            try {
                val productId = if (featureCode == 0) {
                    purchase.c()[0]
                } else {
                    purchase.g()[0]
                }
                repository.postUnConsumeOrder(
                    purchase.e(), productId,
                    orderId
                ).also { response ->
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(2, response.msg, 1))
                    }
                }
            } catch (exception: Throwable) {
                ApiException.build(exception).toResponse()
            }
        }
        // The server is told about the order before it is consumed. Only 200 or 4022 lets
        // consumption go ahead; any other result leaves the purchase unconsumed for a later
        // restore pass.
        if (result.retCode == 200 || result.retCode == 4022) {
            handlePurchase(purchase, showToast)
        }
    }

    fun launchPurchaseFlow(activity: Activity, productId: String, trackMap: Map<String, String>) {
        // With no connection and none in progress, the user sees an error and a connection is
        // started, and this purchase is not launched.
        if (!billingClient.c() && !PayLifecycle.connecting) {
            b0_2.l{
                showConnectionError()
            }
            startConnection()
            return
        }

        if (featureCode == 0) {
            //应用内购
            externalScope.launch {
                val productDetailsParams =
                        u_2.a().b(
                        listOf(
                            u_2.b_2.a()
                                .b(productId)
                                    .c("inapp")
                                .a()
                        )
                    ).a()

                val result = withContext(Dispatchers.IO) {
                    f.e(billingClient, productDetailsParams)
                }

                if (result.a().b() != 0) {
                    withContext(Dispatchers.Main) {
                        showQueryFailedToast()
                    }
                    return@launch
                }

                val products = result.b()
                if (products.isNullOrEmpty()) {
                    withContext(Dispatchers.Main) {
                        showNoProductToast()
                    }
                    return@launch
                }

                // Only the first returned product is offered, whatever else the query returned.
                val billingResult = products.firstOrNull()?.let { productDetails ->
                    val billingFlowParamsBuilder =
                            h.a()
                            .d(
                                listOf(
                                    h.b_2.a()
                                        .b(productDetails)
                                        .a()
                                )
                            )
                    val userInfo = UserSession.userInfo
                    if (userInfo != null) {
                        // The account id is derived from userName through h.e; with no session
                        // user only lastUserId is passed.
                        val accountId = com.blankj.utilcode.util.h.e(userInfo.userName)
                        billingFlowParamsBuilder
                            .b(userInfo.uid.toString())
                            .c(accountId)
                    } else {
                        billingFlowParamsBuilder.b(UserSession.lastUserId.toString())
                    }

                    val billingFlowParams = billingFlowParamsBuilder.a()
                    billingClient.d(activity, billingFlowParams)
                }

                billingResult?.let { result ->
                    if (!BillingResponse(result.b()).isSuccess()) {
                        withContext(Dispatchers.Main) {
                            showCreateOrderErrorToast()
                        }
                    } else {
                        // Tracking info is keyed by product id and saved only after a successful
                        // launch; trackPurchase later reads it back through that id.
                        PayTrackManager.saveTrackInfo(productId, trackMap)
                    }
                }
            }
        } else {
            val params = w_2.c().c("inapp").b(listOf(productId)).a()
            billingClient.i(params) { billingResult, list ->
                if (billingResult.b() != 0) {
                    b0_2.l{
                        showQueryFailedToast()
                    }
                    return@i
                }

                if (list.isNullOrEmpty()) {
                    b0_2.l{
                        showNoProductToast()
                    }
                } else {
                    // The callback list is searched for the exact product id instead of taking the
                    // first entry.
                    val skuDetails = list.firstOrNull { it.a() == productId }
                    if (skuDetails != null) {
                        val billingFlowParamsBuilder = h.a()
                            .e(skuDetails)
                        val userInfo = UserSession.userInfo
                        if (userInfo != null) {
                            val accountId = com.blankj.utilcode.util.h.e(userInfo.userName)
                            billingFlowParamsBuilder
                                .b(userInfo.uid.toString())
                                .c(accountId)
                        } else {
                            billingFlowParamsBuilder.b(UserSession.lastUserId.toString())
                        }

                        val billingFlowParams = billingFlowParamsBuilder.a()
                        val createOrderResult = billingClient.d(activity, billingFlowParams)
                        if (createOrderResult.b() != 0) {
                            b0_2.l{
                                showCreateOrderErrorToast()
                            }
                        } else {
                            PayTrackManager.saveTrackInfo(productId, trackMap)
                        }
                    } else {
                        b0_2.l{
                            showNoProductToast()
                        }
                    }
                }
            }
        }
    }

    private fun restorePurchases(showToast: Boolean) {
        // If a connection is already under way this skips starting another and still runs the
        // query below.
        if (!billingClient.c() && !connecting) {
            //如果没有执行过连接谷歌代码
            startConnection()
            return
        }
        externalScope.launch {
            var result = queryPurchases()
            if (BillingResponse(result.a().b()).isSuccess()) {
                for (purchase in result.b()) {
                    handleSuccessfulPurchase(purchase, showToast)
                }
            }
        }
    }

    private fun showConnectionError() {
        ContextUtils.showToast(appContext, appContext.getString(R.string.pay_connection_error))
    }

    private fun showQueryFailedToast() {
        ContextUtils.showToast(appContext, appContext.getString(R.string.pay_query_product_fail))
    }

    private fun showNoProductToast() {
        ContextUtils.showToast(appContext, appContext.getString(R.string.pay_no_query_product))
    }

    private fun showCreateOrderErrorToast() {
        ContextUtils.showToast(appContext, appContext.getString(R.string.pay_create_order_error))
    }

    interface PayRepositoryProvider {
        fun getPayRepository(): PayRepository
    }

    private class PurchasesResponseCallback(private val cont: Continuation<s_2>) :
        r_2 {
        override fun a(
            billingResult: i_2,
            list: MutableList<Purchase>
        ) {
            // The result and the list are packed into s_2 so both query paths return the same
            // type.
            cont.resumeWith(Result.success(s_2(billingResult, list)))
        }
    }
}
