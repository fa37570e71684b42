/*
 * Wraps one extra string as IM message content for a finished video call, converting it to UTF-8
 * JSON bytes and back, and to an Android Parcel and back. obtain builds outgoing content, encode
 * writes the optional user and mentionedInfo objects plus extra, and the byte-array constructor
 * reads those same keys back. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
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

@MessageTag(value ="RX:VideoCallFinishMsg", flag = 1)
public class RXVideoCallFinishMessageContent extends MessageContent {
    private static final String TAG = "RXVideoCallMessageContent";
    /**
     * Free-form payload that may be null; a null value means encode writes no "extra" key, so a
     * decoded copy also ends up with null.
     */
    private String extra;

    /**
     * Private so that outgoing instances are built through obtain; the public constructors are for
     * decoding.
     */
    private RXVideoCallFinishMessageContent() {
    }

    public static RXVideoCallFinishMessageContent obtain(String extra) {
        RXVideoCallFinishMessageContent content = new RXVideoCallFinishMessageContent();
        content.extra = extra;
        return content;
    }

    /**
     * Produces JSON shaped like {"user":{…},"mentionedInfo":{…},"extra":"…"}, where user and
     * mentionedInfo appear only when set. A JSONException is only logged, so whatever keys were
     * added before it are still serialized.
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
            // put with a null value removes the key rather than storing JSON null.
            jsonObj.put("extra", this.extra);
        } catch (JSONException e) {
            TagLogger.INSTANCE.debug(TAG, "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            TagLogger.INSTANCE.debug(TAG, e.toString());
        }

        // Reached only when UTF-8 encoding fails, so callers can receive null.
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
     * The order here (extra, user info, mentioned info, destruct flag, destruct time) must match
     * the Parcel constructor field for field, or every later read shifts.
     */
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.getExtra());
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
        ParcelUtils.writeToParcel(dest, this.getMentionedInfo());
        // The boolean is sent as an int, 1 for true and 0 for false.
        ParcelUtils.writeToParcel(dest, this.isDestruct() ? 1 : 0);
        ParcelUtils.writeToParcel(dest, this.getDestructTime());
    }

    public RXVideoCallFinishMessageContent(Parcel in) {
        this.setExtra(ParcelUtils.readFromParcel(in));
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        this.setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
        // Only 1 maps back to true; any other int is false.
        this.setDestruct(ParcelUtils.readIntFromParcel(in) == 1);
        this.setDestructTime(ParcelUtils.readLongFromParcel(in));
    }

    /**
     * A null array returns at once and leaves every field unset. If parsing fails partway, fields
     * already set are kept. For example, when "user" parses but "mentionedInfo" is not an object,
     * the user is set and extra stays null.
     */
    public RXVideoCallFinishMessageContent(byte[] data) {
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
                // optString turns non-string values into text, so a numeric 5 becomes "5".
                this.extra = jsonObj.optString("extra");
            }
        } catch (JSONException e) {
            TagLogger.INSTANCE.debug(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * The platform uses this to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<RXVideoCallFinishMessageContent> CREATOR = new Parcelable.Creator<RXVideoCallFinishMessageContent>() {
        public RXVideoCallFinishMessageContent createFromParcel(Parcel source) {
            return new RXVideoCallFinishMessageContent(source);
        }

        public RXVideoCallFinishMessageContent[] newArray(int size) {
            return new RXVideoCallFinishMessageContent[size];
        }
    };
}
