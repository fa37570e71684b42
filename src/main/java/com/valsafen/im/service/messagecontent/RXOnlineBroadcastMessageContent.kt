/*
 * Carries a broadcast payload, a string plus an integer type, through the RongCloud IM SDK in two
 * forms. encode and the ByteArray constructor are the wire pair: encode writes a JSON object with
 * keys data and type, and the constructor reads those keys back, plus an optional extra.
 * writeToParcel and the Parcel constructor are the in-process pair and must keep the same field
 * order.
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
 * 广播消息
 * [data]消息内容
 * [type]消息类型
 */
@MessageTag(value = "RX:OnlineBroadcastMsg", flag = 1)
class RXOnlineBroadcastMessageContent : MessageContent {
    var data: String? = null
    var type: Int = 0

    constructor(parcel: Parcel) : super() {
        data = ParcelUtils.readFromParcel(parcel)
        type = ParcelUtils.readIntFromParcel(parcel)
    }

    override fun encode(): ByteArray? {
        try {
            val jsonObj = JsonObject()
            jsonObj.addProperty("data", data)
            jsonObj.addProperty("type", type)
            return jsonObj.toString().toByteArray()
        } catch (e: Exception) {
        }
        return null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(parcel, data)
        ParcelUtils.writeToParcel(parcel, type)

    }

    /**
     * Keys missing from the JSON keep their defaults, data null and type 0. On a parse error the
     * exception is printed and only fields read before it stay set, so {"type":"x","data":"hi"}
     * leaves both at defaults, because type is read first and getInt throws.
     */
    constructor(bytes: ByteArray) : super(bytes) {
        val jsonStr = String(bytes, Charset.defaultCharset())
        try {
            val jsonObj = JSONObject(jsonStr)
            if (jsonObj.has("type")) {
                type = jsonObj.getInt("type")
            }
            if (jsonObj.has("data")) {
                this.data = jsonObj.getString("data")
            }
            if (jsonObj.has("extra")) {
                setExtra(jsonObj.getString("extra"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild it from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RXOnlineBroadcastMessageContent> {
        override fun createFromParcel(parcel: Parcel): RXOnlineBroadcastMessageContent {
            return RXOnlineBroadcastMessageContent(parcel)
        }

        override fun newArray(size: Int): Array<RXOnlineBroadcastMessageContent?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
      return 0
    }

}
