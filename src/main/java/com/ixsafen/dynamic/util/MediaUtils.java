package com.ixsafen.dynamic.util;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import com.luck.picture.lib.utils.ValueOf;

import app.AppContextHolder;

public abstract class MediaUtils {

    /**
     * Linear in f: 1.0 gives about 2,260,000 and 0.7 gives about 1,582,000, truncated to int.
     */
    public static int scaleBitrate(float f) {
        return (int) (f * 2000.0f * 1000.0f * 1.13f);
    }
    public  static MediaInfo extractMediaInfo(String str) {
        // URLs starting with "http" and the empty string both return null without touching the
        // retriever.
        if (!str.startsWith("http") && !TextUtils.isEmpty(str)) {
            MediaInfo mediaInfo = new MediaInfo();
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                if (str.startsWith("content://")) {
                    mediaMetadataRetriever.setDataSource(AppContextHolder.getContext(), Uri.parse(str));
                } else {
                    mediaMetadataRetriever.setDataSource(str);
                }
                String extractMetadata = mediaMetadataRetriever.extractMetadata(24);
                int width;
                int height;
                // 旋转90/270度时宽高互换
                if (TextUtils.equals("90", extractMetadata) || TextUtils.equals("270", extractMetadata)) {
                    width = ValueOf.toInt(mediaMetadataRetriever.extractMetadata(19));
                    height = ValueOf.toInt(mediaMetadataRetriever.extractMetadata(18));
                } else {
                    width = ValueOf.toInt(mediaMetadataRetriever.extractMetadata(18));
                    height = ValueOf.toInt(mediaMetadataRetriever.extractMetadata(19));
                }
                mediaInfo.setWidth(width);
                mediaInfo.setHeight(height);
                mediaInfo.setPath(str);
                mediaInfo.setDuration(ValueOf.toLong(mediaMetadataRetriever.extractMetadata(9)));
                mediaInfo.setRotation(Integer.parseInt(extractMetadata));
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable th) {
                try {
                    mediaMetadataRetriever.release();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                throw th;
            }
            try {
                mediaMetadataRetriever.release();

            } catch (Exception e3) {
                e3.printStackTrace();
            }
            return mediaInfo;
        }
        return null;
    }

    /**
     * 根据分辨率计算目标码率
     */
    public static int computeTargetBitrate(int srcWidth, int srcHeight, int originalBitrate, int targetWidth, int targetHeight) {
        float outBitrate = 1.0f;
        float minBitrateFactor = 1.0f;
        int outMaxBitrate = 0;
        // The tier is chosen by the shorter target side. For example, 1280x720 falls in the 720
        // tier, with factors 1.0 and 1.0 and a cap of 2,600,000.
        if (Math.min(targetWidth, targetHeight) >= 1080) {
            outBitrate = 1.0f;
            minBitrateFactor = 1.0f;
            outMaxBitrate = 6800000;
        } else if (Math.min(targetWidth, targetHeight) >= 720) {
            outBitrate = 1.0f;
            minBitrateFactor = 1.0f;
            outMaxBitrate = 2600000;
        } else if (Math.min(targetWidth, targetHeight) >= 540) {
            outBitrate = 0.75f;
            minBitrateFactor = 0.9f;
            outMaxBitrate = 1500000;
        } else if (Math.min(targetWidth, targetHeight) >= 480) {
            outBitrate = 0.75f;
            minBitrateFactor = 0.9f;
            outMaxBitrate = 1000000;
        } else {
            outBitrate = 0.6f;
            minBitrateFactor = 0.7f;
            outMaxBitrate = 750000;
        }


        // Divides by the smaller of the two downscale ratios. A 1920x1080 source at 8,000,000
        // going to 1280x720 has both ratios at 1.5, giving 5,333,333.
        int resultBitrate = (int) (originalBitrate / Math.min(srcWidth / (float) targetWidth, srcHeight / (float) targetHeight));

        // 系数 0.75 之类的
        resultBitrate = (int) (resultBitrate * outBitrate);

        // 按目标分辨率计算最低码率
        final float pixelRate = 921600f / (targetHeight * targetWidth);
        // pixelRate is 1.0 for a 1280x720 target, so the floor there is about 2,260,000. Targets
        // with fewer pixels get a proportionally lower floor.
        final int min = (int) (scaleBitrate(minBitrateFactor) / pixelRate);


        int out = resultBitrate;
        // A source already below the floor returns the scaled value unclamped. For example, an
        // original of 2,000,000 at 1.5 returns 1,333,333. In the worked case, 5,333,333 exceeds
        // the cap, so 2,600,000 is returned.
        if (originalBitrate < min) {
            return out;
        }

        if (out > outMaxBitrate) {
            return outMaxBitrate;
        }

        out = Math.max(out, min); // 保证最小


        return out;
    }
}
