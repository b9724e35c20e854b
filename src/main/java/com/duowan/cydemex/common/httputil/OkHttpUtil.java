/*
 * Wraps one shared OkHttpClient for asynchronous GET and POST. enqueue sends the request, parse
 * turns the body into the callback's result type with Gson, and deliver or deliverFailure hands
 * the outcome to the callback through run, either on OkHttp's thread or posted to the main looper.
 * Bodies and downloads can be kept as files in the app's cache directory, named by the MD5 of the
 * url, and getCache and download read them back.
 */
package com.duowan.cydemex.common.httputil;

import android.os.Handler;
import android.os.Looper;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.util.MD5Utils;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's HTTP client: asynchronous GET/POST whose body is handed to a ResponseCallBack as the
 * type it asks for, plus a file cache of bodies and downloads, kept per url.
 */
public class OkHttpUtil {

    /** The thread the callback runs on. */
    public enum PostThread {
        UI_THREAD, WORK_THREAD
    }

    private static final OkHttpUtil sInstance = new OkHttpUtil();

    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Gson mGson = new Gson();

    public static OkHttpUtil getInstance() {
        return sInstance;
    }

    /** The url with the params added to its query. */
    public String appendParams(String url, Map<String, String> params) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null || params == null) {
            return url;
        }
        HttpUrl.Builder b = parsed.newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            b.addQueryParameter(e.getKey(), e.getValue());
        }
        return b.build().toString();
    }

    public <T> void getAsync(String url, ResponseCallBack<T> callBack) {
        // The callback runs on the main thread by default.
        enqueue(new Request.Builder().url(url).build(), PostThread.UI_THREAD, callBack, null);
    }

    /** Like getAsync(url, callBack), with the callback on the given thread. */
    public <T> void getAsync(String url, PostThread thread, ResponseCallBack<T> callBack) {
        enqueue(new Request.Builder().url(url).build(), thread, callBack, null);
    }

    public <T> void postAsync(String url, RequestBody body, PostThread thread, ResponseCallBack<T> callBack) {
        enqueue(new Request.Builder().url(url).post(body).build(), thread, callBack, null);
    }

    /** Like getAsync; a body that arrives is also kept as the url's cache (see getCache). */
    public <T> void getAsyncAndSaveCache(String url, PostThread thread, ResponseCallBack<T> callBack) {
        // The cache file is written only after the body has parsed, so a body that fails to parse
        // never replaces the cached one.
        enqueue(new Request.Builder().url(url).build(), thread, callBack, cacheFile(url, "body"));
    }

    /** The cached body of the url read as cls, or null without one. */
    @SuppressWarnings("unchecked")
    public <T> T getCache(String url, Class<T> cls) {
        File f = cacheFile(url, "body");
        if (f == null || !f.exists()) {
            return null;
        }
        try {
            String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            // A String class gets the raw text, and any other class is parsed by Gson. A read or
            // parse error gives null, just as a missing file does.
            return cls == String.class ? (T) text : mGson.fromJson(text, cls);
        } catch (Exception e) {
            return null;
        }
    }

    public File getDownloadCacheFile(String url) {
        return cacheFile(url, "download");
    }

    /**
     * Fetches the url into its download cache file. Unless forced, a file already there is
     * handed to onHitCache and nothing is fetched.
     */
    public void download(final String url, boolean force, final ResponseCacheCallBack<File> callBack) {
        final File target = getDownloadCacheFile(url);
        // An empty file does not count as a hit, so a zero-length leftover is fetched again.
        if (!force && target != null && target.exists() && target.length() > 0) {
            callBack.onHitCache(url, target);
            return;
        }
        final Call call = mClient.newCall(new Request.Builder().url(url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverFailure(PostThread.UI_THREAD, callBack, c, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                // Closing the response and its stream here frees the connection whether the copy
                // succeeds or throws.
                try (Response r = response; InputStream in = r.body().byteStream()) {
                    if (!r.isSuccessful()) {
                        throw new IOException("http " + r.code());
                    }
                    // Bytes go to a sibling ".tmp" file and are renamed into place only when
                    // complete, so the target path never holds a partial download.
                    File tmp = new File(target.getPath() + ".tmp");
                    try (FileOutputStream out = new FileOutputStream(tmp)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                        }
                    }
                    if (!tmp.renameTo(target)) {
                        throw new IOException("cannot write " + target);
                    }
                    deliver(PostThread.UI_THREAD, callBack, c, target);
                } catch (Exception e) {
                    // Any failure here, whether an HTTP error code, a read error or a failed
                    // rename, reaches the callback's onFailure on the main thread.
                    deliverFailure(PostThread.UI_THREAD, callBack, c, e);
                }
            }
        });
    }

    private File cacheFile(String url, String kind) {
        // Without the application there is no cache directory, so null is returned: getCache then
        // finds nothing and enqueue saves nothing.
        if (GlobalAppManager.application == null) {
            return null;
        }
        File dir = new File(GlobalAppManager.application.getCacheDir(), "http-" + kind);
        dir.mkdirs();
        // Each url gets one file per kind, named by the MD5 of the whole url, so the same path
        // with other query parameters gets a file of its own.
        return new File(dir, MD5Utils.getMD5String(url));
    }

    private <T> void enqueue(Request request, final PostThread thread, final ResponseCallBack<T> callBack, final File saveTo) {
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(thread, callBack, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        // A non-2xx status becomes an HttpException with the status code and
                        // message, which goes to onFailure.
                        throw new HttpException(r.code(), r.message());
                    }
                    String text = r.body() == null ? "" : r.body().string();
                    // The body is read fully as a string, then parsed into the type the callback
                    // asks for.
                    T result = parse(text, callBack.getResultType());
                    if (saveTo != null) {
                        Files.write(saveTo.toPath(), text.getBytes(StandardCharsets.UTF_8));
                    }
                    deliver(thread, callBack, call, result);
                } catch (Exception e) {
                    deliverFailure(thread, callBack, call, e);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T> T parse(String text, Type type) throws HttpException {
        if (type == String.class) {
            return (T) text;
        }
        // Gson gives null for an empty body. That case becomes an HttpException with code -10000,
        // so onSucceeded never receives a null result.
        T result = mGson.fromJson(text, type);
        if (result == null) {
            throw new HttpException(-10000, "empty body");
        }
        return result;
    }

    private <T> void deliver(PostThread thread, final ResponseCallBack<T> callBack, final Call call, final T result) {
        run(thread, new Runnable() {
            @Override
            public void run() {
                callBack.onSucceeded(call, result);
            }
        });
    }

    private void deliverFailure(PostThread thread, final ResponseCallBack<?> callBack, final Call call, final Exception e) {
        run(thread, new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(call, e);
            }
        });
    }

    private void run(PostThread thread, Runnable r) {
        if (thread == PostThread.WORK_THREAD) {
            // On WORK_THREAD the callback runs right on OkHttp's dispatcher thread, so it must not
            // touch views.
            r.run();
        } else {
            mMainHandler.post(r);
        }
    }
}
