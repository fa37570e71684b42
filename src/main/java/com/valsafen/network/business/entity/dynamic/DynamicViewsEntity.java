/*
 * Keeps a view record for one dynamic: its id, how many times it was viewed, and when it was last
 * viewed. It is a LitePal entity, so its LitePalSupport base provides save, update and delete
 * against the local database.
 */
package com.valsafen.network.business.entity.dynamic;

import org.litepal.crud.LitePalSupport;

/**
 * 动态浏览记录Entity
 */
public class DynamicViewsEntity extends LitePalSupport {
    private int dynamicId;  //动态id
    private int viewTimes;  //被浏览次数
    private long lastViewTime;  //最后浏览时间

    /**
     * Arguments come in the order id, last view time, view count, which is not the order the
     * fields are declared in.
     */
    public DynamicViewsEntity(int dynamicId, long lastViewTime, int viewTimes) {
        this.dynamicId = dynamicId;
        this.lastViewTime = lastViewTime;
        this.viewTimes = viewTimes;
    }

    public int getDynamicId() { return dynamicId; }

    public long getLastViewTime() { return lastViewTime; }

    public int getViewTimes() { return viewTimes; }

    public void setDynamicId(int dynamicId) { this.dynamicId = dynamicId; }

    public void setLastViewTime(long lastViewTime) { this.lastViewTime = lastViewTime; }

    public void setViewTimes(int viewTimes) { this.viewTimes = viewTimes; }

    @Override
    public String toString() {
        return "DynamicViews{" +
                "dynamicId=" + dynamicId +
                ", viewTimes=" + viewTimes +
                ", lastViewTime=" + lastViewTime +
                '}';
    }
}
