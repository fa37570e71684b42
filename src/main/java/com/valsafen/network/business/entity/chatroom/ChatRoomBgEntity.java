/*
 * Plain data holder with days and price stored as strings and an int isVip, exposed only through
 * getters and setters with no checks.
 */
package com.valsafen.network.business.entity.chatroom;

public class ChatRoomBgEntity {
    private String days;
    private int isVip;
    private String price;

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int vip) {
        isVip = vip;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
