// Stand-in for VAP (com.tencent.qgame.animplayer.AnimView), not served by any Maven repository here: the
// view that plays a VAP animation (an mp4 with a "vapc" JSON box). This stand-in decodes no video: it reads
// the file's vapc config on a worker thread, then runs the animation's timing (frames / fps) on the main
// looper and reports it to the IAnimListener. A missing file, or one without a vapc box, goes to onFailed.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AnimView extends FrameLayout {

    /** This stand-in's own error types: the input could not be read / is not a VAP file. */
    private static final int ERROR_READ = 10001;
    private static final int ERROR_FORMAT = 10002;
    private static final int MAX_CONFIG_BYTES = 1024 * 1024;

    private static final ExecutorService READER = Executors.newSingleThreadExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IAnimListener animListener;
    private volatile int generation;
    private boolean running;

    public AnimView(Context context) {
        super(context);
    }

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimListener(IAnimListener animListener) {
        this.animListener = animListener;
    }

    public boolean isRunning() {
        return running;
    }

    public void startPlay(final File file) {
        final int run = begin();
        READER.execute(() -> {
            try (InputStream in = new FileInputStream(file)) {
                configRead(run, readConfig(in));
            } catch (IOException e) {
                failed(run, ERROR_READ, "cannot read " + file + ": " + e.getMessage());
            } catch (JSONException | IllegalStateException e) {
                failed(run, ERROR_FORMAT, "not a VAP file: " + e.getMessage());
            }
        });
    }

    public void startPlay(final AssetManager assetManager, final String assetsPath) {
        final int run = begin();
        READER.execute(() -> {
            try (InputStream in = assetManager.open(assetsPath)) {
                configRead(run, readConfig(in));
            } catch (IOException e) {
                failed(run, ERROR_READ, "cannot read asset " + assetsPath + ": " + e.getMessage());
            } catch (JSONException | IllegalStateException e) {
                failed(run, ERROR_FORMAT, "not a VAP file: " + e.getMessage());
            }
        });
    }

    /** Ends the current playback; the listener hears onVideoDestroy. */
    public void stopPlay() {
        generation++;
        mainHandler.removeCallbacksAndMessages(null);
        if (running) {
            running = false;
            IAnimListener listener = animListener;
            if (listener != null) {
                listener.onVideoDestroy();
            }
        }
    }

    private int begin() {
        stopPlay();
        running = true;
        return generation;
    }

    private void configRead(final int run, final AnimConfig config) {
        mainHandler.post(() -> {
            if (run != generation) {
                return;
            }
            IAnimListener listener = animListener;
            if (listener != null && !listener.onVideoConfigReady(config)) {
                running = false;
                return;
            }
            if (listener != null) {
                listener.onVideoStart();
            }
            int fps = config.getFps() > 0 ? config.getFps() : 20;
            long duration = Math.max(0, config.getTotalFrames()) * 1000L / fps;
            // No per-frame reports: the stub waits the whole duration, then completes, whereas the
            // real player also calls onVideoRender for each frame.
            mainHandler.postDelayed(() -> completed(run), duration);
        });
    }

    private void completed(int run) {
        if (run != generation) {
            return;
        }
        running = false;
        IAnimListener listener = animListener;
        if (listener != null) {
            listener.onVideoComplete();
            listener.onVideoDestroy();
        }
    }

    private void failed(final int run, final int errorType, final String errorMsg) {
        mainHandler.post(() -> {
            if (run != generation) {
                return;
            }
            running = false;
            IAnimListener listener = animListener;
            if (listener != null) {
                listener.onFailed(errorType, errorMsg);
            }
        });
    }

    /**
     * Walks the top-level mp4 boxes (the first must be "ftyp") up to the "vapc" box and reads its JSON:
     * {"info": {"v", "f" frames, "w", "h", "fps", "videoW", "videoH", ...}}.
     */
    private static AnimConfig readConfig(InputStream input) throws IOException, JSONException {
        DataInputStream in = new DataInputStream(input);
        boolean first = true;
        while (true) {
            long size;
            String type;
            try {
                size = in.readInt() & 0xffffffffL;
            } catch (EOFException e) {
                throw new IllegalStateException("no vapc box");
            }
            byte[] fourcc = new byte[4];
            in.readFully(fourcc);
            type = new String(fourcc, StandardCharsets.US_ASCII);
            long header = 8;
            if (size == 1) {
                size = in.readLong();
                header = 16;
            }
            if (first && !type.equals("ftyp")) {
                throw new IllegalStateException("not an mp4 file");
            }
            first = false;
            if (size == 0) {
                throw new IllegalStateException("no vapc box");
            }
            if (size < header) {
                throw new IllegalStateException("bad box size");
            }
            long body = size - header;
            if (type.equals("vapc")) {
                if (body > MAX_CONFIG_BYTES) {
                    throw new IllegalStateException("vapc box too large");
                }
                byte[] json = new byte[(int) body];
                in.readFully(json);
                return toConfig(new JSONObject(new String(json, StandardCharsets.UTF_8)));
            }
            skipFully(in, body);
        }
    }

    private static void skipFully(InputStream in, long count) throws IOException {
        while (count > 0) {
            long skipped = in.skip(count);
            if (skipped <= 0) {
                if (in.read() == -1) {
                    throw new EOFException();
                }
                skipped = 1;
            }
            count -= skipped;
        }
    }

    private static AnimConfig toConfig(JSONObject root) throws JSONException {
        JSONObject info = root.getJSONObject("info");
        AnimConfig config = new AnimConfig();
        config.setVersion(info.optInt("v", 0));
        config.setTotalFrames(info.getInt("f"));
        config.setWidth(info.getInt("w"));
        config.setHeight(info.getInt("h"));
        config.setFps(info.optInt("fps", 0));
        config.setVideoWidth(info.optInt("videoW", 0));
        config.setVideoHeight(info.optInt("videoH", 0));
        return config;
    }
}
