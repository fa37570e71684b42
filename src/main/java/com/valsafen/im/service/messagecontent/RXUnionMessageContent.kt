/*
 * Carries a union message as a data string and a nullable unionType through the RongCloud IM SDK.
 * encode writes keys data and unionType as JSON bytes, and the ByteArray constructor reads them
 * back. The Parcel constructor and writeToParcel copy the two fields in the same order.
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
 * [data]消息内容
 * [unionType]消息类型
 */
@MessageTag(value = "RX:UnionMsg", flag = 3)
class RXUnionMessageContent : MessageContent {
    var data: String? = null
    /**
     * Nullable, so it stays null until set or decoded, while the other message classes default
     * their type to 0.
     */
    var unionType: Int? = null

    constructor(parcel: Parcel) : super() {
       data = ParcelUtils.readFromParcel(parcel)
        unionType = ParcelUtils.readIntFromParcel(parcel)
    }

    override fun encode(): ByteArray? {
        try {
            val jsonObj = JsonObject()
            jsonObj.addProperty("data", this.data)
            jsonObj.addProperty("unionType", this.unionType)
            return jsonObj.toString().toByteArray()
        } catch (e: Exception) {
        }
        return null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(parcel, data)
        ParcelUtils.writeToParcel(parcel, unionType)
    }

    /**
     * Reads data before unionType and ignores extra. If unionType holds a non-numeric string,
     * getInt throws after data is set, so data survives and unionType stays null.
     */
    constructor(bytes: ByteArray) : super(bytes) {
        val jsonStr = String(bytes, Charset.defaultCharset())
        try {
            val jsonObj = JSONObject(jsonStr)
            if (jsonObj.has("data")) {
                this.data = jsonObj.getString("data")
            }
            if (jsonObj.has("unionType")) {
                this.unionType = jsonObj.getInt("unionType")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object CREATOR : Parcelable.Creator<RXUnionMessageContent> {
        override fun createFromParcel(parcel: Parcel): RXUnionMessageContent {
            return RXUnionMessageContent(parcel)
        }

        override fun newArray(size: Int): Array<RXUnionMessageContent?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
       return 0
    }
}
