/*
 * Carries the author data attached to a dynamic: identity, display fields for the profile, room
 * and stream ids, follow and story flags, and labels. It is Parcelable so it can travel nested
 * inside DynamicListBean, whose readParcelable call uses this class's CREATOR. writeToParcel
 * writes its 14 fields in a fixed order, and the Parcel constructor reads them back in that same
 * order. The two methods must stay in step when a field is added or moved.
 */
package com.valsafen.network.business.entity.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DynamicUserInfo implements Parcelable {
    private int gender; //性别
    private int age; //年龄
    private int userStatus; //用户状态
    /**
     * An int here, so it is parcelled with writeInt rather than as a string.
     */
    private int uid; //用户uid
    private String nickName; //用户昵称
    private String avatar; //用户头像
    private String nationPic; //国籍图片
    private int roomId; //房间id
    private String streamId; //流id
    private int roomType; //直播间类型
    private boolean follow; //是否关注
    private boolean haveStory; //是否有故事
    /**
     * May be null. writeStringList and createStringArrayList keep a null list as null and an empty
     * list as empty across the parcel round trip.
     */
    private List<String> labelList; //用户标签列表
    private int voiceVideoType; //视讯类型

    /**
     * Leaves strings and the list null, ints 0 and flags false until the setters fill them.
     */
    public DynamicUserInfo() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them: four ints, three strings, an int,
     * a string, an int, two flag bytes, the string list, and a final int.
     */
    public DynamicUserInfo(Parcel in) {
        gender = in.readInt();
        age = in.readInt();
        userStatus = in.readInt();
        uid = in.readInt();
        nickName = in.readString();
        avatar = in.readString();
        nationPic = in.readString();
        roomId = in.readInt();
        streamId = in.readString();
        roomType = in.readInt();
        // Any non-zero byte becomes true; writeToParcel writes only 1 or 0.
        follow = in.readByte() != 0;
        haveStory = in.readByte() != 0;
        labelList = in.createStringArrayList();
        voiceVideoType = in.readInt();
    }

    /**
     * Android resolves this by name when unparcelling, including when DynamicListBean reads its
     * nested author. newArray returns an array of null entries.
     */
    public static final Creator<DynamicUserInfo> CREATOR = new Creator<DynamicUserInfo>() {
        @Override
        public DynamicUserInfo createFromParcel(Parcel in) {
            return new DynamicUserInfo(in);
        }

        @Override
        public DynamicUserInfo[] newArray(int size) {
            return new DynamicUserInfo[size];
        }
    };

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public String getNationPic() {
        return nationPic;
    }

    public String getNickName() {
        return nickName;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getRoomType() {
        return roomType;
    }

    public String getStreamId() {
        return streamId;
    }

    public int getUid() {
        return uid;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public int getVoiceVideoType() {
        return voiceVideoType;
    }

    public boolean isFollow() {
        return follow;
    }

    public boolean isHaveStory() {
        return haveStory;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHaveStory(boolean haveStory) {
        this.haveStory = haveStory;
    }

    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }

    public void setNationPic(String nationPic) {
        this.nationPic = nationPic;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public void setVoiceVideoType(int voiceVideoType) {
        this.voiceVideoType = voiceVideoType;
    }

    @Override
    public String toString() {
        return "DynamicUserInfo{" +
                "gender=" + gender +
                ", age=" + age +
                ", userStatus=" + userStatus +
                ", uid=" + uid +
                ", nickName='" + nickName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", nationPic='" + nationPic + '\'' +
                ", roomId=" + roomId +
                ", streamId='" + streamId + '\'' +
                ", roomType=" + roomType +
                ", follow=" + follow +
                ", haveStory=" + haveStory +
                ", labelList=" + labelList +
                ", voiceVideoType=" + voiceVideoType +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence below is the parcel layout. Moving one write without moving the matching
        // read shifts every later field.
        dest.writeInt(gender);
        dest.writeInt(age);
        dest.writeInt(userStatus);
        dest.writeInt(uid);
        dest.writeString(nickName);
        dest.writeString(avatar);
        dest.writeString(nationPic);
        dest.writeInt(roomId);
        dest.writeString(streamId);
        dest.writeInt(roomType);
        // Both flags are written as a single byte each, 1 for true and 0 for false.
        dest.writeByte((byte) (follow ? 1 : 0));
        dest.writeByte((byte) (haveStory ? 1 : 0));
        dest.writeStringList(labelList);
        dest.writeInt(voiceVideoType);
    }
}
