/*
 * Carries one extra string as video-call IM message content and turns it into UTF-8 JSON bytes for
 * sending and back again, or into an Android Parcel and back. obtain builds outgoing content,
 * encode serializes user, mentionedInfo and extra, and the byte-array constructor restores the
 * same keys. writeToParcel and the Parcel constructor share a fixed field order that both must
 * keep.
 */
package com.valsafen.im.service.messagecontent;

import android.os.Parcel;
import android.os.Parcelable;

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
 * The flag value differs from the finish message, while the JSON and Parcel layouts match it.
 */
@MessageTag(value ="RX:VideoCallMsg", flag = 3)
public class RXVideoCallMessageContent extends MessageContent {
    private static final String TAG = "RXVideoCallMessageContent";
    /**
     * Optional text payload; when null, encode emits no "extra" key and a decoder leaves the field
     * null.
     */
    private String extra;

    /**
     * Hidden so new outgoing content goes through obtain.
     */
    private RXVideoCallMessageContent() {
    }

    public static RXVideoCallMessageContent obtain(String extra) {
        RXVideoCallMessageContent content = new RXVideoCallMessageContent();
        content.extra = extra;
        return content;
    }

    /**
     * Adds user and mentionedInfo only when they are non-null, then extra. A JSONException is
     * logged and the partially built object is still turned into bytes.
     */
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }

            if (this.getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", this.getJsonMentionInfo());
            }
            // A null extra removes the key instead of writing JSON null.
            jsonObj.put("extra", this.extra);
        } catch (JSONException e) {
            TagLogger.INSTANCE.debug(TAG, "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            TagLogger.INSTANCE.debug(TAG, e.toString());
        }

        // Null results only from a UTF-8 encoding failure.
        return null;
    }

    public String getExtra() {
        return extra;
    }


    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes extra, user info, mentioned info, the destruct flag as 1 or 0, then destruct time.
     * The Parcel constructor reads in this same order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.getExtra());
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
        ParcelUtils.writeToParcel(dest, this.getMentionedInfo());
        ParcelUtils.writeToParcel(dest, this.isDestruct() ? 1 : 0);
        ParcelUtils.writeToParcel(dest, this.getDestructTime());
    }

    public RXVideoCallMessageContent(Parcel in) {
        this.setExtra(ParcelUtils.readFromParcel(in));
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        this.setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
        // An int of 1 restores true; anything else becomes false.
        this.setDestruct(ParcelUtils.readIntFromParcel(in) == 1);
        this.setDestructTime(ParcelUtils.readLongFromParcel(in));
    }

    /**
     * Null input leaves all fields unset. On a JSON error, fields set before the failing key stay,
     * e.g. a bad "mentionedInfo" keeps the parsed user but leaves extra null.
     */
    public RXVideoCallMessageContent(byte[] data) {
        String jsonStr = null;
        if (data == null) {
            return;
        }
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
            if (jsonObj.has("user")) {
                this.setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
            if (jsonObj.has("mentionedInfo")) {
                this.setMentionedInfo(this.parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            }
            if (jsonObj.has("extra")) {
                // optString stringifies non-string values, such as true becoming "true".
                this.extra = jsonObj.optString("extra");
            }
        } catch (JSONException e) {
            TagLogger.INSTANCE.debug(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * Parcelable factory that delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<RXVideoCallMessageContent> CREATOR = new Parcelable.Creator<RXVideoCallMessageContent>() {
        public RXVideoCallMessageContent createFromParcel(Parcel source) {
            return new RXVideoCallMessageContent(source);
        }

        public RXVideoCallMessageContent[] newArray(int size) {
            return new RXVideoCallMessageContent[size];
        }
    };
}
