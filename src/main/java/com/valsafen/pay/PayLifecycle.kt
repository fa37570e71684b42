/*
 * Connects one process-wide BillingClient, launches in-app purchase flows and settles finished
 * purchases with the backend. Callers get the single instance from getInstance and register it as
 * a lifecycle observer. onCreate starts the connection, and onBillingSetupFinished and onResume
 * run restorePurchases to query open purchases. Each purchase in state 1, found there or delivered
 * to onPurchasesUpdated, goes through the same steps: report it with postUnConsumeOrder, consume
 * it in handlePurchase, then call postProvideDiamond and post PaySuccessEvent from
 * provideDiamonds. featureCode chooses between the products-based coroutine calls and the
 * skus-based callback calls, and the companion flags connecting and retryCount decide when a new
 * connection may start.
 */
package com.valsafen.pay

import android.app.Activity
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.user.UserSession
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.core.RECHARGE_POST_ORDER_EXIST
import event.PaySuccessEvent
import dagger.hilt.android.EntryPointAccessors
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.ThreadUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.repository.PayRepository
import com.valsafen.network.core.ApiException
import com.valsafen.track.TrackEventRecorder
import com.valsafen.network.core.REQUEST_SUCCESS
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
) : DefaultLifecycleObserver, BillingClientStateListener, PurchasesUpdatedListener {

    /**
     * Starts at 0 and is written only in onBillingSetupFinished, so every branch takes the
     * products path until the first setup succeeds.
     */
    private var featureCode: Int = 0
    /**
     * Built with this object as PurchasesUpdatedListener, so each purchase finished through
     * launchBillingFlow is delivered to onPurchasesUpdated. It is created once per instance, and
     * each reconnect reuses it.
     */
    private val billingClient: BillingClient =
        BillingClient.newBuilder(appContext)
            .setListener(this).enablePendingPurchases().build()

    /**
     * Resolved through the Hilt entry point on first use, inside the IO blocks of provideDiamonds
     * or handleSuccessfulPurchase, so the application component only has to exist by the first
     * backend report.
     */
    private val repository: PayRepository by lazy {
        EntryPointAccessors.fromApplication(appContext, PayRepositoryProvider::class.java).getPayRepository()
    }

    companion object {
        /**
         * Holds the one PayLifecycle, built from the application context so that it keeps no
         * Activity alive.
         */
        private var instance: PayLifecycle? = null

        /**
         * True from startConnection until setup succeeds or reconnect runs out of attempts.
         * onCreate, launchPurchaseFlow and restorePurchases read it so that they don't start a
         * second connection while one is pending.
         */
        @JvmField
        var connecting: Boolean = false

        /**
         * Shared by every reconnect path and reset only by startConnection.
         */
        @JvmField
        var retryCount = 0

        /**
         * Double-checked creation under the companion lock. The first caller's context only
         * supplies applicationContext, and contexts passed by later callers are ignored.
         */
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
        // throw from startConnection(this) re-enters here and uses up the next attempt.
        retryCount++
        if (retryCount >= 3) {
            // Clearing the flag lets the next onCreate, launchPurchaseFlow or restorePurchases
            // call start a fresh round through startConnection.
            connecting = false
            return
        }

        try {
            // A non-success result in onBillingSetupFinished() and a call to onBillingServiceDisconnected() also come back through reconnect, so
            // they share the same two-attempt budget until startConnection resets it.
            billingClient.startConnection(this)
        } catch (ignore: Exception) {
            reconnect()
        }
    }

    /**
     * 重新连接Google Play Billing Service
     */
    fun startConnection() {
        // connecting is set before reconnect so that callers checking it during the attempt start
        // nothing more. Resetting the counter gives this round a fresh attempt budget.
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
        // Only the first product id is used as the key for the stored tracking map, and a missing
        // userId or eventId entry is passed as an empty string.
        val trackMap = PayTrackManager.getTrackInfoFromOrder(purchase.products[0])
        TrackEventRecorder.enqueue(trackMap["userId"] ?: "", trackMap["eventId"] ?: "", operation)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // BillingResponse wraps the raw code, and its isSuccess decides between finishing setup
        // and spending another reconnect attempt.
        val responseCode = BillingResponse(billingResult.responseCode)
        if (responseCode.isSuccess()) {
            // featureCode picks the path used everywhere below: 0 takes the billing-ktx calls with product
            // ids from products, any other value takes the callback calls with ids from skus.
            featureCode = billingClient.isFeatureSupported("fff").responseCode
            //连接billingservice成功后会调用该方法
            connecting = false
            //用于补单
            restorePurchases(true)
        } else {
            reconnect()
        }
    }

    override fun onBillingServiceDisconnected() {
        //google play服务端断开调用此方法，这里自动重连
        reconnect()
    }

    /**
     * The per-purchase work is moved into externalScope and runs one purchase after another in a
     * single coroutine, so a slow backend report holds back the next purchase in the same list.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val responseCode = BillingResponse(billingResult.responseCode)
        if (responseCode.isSuccess()) {
            //购买成功回调此方法
            if (purchases.isNullOrEmpty()) return
            externalScope.launch {
                purchases.forEach { purchase ->
                    handleSuccessfulPurchase(purchase, showToast = true)
                }
            }
        } else {
            // On a non-success result the purchases are only tracked as failed. Nothing is
            // reported or consumed, and a null or empty list does nothing at all.
            if (purchases.isNullOrEmpty()) return
            externalScope.launch {
                purchases.forEach { purchase ->
                    //支付失败
                    trackPurchase(purchase, "fail")
                }
            }
        }

    }

    /**
     * Starts the first connection when an observed owner is created, unless the client is already
     * ready or an attempt is in flight.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        if (!billingClient.isReady && !connecting) {
            startConnection()
        }
    }

    /**
     * Each resume runs restorePurchases again, so a purchase left open by an earlier failure is
     * retried every time the owner returns. If the client is not ready and no attempt is pending,
     * a connection is started instead.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        //恢复状态下补单
        restorePurchases(true)
    }

    /**
     * Grants the purchase through provideDiamonds only after a successful consume. A retryable
     * result gets exactly one more try after 1000 ms, and an already-owned result consumes the
     * first open purchase from queryPurchases in place of the given one. Any other result, or a
     * failed retry, ends without a message and leaves the purchase for the next restorePurchases
     * pass.
     */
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
            if (BillingResponse(pResult.billingResult.responseCode).isSuccess()) {
                // 没有未消耗的订单
                if (pResult.purchasesList.isEmpty()) {
                    return
                }
                // Example: if the query returns open purchases A and B, only A is consumed and
                // granted here, even when the call started for B.
                val subPurchase = pResult.purchasesList[0]
                result = consumePurchase(subPurchase)
                if (result.isSuccess()) {
                    provideDiamonds(subPurchase, showToast)
                }
            }
        }
    }

    /**
     * Runs the suspending billing-ktx consume on IO and keeps only its response code, wrapped in
     * BillingResponse. This call is made whatever featureCode holds.
     */
    private suspend fun consumePurchase(purchase: Purchase): BillingResponse {
        val params =
                ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
        return withContext(Dispatchers.IO) {
            billingClient.consumePurchase(params)
        }.let { result ->
            BillingResponse(result.billingResult.responseCode)
        }
    }

    /**
     * Both branches query the inapp type. featureCode 0 uses the suspending queryPurchasesAsync
     * extension, and any other value adapts the listener form through PurchasesResponseCallback.
     */
    private suspend fun queryPurchases(): PurchasesResult {
        if (featureCode == 0) {
            return withContext(Dispatchers.IO) {
                val params = QueryPurchasesParams.newBuilder().setProductType("inapp").build()
                billingClient.queryPurchasesAsync(params)
            }
        }
        // The coroutine stays suspended until the listener resumes it with the packed result.
        return suspendCoroutine { continuation ->
            billingClient.queryPurchasesAsync("inapp", PurchasesResponseCallback(continuation))
        }
    }

    /**
     * A purchase without an orderId is dropped before any network call. A throw inside the IO
     * block, including one from reading the product id, is turned into a response through
     * ApiException, so a failed report returns here instead of propagating. Only a REQUEST_SUCCESS
     * retCode goes on to the toast and PaySuccessEvent.
     */
    private suspend fun provideDiamonds(purchase: Purchase, invokeCallback: Boolean) {
        val orderId = purchase.orderId ?: return
        val response = withContext(Dispatchers.IO) {
            try {

                // The id comes from products on the billing-ktx path and from skus otherwise, the
                // same field the purchase was queried with.
                val productId = if (featureCode == 0) {
                    purchase.products[0]
                } else {
                    purchase.skus[0]
                }
                repository.postProvideDiamond(
                    purchase.purchaseToken, productId,
                    orderId
                ).also {
                    // retCode 4020 also posts a LoginOutEvent with LOGOUT_TYPE_INVALID and the
                    // server message. The response is still returned and meets the same retCode
                    // check below.
                    if (it.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, it.msg, LOGOUT_TYPE_REQUEST))
                    }
                }
            } catch (exception: Throwable) {
                ApiException.build(exception).toResponse()
            }
        }
        // Any other retCode ends here with no toast and no event. The purchase was already
        // consumed by handlePurchase, so a later restorePurchases query does not return it again.
        if (response.retCode != REQUEST_SUCCESS) return

        // invokeCallback only controls the toast, which is shown on Main. PaySuccessEvent is
        // posted either way.
        if (invokeCallback) {
            withContext(Dispatchers.Main) {
                ContextUtils.showToast(appContext, appContext.getString(R.string.pay_recharge_success))
            }
        }
        // 上报后调用回调
        EventBus.getDefault().post(PaySuccessEvent())
    }

    /**
     * The purchase is reported with postUnConsumeOrder before it is consumed, so the backend has
     * the order first. If the report fails or throws, the purchase stays open for a later pass.
     */
    private suspend fun handleSuccessfulPurchase(
        purchase: Purchase,
        showToast: Boolean
    ) {
        // Purchases whose purchaseState is anything other than 1 are skipped and never reported or consumed.
        if (purchase.purchaseState != 1) return
        // Without an orderId nothing is tracked or reported. The success track runs on every call,
        // so a purchase picked up by several restore passes is tracked each time.
        val orderId = purchase.orderId ?: return

        //事件埋点
        trackPurchase(purchase, "success")

        //上报后调用消耗方法
        val result = withContext(Dispatchers.IO) {
            try {
                // Same product id choice as in provideDiamonds.
                val productId = if (featureCode == 0) {
                    purchase.products[0]
                } else {
                    purchase.skus[0]
                }
                repository.postUnConsumeOrder(
                    purchase.purchaseToken, productId,
                    orderId
                ).also { response ->
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                }
            } catch (exception: Throwable) {
                ApiException.build(exception).toResponse()
            }
        }
        // RECHARGE_POST_ORDER_EXIST counts as success here, so a purchase that was reported in an
        // earlier pass but never consumed can move on to consumption.
        if (result.retCode == REQUEST_SUCCESS || result.retCode == RECHARGE_POST_ORDER_EXIST) {
            handlePurchase(purchase, showToast)
        }
    }

    /**
     * When the client is not ready and no attempt is pending, the method shows the connection
     * error, starts connecting and returns without launching, so the caller has to try again after
     * setup. If an attempt is pending but the client is still not ready, the method goes on to the
     * product query.
     */
    fun launchPurchaseFlow(activity: Activity, productId: String, trackMap: Map<String, String>) {
        if (!billingClient.isReady && !PayLifecycle.connecting) {
            ThreadUtils.runOnUiThread{
                showConnectionError()
            }
            startConnection()
            return
        }

        if (featureCode == 0) {
            //应用内购
            externalScope.launch {
                val productDetailsParams =
                        QueryProductDetailsParams.newBuilder().setProductList(
                        listOf(
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(productId)
                                    .setProductType("inapp")
                                .build()
                        )
                    ).build()

                val result = withContext(Dispatchers.IO) {
                    billingClient.queryProductDetails(productDetailsParams)
                }

                // Any nonzero code counts as a failed query, while the launch result below is
                // judged through BillingResponse.isSuccess.
                if (result.billingResult.responseCode != 0) {
                    withContext(Dispatchers.Main) {
                        showQueryFailedToast()
                    }
                    return@launch
                }

                val products = result.productDetailsList
                if (products.isNullOrEmpty()) {
                    withContext(Dispatchers.Main) {
                        showNoProductToast()
                    }
                    return@launch
                }

                // Only the first ProductDetails is used. launchBillingFlow runs inside the
                // externalScope coroutine, and its result gives only the launch status, while the
                // outcome of the purchase arrives later in onPurchasesUpdated.
                val billingResult = products.firstOrNull()?.let { productDetails ->
                    val billingFlowParamsBuilder =
                            BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(
                                listOf(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(productDetails)
                                        .build()
                                )
                            )
                    val userInfo = UserSession.userInfo
                    if (userInfo != null) {
                        // The profile id is derived from userName through EncryptUtils; with no
                        // session user only lastUserId is passed.
                        val accountId = EncryptUtils.encryptMD5ToString(userInfo.userName)
                        billingFlowParamsBuilder
                            .setObfuscatedAccountId(userInfo.uid.toString())
                            .setObfuscatedProfileId(accountId)
                    } else {
                        billingFlowParamsBuilder.setObfuscatedAccountId(UserSession.lastUserId.toString())
                    }

                    val billingFlowParams = billingFlowParamsBuilder.build()
                    billingClient.launchBillingFlow(activity, billingFlowParams)
                }

                billingResult?.let { result ->
                    if (!BillingResponse(result.responseCode).isSuccess()) {
                        withContext(Dispatchers.Main) {
                            showCreateOrderErrorToast()
                        }
                    } else {
                        // Tracking info is saved under productId only after a successful launch,
                        // so trackPurchase can find it later through purchase.products[0].
                        PayTrackManager.saveTrackInfo(productId, trackMap)
                    }
                }
            }
        } else {
            // On this path the work runs in the library callback rather than a coroutine, so each
            // toast is sent to the main thread with ThreadUtils.runOnUiThread.
            val params = SkuDetailsParams.newBuilder().setType("inapp").setSkusList(listOf(productId)).build()
            billingClient.querySkuDetailsAsync(params) { billingResult, list ->
                if (billingResult.responseCode != 0) {
                    ThreadUtils.runOnUiThread{
                        showQueryFailedToast()
                    }
                    return@querySkuDetailsAsync
                }

                if (list.isNullOrEmpty()) {
                    ThreadUtils.runOnUiThread{
                        showNoProductToast()
                    }
                } else {
                    // Unlike the products path, the details are matched by sku against productId,
                    // and a list without that sku shows the no-product toast.
                    val skuDetails = list.firstOrNull { it.sku == productId }
                    if (skuDetails != null) {
                        val billingFlowParamsBuilder = BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetails)
                        val userInfo = UserSession.userInfo
                        if (userInfo != null) {
                            val accountId = EncryptUtils.encryptMD5ToString(userInfo.userName)
                            billingFlowParamsBuilder
                                .setObfuscatedAccountId(userInfo.uid.toString())
                                .setObfuscatedProfileId(accountId)
                        } else {
                            billingFlowParamsBuilder.setObfuscatedAccountId(UserSession.lastUserId.toString())
                        }

                        val billingFlowParams = billingFlowParamsBuilder.build()
                        val createOrderResult = billingClient.launchBillingFlow(activity, billingFlowParams)
                        if (createOrderResult.responseCode != 0) {
                            ThreadUtils.runOnUiThread{
                                showCreateOrderErrorToast()
                            }
                        } else {
                            // Saved only after launchBillingFlow returns code 0, the same rule as
                            // on the products path.
                            PayTrackManager.saveTrackInfo(productId, trackMap)
                        }
                    } else {
                        ThreadUtils.runOnUiThread{
                            showNoProductToast()
                        }
                    }
                }
            }
        }
    }

    /**
     * When the client is not ready and no attempt is pending, the method only starts a connection,
     * and onBillingSetupFinished calls it again after setup succeeds. Each purchase returned by
     * the query goes through handleSuccessfulPurchase, the same steps as a new purchase, and a
     * failed query does nothing until the next call.
     */
    private fun restorePurchases(showToast: Boolean) {
        if (!billingClient.isReady && !connecting) {
            //如果没有执行过连接谷歌代码
            startConnection()
            return
        }
        externalScope.launch {
            var result = queryPurchases()
            if (BillingResponse(result.billingResult.responseCode).isSuccess()) {
                for (purchase in result.purchasesList) {
                    handleSuccessfulPurchase(purchase, showToast)
                }
            }
        }
    }

    /**
     * These toast helpers read their strings from appContext, and each shown caller runs them on
     * the main thread, through ThreadUtils or Dispatchers.Main.
     */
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

    /**
     * Hilt entry point read by repository. The private constructor means this class gets
     * PayRepository from the application component itself rather than by injection.
     */
    interface PayRepositoryProvider {
        fun getPayRepository(): PayRepository
    }

    /**
     * Connects the listener form of queryPurchasesAsync to queryPurchases by resuming the stored
     * continuation once the listener fires.
     */
    private class PurchasesResponseCallback(private val cont: Continuation<PurchasesResult>) :
        PurchasesResponseListener {
        override fun onQueryPurchasesResponse(
            billingResult: BillingResult,
            list: MutableList<Purchase>
        ) {
            // The result and the list are packed into PurchasesResult so both query paths return the same
            // type.
            cont.resumeWith(Result.success(PurchasesResult(billingResult, list)))
        }
    }
}
