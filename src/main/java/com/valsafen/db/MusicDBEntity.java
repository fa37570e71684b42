/*
 * A plain LitePal model: LitePalSupport maps each private field to a column of the same name and
 * supplies the save and query methods. The accessors only read and write those fields.
 */
package com.valsafen.db;

import org.litepal.crud.LitePalSupport;

/**
 * A user's saved music list, stored through LitePal: one row per userId, the list as JSON.
 */
public class MusicDBEntity extends LitePalSupport {
    private String userId;
    private long updateTime;
    private String musicList;

    public String getUserId() { return userId; }

    public void setUserId(String userId) { this.userId = userId; }

    public long getUpdateTime() { return updateTime; }

    public void setUpdateTime(long updateTime) { this.updateTime = updateTime; }

    public String getMusicList() { return musicList; }

    public void setMusicList(String musicList) { this.musicList = musicList; }
}
