/*
 * A RongCloud message content tagged RX:CustomEmoji and counted, carrying an emoji image URL, an
 * optional sender user and an extra string. It travels over the network as a JSON object built by
 * encode and read back by the byte-array constructor. It crosses process boundaries through
 * writeToParcel and the Parcel constructor, which the CREATOR companion calls. Each pair must read
 * fields in the order the other writes them.
 */
package com.valsafen.im.service.messagecontent

import android.os.Parcel
import android.os.Parcelable

import io.rong.common.ParcelUtils
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UserInfo

import java.nio.charset.Charset

import org.json.JSONObject

@MessageTag(value = "RX:CustomEmoji", flag = MessageTag.ISCOUNTED)
class RXCustomEmojiMessageContent : MessageContent {
    var emojiUrl: String? = null
    /**
     * The overrides below read and write only this field, so the JSON and Parcel paths all share
     * it.
     */
    private var extra: String? = null

    override fun getExtra(): String? {
        return extra
    }

    override fun setExtra(extra: String?) {
        this.extra = extra
    }

    constructor() : super()

    /**
     * Absent keys leave fields null; malformed JSON is printed and the object stays empty rather
     * than throwing.
     */
    constructor(inPara: ByteArray) : super() {
        try {
            val jsonStr = String(inPara, Charset.defaultCharset())
            val jsonObj = JSONObject(jsonStr)
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")))
            }
            if (jsonObj.has("emojiUrl")) {
                emojiUrl = jsonObj.optString("emojiUrl")
            }
            if (jsonObj.has("extra")) {
                extra = jsonObj.optString("extra")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun encode(): ByteArray? {
        try {
            val jsonObj = JSONObject()
            // The user key is written only when the base class yields JSON user info, so a message
            // without a user decodes with none.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo())
            }
            jsonObj.put("emojiUrl", emojiUrl)
            jsonObj.put("extra", extra)
            return jsonObj.toString().toByteArray()
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Reads emojiUrl, user info, then extra, exactly the order writeToParcel writes them.
     */
    constructor(`in`: Parcel) : super() {
        emojiUrl = ParcelUtils.readFromParcel(`in`)
        setUserInfo(ParcelUtils.readFromParcel(`in`, UserInfo::class.java))
        setExtra(ParcelUtils.readFromParcel(`in`))
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, emojiUrl)
        ParcelUtils.writeToParcel(dest, getUserInfo())
        ParcelUtils.writeToParcel(dest, getExtra())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RXCustomEmojiMessageContent> {
        override fun createFromParcel(parcel: Parcel): RXCustomEmojiMessageContent {
            return RXCustomEmojiMessageContent(parcel)
        }

        override fun newArray(size: Int): Array<RXCustomEmojiMessageContent?> {
            return arrayOfNulls(size)
        }
    }


}
