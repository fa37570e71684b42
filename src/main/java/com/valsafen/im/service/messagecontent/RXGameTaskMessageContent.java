/*
 * Chat message content for a game task, carrying the task string extra and a jump address jumpUrl
 * beside the base class's sender and mention data. encode writes user, mentionedInfo, extra and
 * jumpUrl as UTF-8 JSON, and the byte constructor, the only constructor, reads the same keys back.
 * jumpUrl has a getter but no setter, so its value comes only from decoded bytes.
 */
package com.valsafen.im.service.messagecontent;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import logging.TagLogger;

/**
 * Game task notice: extra holds the task JSON as a JSON string, jumpUrl the page GameTaskHandler
 * opens for it.
 */
@MessageTag(value = "RX:GameTaskMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RXGameTaskMessageContent extends MessageContent {

    private static final String TAG = "RXGameTaskMessageContent";

    private String extra;
    private String jumpUrl;

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (this.getJSONUserInfo() != null)
                jsonObj.putOpt("user", this.getJSONUserInfo());
            if (this.getJsonMentionInfo() != null)
                jsonObj.putOpt("mentionedInfo", this.getJsonMentionInfo());
            jsonObj.put("extra", extra);
            // Each of extra and jumpUrl drops out of the JSON when null, since put with a null
            // value removes the key.
            jsonObj.put("jumpUrl", jumpUrl);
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

    public String getJumpUrl() {
        return jumpUrl;
    }

    /**
     * 初始化，将字符串数据转成消息结构
     */
    public RXGameTaskMessageContent(byte[] data) {
        // Null data leaves both strings null, so getExtra and getJumpUrl return null.
        if (data == null) {
            return;
        }
        try {
            // Keys are read in a fixed order: if user or mentionedInfo is not a JSON object,
            // getJSONObject throws, the error is logged, and extra and jumpUrl both stay null.
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            if (jsonObj.has("mentionedInfo"))
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            if (jsonObj.has("extra"))
                this.extra = jsonObj.optString("extra");
            // optString returns a non-string jumpUrl value as text instead of failing.
            if (jsonObj.has("jumpUrl"))
                this.jumpUrl = jsonObj.optString("jumpUrl");
        } catch (JSONException | UnsupportedEncodingException e) {
            TagLogger.INSTANCE.debug(TAG, e.toString());
        }
    }
}
