/*
 * Pairs a gift's display name with its icon string; EmojiTextView looks for the name inside
 * bracketed tokens and loads the icon through Glide.
 */
package com.valsafen.widget.emoji.entity;

import java.io.Serializable;

public class GiftBaseInfo implements Serializable {
    public String giftName;
    public String icon;

    public GiftBaseInfo(){}

    /**
     * Takes the icon first, then the name.
     */
    public GiftBaseInfo(String icon, String giftName) {
        this.icon = icon;
        this.giftName = giftName;
    }

    public String getGiftName() {
        return this.giftName;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }


}
