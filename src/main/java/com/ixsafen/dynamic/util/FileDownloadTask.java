/*
 * Downloads the URL in params[0] on an AsyncTask background thread into the public DCIM directory,
 * naming the file after the last segment of the URL path. Byte progress goes as a percentage
 * through publishProgress to onProgressUpdate, and the boolean result goes to onPostExecute, both
 * on the UI thread. There they reach the optional listener as onProgress, onSuccess with
 * downloadPath, or onFailure. downloadPath is written in the background and read in onPostExecute.
 */
package com.ixsafen.dynamic.util;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloadTask extends AsyncTask<String, Integer, Boolean> {

    public static interface DownloadCallback {
        void onProgress(int progress);
        void onSuccess(String filePath);
        void onFailure();
    }

    /**
     * May be null; every callback checks it before calling.
     */
    public DownloadCallback listener;
    /**
     *
     * 下载文件的保存路径
     *
     */
    public String downloadPath = "";



    @Override
    public Boolean doInBackground(String... params) {
        String fileUrl = params[0]; // 获取URL
        InputStream input = null;
        FileOutputStream output = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(fileUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();

            // A non-200 response, including a redirect, ends the task with false before any file
            // is opened.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false; // 如果服务器响应非200，下载失败
            }

            // 获取文件总大小
            int fileLength = connection.getContentLength();

            input = connection.getInputStream();

            // 设置文件路径，下载到DCIM目录下
            downloadPath =  Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + getFileName(fileUrl);
            // FileOutputStream replaces any existing file of the same name in DCIM.
            output = new FileOutputStream(downloadPath);

            byte[] buffer = new byte[4096];
            long total = 0;
            int count;
            while ((count = input.read(buffer)) != -1) {
                // 发送下载进度给UI线程
                total += count;
                // Percentage of Content-Length read so far, sent before the chunk is written; for
                // example 8192 of 16384 bytes gives 50. total is a long so the multiply by 100
                // does not overflow for large files.
                publishProgress((int) (total * 100 / fileLength));
                // 写入文件
                output.write(buffer, 0, count);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Output is closed before input, close errors are ignored, and the connection is
            // disconnected whatever happened.
            try {
                if (output != null) output.close();
                if (input != null) input.close();
            } catch (Exception ignored) {
            }
            if (connection != null) connection.disconnect();
        }
    }

    /**
     * 从URL中提取文件名的方法
     */
    public final String getFileName(String fileUrl) {
        Uri uri = Uri.parse(fileUrl);
        String path = uri.getPath();
        return path != null ? path.substring(path.lastIndexOf('/') + 1) : null;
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
                listener.onSuccess(downloadPath);
            }
        } else {
            if (listener != null) {
                listener.onFailure();
            }
        }
    }

    public void setListener(DownloadCallback listener) {
        this.listener = listener;
    }
}
