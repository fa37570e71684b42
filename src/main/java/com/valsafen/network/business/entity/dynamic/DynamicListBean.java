/*
 * Holds one dynamic as the client sees it: the author, content and media, engagement counts, flags
 * relative to the viewer, and vote state. It moves between Android components as a Parcelable.
 * writeToParcel emits 25 values in a fixed order, and the Parcel constructor reads them back in
 * exactly that order. Any field that is added, removed or reordered must change in both places, or
 * every later value is read from the wrong position. The author and forwarded-content objects
 * travel as nested Parcelables. CREATOR is the static hook the platform uses to rebuild instances.
 */
package com.valsafen.network.business.entity.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Only the matching sequence of reads in the Parcel constructor and writes in writeToParcel keeps
 * the Parcelable contract; the field declaration order itself has no effect on the parcel layout.
 */
public class DynamicListBean implements Parcelable {
    //动态类型-普通动态
    public static final int DYNAMIC_TYPE_NORMAL = 0;
    //动态类型-活动动态
    public static final int DYNAMIC_TYPE_EVENT = 1;

    private DynamicUserInfo info; //用户信息
    private String dynamicId; //动态id
    /**
     * An instance made with the no-arg constructor and never set holds 0 here, which equals
     * DYNAMIC_TYPE_NORMAL.
     */
    private int dynamicType; //动态类型
    private String dynamicContent; //动态内容
    /**
     * May be null. The parcel round trip keeps null as null and an empty list as empty, because
     * writeStringList records a length of -1 for null and createStringArrayList turns -1 back into
     * null.
     */
    private List<String> dynamicMedia; //动态图片
    private int dynamicLikeNum; //动态点赞数
    private int dynamicCommentNum; //动态评论数
    private int dynamicRewardNum; //动态打赏数
    private int dynamicShareNum; //动态分享数
    /**
     * Like every boolean in this class, it is parcelled as one byte: 1 for true, 0 for false.
     */
    private boolean like; //是否已点赞
    private boolean topping; //是否为置顶动态
    private boolean myself; //是否是我自己的动态
    private boolean dynamicAdmin; //是否是圈主/管理员
    /**
     * Kept as an int and parcelled with writeInt, so any value, not just 0 or 1, survives a round
     * trip unchanged.
     */
    private int dynamicVisible; //是否可见
    private int dynamicCommentLimit; //是否禁止评论
    private long addTime; //创建时间
    private int width; //内容图片或视频宽
    private int height; //内容图片或视频高
    private boolean isMute; //动态视频是否开启静音
    private String videoFirstPin; //视频首帧图
    private DynamicForwardInfoBean forwardInfo; //分享的内容信息
    /**
     * Stored as a long. The int overload of setDynamicViewNum widens its argument, so passing 42
     * stores 42L.
     */
    private long dynamicViewNum; //动态被查看数
    private int eventType; //动态活动类型
    private int voteNum; //动态投票数量
    private boolean voted; //是否已投票

