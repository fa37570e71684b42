// Stand-in for the RongCloud IM SDK, written from the project's calls (no network, no native code).
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import io.rong.imlib.MessageTag;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of every message body. A subclass names its type with @MessageTag, writes itself with
 * encode() and is rebuilt on the receiving account through its (byte[]) constructor.
 */
public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;
    private MentionedInfo mentionedInfo;
    private boolean destruct;
    private long destructTime;
    private String extra;

    protected MessageContent() {
    }

    protected MessageContent(byte[] data) {
    }

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public MentionedInfo getMentionedInfo() {
        return mentionedInfo;
    }

    public void setMentionedInfo(MentionedInfo mentionedInfo) {
        this.mentionedInfo = mentionedInfo;
    }

    public boolean isDestruct() {
        return destruct;
    }

    public void setDestruct(boolean destruct) {
        this.destruct = destruct;
    }

    public long getDestructTime() {
        return destructTime;
    }

    public void setDestructTime(long destructTime) {
        this.destructTime = destructTime;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /** The sender profile as JSON, or null when there is none. */
    public JSONObject getJSONUserInfo() {
        if (userInfo == null) return null;
        JSONObject json = new JSONObject();
        try {
            json.put("id", userInfo.getUserId());
            json.put("name", userInfo.getName());
            if (userInfo.getPortraitUri() != null) json.put("portrait", userInfo.getPortraitUri().toString());
            json.put("extra", userInfo.getExtra());
        } catch (JSONException ignored) {
        }
        return json;
    }

    public UserInfo parseJsonToUserInfo(JSONObject json) {
        if (json == null) return null;
        String portrait = json.optString("portrait", null);
        UserInfo info = new UserInfo(json.optString("id", null), json.optString("name", null),
                portrait == null ? null : Uri.parse(portrait));
        info.setExtra(json.optString("extra", null));
        return info;
    }

    /** The mentions as JSON, or null when there are none. */
    public JSONObject getJsonMentionInfo() {
        if (mentionedInfo == null) return null;
        // Only the user ids and the text are written here; the SDK also writes the mentioned type,
        // which this stub's MentionedInfo does not have.
        JSONObject json = new JSONObject();
        try {
            json.put("userIdList", new JSONArray(mentionedInfo.userIdList));
            json.put("mentionedContent", mentionedInfo.mentionedContent);
        } catch (JSONException ignored) {
        }
        return json;
    }

    public MentionedInfo parseJsonToMentionInfo(JSONObject json) {
        if (json == null) return null;
        MentionedInfo info = new MentionedInfo();
        JSONArray ids = json.optJSONArray("userIdList");
        for (int i = 0; ids != null && i < ids.length(); i++) info.userIdList.add(ids.optString(i));
        info.mentionedContent = json.optString("mentionedContent", null);
        return info;
    }

    /** Writes user and extra into a content's JSON; used by the SDK's own content classes. */
    protected JSONObject baseJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.putOpt("user", getJSONUserInfo());
        json.putOpt("mentionedInfo", getJsonMentionInfo());
        json.putOpt("extra", extra);
        return json;
    }

    /** Reads what baseJson wrote. */
    protected JSONObject readBaseJson(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, "UTF-8"));
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
            setMentionedInfo(parseJsonToMentionInfo(json.optJSONObject("mentionedInfo")));
            setExtra(json.optString("extra", null));
            return json;
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    protected static byte[] bytes(JSONObject json) {
        try {
            return json.toString().getBytes("UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The SDK's own content classes travel as their encoded bytes. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    /** The @MessageTag value of a content class, or null when it has none. */
    static String tagOf(MessageContent content) {
        if (content == null) return null;
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? null : tag.value();
    }
}
