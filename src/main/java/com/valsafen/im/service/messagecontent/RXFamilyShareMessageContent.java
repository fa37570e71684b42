/*
 * Chat message content that carries a family share as a single string, extra, alongside the sender
 * and mention data held by the base class. obtain builds an outgoing message, and encode turns it
 * into UTF-8 JSON under the keys user, mentionedInfo and extra. The byte constructor reads the
 * same keys back, so the key names in both methods must stay in step.
 */
package com.valsafen.im.service.messagecontent;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import logging.TagLogger;

/**
 * Family shared in a private chat; extra holds the share JSON.
 */
@MessageTag(value = "RX:FamilyShareMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RXFamilyShareMessageContent extends MessageContent {

    private static final String TAG = "RXFamilyShareMessageContent";

    private String extra;

    /**
     * The new instance has only extra set; user and mention info stay empty until the base class
     * setters are called.
     */
    public static RXFamilyShareMessageContent obtain(String sExtra) {
        RXFamilyShareMessageContent content = new RXFamilyShareMessageContent();
        content.extra = sExtra;
        return content;
    }

    private RXFamilyShareMessageContent() {
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // user and mentionedInfo are written only when present, and put with a null extra
            // removes the key, so a null extra leaves no extra key in the JSON at all.
            if (this.getJSONUserInfo() != null)
                jsonObj.putOpt("user", this.getJSONUserInfo());
            if (this.getJsonMentionInfo() != null)
                jsonObj.putOpt("mentionedInfo", this.getJsonMentionInfo());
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

    /**
     * 初始化，将字符串数据转成消息结构
     */
    public RXFamilyShareMessageContent(byte[] data) {
        // Null data leaves every field unset instead of failing.
        if (data == null) {
            return;
        }
        try {
            // Keys are read in order, so if user is not a JSON object, getJSONObject throws, the
            // error is only logged, and extra stays null even when the JSON holds it.
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            if (jsonObj.has("mentionedInfo"))
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            if (jsonObj.has("extra"))
                this.extra = jsonObj.optString("extra");
        } catch (JSONException | UnsupportedEncodingException e) {
            TagLogger.INSTANCE.debug(TAG, e.toString());
        }
    }
}
