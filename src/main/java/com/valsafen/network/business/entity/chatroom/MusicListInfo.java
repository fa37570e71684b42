/*
 * Mutable record for one audio track: identity, author, name, URL and duration, plus an avatar, a
 * nickname and several state flags and counters for playback and download. It implements
 * Parcelable so it can travel in a Bundle or Intent. The Parcel constructor and writeToParcel must
 * handle the same fields in the same order. toString prints the fields for logging.
 */
package com.valsafen.network.business.entity.chatroom;

import android.os.Parcel;
import android.os.Parcelable;

public class MusicListInfo implements Parcelable {
    private long id;
    private String musicAuthor;//音频歌手
    private String musicName;//音频名
    private String musicUrl;//音频url
    private long musicDuration;//音频时长
    /**
     * Set by the six-argument constructor; the other flags start false until their setters are
     * called.
     */
    private boolean addLocal;

    private String avatar;
    private String nickName;

    /**
     * These flags are stored independently; nothing in this class keeps boolPlaying and playing,
     * or download and downloading, consistent with each other.
     */
    private boolean boolPlaying;
    private boolean boolCanReq;
    private boolean download;
    private boolean playing;
    private boolean checked;

    /**
     * Plain ints with no range check, so downloadProgress holds whatever value a caller passes.
     */
    private int playStatus;
    private int downloadProgress;
    private boolean downloading;
    /**
     * A separate long from id; this class never links the two values.
     */
    private long musicId;

    /**
     * Leaves every string null, every number 0 and every flag false; it is used before the setters
     * fill the object in.
     */
    public MusicListInfo() {

    }

    @Override
    public String toString() {
        return "MusicListInfo{" + "addLocal=" + addLocal + ", id=" + id + ", musicAuthor='" + musicAuthor + '\'' + ", musicName='" + musicName + '\'' + ", musicUrl='" + musicUrl + '\'' + ", musicDuration=" + musicDuration + ", avatar='" + avatar + '\'' + ", nickName='" + nickName + '\'' + ", boolPlaying=" + boolPlaying + ", boolCanReq=" + boolCanReq + ", download=" + download + ", playing=" + playing + ", checked=" + checked + ", playStatus=" + playStatus + ", downloadProgress=" + downloadProgress + ", downloading=" + downloading + '}';
    }

    /**
     * Sets only the six track fields; avatar, nickName and all the state fields keep their
     * defaults.
     */
    public MusicListInfo(long id, String musicAuthor, String musicName, String musicUrl, long musicDuration, boolean addLocal) {
        this.id = id;
        this.musicAuthor = musicAuthor;
        this.musicName = musicName;
        this.musicUrl = musicUrl;
        this.musicDuration = musicDuration;
        this.addLocal = addLocal;
    }

    /**
     * Reads fields in exactly the sequence writeToParcel writes them. Adding, removing or
     * reordering a field on only one side shifts every later read onto the wrong bytes.
     */
    public MusicListInfo(Parcel in) {
        id = in.readLong();
        musicAuthor = in.readString();
        musicName = in.readString();
        musicUrl = in.readString();
        musicDuration = in.readLong();
        // Booleans arrive as one byte each: 1 becomes true, 0 becomes false, and any non-zero byte
        // counts as true.
        addLocal = in.readByte() != 0;
        avatar = in.readString();
        nickName = in.readString();
        boolPlaying = in.readByte() != 0;
        boolCanReq = in.readByte() != 0;
        download = in.readByte() != 0;
        playing = in.readByte() != 0;
        checked = in.readByte() != 0;
        playStatus = in.readInt();
        downloadProgress = in.readInt();
        downloading = in.readByte() != 0;
    }

    /**
     * Parcelable requires this static CREATOR. createFromParcel rebuilds one object through the
     * Parcel constructor, and newArray supplies typed arrays of the given size.
     */
    public static final Creator<MusicListInfo> CREATOR = new Creator<MusicListInfo>() {
        @Override
        public MusicListInfo createFromParcel(Parcel in) {
            return new MusicListInfo(in);
        }

        @Override
        public MusicListInfo[] newArray(int size) {
            return new MusicListInfo[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMusicAuthor() {
        return musicAuthor;
    }

    public void setMusicAuthor(String musicAuthor) {
        this.musicAuthor = musicAuthor;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public long getMusicDuration() {
        return musicDuration;
    }

    public void setMusicDuration(long musicDuration) {
        this.musicDuration = musicDuration;
    }

    public boolean isAddLocal() {
        return addLocal;
    }

    public void setAddLocal(boolean addLocal) {
        this.addLocal = addLocal;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isBoolPlaying() {
        return boolPlaying;
    }

    public void setBoolPlaying(boolean boolPlaying) {
        this.boolPlaying = boolPlaying;
    }

    public boolean isBoolCanReq() {
        return boolCanReq;
    }

    public void setBoolCanReq(boolean boolCanReq) {
        this.boolCanReq = boolCanReq;
    }

    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public long getMusicId() {
        return musicId;
    }

    public void setMusicId(long musicId) {
        this.musicId = musicId;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must mirror the Parcel constructor field for field.
        dest.writeLong(id);
        dest.writeString(musicAuthor);
        dest.writeString(musicName);
        dest.writeString(musicUrl);
        dest.writeLong(musicDuration);
        // Each boolean is packed as a single byte, 1 or 0, matching the readByte() != 0 checks on
        // the reading side.
        dest.writeByte((byte) (addLocal ? 1 : 0));
        dest.writeString(avatar);
        dest.writeString(nickName);
        dest.writeByte((byte) (boolPlaying ? 1 : 0));
        dest.writeByte((byte) (boolCanReq ? 1 : 0));
        dest.writeByte((byte) (download ? 1 : 0));
        dest.writeByte((byte) (playing ? 1 : 0));
        dest.writeByte((byte) (checked ? 1 : 0));
        // playStatus and downloadProgress are written as full ints, between the checked byte and
        // the downloading byte.
        dest.writeInt(playStatus);
        dest.writeInt(downloadProgress);
        dest.writeByte((byte) (downloading ? 1 : 0));
    }
}
