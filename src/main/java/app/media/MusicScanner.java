/*
 * Builds the device's list of music tracks from the MediaStore audio table. loadMusicFiles queries
 * rows with a duration of at least five seconds and keeps only paths ending in .mp3, .m4a, .flac
 * or .FLAC. It adds DISPLAY_NAME to the projection only when hasColumn confirms, through a
 * separate query, that the provider has it. Each track is named by its display name cut at the
 * first dot, falling back to the title. A failed main query gives an empty list.
 */
package app.media;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.provider.MediaStore;

import com.valsafen.liveroom.entity.MusicFile;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public abstract class MusicScanner {

    public static ArrayList<MusicFile> loadMusicFiles(Context context){
        ArrayList<MusicFile>musicFileArrayList=new ArrayList<>();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        ArrayList musicFileFields = new ArrayList<>();
        musicFileFields.add(MediaStore.Audio.Media._ID);
        musicFileFields.add(MediaStore.Audio.Media.DATA);
        musicFileFields.add(MediaStore.Audio.Media.TITLE);
        musicFileFields.add(MediaStore.Audio.Media.ARTIST);
        musicFileFields.add(MediaStore.Audio.Media.DURATION);

        ArrayList optionalFields = new ArrayList<>();
        optionalFields.add(MediaStore.Audio.Media.DISPLAY_NAME);

        // Copies the required columns so the optional ones can be appended without changing the
        // base list.
        ArrayList fields = new ArrayList(musicFileFields);

        for (Object optionalField : optionalFields) {
            String field = (String) optionalField;
            if (hasColumn(context,uri, field)) {
                fields.add(field);
            }
        }
        String[] projection = (String[]) fields.toArray(new String[0]);
        // The argument becomes "5000", compared against DURATION, which MediaStore stores in
        // milliseconds.
        String[] selectionArgs = {String.valueOf(TimeUnit.MILLISECONDS.convert(5, TimeUnit.SECONDS))};  // 只扫描长度不小于 5 秒的音频文件
        Cursor cursor = null;
        String displayName;
        try {
            // Rows are ordered by IS_MUSIC ascending, so rows flagged 0 come before rows flagged
            // 1. Any exception here leaves cursor null and an empty list is returned.
            cursor = context.getContentResolver().query(uri, projection, MediaStore.Audio.Media.DURATION + " >= ?", selectionArgs, MediaStore.Audio.Media.IS_MUSIC + " ASC");
        } catch (Exception e) {
            // 忽略异常
        }

        if (cursor != null) {
            int songId;
            String songPath;
            String songTitle;
            String artist;
            long songDuration;
            while (cursor.moveToNext()) {
                // These literal names match the required projection columns, so
                // getColumnIndexOrThrow finds them on every row.
                songId = (int) cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                songPath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                songTitle = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                artist = cursor.getString(cursor.getColumnIndexOrThrow("artist"));
                songDuration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"));

                // 检查 DISPLAY_NAME 字段是否存在
                if (cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME) != -1) {
                    displayName =  cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
                    if (displayName!=null&&!displayName.isEmpty()){
                        // Cuts at the first dot, not the last: "my.song.mp3" becomes "my".
                        int dotIndex = displayName.indexOf('.');
                        if (dotIndex != -1) {
                            displayName = displayName.substring(0, dotIndex);
                        }
                    }
                }else {
                    displayName =null;
                }

                // 过滤掉不满足条件的文件
                if (songPath == null || !songPath.endsWith(".mp3")&&!songPath.endsWith(".m4a")
                    &&!songPath.endsWith(".flac")&&!songPath.endsWith(".FLAC")){
                    continue; // 忽略此文件
                }
                // 如果 displayName 不为空，则使用它
                if (displayName != null && !displayName.isEmpty()) {
                    musicFileArrayList.add(new MusicFile(songId, displayName, artist, songPath, songDuration));
                } else {
                    // 否则使用歌曲标题作为名称
                    musicFileArrayList.add(new MusicFile(songId, songTitle, artist, songPath, songDuration));
                }
            }
            cursor.close();
        }
        return musicFileArrayList;
    }
    /**
     * 判断 ContentProvider 是否包含该列。
     * @param uri ContentProvider 的 URI。
     * @param column 需要判断的列。
     * @return true 表示包含该列，false 表示不包含。
     */
    public static boolean hasColumn(Context context,Uri uri, String column) {
        // Queries the whole URI with only the one column, so the result depends on the provider
        // accepting that projection.
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            if (cursor != null) {
                // 如果该列不存在，返回 -1
                return cursor.getColumnIndex(column) != -1;
            }
        } catch (SQLiteException e) {
            // 如果查询失败，则忽略异常，直接返回 false
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Also the result when the provider returns a null cursor.
        return false;
    }
}
