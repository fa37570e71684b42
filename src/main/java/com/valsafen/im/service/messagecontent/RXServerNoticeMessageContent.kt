/*
 * Carries a server notice made of one data string through the RongCloud IM SDK. encode writes it
 * as {"data": ...} JSON bytes, and the ByteArray constructor reads that key back. writeToParcel
 * and the Parcel constructor move the same single field.
 */
package com.valsafen.im.service.messagecontent

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import io.rong.common.ParcelUtils
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import java.nio.charset.Charset
import org.json.JSONObject

/**
 * 服务端通知消息
 * [data]消息内容
 */
@MessageTag(value = "RX:ServerNoticeMsg", flag = 3)
class RXServerNoticeMessageContent : MessageContent {
    var data: String? = null
    constructor(parcel: Parcel) : super() {
       data = ParcelUtils.readFromParcel(parcel)
    }

    /**
     * No type field and no extra key take part here, so the JSON holds only data.
     */
    override fun encode(): ByteArray? {
        try {
            val jsonObj = JsonObject()
            jsonObj.addProperty("data", this.data)
            return jsonObj.toString().toByteArray()
        } catch (e: Exception) {
        }
        return null
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(parcel, data)
    }

    /**
     * Bytes that are not a JSON object, or that lack data, leave data null; the exception is
     * printed, not thrown.
     */
    constructor(bytes: ByteArray) : super(bytes) {
        val jsonStr = String(bytes, Charset.defaultCharset())
        try {
            val jsonObj = JSONObject(jsonStr)
            if (jsonObj.has("data")) {
                this.data = jsonObj.getString("data")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object CREATOR : Parcelable.Creator<RXServerNoticeMessageContent> {
        override fun createFromParcel(parcel: Parcel): RXServerNoticeMessageContent {
            return RXServerNoticeMessageContent(parcel)
        }

        override fun newArray(size: Int): Array<RXServerNoticeMessageContent?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
       return 0
    }

}
