// Stand-in for the platform SDK's download recorder (com.yy.mobile.http.download.recoder): remembers,
// per named recorder, the local file each downloaded url was saved to.
package com.yy.mobile.http.download.recoder;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.mobile.config.BasicConfig;

public class DownloadRecorder {
    private static final DownloadRecorder INSTANCE = new DownloadRecorder();

    public static DownloadRecorder getInstance() {
        return INSTANCE;
    }

    public Recorder getRecorder(String name) {
        return new Recorder(BasicConfig.getInstance().getAppContext()
                .getSharedPreferences("download_recorder" + name, Context.MODE_PRIVATE));
    }

    public static class Recorder {
        private final SharedPreferences prefs;

        Recorder(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        /** The local path recorded for key, or "" when none. */
        public String restore(String key) {
            return key == null ? "" : prefs.getString(key, "");
        }

        public void record(String key, String path) {
            prefs.edit().putString(key, path).apply();
        }
    }
}
