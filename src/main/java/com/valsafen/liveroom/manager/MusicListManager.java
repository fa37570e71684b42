/*
 * Keeps the live room's in-memory song lists in static fields and stores each user's song list as
 * one JSON string in a LitePal table keyed by userId. saveMusicList updates that user's row or
 * inserts a new one, and loadMusicListFromDb parses it back. Remote lists come from
 * fetchMusicList. loadMusicListWithTimeout runs that fetch on a single background thread and waits
 * at most five seconds. containsMusic checks against that remote fetch, not against the stored
 * copy.
 */
package com.valsafen.liveroom.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.valsafen.db.MusicDBEntity;
import com.valsafen.liveroom.entity.MusicFile;
import com.valsafen.network.business.entity.chatroom.MusicListInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.litepal.LitePal;

import app.media.ListFetchTask;

public abstract class MusicListManager {
    // 用于异步操作的线程池
    public static final ExecutorService executor = Executors.newFixedThreadPool(1);
    //当前使用的本地歌曲列表
    public static ArrayList<MusicListInfo> musicList;
    //待使用的本地歌曲列表
    public static ArrayList<MusicFile> pendingMusicList;

    // 获取歌单
    public static ArrayList<MusicListInfo> getMusicList() {
        // Created on demand, so this getter never returns null. pendingMusicList has no such
        // default.
        if (musicList == null) {
            musicList = new ArrayList<>();
        }
        return musicList;
    }

    // 保存歌单
    public static boolean saveMusicList(List<MusicListInfo> listData, String userId) {
        //是否是新增
        boolean isAdd = false;
        // If a row already exists for this user, it is reused, so the save becomes an update
        // instead of an insert.
        MusicDBEntity dbEntity = LitePal.where("userId = ?", String.valueOf(userId)).findFirst(MusicDBEntity.class);
        if (dbEntity == null) {
            dbEntity = new MusicDBEntity();
            isAdd = true;
        }
        dbEntity.setUserId(userId);
        dbEntity.setUpdateTime(System.currentTimeMillis());
        // The whole list is serialized with fastjson and replaces any previously stored string.
        String list = JSON.toJSONString(listData);
        dbEntity.setMusicList(list);
        //如果已有缓存,则修改
        if (!isAdd) {
            // updateAll returns how many rows matched userId. One or more counts as success, and
            // zero returns false.
            if (dbEntity.updateAll("userId = ?", dbEntity.getUserId()) > 0) {
                return true;
            }
            return false;
        }
        // Only reached for a new row. save reports whether the insert succeeded.
        return dbEntity.save();
    }

    // 异步操作加载歌单
    public static List<MusicListInfo> loadMusicListWithTimeout(String userId) {
        try {
            // The executor has one thread, so fetches run one at a time. A call that times out
            // does not cancel its task, so the next fetch waits behind it.
            Future<List<MusicListInfo>> future = executor.submit(() -> {
                return fetchMusicList(userId);
            });
            // 等待操作完成，最多等待5秒
            return future.get(5, TimeUnit.SECONDS);
        } catch (Exception e) {
            // A timeout, an interruption, or any exception from fetchMusicList ends here, so the
            // caller receives an empty list, the same as for a user with no songs.
            e.printStackTrace();
        }
        // 返回空列表，如果操作超时或发生异常
        return new ArrayList<MusicListInfo>();
    }

    // 从数据库加载歌单
    public static List<MusicListInfo> loadMusicListFromDb(String userId) {
        try {
            MusicDBEntity musicDBEntity = LitePal.where("userId = ?", String.valueOf(userId)).findFirst(MusicDBEntity.class);
            // A missing row and a stored empty string both give an empty list, never null.
            if (musicDBEntity == null || TextUtils.isEmpty(musicDBEntity.getMusicList())) {
                return new ArrayList<MusicListInfo>();
            }
            // A malformed stored string throws inside parseArray and is turned into an empty list
            // below.
            return JSON.parseArray(musicDBEntity.getMusicList(), MusicListInfo.class);
        } catch (Exception e) {
            // 异常处理
            return new ArrayList<MusicListInfo>();
        }
    }

    //获取音乐列表
    public static List<MusicListInfo> fetchMusicList(String uid) {
        return ListFetchTask.fetchList(uid);
    }

    public static ArrayList<MusicFile> getPendingMusicList() {
        return pendingMusicList;
    }

    public static void setPendingMusicList(ArrayList<MusicFile> pendingMusicList) {
        MusicListManager.pendingMusicList = pendingMusicList;
    }

    public static void setMusicList(ArrayList<MusicListInfo> musicList) {
        MusicListManager.musicList = musicList;
    }

    /**
     * After this call, getPendingMusicList returns null until a new list is set.
     */
    public static void clearPendingMusicList() {
        MusicListManager.pendingMusicList = null;
    }

    //检测歌曲是否已存在
    public static boolean containsMusic(MusicListInfo musicListInfo, String userId) {
        // Each call does a fresh remote fetch of up to five seconds. If that fails or times out,
        // the list is empty and the result is false.
        List<MusicListInfo> listInfoList=loadMusicListWithTimeout(userId);
        for (MusicListInfo musicInfo : listInfoList) {
            // Songs match only on an exact, case-sensitive name comparison. The first equal name
            // returns true.
            if (musicInfo.getMusicName().equals(musicListInfo.getMusicName())) {
                return true;
            }
        }
        return false;
    }
}
