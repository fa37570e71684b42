/*
 * Plain data holder for one user entry: uid, avatar, block and location status ints, a check flag,
 * and two name fields. It has getters and setters only.
 */
package com.valsafen.network.business.entity.chatroom;

public class SearchUserEntity {
    private String avatar;
    private int block;
    /**
     * A free-standing boolean with its own isCheck and setCheck accessors, separate from the int
     * fields.
     */
    private boolean check;
    private int locationStatus;
    /**
     * nickName and nickname differ only in letter case and are two separate fields, each with its
     * own getter and setter. Setting one leaves the other unchanged.
     */
    private String nickName;
    private String nickname;
    private int uid;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getBlock() {
        return block;
    }

    public void setBlock(int block) {
        this.block = block;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getLocationStatus() {
        return locationStatus;
    }

    public void setLocationStatus(int locationStatus) {
        this.locationStatus = locationStatus;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
