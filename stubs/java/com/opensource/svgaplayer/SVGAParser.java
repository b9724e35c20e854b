// Stand-in for the SVGA player library: reads an SVGA file (a zip holding movie.spec JSON or
// movie.binary, or a deflated binary movie) far enough to know its view box, frame rate and frame
// count. Decoding runs on a background thread; completions are delivered on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.opensource.svgaplayer.utils.log.SVGALogger;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Every decode entry point ends in deliver. deliver posts onComplete with the entity, or onError
 * when the result is null, to the main looper, and posts nothing when the callback is null. A
 * parser with no context, such as the shared one before init, fails asset decoding at once. parse
 * reads the whole stream into memory and picks the format by its first bytes. Data of more than
 * four bytes starting with PK is walked as a zip, where the first entry ending in movie.spec or
 * movie.binary wins. Anything else is zlib-inflated and read as binary. The binary path scans
 * top-level protobuf fields for tag 18 (18>>>3 is field 2, and 18&7 is wire type 2,
 * length-delimited). Inside that field it reads width and height as little-endian floats and fps
 * and frames as varints, and skips other fields by wire type. JSON falls back to fps 20, frames 0
 * and a 0 by 0 box.
 */
public class SVGAParser {
    private static final String TAG = "SVGAParser";
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final SVGAParser SHARE = new SVGAParser(null);
    public static final Companion Companion = new Companion();

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public static final class Companion {
        public SVGAParser shareParser() { return SHARE; }
    }

    private Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static SVGAParser shareParser() { return SHARE; }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void decodeFromAssets(final String name, final ParseCompletion callback) {
        if (context == null) {
            deliver(null, callback);
            return;
        }
        EXECUTOR.execute(() -> {
            try (InputStream in = context.getAssets().open(name)) {
                deliver(parse(in, name), callback);
            } catch (Exception e) {
                SVGALogger.error(TAG, "decodeFromAssets " + name, e);
                deliver(null, callback);
            }
        });
    }

    public void decodeFromURL(final URL url, final ParseCompletion callback) {
        EXECUTOR.execute(() -> {
            try (InputStream in = url.openStream()) {
                deliver(parse(in, url.toString()), callback);
            } catch (Exception e) {
                SVGALogger.error(TAG, "decodeFromURL " + url, e);
                deliver(null, callback);
            }
        });
    }

    public void decodeFromInputStream(final InputStream inputStream, final String cacheKey,
                                      final ParseCompletion callback, final boolean closeInputStream) {
        EXECUTOR.execute(() -> {
            SVGAVideoEntity entity = null;
            try {
                entity = parse(inputStream, cacheKey);
            } catch (Exception e) {
                SVGALogger.error(TAG, "decodeFromInputStream " + cacheKey, e);
            } finally {
                if (closeInputStream) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            deliver(entity, callback);
        });
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback) {
        decodeFromInputStream(inputStream, cacheKey, callback, false);
    }

    public void parse(String assetsName, ParseCompletion callback) {
        decodeFromAssets(assetsName, callback);
    }

    public void parse(URL url, ParseCompletion callback) {
        decodeFromURL(url, callback);
    }

    public void parse(InputStream inputStream, String cacheKey, ParseCompletion callback, boolean closeInputStream) {
        decodeFromInputStream(inputStream, cacheKey, callback, closeInputStream);
    }

    public void parse(InputStream inputStream, String cacheKey, ParseCompletion callback) {
        decodeFromInputStream(inputStream, cacheKey, callback, false);
    }

    /** Decodes on the calling thread. */
    public SVGAVideoEntity parse(InputStream inputStream, String cacheKey) throws IOException {
        byte[] bytes = readAll(inputStream);
        if (bytes.length > 4 && bytes[0] == 'P' && bytes[1] == 'K') {
            ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes));
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (entry.getName().endsWith("movie.spec")) {
                    return fromJson(new String(readAll(zip), "UTF-8"));
                }
                if (entry.getName().endsWith("movie.binary")) {
                    return fromBinary(readAll(zip));
                }
            }
            throw new IOException("no movie in " + cacheKey);
        }
        return fromBinary(inflate(bytes));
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

    private static SVGAVideoEntity fromJson(String spec) throws IOException {
        try {
            JSONObject movie = new JSONObject(spec).getJSONObject("movie");
            JSONObject viewBox = movie.optJSONObject("viewBox");
            double w = viewBox == null ? 0 : viewBox.optDouble("width", 0);
            double h = viewBox == null ? 0 : viewBox.optDouble("height", 0);
            return new SVGAVideoEntity(new SVGARect(0, 0, w, h), movie.optInt("fps", 20), movie.optInt("frames", 0));
        } catch (Exception e) {
            throw new IOException("bad movie.spec", e);
        }
    }

    /** MovieEntity: field 2 is MovieParams (1 viewBoxWidth float, 2 viewBoxHeight float, 3 fps, 4 frames). */
    private static SVGAVideoEntity fromBinary(byte[] data) throws IOException {
        ProtoReader movie = new ProtoReader(data, 0, data.length);
        while (movie.hasNext()) {
            int tag = movie.readTag();
            if (tag >>> 3 == 2 && (tag & 7) == 2) {
                int len = (int) movie.readVarint();
                ProtoReader p = new ProtoReader(data, movie.pos, movie.pos + len);
                movie.pos += len;
                float w = 0, h = 0;
                int fps = 20, frames = 0;
                while (p.hasNext()) {
                    int t = p.readTag();
                    switch (t >>> 3) {
                        case 1: w = p.readFloat(); break;
                        case 2: h = p.readFloat(); break;
                        case 3: fps = (int) p.readVarint(); break;
                        case 4: frames = (int) p.readVarint(); break;
                        default: p.skip(t & 7);
                    }
                }
                return new SVGAVideoEntity(new SVGARect(0, 0, w, h), fps, frames);
            }
            movie.skip(tag & 7);
        }
        throw new IOException("no movie params");
    }

    private static byte[] inflate(byte[] bytes) throws IOException {
        Inflater inflater = new Inflater();
        inflater.setInput(bytes);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new IOException("truncated svga data");
                }
                out.write(buf, 0, n);
            }
        } catch (java.util.zip.DataFormatException e) {
            throw new IOException("not an svga file", e);
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static final class ProtoReader {
        final byte[] b;
        int pos;
        final int end;

        ProtoReader(byte[] b, int pos, int end) {
            this.b = b;
            this.pos = pos;
            this.end = end;
        }

        boolean hasNext() { return pos < end; }

        int readTag() throws IOException { return (int) readVarint(); }

        long readVarint() throws IOException {
            long v = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (pos >= end) {
                    throw new IOException("truncated varint");
                }
                byte x = b[pos++];
                v |= (long) (x & 0x7f) << shift;
                if ((x & 0x80) == 0) {
                    return v;
                }
            }
            throw new IOException("bad varint");
        }

        float readFloat() throws IOException {
            if (pos + 4 > end) {
                throw new IOException("truncated float");
            }
            int bits = (b[pos] & 0xff) | (b[pos + 1] & 0xff) << 8 | (b[pos + 2] & 0xff) << 16 | (b[pos + 3] & 0xff) << 24;
            pos += 4;
            return Float.intBitsToFloat(bits);
        }

        void skip(int wireType) throws IOException {
            switch (wireType) {
                case 0: readVarint(); break;
                case 1: pos += 8; break;
                case 2: int length = (int) readVarint(); pos += length; break;
                case 5: pos += 4; break;
                default: throw new IOException("bad wire type " + wireType);
            }
        }
    }
}
