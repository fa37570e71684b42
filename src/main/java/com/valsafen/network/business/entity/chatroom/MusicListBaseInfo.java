/*
 * Holds a list of MusicListInfo entries plus a separate int total; nothing here ties total to the
 * list's size.
 */
package com.valsafen.network.business.entity.chatroom;

import java.util.List;

public class MusicListBaseInfo {
    private List<MusicListInfo> list;
    private int total;

    public List<MusicListInfo> getList() {
        return list;
    }

    public void setList(List<MusicListInfo> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
