/*
 * Downloads the file at params[0] into the public Music directory under the name params[1],
 * reporting progress and the outcome to an optional DownloadListener. On Android Q and later it
 * creates a MediaStore audio entry and writes through the ContentResolver, so the reported path is
 * the content URI. On older versions it writes a plain file and picks an unused name. Cancelling
 * through cancel() sets a flag that the copy loop checks once per chunk. The background method
 * returns false, and onFailure follows, for a non-OK response, a failed insert, a cancel or any
 * exception.
 */
package app.media;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MusicDownloadTask extends AsyncTask<String, Integer, Boolean> {
    public Context context;
    public String outputPath="";
    /**
     * Volatile because cancel() is called from another thread while doInBackground reads it in the
     * copy loop.
     */
    public volatile boolean cancelled=false;
    /**
     * May be null; both callbacks check it before use.
     */
    public DownloadListener listener;
    public MusicDownloadTask(Context context) {
        this.context = context;
    }
    public interface DownloadListener {
        void onSuccess(String path);
        void onFailure();
        void onProgress(int progress);
    }

    /**
     * Separate from AsyncTask.cancel(boolean): this only stops the copy loop, which returns false,
     * so onPostExecute still runs and reports onFailure.
     */
    public void cancel() {
        cancelled = true;
    }
    @Override
    public Boolean doInBackground(String... params) {
        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;
        Uri uri=null;
        ContentResolver contentResolver = context.getContentResolver();

        try {
            URL url = new URL(params[0]);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            // Any status other than 200 fails the task before any output is created; the finally
            // block still disconnects.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }

            // Content-Length from the response header, used only as the divisor for progress.
            int fileLength = connection.getContentLength();
            input = connection.getInputStream();
            // getFileName keeps only the text after the last '/', so a title of "a/b" gives
            // ".../Music/b.mp3".
            outputPath=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)+"/"+getFileName(params[1]+".mp3");
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                // 通过 MediaStore 在公共音乐目录中创建音频条目
                ContentValues values = new ContentValues();
                // The display name is the raw title without an extension; MediaStore decides the
                // stored file name.
                values.put("_display_name", params[1]);
                values.put("mime_type", "audio/mpeg");
                values.put("relative_path", Environment.DIRECTORY_MUSIC);
                uri=contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                if (uri==null){
                    return false;
                }
                output = contentResolver.openOutputStream(uri);
                // The content URI replaces the file path as the value passed to onSuccess.
                outputPath=uri.toString();
            }else {
                File file = new File(outputPath);
                if (file.exists()){
                    // Tries "name(1).mp3", "name(2).mp3" and so on, stopping at the first that
                    // doesn't exist. If every candidate up to 9999 exists, the last one tried is
                    // used.
                    for (int i = 1; i < 10000; i++) {
                        outputPath=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)+"/"+getFileName(params[1]+"("+i+").mp3");
                        file = new File(outputPath);
                        if (!file.exists()) {
                            break;
                        }
                    }
                }
                output = new FileOutputStream(outputPath);
            }

            byte[] data = new byte[32768]; // 32KB 缓冲区
            long total = 0;
            int count;
            int progress;
            while ((count = input.read(data)) != -1) {
                // The flag is checked before each chunk is written, so a cancel drops at most the
                // chunk already read.
                if (cancelled) {
                    input.close();
                    if (output != null) {
                        output.close();
                    }
                    connection.disconnect();
                    if (uri!=null){
                        // Removes the partly written MediaStore entry so no incomplete track stays
                        // visible.
                        contentResolver.delete(uri, null, null);
                    }
                    return false;
                }

                total += count;
                // Percentage of bytes received so far: 65536 of 131072 bytes gives 50.
                progress=(int) (total * 100 / fileLength);
                publishProgress(progress);

                if (output != null) { // 只在 output 不为 null 时写入文件
                    output.write(data, 0, count);
                }
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the inserted MediaStore row is deleted, as in the cancel path.
            if (uri!=null){
                contentResolver.delete(uri, null, null);
            }
            return false;
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
                if (input != null) {
                    input.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
    @Override
    public void onProgressUpdate(Integer... values) {
        if (listener != null) {
            listener.onProgress(values[0]);
        }
    }

    @Override
    public void onPostExecute(Boolean result) {
        if (result) {
            if (listener != null) {
                listener.onSuccess(outputPath);
            }
        } else {
            if (listener != null) {
                listener.onFailure();
            }
        }
    }
    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the text after the last '/' of the given string, or null when it is null.
     */
    public final String getFileName(String url) {
        return url != null ? url.substring(url.lastIndexOf('/') + 1) : null;
    }
}
