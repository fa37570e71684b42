/*
 * A RongCloud message content tagged RX:ChatRoomNoticeMsg and persisted, carrying an Int notice
 * type and a data string. encode turns it into JSON bytes for sending, the byte-array constructor
 * reads such bytes back, and the Parcel constructor with writeToParcel, reached through CREATOR,
 * moves it between processes.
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

@MessageTag(value = "RX:ChatRoomNoticeMsg", flag = MessageTag.ISPERSISTED)
class ChatRoomNoticeMessageContent : MessageContent {
    var data: String? = null
    var type: Int = 0

    /**
     * Each key is optional: a missing one keeps its default (type 0, data null), and any parse
     * failure is printed, leaving those defaults in place.
     */
    constructor(inPara: ByteArray) : super(inPara) {
        try {
            val jsonString = String(inPara, Charset.defaultCharset())
            val jsonObject = JSONObject(jsonString)
            if (jsonObject.has("type"))
                type = jsonObject.getInt("type")
            if (jsonObject.has("data"))
                data = jsonObject.getString("data")
            if (jsonObject.has("extra"))
                setExtra(jsonObject.getString("extra"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun encode(): ByteArray? {
        try {
            val jsonObject = JsonObject()

            jsonObject.addProperty("data", data)
            jsonObject.addProperty("type", type)


            // Kotlin toByteArray encodes as UTF-8; only data and type are written here.
            return jsonObject.toString().toByteArray()
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Reads data then type, the order writeToParcel writes them; swapping either side would
     * misread the Parcel.
     */
    constructor(`in`: Parcel) : super() {
        data = ParcelUtils.readFromParcel(`in`)
        type = ParcelUtils.readIntFromParcel(`in`)
    }

    /**
     * 将消息写入 Parcel。
     *
     * @param dest 写入传入的 Parcel 对象。
     * @param flags 系统调用的标志位
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, data)
        ParcelUtils.writeToParcel(dest, type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatRoomNoticeMessageContent> {
        override fun createFromParcel(parcel: Parcel): ChatRoomNoticeMessageContent {
            return ChatRoomNoticeMessageContent(parcel)
        }

        override fun newArray(size: Int): Array<ChatRoomNoticeMessageContent?> {
            return arrayOfNulls(size)
        }
    }


}
