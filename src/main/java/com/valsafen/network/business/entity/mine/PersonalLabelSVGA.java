/*
 * Holds the display data for one label as a serializable bean: an icon, an SVGA image, width and
 * height, URL and config strings, plus an id, a naming gift id and an expiry, with visibility
 * inherited from BaseItemData. Callers fill it through the setters. Equality, hashing and the text
 * form each look at only some of these fields.
 */
package com.valsafen.network.business.entity.mine;

import java.io.Serializable;
import java.util.Objects;

public class PersonalLabelSVGA extends BaseItemData implements Serializable {


    private String labelIcon;
    private String svgaImage;

    private int id;

    private int svgaWidth;
    private int svgaHeight;
    private String svgaUrl;
    private String svgaConfig;

    private int namingGiftId;

    private int expireTime;

    public int getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    public int getNamingGiftId() {
        return namingGiftId;
    }

    public void setNamingGiftId(int namingGiftId) {
        this.namingGiftId = namingGiftId;
    }

    public String getLabelIcon() {
        return labelIcon;
    }

    public void setLabelIcon(String labelIcon) {
        this.labelIcon = labelIcon;
    }


    public String getSvgaImage() {
        return svgaImage;
    }

    public void setSvgaImage(String svgaImage) {
        this.svgaImage = svgaImage;
    }

    public int getSvgaWidth() {
        return svgaWidth;
    }

    public void setSvgaWidth(int svgaWidth) {
        this.svgaWidth = svgaWidth;
    }

    public int getSvgaHeight() {
        return svgaHeight;
    }

    public void setSvgaHeight(int svgaHeight) {
        this.svgaHeight = svgaHeight;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }

    public String getSvgaConfig() {
        return svgaConfig;
    }

    public void setSvgaConfig(String svgaConfig) {
        this.svgaConfig = svgaConfig;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Two labels match when id, width, height and the four string fields agree; namingGiftId,
     * expireTime and visibility are ignored. getClass is used instead of instanceof, so a subclass
     * instance never equals a plain PersonalLabelSVGA.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PersonalLabelSVGA that = (PersonalLabelSVGA) o;
        return id == that.id &&
                svgaWidth == that.svgaWidth &&
                svgaHeight == that.svgaHeight &&
                Objects.equals(svgaImage, that.svgaImage) &&
                Objects.equals(labelIcon, that.labelIcon) &&
                Objects.equals(svgaUrl, that.svgaUrl) &&
                Objects.equals(svgaConfig, that.svgaConfig);
    }

    /**
     * Hashes the fields that equals compares except id, so equal objects still hash alike, while
     * labels that differ only in id, say 1 and 2, share a hash but are not equal.
     */
    @Override
    public int hashCode() {
        return Objects.hash(labelIcon, svgaImage, svgaWidth, svgaHeight, svgaUrl, svgaConfig);
    }

    /**
     * Shows the image, icon, size, URL and config, and leaves out id, namingGiftId and expireTime.
     */
    @Override
    public String toString() {
        return "PersonalLabelSVGA{" +
                "svgaImage='" + svgaImage + '\'' +
                "labelIcon='" + labelIcon + '\'' +
                ", svgaWidth=" + svgaWidth +
                ", svgaHeight=" + svgaHeight +
                ", svgaUrl='" + svgaUrl + '\'' +
                ", svgaConfig='" + svgaConfig + '\'' +
                '}';
    }
}
