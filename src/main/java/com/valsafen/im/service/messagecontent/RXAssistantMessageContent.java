/*
 * A RongCloud message carrying a JSON object with optional "user" and "mentionedInfo" and the
 * string "extra", encoded as UTF-8 by encode and read back by the byte[] constructor with the same
 * keys. Its only constructor takes bytes, so an instance comes only from decoding a payload.
 * ISCOUNTED with ISPERSISTED stores it and counts it as unread.
 */
package com.valsafen.im.service.messagecontent;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import logging.TagLogger;

/**
 * Relation notice from the assistant account; UserRelationHandler reacts to its arrival only.
 */
@MessageTag(value = "RX:AssistantMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RXAssistantMessageContent extends MessageContent {

    private static final String TAG = "RXAssistantMessageContent";

    private String extra;

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // User and mention data appear only when set, not as null entries.
            if (this.getJSONUserInfo() != null)
                jsonObj.putOpt("user", this.getJSONUserInfo());
            if (this.getJsonMentionInfo() != null)
                jsonObj.putOpt("mentionedInfo", this.getJsonMentionInfo());
            // A null extra makes Android's JSONObject.put drop the key, and decoding then leaves
            // extra null.
            jsonObj.put("extra", extra);
        } catch (JSONException e) {
            // Whatever was put before the failure is still encoded.
            TagLogger.INSTANCE.debug(TAG, "JSONException " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            TagLogger.INSTANCE.debug(TAG, e.toString());
        }
        return null;
    }

    /**
     * Overrides the base accessors so they read and write the field that encode and decoding use.
     */
    @Override
    public String getExtra() {
        return extra;
    }

    @Override
    public void setExtra(String sExtra) {
        this.extra = sExtra;
    }

    /**
     * 初始化，将字符串数据转成消息结构
     */
    public RXAssistantMessageContent(byte[] data) {
        // For a null payload every field keeps its default.
        if (data == null) {
            return;
        }
        try {
            // A "user" value that is not an object throws here, so mentionedInfo and extra are
            // skipped for that payload.
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            if (jsonObj.has("mentionedInfo"))
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            // A non-string value is converted to text by optString.
            if (jsonObj.has("extra"))
                this.extra = jsonObj.optString("extra");
        } catch (JSONException | UnsupportedEncodingException e) {
            TagLogger.INSTANCE.debug(TAG, e.toString());
        }
    }
}
