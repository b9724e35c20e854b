// Stand-in for the host platform's resource downloader (com.garvato.core.resources): downloads a url
// into the app's resource folder, records it in the "_download" recorder, optionally unzips it beside
// itself, and reports on the main thread.
package com.garvato.core.resources;

import android.os.Handler;
import android.os.Looper;

import com.duowan.cydemex.graffiti.svga.ZipUtils;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http.download.recoder.DownloadRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs each request on one background thread: it downloads the url into a resources folder under
 * the app's files dir, naming the file by the url's hex hash plus .zip. It then records the url
 * and path in the _download recorder and, when unzip is set, unpacks the file into a folder named
 * by the same hash. Every outcome is posted to the callback on the main thread.
 */
public class YYResourcesManagerImpl {
    public static final YYResourcesManagerImpl instance = new YYResourcesManagerImpl();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();

    public void request(final String url, final ResourceCallback callback, final boolean unzip, boolean highPriority) {
        executor.execute(() -> {
            File dir = new File(BasicConfig.getInstance().getAppContext().getFilesDir(), "resources");
            dir.mkdirs();
            File file = new File(dir, Integer.toHexString(url.hashCode()) + ".zip");
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new java.io.IOException("http " + response.code());
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            } catch (Exception e) {
                main.post(() -> callback.onDownloadError(String.valueOf(e.getMessage())));
                return;
            }
            DownloadRecorder.getInstance().getRecorder("_download").record(url, file.getAbsolutePath());
            main.post(() -> callback.onDownloadSuccess(file));
            if (unzip) {
                File target = new File(dir, Integer.toHexString(url.hashCode()));
                try {
                    ZipUtils.unzip(file, target.getAbsolutePath(), "");
                    main.post(() -> callback.onUnzipSuccess(target));
                } catch (Exception e) {
                    main.post(() -> callback.onUnzipError(String.valueOf(e.getMessage())));
                }
            }
        });
    }
}
