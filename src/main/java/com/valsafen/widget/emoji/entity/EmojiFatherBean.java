/*
 * Holds one emoji category as a serializable bean: its identifiers, display fields, a selection
 * flag and the EmojiItem entries it contains. EmojiTextView.loadEmojiList reads only the
 * expression list, adding every category's items to one flat list.
 */
package com.valsafen.widget.emoji.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class EmojiFatherBean implements Serializable {
    private int eid;
    private ArrayList<EmojiItem> expressionList;
    private String fileName;
    private int drawableId;
    private String icon;
    private String name;
    private boolean select;
    private int type;

    public EmojiFatherBean() {
    }

    public int getDrawableId() {
        return this.drawableId;
    }

    public int getEid() {
        return this.eid;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this bean; it is null
     * unless it has been set.
     */
    public ArrayList<EmojiItem> getExpressionList() {
        return this.expressionList;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getName() {
        return this.name;
    }

    public int getType() {
        return this.type;
    }

    public boolean isSelect() {
        return this.select;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public void setExpressionList(ArrayList<EmojiItem> expressionList) {
        this.expressionList = expressionList;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Includes expressionList, so the output also contains each item's own toString.
        return "EmojiFatherBean{eid=" + this.eid + ", fileName='" + this.fileName + "', icon='" + this.icon + "', type=" + this.type + ", name='" + this.name + "', select=" + this.select + ", drawableId=" + this.drawableId + ", expressionList=" + this.expressionList + '}';
    }

    /**
     * Sets only type, drawableId and select; the other fields keep their defaults of null or 0.
     */
    public EmojiFatherBean(int type, int drawableId, boolean select) {
        this.type = type;
        this.drawableId = drawableId;
        this.select = select;
    }
}
