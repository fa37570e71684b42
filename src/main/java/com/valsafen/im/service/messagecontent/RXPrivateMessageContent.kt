/*
 * Wraps a private message as a data string and an integer type for the RongCloud IM SDK. encode
 * turns the fields into JSON bytes for sending, and the ByteArray constructor rebuilds them from
 * received bytes. writeToParcel and the Parcel constructor copy the same two fields through a
 * Parcel. The message tag sets no flag, unlike the broadcast and notice classes.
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
 * 私信消息
 * [data]消息内容
 * [type]消息类型
 */
@MessageTag(value = "RX:PrivateMessage")
class RXPrivateMessageContent : MessageContent {
    var data: String? = null
    var type: Int = 0

    /**
     * Reads data then type, the same order writeToParcel writes them; changing the order on only
     * one side would misread the Parcel.
     */
    constructor(parcel: Parcel) : super() {
        data = ParcelUtils.readFromParcel(parcel)
        type = ParcelUtils.readIntFromParcel(parcel)
    }

    /**
     * Returns null only if building or encoding the JSON throws, because the exception is
     * swallowed.
     */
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
            // encode never writes extra, but when a sender includes it, the value is handed to
            // setExtra.
            if (jsonObj.has("extra")) {
                setExtra(jsonObj.getString("extra"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object CREATOR : Parcelable.Creator<RXPrivateMessageContent> {
        override fun createFromParcel(parcel: Parcel): RXPrivateMessageContent {
            return RXPrivateMessageContent(parcel)
        }

        override fun newArray(size: Int): Array<RXPrivateMessageContent?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

}
