/*
 * Represents a shared business card message that keeps its card data as a single extra string,
 * next to sender and mention data from MessageContent. Outgoing messages come from obtain and are
 * serialized by encode into UTF-8 JSON; incoming bytes go through the byte[] constructor, which
 * reads the same user, mentionedInfo and extra keys. Between processes the writeToParcel and
 * Parcel constructor pair is used instead, and it also carries the destruct flag and time, which
 * the JSON never holds.
 */
package com.valsafen.im.service.messagecontent;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import logging.TagLogger;

/**
 * Messages with this tag are counted and persisted, as the two flag bits are ORed together.
 */
@MessageTag(value = "RX:PersonShareMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RXShareBusinessCardMessageContent extends MessageContent {

    private String extra;

    public static RXShareBusinessCardMessageContent obtain(String sExtra) {
        RXShareBusinessCardMessageContent clundContent = new RXShareBusinessCardMessageContent();
        clundContent.extra = sExtra;
        return clundContent;
    }

    @Override
    public byte[] encode() {
        // The destruct flag and time are left out here, so they do not survive an encode and
        // byte[] decode round trip.
        JSONObject jsonObj = new JSONObject();
        try {
            if (this.getJSONUserInfo() != null)
                jsonObj.putOpt("user", this.getJSONUserInfo());
            if (this.getJsonMentionInfo() != null)
                jsonObj.putOpt("mentionedInfo", this.getJsonMentionInfo());
            // extra is written on every call, unlike the two optional keys above.
            jsonObj.put("extra", extra);
        } catch (JSONException e) {
            TagLogger.INSTANCE.debug(TAG, "JSONException " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            TagLogger.INSTANCE.debug(TAG, e.toString());
        }

        return null;
    }


    @Override
    public String getExtra() {
        return extra;
    }

    @Override
    public void setExtra(String sExtra) {
        this.extra = sExtra;
    }

    // 以下是Parcelable的相关处理，主要负责通过IPC传递消息
    public static final Creator<RXShareBusinessCardMessageContent> CREATOR = new Creator<RXShareBusinessCardMessageContent>() {
        public RXShareBusinessCardMessageContent createFromParcel(Parcel source) {
            return new RXShareBusinessCardMessageContent(source);
        }

        public RXShareBusinessCardMessageContent[] newArray(int size) {
            return new RXShareBusinessCardMessageContent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes must stay in the same order the Parcel constructor reads, since a Parcel has no
        // field names.
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
        ParcelUtils.writeToParcel(dest, isDestruct() ? 1 : 0);
        ParcelUtils.writeToParcel(dest, getDestructTime());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    //给message赋值
    public RXShareBusinessCardMessageContent(Parcel in) {
        // Each read consumes the next value, mirroring writeToParcel; adding a field means adding
        // it at the same position in both.
        setExtra(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
        setDestruct(ParcelUtils.readIntFromParcel(in) == 1);
        setDestructTime(ParcelUtils.readLongFromParcel(in));
    }

    private RXShareBusinessCardMessageContent() {
    }

    private static final String TAG = "RXShareBusinessCardMessage";

    /**
     * 初始化，将字符串数据转成消息结构
     */
    public RXShareBusinessCardMessageContent(byte[] data) {
        // Null input yields a message with every field unset rather than an exception.
        if (data == null) {
            return;
        }
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            TagLogger.INSTANCE.debug(TAG, "UnsupportedEncodingException ");
        }

        if (jsonStr == null) {
            TagLogger.INSTANCE.debug(TAG, "jsonStr is null ");
            return;
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            if (jsonObj.has("mentionedInfo"))
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            // Without an extra key the field keeps its default null.
            if (jsonObj.has("extra")) {
                this.extra = jsonObj.optString("extra");
            }
        } catch (JSONException e) {
            TagLogger.INSTANCE.debug(TAG, "JSONException " + e.getMessage());
        }
    }
}