    /**
     * Leaves every field at its Java default: references null, numbers 0, flags false.
     */
    public DynamicListBean() {
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. Each read must match the type
     * and position of the corresponding write; reading an int where a string was written corrupts
     * everything after it.
     */
    public DynamicListBean(Parcel in) {
        // The nested class's loader is passed so that readParcelable can find that class's
        // CREATOR. A null written by writeParcelable comes back as null here.
        info = in.readParcelable(DynamicUserInfo.class.getClassLoader());
        dynamicId = in.readString();
        dynamicType = in.readInt();
        dynamicContent = in.readString();
        dynamicMedia = in.createStringArrayList();
        dynamicLikeNum = in.readInt();
        dynamicCommentNum = in.readInt();
        dynamicRewardNum = in.readInt();
        dynamicShareNum = in.readInt();
        // Any non-zero byte reads as true, and writeToParcel only ever writes 1 or 0.
        like = in.readByte() != 0;
        topping = in.readByte() != 0;
        myself = in.readByte() != 0;
        dynamicAdmin = in.readByte() != 0;
        dynamicVisible = in.readInt();
        dynamicCommentLimit = in.readInt();
        addTime = in.readLong();
        width = in.readInt();
        height = in.readInt();
        isMute = in.readByte() != 0;
        videoFirstPin = in.readString();
        forwardInfo = in.readParcelable(DynamicForwardInfoBean.class.getClassLoader());
        dynamicViewNum = in.readLong();
        eventType = in.readInt();
        voteNum = in.readInt();
        voted = in.readByte() != 0;
    }

    /**
     * Android finds this field by its name when unparcelling. createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates an array of null slots.
     */
    public static final Creator<DynamicListBean> CREATOR = new Creator<DynamicListBean>() {
        @Override
        public DynamicListBean createFromParcel(Parcel in) {
            return new DynamicListBean(in);
        }

        @Override
        public DynamicListBean[] newArray(int size) {
            return new DynamicListBean[size];
        }
    };

    public long getAddTime() {
        return addTime;
    }

    public int getDynamicCommentLimit() {
        return dynamicCommentLimit;
    }

    public int getDynamicCommentNum() {
        return dynamicCommentNum;
    }

    public String getDynamicContent() {
        return dynamicContent;
    }

    public String getDynamicId() { return dynamicId; }

    public int getDynamicLikeNum() {
        return dynamicLikeNum;
    }

    public List<String> getDynamicMedia() {
        return dynamicMedia;
    }

    public int getDynamicRewardNum() {
        return dynamicRewardNum;
    }

    public int getDynamicShareNum() {
        return dynamicShareNum;
    }

    public int getDynamicType() {
        return dynamicType;
    }

    public long getDynamicViewNum() {
        return dynamicViewNum;
    }

    public int getDynamicVisible() {
        return dynamicVisible;
    }

    public int getEventType() {
        return eventType;
    }

    public DynamicForwardInfoBean getForwardInfo() {
        return forwardInfo;
    }

    public int getHeight() {
        return height;
    }

    public DynamicUserInfo getInfo() {
        return info;
    }

    public String getVideoFirstPin() {
        return videoFirstPin;
    }

    public int getVoteNum() {
        return voteNum;
    }

    public int getWidth() {
        return width;
    }

    public boolean isDynamicAdmin() {
        return dynamicAdmin;
    }

    public boolean isLike() {
        return like;
    }

    public boolean isMute() {
        return isMute;
    }

    public boolean isMyself() {
        return myself;
    }

    public boolean isTopping() {
        return topping;
    }

    public boolean isVoted() {
        return voted;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setDynamicAdmin(boolean dynamicAdmin) {
        this.dynamicAdmin = dynamicAdmin;
    }

    public void setDynamicCommentLimit(int dynamicCommentLimit) {
        this.dynamicCommentLimit = dynamicCommentLimit;
    }

    public void setDynamicCommentNum(int dynamicCommentNum) {
        this.dynamicCommentNum = dynamicCommentNum;
    }

    public void setDynamicContent(String dynamicContent) {
        this.dynamicContent = dynamicContent;
    }

    public void setDynamicId(String dynamicId) { this.dynamicId = dynamicId; }

    public void setDynamicLikeNum(int dynamicLikeNum) {
        this.dynamicLikeNum = dynamicLikeNum;
    }

    public void setDynamicMedia(List<String> dynamicMedia) {
        this.dynamicMedia = dynamicMedia;
    }

    public void setDynamicRewardNum(int dynamicRewardNum) {
        this.dynamicRewardNum = dynamicRewardNum;
    }

    public void setDynamicShareNum(int dynamicShareNum) {
        this.dynamicShareNum = dynamicShareNum;
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }

    /**
     * Widens the int to long before storing it; it behaves the same as the long overload below.
     */
    public void setDynamicViewNum(int dynamicViewNum) { this.dynamicViewNum = dynamicViewNum; }

    public void setDynamicViewNum(long dynamicViewNum) {
        this.dynamicViewNum = dynamicViewNum;
    }

    public void setDynamicVisible(int dynamicVisible) {
        this.dynamicVisible = dynamicVisible;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setForwardInfo(DynamicForwardInfoBean forwardInfo) {
        this.forwardInfo = forwardInfo;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setInfo(DynamicUserInfo info) {
        this.info = info;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    /**
     * The backing field is named isMute, so the getter isMute() and this setter setMute form the
     * property pair.
     */
    public void setMute(boolean mute) {
        isMute = mute;
    }

    public void setMyself(boolean myself) {
        this.myself = myself;
    }

    public void setTopping(boolean topping) {
        this.topping = topping;
    }

    public void setVideoFirstPin(String videoFirstPin) {
        this.videoFirstPin = videoFirstPin;
    }

    public void setVoteNum(int voteNum) {
        this.voteNum = voteNum;
    }

    public void setVoted(boolean voted) {
        this.voted = voted;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // Nested info and forwardInfo print through their own toString, and null references print
        // as "null".
        return "DynamicListBean{" +
                "info=" + info +
                ", dynamicId='" + dynamicId + '\'' +
                ", dynamicType=" + dynamicType +
                ", dynamicContent='" + dynamicContent + '\'' +
                ", dynamicMedia=" + dynamicMedia +
                ", dynamicLikeNum=" + dynamicLikeNum +
                ", dynamicCommentNum=" + dynamicCommentNum +
                ", dynamicRewardNum=" + dynamicRewardNum +
                ", dynamicShareNum=" + dynamicShareNum +
                ", like=" + like +
                ", topping=" + topping +
                ", myself=" + myself +
                ", dynamicAdmin=" + dynamicAdmin +
                ", dynamicVisible=" + dynamicVisible +
                ", dynamicCommentLimit=" + dynamicCommentLimit +
                ", addTime=" + addTime +
                ", width=" + width +
                ", height=" + height +
                ", isMute=" + isMute +
                ", videoFirstPin='" + videoFirstPin + '\'' +
                ", forwardInfo=" + forwardInfo +
                ", dynamicViewNum=" + dynamicViewNum +
                ", eventType=" + eventType +
                ", voteNum=" + voteNum +
                ", voted=" + voted +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the class name followed by the object's own fields, or a null marker when info is
        // null; the Parcel constructor mirrors this with readParcelable.
        dest.writeParcelable(info, flags);
        dest.writeString(dynamicId);
        dest.writeInt(dynamicType);
        dest.writeString(dynamicContent);
        dest.writeStringList(dynamicMedia);
        dest.writeInt(dynamicLikeNum);
        dest.writeInt(dynamicCommentNum);
        dest.writeInt(dynamicRewardNum);
        dest.writeInt(dynamicShareNum);
        dest.writeByte((byte) (like ? 1 : 0));
        dest.writeByte((byte) (topping ? 1 : 0));
        dest.writeByte((byte) (myself ? 1 : 0));
        dest.writeByte((byte) (dynamicAdmin ? 1 : 0));
        dest.writeInt(dynamicVisible);
        dest.writeInt(dynamicCommentLimit);
        dest.writeLong(addTime);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeByte((byte) (isMute ? 1 : 0));
        dest.writeString(videoFirstPin);
        // Written after videoFirstPin and before dynamicViewNum, which is the same position the
        // Parcel constructor reads it from.
        dest.writeParcelable(forwardInfo, flags);
        dest.writeLong(dynamicViewNum);
        dest.writeInt(eventType);
        dest.writeInt(voteNum);
        dest.writeByte((byte) (voted ? 1 : 0));
    }
}
