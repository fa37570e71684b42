/*
 * Reads a local video's size, rotation, duration and bitrate with MediaMetadataRetriever into a
 * VideoInfo2. It also picks an output bitrate for re-encoding at a target size. That bitrate is
 * the source bitrate scaled by the size ratio, capped by a ceiling chosen from the target's
 * shorter side, and raised to a floor from computeBitrate scaled by target area.
 */
package com.valsafen.utils;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import com.luck.picture.lib.utils.ValueOf;

import com.valsafen.common.utils.AppInfo;

public abstract class VideoUtils {
    /**
     * retrieves video information from path
     *
     * @param videoPath path of video
     * @return video info, or null for http and empty paths
     */
    public static VideoInfo2 parseVideoInfo(String videoPath) {
        // An empty path also returns null through isEmpty. Any path starting with http is rejected
        // before a retriever is created.
        if (videoPath.startsWith("http") || TextUtils.isEmpty(videoPath)) {
            return null;
        }
        VideoInfo2 videoInfo = new VideoInfo2();
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            if (videoPath.startsWith("content://")) {
                mediaMetadataRetriever.setDataSource(AppInfo.INSTANCE.getAppContext(), Uri.parse(videoPath));
            } else {
                mediaMetadataRetriever.setDataSource(videoPath);
            }
            String rotation = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            int width, height;
            // For 90 or 270 the stored width and height are swapped to give the displayed size; a
            // 1920x1080 stream at rotation 90 yields width 1080 and height 1920.
            if (TextUtils.equals("90", rotation) || TextUtils.equals("270", rotation)) {
                height = ValueOf.toInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                width = ValueOf.toInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            } else {
                width = ValueOf.toInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                height = ValueOf.toInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            }

            videoInfo.setWidth(width);
            videoInfo.setHeight(height);
            videoInfo.setRotation(rotation);
            videoInfo.setDuration(ValueOf.toLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
            // Integer.parseInt throws NumberFormatException on null or non-numeric text. Because
            // this is the last step, that leaves bitrate at 0 with the other fields already set.
            videoInfo.setBitrate(Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return videoInfo;
    }

    /**
     * Get the target bit rate
     *
     * @param originWidth    original width
     * @param originHeight   original height
     * @param originBitrate  original bit rate
     * @param targetWidth    target width
     * @param targetHeight   target height
     * @return target bit rate
     */
    public static int computeTargetBitrate(int originWidth, int originHeight, int originBitrate, int targetWidth, int targetHeight) {
        float percent = 1F;
        float bitrateFactor;
        int maxBitrateValue;
        // Tiers use the shorter side, so 1280x720 and 720x1280 both pick the 2,600,000 ceiling.
        if (Math.min(targetWidth, targetHeight) >= 1080) {
            maxBitrateValue = 6800000;
            bitrateFactor = 1F;
        } else if (Math.min(targetWidth, targetHeight) >= 720) {
            maxBitrateValue = 2600000;
            bitrateFactor = 1F;
        } else if (Math.min(targetWidth, targetHeight) >= 540) {
            maxBitrateValue = 1500000;
            bitrateFactor = 0.9F;
            percent = 0.75F;
        } else if (Math.min(targetWidth, targetHeight) >= 480) {
            maxBitrateValue = 1000000;
            bitrateFactor = 0.9F;
            percent = 0.75F;
        } else {
            maxBitrateValue = 750000;
            bitrateFactor = 0.7F;
            percent = 0.6F;
        }

        int targetBitrate;
        // The smaller of the two shrink ratios is used. 1920x1080 to 1280x720 gives 1.5, and a
        // ratio below 1 from upscaling raises the bitrate.
        float scale = Math.min(originWidth / (float) targetWidth, originHeight / (float) targetHeight);
        // With 8,000,000 and scale 1.5 the inner cast truncates to 5,333,333 before percent is
        // applied.
        targetBitrate = (int) ((int) (originBitrate / scale) * percent);

        // Lower limit, scaled by the target area relative to 1280x720
        int metLimitBitrate = (int) (computeBitrate(bitrateFactor) / (921600.0F / (targetWidth * targetHeight)));
        // Low-bitrate sources skip both limits. 1,500,000 from 1920x1080 to 1280x720 gives
        // 1,000,000 against a floor of 2,260,000, so 1,000,000 is returned.
        if (originBitrate < metLimitBitrate) {
            return targetBitrate;
        }

        // The 8,000,000 example yields 5,333,333, above the 2,600,000 ceiling, so 2,600,000 is
        // returned.
        if (targetBitrate > maxBitrateValue) {
            return maxBitrateValue;
        }
        return Math.max(targetBitrate, metLimitBitrate);
    }

    public static int computeBitrate(float fps) {
        // Receives bitrateFactor and multiplies it by 2,260,000: a factor of 1 gives 2,260,000 and
        // 0.7 gives about 1,582,000.
        return (int) (fps * 2000.0F * 1000.0F * 1.13F);
    }
}
