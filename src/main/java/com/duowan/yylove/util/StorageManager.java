/*
 * Helpers for files and folders in the app's storage. They create and delete files and directory
 * trees, copy files, build message file names, and resolve the app and emotion-pack folders on
 * external storage, creating each folder on demand. Each folder getter calls makeDir, so callers
 * get a path that exists whenever the storage allows it. The class also watches media mount
 * broadcasts. registerRecevier must run first, on a thread with a Looper, because it creates the
 * listener list and the Handler that the add, remove and notify methods rely on.
 */
package com.duowan.yylove.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Handler;

import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.util.Md5;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StorageManager {

    private static final String TAG = StorageManager.class.getSimpleName();
    private static final String PACKAGE_EMOTION = "emotion";

    private static final String NOMEDIA_EXTENTION = ".nomedia";
    public static final String PACKAGE_MAKEFRIENDS = "cydemex";

    public static final String MESSAGE_PREFIX = "msg_";
    public static final String PICTURE_DIR = "image";
    public static final String PICTURE_SUFFIX = ".jpg";
    public static final String VOICE_DIR = "voice";
    public static final String VOICE_SUFFIX = ".amr";
    public static final String VIDEO_DIR = "video";
    public static final String VIDEO_SUFFIX = ".mp4";

    public static final String RECEIVED_PICTURE_DIR = "r_image";
    public static final String RECEIVED_PICTURE_THUMB_DIR = "r_image_thumb";

    public static final String RECEIVED_VOICE_DIR = "r_voice";

    public static final String RECEIVED_VIDEO_DIR = "r_video";


    /**
     * Returns true only when the path ends up as a directory. The result of mkdirs is ignored and
     * the state is checked afterwards, so an existing plain file at that path yields false.
     */
    public static boolean makeDir(final File aFile) {
        if (!aFile.exists()) {
            aFile.mkdirs();
        }

        return aFile.exists() && aFile.isDirectory();
    }

    /**
     * Follows the same pattern as makeDir: true only if a regular file exists afterwards. An
     * existing directory at the path yields false, and createNewFile throws IOException when, for
     * example, the parent folder is missing.
     */
    public static boolean createFile(final File aFile) throws IOException {
        if (!aFile.exists()) {
            aFile.createNewFile();
        }

        return aFile.exists() && aFile.isFile();
    }

    /**
     * Removes only regular files; a directory or a missing path is left untouched without error.
     */
    public static void deleteFile(final File aFile) {
        if (aFile.exists() && aFile.isFile()) {
            aFile.delete();
        }
    }

    /**
     * Leaves an empty new file at the path. The result comes from createFile, so false means
     * something other than a file is in the way.
     */
    public static boolean deleteAndCreateNewFile(final File aFile) throws IOException {
        deleteFile(aFile);
        return createFile(aFile);
    }

    /**
     * Copies in 8 KB chunks and returns false when the source is not a regular file, the target
     * cannot be made, or a read or write fails. The target is recreated first, so any existing
     * file there is overwritten.
     */
    public static boolean copyFile(String aFromPath, String aToPath) {
        File fromFile = new File(aFromPath);

        if (!fromFile.exists() || !fromFile.isFile()) {
            return false;
        }

        File toFile = new File(aToPath);

        try {
            // A failure here is only logged; the existence check below decides whether the copy
            // goes on.
            deleteAndCreateNewFile(toFile);
        } catch (IOException e) {
            MLog.error(TAG, "exp 1: %s", e.getMessage());
        }

        if (!toFile.exists() && !toFile.isFile()) {
            return false;
        }

        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(fromFile);
            out = new FileOutputStream(toFile);

            final byte[] buffer = new byte[8 * 1024];

            int readLen;
            // read returns -1 at end of stream, and each pass writes just the bytes read, so a
            // 20,000-byte file goes out as 8192 + 8192 + 3616.
            while ((readLen = in.read(buffer)) != -1) {
                out.write(buffer, 0, readLen);
            }
        } catch (FileNotFoundException e) {
            MLog.error(TAG, "exp 2: %s", e.getMessage());
            return false;
        } catch (IOException e) {
            MLog.error(TAG, "exp 3: %s", e.getMessage());
            return false;
        } finally {

            // Each stream is closed in its own try, so a failure closing the input still lets the
            // output close; close errors are only logged and do not change the result.
            try {
                in.close();
            } catch (Exception e) {
                MLog.error(TAG, "exp 4: %s", e.getMessage());
            }

            try {
                out.close();
            } catch (Exception e) {
                MLog.error(TAG, "exp 5: %s", e.getMessage());
            }
        }
        return true;
    }

    /**
     * 文件是否存在
     */
    public static boolean isFileExist(String path) {
        if (path == null)
            return false;

        File file = new File(path);
        // An empty file counts as absent: a zero-length file returns false, as do a null path and
        // a directory.
        return file.exists() && file.isFile() && (file.length() > 0);
    }

    public static File getRootDirectory(Context aContext) {
        // Uses the app's external cache folder only while external storage is mounted, otherwise
        // the internal cache; getExternalCacheDir can still return null, which getMediaDirectory
        // checks.
        return isSDCardExist() ? aContext.getExternalCacheDir() : aContext.getCacheDir();
    }

    /**
     * Returns the named subfolder of the root cache folder, created if needed. It returns null
     * when there is no root or when the folder cannot be made, e.g. because a plain file already
     * has that name.
     */
    public static File getMediaDirectory(Context aContext, String aExtention) {
        final File rootDir = getRootDirectory(aContext);
        if (rootDir == null) {
            return null;
        }

        final File v = new File(rootDir, aExtention);
        return makeDir(v) ? v : null;
    }

    /**
     * Builds msg_, then the current time in milliseconds, then the suffix, e.g. msg_<millis>.jpg;
     * two calls in the same millisecond give the same name.
     */
    public static String genUploadFileName(String aExtention) {
        final StringBuilder sb = new StringBuilder();
        sb.append(MESSAGE_PREFIX).append(System.currentTimeMillis()).append(aExtention);
        return sb.toString();
    }

    /**
     * Hashing the URL with MD5 maps the same URL to the same file name every time, so a repeated
     * download resolves to the earlier file; the suffix is appended as given.
     */
    public static String genDownloadFileNameByUrl(String aUrl, String aExtention) {
        final StringBuilder sb = new StringBuilder();
        sb.append(MESSAGE_PREFIX).append(Md5.strMd5(aUrl)).append(aExtention);
        return sb.toString();
    }

    public static String innerCacheFolder(Context aContext) {
        return aContext.getCacheDir().getPath();
    }

    public static String innerFileFolder(Context aContext) {
        return aContext.getCacheDir().getPath();
    }

    /**
     * True only in the MEDIA_MOUNTED state, so read-only or shared media count as absent.
     */
    public static boolean isSDCardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String sdcardRoot() {
        return Environment.getExternalStorageDirectory().toString();
    }

    /**
     * Creates the app folder on external storage up front; the returned path is discarded.
     */
    public static void init() {
        getAppFolder();
    }

    public static String getAppFolder() {
        // Resolves to <external root>/cydemex, created if absent. File drops the trailing
        // separator.
        File dir = new File(sdcardRoot() + File.separator + PACKAGE_MAKEFRIENDS + File.separator);
        makeDir(dir);
        return dir.getPath();
    }

    /**
     * Returns <emotion folder>/zip; calling it also creates the emotion folder and its .nomedia
     * marker.
     */
    public static String getEmotionZipFolder() {
        File folder = new File(getEmotionFolder() + File.separator + "zip" + File.separator);
        StorageManager.makeDir(folder);

        return folder.getPath();
    }

    /**
     * Returns the per-pack folder <emotion folder>/unzip/<code>, created along with its parents.
     */
    public static String getEmotionUnzipFolder(String aEmotionCode) {
        File folder = new File(getEmotionUnzipFolder() + File.separator + aEmotionCode + File.separator);
        StorageManager.makeDir(folder);
        return folder.getPath();
    }

    public static String getEmotionUnzipFolder() {
        File folder = new File(getEmotionFolder() + File.separator + "unzip" + File.separator);
        StorageManager.makeDir(folder);

        return folder.getPath();
    }

    /**
     * Creates the emotion folder under the app folder, plus an empty .nomedia file that tells the
     * Android media scanner to skip its images. createNewFile does nothing if the marker already
     * exists, and a failure is only logged.
     */
    public static String getEmotionFolder() {
        File dir = new File(StorageManager.sdcardRoot() + File.separator + PACKAGE_MAKEFRIENDS + File.separator + PACKAGE_EMOTION
                + File.separator);
        makeDir(dir);
        File noMediaFile = new File(dir, NOMEDIA_EXTENTION);
        try {
            noMediaFile.createNewFile();
        } catch (IOException e) {
            MLog.error(TAG, "getEmotionFolder " + e.getMessage());
        }
        return dir.getPath();
    }

    /**
     * Uses the emotion folder while external storage is mounted, otherwise the internal cache
     * folder, so the same name can resolve to two places depending on mount state.
     */
    public File getEmotionFile(Context aContext, String aFileName) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return new File(getEmotionFolder(), aFileName);
        } else {
            return new File(innerCacheFolder(aContext), aFileName);
        }
    }

    /**
     * Receives true when external storage is mounted after a media broadcast and false otherwise;
     * it is called on the Handler created in registerRecevier.
     */
    public static interface ExternalStorageStateListener {

        public void onExternalStorageStateChanged(boolean aExternalStorageStatus);
    }

    /**
     * Listeners are held weakly, so a listener that is otherwise unreachable drops out without
     * being removed. The list is null until registerRecevier and again after unRegisterReceiver.
     */
    private static List<WeakReference<ExternalStorageStateListener>> mListeners;
    private static BroadcastReceiver mReceiver;
    private static Handler mUIHandler;

    public static void registerRecevier(Context aContext) {
        // A non-null mReceiver blocks a second registration, which returns before touching the
        // list or the Handler.
        if (mReceiver != null) {
            return;
        }

        mReceiver = new ExternalStorageStateReceiver();
        final IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.setPriority(Integer.MAX_VALUE);
        localIntentFilter.addAction("android.intent.action.MEDIA_MOUNTED");
        localIntentFilter.addAction("android.intent.action.MEDIA_UNMOUNTED");
        localIntentFilter.addAction("android.intent.action.MEDIA_REMOVED");
        localIntentFilter.addAction("android.intent.action.MEDIA_BAD_REMOVAL");
        // Media broadcasts carry a file: URI for the volume, so without this data scheme the
        // filter would match none of them.
        localIntentFilter.addDataScheme("file");
        aContext.registerReceiver(mReceiver, localIntentFilter);

        mListeners = new ArrayList<WeakReference<ExternalStorageStateListener>>();
        // Bound to the calling thread's Looper, which is where listener callbacks will run.
        mUIHandler = new Handler();
    }

    /**
     * Undoes registerRecevier and drops every listener, so a later registration starts with an
     * empty list; mUIHandler is kept.
     */
    public static void unRegisterReceiver(Context aContext) {
        if (mReceiver == null) {
            return;
        }

        aContext.unregisterReceiver(mReceiver);
        mReceiver = null;

        for (WeakReference<ExternalStorageStateListener> weakRef : mListeners) {
            weakRef.clear();
        }
        mListeners.clear();
        mListeners = null;
    }

    public static void addExternalStorageStateListener(ExternalStorageStateListener aListener) {
        // Before registration, the listener is silently ignored.
        if (mListeners == null) {
            return;
        }
        synchronized (mListeners) {
            if (aListener == null || mListeners == null) {
                return;
            }

            // Duplicates are skipped by comparing with equals against each live referent, so one
            // listener gets one callback per change.
            for (WeakReference<ExternalStorageStateListener> weakRef : mListeners) {
                if (aListener.equals(weakRef.get())) {
                    return;
                }
            }
            mListeners.add(new WeakReference<ExternalStorageStateListener>(aListener));
        }
    }

    public static void removeExternalStorageStateListener(ExternalStorageStateListener aListener) {
        if (mListeners == null) {
            return;
        }
        synchronized (mListeners) {
            if (aListener == null || mListeners == null) {
                return;
            }

            WeakReference<ExternalStorageStateListener> tmpWr;
            // Removes only the first match; references already cleared by the garbage collector
            // stay in the list until unRegisterReceiver.
            for (Iterator<WeakReference<ExternalStorageStateListener>> it = mListeners.iterator(); it.hasNext();) {
                tmpWr = it.next();
                if (aListener.equals(tmpWr.get())) {
                    tmpWr.clear();
                    it.remove();
                    return;
                }
            }
        }
    }

    /**
     * Posts one callback per live listener instead of calling it directly, so listeners run on the
     * Handler's thread after onReceive returns. tmpListener is final so the Runnable can capture
     * it.
     */
    private static void notifyChanged(final boolean mounted) {
        synchronized (mListeners) {
            ExternalStorageStateListener listener;
            for (WeakReference<ExternalStorageStateListener> weakRef : mListeners) {
                if ((listener = weakRef.get()) == null) {
                    continue;
                }

                final ExternalStorageStateListener tmpListener = listener;
                mUIHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        tmpListener.onExternalStorageStateChanged(mounted);
                    }
                });
            }
        }
    }

    /**
     * Deletes depth-first, children before their folder, because File.delete fails on a non-empty
     * directory. If listFiles returns null on an I/O error, only the delete of the folder itself
     * is tried.
     */
    public static void deleteFileOrDir(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            }
            else if (file.isDirectory()) {
                File files[] = file.listFiles();
                if (files != null) {
                    for (File f : files) {
                        deleteFileOrDir(f);
                    }
                }
                file.delete();
            }
        }
    }

    /**
     * Registered by registerRecevier; forwards mount changes to the listeners through
     * notifyChanged.
     */
    public static final class ExternalStorageStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context aContext, Intent aIntent) {
            final String status = Environment.getExternalStorageState();
            final String actionString = aIntent.getAction();
            MLog.debug("", "Media state changed: " + status);
            if (Intent.ACTION_MEDIA_MOUNTED.equals(actionString) || Intent.ACTION_MEDIA_UNMOUNTED.equals(actionString) || Intent.ACTION_MEDIA_REMOVED.equals(actionString)
                    || Intent.ACTION_MEDIA_BAD_REMOVAL.equals(actionString)) {
                // Notifies only when the current state reads mounted or unmounted, so a removal
                // broadcast arriving while the state is removed reaches no listener; the flag
                // passed is whether storage is mounted now.
                if (Environment.MEDIA_MOUNTED.equals(status) || Environment.MEDIA_UNMOUNTED.equals(status)) {
                    notifyChanged(isSDCardExist());
                }
            }
        }
    }

    /**
     * Performs the same test as isSDCardExist.
     */
    public static boolean isExternalStorageExists() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
