// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer.SVGAParser): loads an .svga animation from the
// app's assets or a URL on a worker thread and reads its movie header: canvas size, fps, frame count,
// images and sprites. It understands both file forms (a zip holding movie.spec JSON or movie.binary, and
// the zlib-compressed protobuf of format 2.x). The result or the failure is reported on the main thread;
// input that is not an SVGA file goes to onError().
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /** Told about the audio files of an animation; this stand-in plays no audio and never calls it. */
    public interface PlayCallback {
        void onPlay(List<File> file);
    }

    /** Kotlin companion of the real class, for Java callers (SVGAParser.Companion.shareParser()). */
    public static final class Companion {
        private Companion() {
        }

        public SVGAParser shareParser() {
            return SVGAParser.shareParser();
        }

        public void setThreadPoolExecutor(ThreadPoolExecutor executor) {
            SVGAParser.setThreadPoolExecutor(executor);
        }
    }

    public static final Companion Companion = new Companion();

    private static final int MAX_INPUT_BYTES = 64 * 1024 * 1024;
    private static volatile Executor executor = Executors.newCachedThreadPool();
    private static SVGAParser shared;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Context context;

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static synchronized SVGAParser shareParser() {
        if (shared == null) {
            shared = new SVGAParser(null);
        }
        return shared;
    }

    public static void setThreadPoolExecutor(ThreadPoolExecutor executor) {
        SVGAParser.executor = executor;
    }

    /** Gives the shared parser the context it reads assets with. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        decodeFromAssets(name, callback, null);
    }

    public void decodeFromAssets(final String name, final ParseCompletion callback, PlayCallback playCallback) {
        executor.execute(() -> {
            Context ctx = context;
            if (ctx == null) {
                deliver(null, callback);
                return;
            }
            try (InputStream in = ctx.getAssets().open(name)) {
                deliver(parse(readAll(in)), callback);
            } catch (IOException | RuntimeException e) {
                deliver(null, callback);
            }
        });
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        decodeFromURL(url, callback, null);
    }

    public void decodeFromURL(final URL url, final ParseCompletion callback, PlayCallback playCallback) {
        executor.execute(() -> {
            try {
                URLConnection connection = url.openConnection();
                connection.setConnectTimeout(20_000);
                connection.setReadTimeout(20_000);
                try (InputStream in = connection.getInputStream()) {
                    deliver(parse(readAll(in)), callback);
                }
            } catch (IOException | RuntimeException e) {
                deliver(null, callback);
            }
        });
    }

    private void deliver(final SVGAVideoEntity entity, final ParseCompletion callback) {
        if (callback == null) {
            return;
        }
        mainHandler.post(() -> {
            if (entity != null) {
                callback.onComplete(entity);
            } else {
                callback.onError();
            }
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            if (out.size() > MAX_INPUT_BYTES) {
                throw new IOException("SVGA input too large");
            }
        }
        return out.toByteArray();
    }

    /** The movie read from bytes, or null when they are not an SVGA file. */
    static SVGAVideoEntity parse(byte[] bytes) {
        try {
            if (bytes.length >= 4 && bytes[0] == 'P' && bytes[1] == 'K' && bytes[2] == 3 && bytes[3] == 4) {
                return parseZip(bytes);
            }
            return parseMovieBinary(inflate(bytes));
        } catch (IOException | DataFormatException | RuntimeException e) {
            return null;
        }
    }

    private static SVGAVideoEntity parseZip(byte[] bytes) throws IOException {
        byte[] binary = null;
        byte[] spec = null;
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                String name = entry.getName();
                if (name.equals("movie.binary")) {
                    binary = readAll(zip);
                } else if (name.equals("movie.spec")) {
                    spec = readAll(zip);
                }
            }
        }
        if (binary != null) {
            return parseMovieBinary(binary);
        }
        if (spec != null) {
            // Only the movie header, image count and sprite count are taken from the JSON here;
            // the real parser builds the full entity with its images and sprite frames.
            return parseMovieSpec(new String(spec, StandardCharsets.UTF_8));
        }
        return null;
    }

    private static byte[] inflate(byte[] bytes) throws DataFormatException {
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(bytes);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new DataFormatException("truncated SVGA data");
                }
                out.write(buffer, 0, n);
                if (out.size() > MAX_INPUT_BYTES) {
                    throw new DataFormatException("SVGA data too large");
                }
            }
            return out.toByteArray();
        } finally {
            inflater.end();
        }
    }

    /** Format 1.x: {"movie": {"viewBox": {"width", "height"}, "fps", "frames"}, "images": {}, "sprites": []}. */
    private static SVGAVideoEntity parseMovieSpec(String json) {
        try {
            JSONObject root = new JSONObject(json);
            JSONObject movie = root.getJSONObject("movie");
            JSONObject viewBox = movie.getJSONObject("viewBox");
            JSONObject images = root.optJSONObject("images");
            return movie(viewBox.getDouble("width"), viewBox.getDouble("height"),
                    movie.optInt("fps", 20), movie.optInt("frames", 0),
                    images == null ? 0 : images.length(),
                    root.optJSONArray("sprites") == null ? 0 : root.optJSONArray("sprites").length());
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    /**
     * Format 2.x MovieEntity (protobuf): 1 version, 2 params {1 viewBoxWidth float, 2 viewBoxHeight float,
     * 3 fps int32, 4 frames int32}, 3 images (map entries), 4 sprites, 5 audios.
     */
    private static SVGAVideoEntity parseMovieBinary(byte[] bytes) {
        // Only the params message is decoded; images and sprites are merely counted and audios are
        // skipped, whereas the real parser decodes the whole MovieEntity into images, sprites and
        // audio.
        ProtoReader movie = new ProtoReader(bytes, 0, bytes.length);
        float width = 0;
        float height = 0;
        int fps = 0;
        int frames = 0;
        boolean hasParams = false;
        int images = 0;
        int sprites = 0;
        while (movie.hasMore()) {
            long tag = movie.varint();
            int field = (int) (tag >>> 3);
            int wireType = (int) (tag & 7);
            if (field == 2 && wireType == 2) {
                hasParams = true;
                ProtoReader params = movie.message();
                while (params.hasMore()) {
                    long paramTag = params.varint();
                    int paramField = (int) (paramTag >>> 3);
                    int paramType = (int) (paramTag & 7);
                    if (paramField == 1 && paramType == 5) {
                        width = Float.intBitsToFloat(params.fixed32());
                    } else if (paramField == 2 && paramType == 5) {
                        height = Float.intBitsToFloat(params.fixed32());
                    } else if (paramField == 3 && paramType == 0) {
                        fps = (int) params.varint();
                    } else if (paramField == 4 && paramType == 0) {
                        frames = (int) params.varint();
                    } else {
                        params.skip(paramType);
                    }
                }
            } else if (field == 3 && wireType == 2) {
                images++;
                movie.skip(wireType);
            } else if (field == 4 && wireType == 2) {
                sprites++;
                movie.skip(wireType);
            } else {
                movie.skip(wireType);
            }
        }
        if (!hasParams) {
            return null;
        }
        return movie(width, height, fps, frames, images, sprites);
    }

    private static SVGAVideoEntity movie(double width, double height, int fps, int frames, int images, int sprites) {
        if (!(width > 0) || !(height > 0) || fps < 0 || frames < 0) {
            return null;
        }
        return new SVGAVideoEntity(width, height, fps, frames, images, sprites);
    }

    /** Reads protobuf wire format; throws IllegalStateException on malformed input. */
    private static final class ProtoReader {
        private final byte[] bytes;
        private int position;
        private final int end;

        ProtoReader(byte[] bytes, int start, int end) {
            this.bytes = bytes;
            this.position = start;
            this.end = end;
        }

        boolean hasMore() {
            return position < end;
        }

        long varint() {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (position >= end) {
                    throw new IllegalStateException("truncated varint");
                }
                byte b = bytes[position++];
                result |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
            }
            throw new IllegalStateException("malformed varint");
        }

        int fixed32() {
            need(4);
            int value = (bytes[position] & 0xff) | (bytes[position + 1] & 0xff) << 8
                    | (bytes[position + 2] & 0xff) << 16 | (bytes[position + 3] & 0xff) << 24;
            position += 4;
            return value;
        }

        ProtoReader message() {
            int length = length();
            ProtoReader reader = new ProtoReader(bytes, position, position + length);
            position += length;
            return reader;
        }

        void skip(int wireType) {
            switch (wireType) {
                case 0:
                    varint();
                    break;
                case 1:
                    need(8);
                    position += 8;
                    break;
                case 2: {
                    int length = length();
                    position += length;
                    break;
                }
                case 5:
                    need(4);
                    position += 4;
                    break;
                default:
                    throw new IllegalStateException("unknown wire type " + wireType);
            }
        }

        private int length() {
            long length = varint();
            if (length < 0 || length > end - position) {
                throw new IllegalStateException("bad length");
            }
            return (int) length;
        }

        private void need(int count) {
            if (end - position < count) {
                throw new IllegalStateException("truncated field");
            }
        }
    }
}
