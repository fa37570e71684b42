/*
 * Bundles what a share action needs for one of three kinds of content: a dynamic (optionally with
 * details of the dynamic it forwards), a family, or a story. It is carried between Android
 * components as a Parcelable. Each convenience constructor fills only its own group of fields and
 * leaves the rest null or 0. width, height and videoFirstPin are shared by the dynamic and story
 * groups. writeToParcel always writes all 21 fields in one fixed order, and the Parcel constructor
 * reads them back in that order, so the two must change together.
 */
package com.valsafen.network.business.entity.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShareInfoBean implements Parcelable {
    //动态分享相关
    private String dynamicId; //动态id
    private String dynamicUserAvatar; //动态用户头像
    private String dynamicUserName; //动态用户昵称
    private int dynamicType; //动态类型
    private String dynamicContent; //动态内容
    private List<String> dynamicMedia; //动态图片
    /**
     * A double here, parcelled with writeDouble, so fractional sizes survive the round trip.
     */
    private double width; //图片或视频宽度
    private double height; //图片或视频高度
    private String videoFirstPin; //视频首帧图

    //家族动态详情相关
    private String familyId; //家族Id
    private String shareTitle; //分享标题
    private String familyIcon; //家族Icon
    private String familyName; //家族名称

    /**
     * Defaults to 0 whenever the story constructor is not used.
     */
    private int storyType; //表白类型
    private String storyMedia; //表白封面
    private String content; //表白文字内容
    private int storyId; //表白id

    //分享的动态为转发动态时,转发内容中原动态相关(forward)
    private String forwardDynamicId;//动态id
    private String forwardDynamicUserName;//动态用户昵称
    private String forwardDynamicContent;//动态内容
    /**
     * A single string, unlike dynamicMedia, which is a list; it is parcelled with writeString.
     */
    private String forwardDynamicMedia;//动态图片


    public ShareInfoBean() {
    }

    /**
     * Fills the dynamic group and the forward group. The family and story fields stay null, and
     * storyId and storyType stay 0.
     */
    public ShareInfoBean(String dynamicId, String dynamicUserAvatar, String dynamicUserName, int dynamicType,
                         String dynamicContent, List<String> dynamicMedia, double width, double height,
                         String videoFirstPin, String forwardDynamicId, String forwardDynamicUserName,
                         String forwardDynamicContent, String forwardDynamicMedia) {
        this.dynamicId = dynamicId;
        this.dynamicUserAvatar = dynamicUserAvatar;
        this.dynamicUserName = dynamicUserName;
        this.dynamicType = dynamicType;
        this.dynamicContent = dynamicContent;
        this.dynamicMedia = dynamicMedia;
        this.width = width;
        this.height = height;
        this.videoFirstPin = videoFirstPin;
        this.forwardDynamicId = forwardDynamicId;
        this.forwardDynamicUserName = forwardDynamicUserName;
        this.forwardDynamicContent = forwardDynamicContent;
        this.forwardDynamicMedia = forwardDynamicMedia;
    }

    /**
     * Fills the story group plus the shared width, height and videoFirstPin. The dynamic, forward
     * and family strings stay null, and dynamicType stays 0, the same number as
     * DynamicListBean.DYNAMIC_TYPE_NORMAL.
     */
    public ShareInfoBean(int storyId, int storyType, String content, String storyMedia, double width,
                         double height, String videoFirstPin) {
        this.storyId = storyId;
        this.storyType = storyType;
        this.content = content;
        this.storyMedia = storyMedia;
        this.width = width;
        this.height = height;
        this.videoFirstPin = videoFirstPin;
    }

    /**
     * Fills only the family group. width and height stay 0.0, and every dynamic and story field
     * keeps its default.
     */
    public ShareInfoBean(String familyId, String shareTitle, String familyIcon, String familyName) {
        this.familyId = familyId;
        this.shareTitle = shareTitle;
        this.familyIcon = familyIcon;
        this.familyName = familyName;
    }

    /**
     * Reads all 21 fields in writeToParcel's order no matter which constructor built the original.
     * Unused groups come back as the null strings and zero numbers that were written for them.
     */
    public ShareInfoBean(Parcel in) {
        dynamicId = in.readString();
        dynamicUserAvatar = in.readString();
        dynamicUserName = in.readString();
        dynamicType = in.readInt();
        dynamicContent = in.readString();
        // Returns null when writeStringList was given null, and an empty list when it was given an
        // empty one.
        dynamicMedia = in.createStringArrayList();
        width = in.readDouble();
        height = in.readDouble();
        videoFirstPin = in.readString();
        familyId = in.readString();
        shareTitle = in.readString();
        familyIcon = in.readString();
        familyName = in.readString();
        // The story group is parcelled in the order type, media, content, id. This differs from
        // the story constructor's parameter order (id, type, content, media), so both methods must
        // follow this sequence, not the constructor's.
        storyType = in.readInt();
        storyMedia = in.readString();
        content = in.readString();
        storyId = in.readInt();
        forwardDynamicId = in.readString();
        forwardDynamicUserName = in.readString();
        forwardDynamicContent = in.readString();
        forwardDynamicMedia = in.readString();
    }

    /**
     * Android finds this field by its name to rebuild instances; newArray only allocates null
     * slots.
     */
    public static final Creator<ShareInfoBean> CREATOR = new Creator<ShareInfoBean>() {
        @Override
        public ShareInfoBean createFromParcel(Parcel in) {
            return new ShareInfoBean(in);
        }

        @Override
        public ShareInfoBean[] newArray(int size) {
            return new ShareInfoBean[size];
        }
    };

    public String getContent() {
        return content;
    }

    public String getDynamicContent() {
        return dynamicContent;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public List<String> getDynamicMedia() {
        return dynamicMedia;
    }

    public int getDynamicType() {
        return dynamicType;
    }

    public String getDynamicUserAvatar() {
        return dynamicUserAvatar;
    }

    public String getDynamicUserName() {
        return dynamicUserName;
    }

    public String getFamilyIcon() {
        return familyIcon;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getForwardDynamicContent() {
        return forwardDynamicContent;
    }

    public String getForwardDynamicId() {
        return forwardDynamicId;
    }

    public String getForwardDynamicMedia() {
        return forwardDynamicMedia;
    }

    public String getForwardDynamicUserName() {
        return forwardDynamicUserName;
    }

    public double getHeight() {
        return height;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public int getStoryId() {
        return storyId;
    }

    public String getStoryMedia() {
        return storyMedia;
    }

    public int getStoryType() {
        return storyType;
    }

    public String getVideoFirstPin() {
        return videoFirstPin;
    }

    public double getWidth() {
        return width;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDynamicContent(String dynamicContent) {
        this.dynamicContent = dynamicContent;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setDynamicMedia(List<String> dynamicMedia) {
        this.dynamicMedia = dynamicMedia;
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }

    public void setDynamicUserAvatar(String dynamicUserAvatar) {
        this.dynamicUserAvatar = dynamicUserAvatar;
    }

    public void setDynamicUserName(String dynamicUserName) {
        this.dynamicUserName = dynamicUserName;
    }

    public void setFamilyIcon(String familyIcon) {
        this.familyIcon = familyIcon;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setForwardDynamicContent(String forwardDynamicContent) {
        this.forwardDynamicContent = forwardDynamicContent;
    }

    public void setForwardDynamicId(String forwardDynamicId) {
        this.forwardDynamicId = forwardDynamicId;
    }

    public void setForwardDynamicMedia(String forwardDynamicMedia) {
        this.forwardDynamicMedia = forwardDynamicMedia;
    }

    public void setForwardDynamicUserName(String forwardDynamicUserName) {
        this.forwardDynamicUserName = forwardDynamicUserName;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setStoryId(int storyId) {
        this.storyId = storyId;
    }

    public void setStoryMedia(String storyMedia) {
        this.storyMedia = storyMedia;
    }

    public void setStoryType(int storyType) {
        this.storyType = storyType;
    }

    public void setVideoFirstPin(String videoFirstPin) {
        this.videoFirstPin = videoFirstPin;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    /**
     * Prints every one of the 21 fields, including the groups a given constructor left unset,
     * which show as null or 0.
     */
    @Override
    public String toString() {
        return "ShareInfoBean{" +
                "content='" + content + '\'' +
                ", dynamicId='" + dynamicId + '\'' +
                ", dynamicUserAvatar='" + dynamicUserAvatar + '\'' +
                ", dynamicUserName='" + dynamicUserName + '\'' +
                ", dynamicType=" + dynamicType +
                ", dynamicContent='" + dynamicContent + '\'' +
                ", dynamicMedia=" + dynamicMedia +
                ", width=" + width +
                ", height=" + height +
                ", videoFirstPin='" + videoFirstPin + '\'' +
                ", familyId='" + familyId + '\'' +
                ", shareTitle='" + shareTitle + '\'' +
                ", familyIcon='" + familyIcon + '\'' +
                ", familyName='" + familyName + '\'' +
                ", storyType=" + storyType +
                ", storyMedia='" + storyMedia + '\'' +
                ", storyId=" + storyId +
                ", forwardDynamicId='" + forwardDynamicId + '\'' +
                ", forwardDynamicUserName='" + forwardDynamicUserName + '\'' +
                ", forwardDynamicContent='" + forwardDynamicContent + '\'' +
                ", forwardDynamicMedia='" + forwardDynamicMedia + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel layout. The Parcel constructor must read the
        // same types in the same positions, or every value after a mismatch is misread.
        dest.writeString(dynamicId);
        dest.writeString(dynamicUserAvatar);
        dest.writeString(dynamicUserName);
        dest.writeInt(dynamicType);
        dest.writeString(dynamicContent);
        // Records -1 for a null list, which the Parcel constructor turns back into null.
        dest.writeStringList(dynamicMedia);
        dest.writeDouble(width);
        dest.writeDouble(height);
        dest.writeString(videoFirstPin);
        dest.writeString(familyId);
        dest.writeString(shareTitle);
        dest.writeString(familyIcon);
        dest.writeString(familyName);
        // Must stay in step with the story reads in the Parcel constructor: an int, then two
        // strings, then an int.
        dest.writeInt(storyType);
        dest.writeString(storyMedia);
        dest.writeString(content);
        dest.writeInt(storyId);
        dest.writeString(forwardDynamicId);
        dest.writeString(forwardDynamicUserName);
        dest.writeString(forwardDynamicContent);
        dest.writeString(forwardDynamicMedia);
    }
}
