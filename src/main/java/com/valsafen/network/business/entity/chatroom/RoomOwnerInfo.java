/*
 * Parcelable record of a room owner's user id, country id, country icon and nickname, with getters
 * and setters. The Parcel constructor and writeToParcel move the four fields in the same order:
 * two ints, then two strings.
 */
package com.valsafen.network.business.entity.chatroom;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomOwnerInfo implements Parcelable {
    /**
     * The explicit 0 is the same value an int field would get anyway.
     */
    private int roomOwnerUserId = 0;
    private int countryId;
    private String countryIcon;
    private String roomOwnerNickName;

    /**
     * Leaves the id fields at 0 and both strings null until the setters run.
     */
    public RoomOwnerInfo() {
    }

    public int getRoomOwnerUserId() {
        return roomOwnerUserId;
    }

    public void setRoomOwnerUserId(int roomOwnerUserId) {
        this.roomOwnerUserId = roomOwnerUserId;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getCountryIcon() {
        return countryIcon;
    }

    public void setCountryIcon(String countryIcon) {
        this.countryIcon = countryIcon;
    }

    public String getRoomOwnerNickName() {
        return roomOwnerNickName;
    }

    public void setRoomOwnerNickName(String roomOwnerNickName) {
        this.roomOwnerNickName = roomOwnerNickName;
    }

    /**
     * The read order must match writeToParcel; swapping the two ints or the two strings on only
     * one side would silently exchange their values.
     */
    public RoomOwnerInfo(Parcel in) {
        roomOwnerUserId = in.readInt();
        countryId = in.readInt();
        countryIcon = in.readString();
        roomOwnerNickName = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and to create typed arrays of a
     * given size.
     */
    public static final Creator<RoomOwnerInfo> CREATOR = new Creator<RoomOwnerInfo>() {
        @Override
        public RoomOwnerInfo createFromParcel(Parcel in) {
            return new RoomOwnerInfo(in);
        }

        @Override
        public RoomOwnerInfo[] newArray(int size) {
            return new RoomOwnerInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ints go first and the strings second, mirroring the Parcel constructor.
        dest.writeInt(roomOwnerUserId);
        dest.writeInt(countryId);
        dest.writeString(countryIcon);
        dest.writeString(roomOwnerNickName);
    }
}
