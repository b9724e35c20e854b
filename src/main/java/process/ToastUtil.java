package process;

import android.app.Activity;

/**
 * The shine album's upload cache (ShineCacheProcess): the room binds it on entry, has it check the
 * screenshots left from earlier visits, and releases it on leaving.
 */
public interface ToastUtil {
    void checkCache(Activity activity);

    void init(Activity activity);

    void release();
}
