/*
 * Packs purchase details (token, product id, order id) into JSON bodies for PayService. The
 * unconsumed-order report may also attach an app instance id read from default preferences.
 * Restriction checks pass the product id straight through.
 */
package com.valsafen.network.business.repository

import com.valsafen.common.utils.PrefsHelper
import com.valsafen.network.business.service.PayService
import com.valsafen.network.core.ResponseResult
import com.google.gson.JsonObject

class PayRepository constructor(private val payService: PayService) : BaseRepository() {

    suspend fun postProvideDiamond(
        token: String,
        productId: String,
        orderId: String
    ): ResponseResult<Any> {
        val json = JsonObject().apply {
            addProperty("token", token)
            addProperty("productId", productId)
            addProperty("orderId", orderId)
        }
        return payService.postProvideDiamond(buildRequestBody(json))
    }

    suspend fun postUnConsumeOrder(
        token: String,
        productId: String,
        orderId: String
    ): ResponseResult<Any> {
        val json = JsonObject().apply {
            addProperty("token", token)
            addProperty("productId", productId)
            addProperty("orderId", orderId)
            // Reads "appInstanceId" from the default preferences with an empty default, so a
            // missing entry yields an empty value and the field is left out of the body.
            val instanceId = PrefsHelper.getDefault().getString("appInstanceId", "")!!
            if (instanceId.isNotEmpty()) {
                addProperty("appInstanceId", instanceId)
            }
        }
        return payService.postUnConsumeOrder(buildRequestBody(json))
    }

    suspend fun verifyPayRestrict(productId: String): ResponseResult<Any> {
        return payService.verifyPayRestrict(productId)
    }
}
