/*
 * Keeps the emotion and portrait-decoration configs taken from NewFtsCenterModel, and plays those
 * emotions on ImageViews. It also downloads each emotion's zip of PNG frames and unpacks it on a
 * background HandlerThread. When a config-fetched notification arrives, the cached lists fill and
 * a download job is queued on ioHandler. That job checks any cached zip, downloads it again when
 * needed, unpacks the frames into a folder per emotion and then verifies the frame count. To show
 * an emotion, LoadDrawableTask builds the drawables off the main thread, and setAnimationStatus
 * starts the AnimationDrawable while MultiAnimTimer schedules the follow-up on the main-thread
 * handler. onCreate must run before any download is queued, because it creates ioHandler.
 */
package com.duowan.cydemex.engagement.plugin;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.dialog.PortraitDecorationDialog;
import com.duowan.cydemex.engagement.emotion.EmotionCacheManager;
import com.duowan.cydemex.util.YYFileUtils;
import com.duowan.cydemex.vl.VLApplication;
import com.duowan.cydemex.vl.VLModel;
import nativemap.java.Types.SAnimEmotionConfig;
import nativemap.java.Types.SPortraitDecorationInfo;
import nativemap.java.callback.NativeMapModelCallback.DecorationEmotionConfigFetchedNotification;
import nativemap.java.callback.NativeMapModelCallback.EmotionConfigFetchedNotification;
import com.ixrozo.model.NewFtsCenterModel;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * 表情，头套飘窗数据
 */
public class PluginModel extends VLModel  implements DecorationEmotionConfigFetchedNotification, EmotionConfigFetchedNotification  {

    private static final String TAG = "PluginModel";
    /**
     * Cache of every emotion config, filled once from NewFtsCenterModel; an empty list means not
     * loaded yet, so an empty fetch result is fetched again on the next call.
     */
    private final ArrayList<SAnimEmotionConfig> mEmotionInfos = new ArrayList();
    /**
     * Configs of the emotions used by decorations; lookups by emotion id for decoration drawables
     * and decoration ids are made only in this list, never in mEmotionInfos.
     */
    private final ArrayList<SAnimEmotionConfig> mDecorationEmotionInfos = new ArrayList();
    /**
     * Portrait decorations; each one points through its emotionId to an entry in
     * mDecorationEmotionInfos.
     */
    private final List<SPortraitDecorationInfo> mPortraitDecorations = new ArrayList<>();
    /**
     * Dialog items built once by getFaceItems and then returned as they are on every later call.
     */
    private final List<PortraitDecorationDialog.DecorationItem> mDecorationItems = new ArrayList<>();

    public long lastSendEmotionId = 0;//最后一次发送表情ID
    public long lastSendEmotionTime = 0;//最后一次发送表情时间
    public long lastRemainCdTime = 0;//上一次发送表情的CD剩余时间

    /**
     * A single background thread, so queued download jobs run one at a time, in the order they
     * were posted.
     */
    private HandlerThread ioThread;
    private Handler ioHandler;

    /** The app's one PluginModel, as the model manager created it (null before the models are made). */
    public static PluginModel getInstance() {
        return VLApplication.instance().getModel(PluginModel.class);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Registers this model with NotificationCenter so that it receives the two config-fetched
        // callbacks at the end of the class.
        NotificationCenter.INSTANCE.addObserver(this);
        ioThread = new HandlerThread("IoThread");
        ioThread.start();
        // The handler is bound to ioThread's looper, so Runnables posted by downloadEmotionAsync
        // run on that thread, not on the caller's.
        ioHandler = new Handler(ioThread.getLooper());
    }

    /**
     * 所有表情的信息
     */
    public List<SAnimEmotionConfig> getAllEmotionConfig() {
        // This fills the list only; unlike the decoration list, no download is queued here,
        // because onEmotionConfigFetchedNotification does that.
        if (mEmotionInfos.size() == 0) {
            List<SAnimEmotionConfig> list = NewFtsCenterModel.getInstance().getAnimEmotionList();
            mEmotionInfos.addAll(list);
        }
        return mEmotionInfos;
    }

    /**
     * On its first fill, this also queues the download of all decoration emotion zips; later calls
     * return the cached list without queueing again.
     */
    private List<SAnimEmotionConfig> getAllDecorationEmotionConfig() {
        if (mDecorationEmotionInfos.size() == 0) {
            List<SAnimEmotionConfig> list = NewFtsCenterModel.getInstance().getDecorationAnimEmotionList();
            mDecorationEmotionInfos.addAll(list);
            downloadEmotionAsync(mDecorationEmotionInfos);
        }
        return mDecorationEmotionInfos;
    }

    /**
     * Loading the decorations also loads their emotion configs, so a decoration id can then be
     * resolved to an animation.
     */
    private List<SPortraitDecorationInfo> getPortraitDecorationInfo() {
        if (mPortraitDecorations.size() == 0) {
            List<SPortraitDecorationInfo> list = NewFtsCenterModel.getInstance().getPortraitDecorationList();
            mPortraitDecorations.addAll(list);
            getAllDecorationEmotionConfig();
        }
        return mPortraitDecorations;
    }

    /**
     * 装饰图片列表
     */
    public List<PortraitDecorationDialog.DecorationItem> getFaceItems() {
        // The items are built once; an item whose drawable was null when it was built keeps that
        // null.
        if (mDecorationItems.size() != 0) {
            return mDecorationItems;
        }
        for (SPortraitDecorationInfo sPortraitDecorationInfo : getPortraitDecorationInfo()) {
            // This is null when no decoration emotion config has this emotionId.
            Drawable drawable = getDecorationDrawable(sPortraitDecorationInfo.emotionId);
            PortraitDecorationDialog.DecorationItem decorationItem =
                    new PortraitDecorationDialog.DecorationItem(drawable, sPortraitDecorationInfo);
            mDecorationItems.add(decorationItem);
        }
        return mDecorationItems;
    }

    /**
     * Returns frame 0 of the decoration emotion as a static image, or null when the emotion id is
     * not in the decoration list.
     */
    public Drawable getDecorationDrawable(long emotionid) {
        if (getEmotionConfig(emotionid, mDecorationEmotionInfos) == null) {
            return null;
        }
        return EmotionUtil.getImageDrawable(getEmotionConfig(emotionid, mDecorationEmotionInfos), 0);
    }

    public void setDecorationDrawable(long emotionid, ImageView iv) {
        if (getEmotionConfig(emotionid, mDecorationEmotionInfos) == null) {
            return;
        }
        EmotionUtil.setImageDrawable(getEmotionConfig(emotionid, mDecorationEmotionInfos), 0, iv);
    }

    /**
     * Two-step lookup: the decoration id gives an emotionId, and that emotionId gives a config in
     * the decoration emotion list. It reads only the lists already loaded and starts no loading,
     * so it returns null if either step finds nothing.
     */
    private SAnimEmotionConfig getDecorationEmotionConfig(long decoid) {
        for (SPortraitDecorationInfo sPortraitDecorationInfo : mPortraitDecorations) {
            if (sPortraitDecorationInfo.decorationId == decoid) {
                return getEmotionConfig(sPortraitDecorationInfo.emotionId, mDecorationEmotionInfos);
            }
        }
        return null;
    }

    /**
     * Linear search that returns the first config whose emotionId matches, or null.
     */
    private SAnimEmotionConfig getEmotionConfig(long emotionid, ArrayList<SAnimEmotionConfig> list) {
        for (SAnimEmotionConfig sAnimEmotionConfig : list) {
            if (sAnimEmotionConfig.emotionId == emotionid) {
                return sAnimEmotionConfig;
            }
        }
        return null;
    }

    /***
     * 飘窗
     * @param iv
     * @param decoId  装饰ID
     */
    public void showDecoration(ImageView iv, long decoId) {
        // Plays the decoration like a normal emotion with result index 0, so the view is hidden or
        // switched to a result image when the animation ends.
        SAnimEmotionConfig sAnimEmotionConfig = getDecorationEmotionConfig(decoId);
        if (sAnimEmotionConfig != null) {
            showEmotion(iv, sAnimEmotionConfig, 0);
        }
    }

    /***
     * 挂窗
     * @param iv
     * @param decoId  装饰ID
     */
    public void showHangDecoration(ImageView iv, long decoId) {
        // Unlike showDecoration, this passes showSelfWhenAnimEnd = true, so a static image of the
        // emotion stays on the view after the animation instead of the view being hidden.
        SAnimEmotionConfig sAnimEmotionConfig = getDecorationEmotionConfig(decoId);
        if (sAnimEmotionConfig != null) {
            showHangDecoration(iv, sAnimEmotionConfig);
        }
    }

    public String getDecorationName(long decoId) {
        SAnimEmotionConfig sAnimEmotionConfig = getDecorationEmotionConfig(decoId);
        if (sAnimEmotionConfig != null) {
            return sAnimEmotionConfig.emotionName;
        }
        // An empty name is returned when the decoration id or its emotion is unknown.
        return "";
    }

    /**
     * 异步下载表情资源zip包并解压;非所有
     *
     * @param emotionConfigs
     */
    private void downloadEmotionAsync(final ArrayList<SAnimEmotionConfig> emotionConfigs) {
        // The lock covers only the posting. The clone is made later on the io thread, so the
        // download loop walks a snapshot taken at that moment, not the live list.
        synchronized (emotionConfigs) {
            ioHandler.post(new Runnable() {
                @Override
                public void run() {
                    downloadEmotionResources((ArrayList<SAnimEmotionConfig>) emotionConfigs.clone());
                }
            });
        }
    }

    /**
     * 下载表情资源zip包并解压
     *
     * @param emotionConfigList
     */
    private void downloadEmotionResources(ArrayList<SAnimEmotionConfig> emotionConfigList) {
        // For each config: reuse a valid cached zip or download it; remove stale frames after a
        // new download; then unpack only if the frame folder fails its check.
        if (emotionConfigList == null || emotionConfigList.isEmpty()) {
            return;
        }
        for (SAnimEmotionConfig emotionConfig : emotionConfigList) {//遍历下载表情包
            // 1,下载资源包
            String fileName = getZipName(NewFtsCenterModel.getInstance().getEmotionUrlPrefix()
                    + "/" + emotionConfig.zipUrl);
            // The cache file name is the last path segment of the decoded URL; a URL that ends
            // with a slash or has no slash gives "", and that config is skipped.
            if (TextUtils.isEmpty(fileName)) {
                MLog.debug(this, "emotion zip fileName is null");
                continue;
            }
            // The zip is cached under its URL file name, and its frames go into a folder named
            // emotionName_emotionId.
            String zipPath = EmotionCacheManager.getEmotionZipFolder()
                    + File.separator + fileName;
            String unZipPath = EmotionCacheManager.
                    getEmotionUnzipFolder(emotionConfig.emotionName + "_" + emotionConfig.emotionId)
                    + File.separator;

            boolean isDownload = false;
            // 判断是否再次下载;
            File retrieveFileZip = new File(zipPath);

            // A cached zip is reused only if it opens and its entry count equals zipFrameCount;
            // otherwise it is deleted and downloaded again.
            if (retrieveFileZip.exists()) {
                // 判断是否解压正常
                isDownload = true;
                boolean isZipValid = isFileValid(retrieveFileZip, (int) emotionConfig.zipFrameCount);
                if (!isZipValid) {
                    try {
                        MLog.debug(this, "start unzip. emotion:id=" + emotionConfig.emotionId
                                + ", name=" + emotionConfig.emotionName + ", isZipFileValid=false"
                                + ", try delete zip");
                        retrieveFileZip.delete();
                    } catch (Exception ex) {
                        MLog.error(TAG, "exp 5: %s", ex.getMessage());
                    }
                    isDownload = false;
                }
            }

            // The download result is ignored. A failed download removes its partial file, so the
            // unpack step below finds no zip and skips this config.
            if (!isDownload) {
                downloadEmotionZip(zipPath, emotionConfig);
                // 新表情下载后,删除旧的解压文件(可能损坏)
                EmotionCacheManager.deleteFile(new File(unZipPath));
            }

            // 2,接压表情包
            boolean isEmotionUnZip = checkEmotionUnZip(unZipPath, emotionConfig);
            // checkEmotionUnZip has already deleted an incomplete folder. Unpacking is tried only
            // when the zip is on disk, and the frames are renamed with the name_id_%s pattern.
            if (!isEmotionUnZip) {
                File retrieveFileUnZip = new File(zipPath);
                if (!retrieveFileUnZip.exists()) {
                    continue;
                }
                MLog.debug(this,
                        "start unzip. emotion:id=" + emotionConfig.emotionId + ", name=" + emotionConfig.emotionName);
                // 对本次解压资源包;
                unzip(zipPath, unZipPath, emotionConfig.emotionName + "_"
                        + emotionConfig.emotionId + "_%s");
                // The result is not used; the call is there to delete a folder that is still
                // incomplete after unpacking, so that a later pass tries again.
                checkEmotionUnZip(unZipPath, emotionConfig);
            }
        }

    }

    // 下载zip包名字
    private String getZipName(String url) {
        // 1,先解码
        String deCodeUrl = Uri.decode(url);
        // 2,获取后缀zip的前面文件名
        int fileStart = 0;
        // Example: "p/e/smile.zip" decodes unchanged and lastIndexOf('/') + 1 = 4 gives
        // "smile.zip"; "p/e/" ends with a slash and gives "".
        if (!deCodeUrl.endsWith("/")) {
            fileStart = deCodeUrl.lastIndexOf('/') + 1;
            if (fileStart > 0) {
                return deCodeUrl.substring(fileStart);
            }
        }
        return "";
    }

    /**
     * 下载单个表情资源zip
     *
     * @param FilePath
     * @param emotionConfig
     */
    private boolean downloadEmotionZip(String FilePath, SAnimEmotionConfig emotionConfig) {
        // Returns false on any exception. The first connection serves only to log the content
        // length, and URL.openStream opens a second connection to read the bytes.
        boolean bDownloadOK = true;
        InputStream input = null;
        OutputStream output = null;
        try {
            MLog.debug(this,
                    "start download emotion zip. emotion:id=" + emotionConfig.emotionId + ", name=" + emotionConfig.emotionName);
            URL url = new URL(NewFtsCenterModel.getInstance().getEmotionUrlPrefix() + "/" + emotionConfig.zipUrl);
            URLConnection conn = url.openConnection();
            conn.connect();
            // getting file length
            int lenghtOfFile = conn.getContentLength();
            MLog.debug(this,
                    "emotion file length:" + lenghtOfFile + ". emotion:id=" + emotionConfig.emotionId + ", name=" + emotionConfig.emotionName);
            // input stream to read file - with 8k buffer
            input = new BufferedInputStream(url.openStream());
            // Output stream to write file
            output = new FileOutputStream(FilePath);
            // Copies the stream in 1024-byte chunks into the file until read returns -1.
            byte data[] = new byte[1024];
            int count;
            while ((count = input.read(data)) != -1) {
                // writing data to file
                output.write(data, 0, count);
            }
            // flushing output
            output.flush();
            // closing streams
            output.close();
            input.close();
            MLog.debug(this,
                    "end download emotion zip. emotion:id=" + emotionConfig.emotionId + ", name=" + emotionConfig.emotionName);
            bDownloadOK = true;
        } catch (Exception e) {
            MLog.error(TAG, "exp 6: %s", e.getMessage());
            // On failure the half-written file is deleted, so a truncated zip is never left to be
            // taken as a cached download.
            closeQuietly(output);
            closeQuietly(input);
            bDownloadOK = false;
            // 可能网络错误导致部分文件接受出现,尝试清除无用文件
            try {
                File retrieveFileUnZip = new File(FilePath);
                if (retrieveFileUnZip.exists()) {
                    retrieveFileUnZip.delete();
                }
            } catch (Exception ex) {
                MLog.error(TAG, "exp 7: %s", ex.getMessage());
            }
        }
        return bDownloadOK;
    }

    /**
     * 判定表情包是否正确解压,并删除错误解压的表情包
     *
     * @param unZipPath
     * @param emotionConfig
     * @return
     */
    private boolean checkEmotionUnZip(String unZipPath, SAnimEmotionConfig emotionConfig) {
        // True only for a directory that holds exactly zipFrameCount entries named name_id_0.png
        // up to name_id_(n-1).png; for example, n = 3, name "smile" and id 7 need smile_7_0.png,
        // smile_7_1.png and smile_7_2.png. Anything else found at the path is deleted.
        boolean isEmotionUnZip = false;
        MLog.debug(this, "unZipPath=" + unZipPath);
        File retrieveFile = new File(unZipPath);
        if (retrieveFile.exists()) {
            if (retrieveFile.isDirectory()) {
                boolean bDownload = true;
                File[] unzips = retrieveFile.listFiles();
                // If the listing fails or there is no config, this returns false without deleting
                // anything.
                if (unzips == null || emotionConfig == null) {
                    return false;
                }
                // do-while(false) with a label: any break, including the one from the inner loop,
                // skips the line that clears bDownload, so the folder gets deleted.
                check:
                do {
                    //判断图片数量是否正确
                    if (unzips.length != emotionConfig.zipFrameCount) {
                        MLog.debug(this,
                                "totalImageCount is wrong. emotion:id=" + emotionConfig.emotionId + ", name=" + emotionConfig.emotionName
                                        + ", unzips.length=" + unzips.length
                                        + ", total=" + emotionConfig.zipFrameCount);
                        break;
                    }

                    //第一张表情图是否存在
                    if (!(new File(unZipPath + (emotionConfig.emotionName + "_" + emotionConfig.emotionId) + "_0.png").exists())) {
                        MLog.debug(this,
                                "iconFile not exist. emotion:id=" + emotionConfig.emotionId + ", name=" + emotionConfig.emotionName);
                        break;
                    }

                    // The loop starts at 1 because frame 0 was already checked above.
                    for (int indexFile = 1; indexFile < emotionConfig.zipFrameCount;
                         indexFile++) {
                        if (!(new File(unZipPath + (emotionConfig.emotionName + "_"
                                + emotionConfig.emotionId) + "_"
                                + indexFile + ".png").exists())) {
                            MLog.debug(this,
                                    "indexFile=" + indexFile + " not exist. emotion:id=" + emotionConfig.emotionId + ", name=" + emotionConfig.emotionName);
                            break check;
                        }
                    }
                    bDownload = false;
                } while (false);

                //如果已有的表情不完整，删除
                if (bDownload) {
                    MLog.debug(this,
                            "remove emotion:id=" + emotionConfig.emotionId + ", name=" + emotionConfig.emotionName);
                    // 删除所有下载的以及损坏的表情文件
                    for (File fileTemp : unzips) {
                        fileTemp.delete();
                    }
                    retrieveFile.delete();
                } else {
                    return true;
                }
            } else {
                // 读取在某些情况可能得到一个zip文件,而不是文件夹
                MLog.debug(this,
                        "unzip is not Directory. emotion:id=" + emotionConfig.emotionId + ", name=" + emotionConfig.emotionName);
                MLog.debug(this,
                        "remove emotion:id=" + emotionConfig.emotionId + ", name=" + emotionConfig.emotionName);
                // A plain file at the folder path is removed so that unzip can create the
                // directory there.
                retrieveFile.delete();
            }
        }
        // False also when nothing exists at the path.
        return isEmotionUnZip;
    }

    /**
     * 解压下载表情包
     *
     * @param zipPath   zip文件路径
     * @param unzipPath 解压目录
     * @param format    解压后文件名格式
     */
    private static void unzip(String zipPath, String unzipPath, String format) {
        // 创建解压目标目录
        File file = new File(unzipPath);
        // The target directory is created first; file is the base that each entry's path must stay
        // inside.
        YYFileUtils.ensureDirExists(unzipPath);
        FileInputStream fis = null;
        ZipInputStream zis = null;
        // 读取zip file
        ZipEntry ze;
        int count = 0;

        FileOutputStream fos = null;
        BufferedOutputStream bos = null;

        try {
            MLog.debug(TAG, "start Unzipping " + unzipPath);
            fis = new FileInputStream(zipPath);
            zis = new ZipInputStream(fis);

            // Entries are handled in stream order; a directory entry only creates the folder.
            while ((ze = zis.getNextEntry()) != null) {
                MLog.debug(TAG, "Unzipping " + ze.getName());

                if (ze.isDirectory()) {
                    // Directory entries that resolve outside the target folder are skipped.
                    if (!isInsideFolder(file, new File(unzipPath + ze.getName()))) {
                        MLog.error(TAG, "skip zip entry outside unzip folder: %s", ze.getName());
                        continue;
                    }
                    YYFileUtils.ensureDirExists(unzipPath + ze.getName());
                } else {
                    // The text after the last underscore goes into format, which drops any folders
                    // in the entry name. Example: format "smile_7_%s" and entry "frames/abc_3.png"
                    // give "smile_7_3.png"; an entry with no underscore, such as "3.png", also
                    // gives "smile_7_3.png".
                    String fileName = ze.getName() != null && ze.getName().contains("_") ? String.format(format, ze.getName().substring(ze.getName().lastIndexOf("_") + 1))
                            : String.format(format, ze.getName());
                    File fm = new File(file, fileName);
                    // The final path is checked as well, since the renamed file must also stay
                    // inside the target folder.
                    if (!isInsideFolder(file, fm)) {
                        MLog.error(TAG, "skip zip entry outside unzip folder: %s", ze.getName());
                        continue;
                    }
                    // 不存在就create
                    if (!fm.exists()) {
                        fm.createNewFile();
                    }
                    // Each entry gets new streams, which are closed after it; the finally block
                    // closes whichever pair is still open if an exception stops the loop.
                    fos = new FileOutputStream(fm);
                    bos = new BufferedOutputStream(fos);
                    byte[] buffer = new byte[8192];
                    while ((count = zis.read(buffer)) != -1) {
                        bos.write(buffer, 0, count);
                        bos.flush();
                    }
                    zis.closeEntry();
                    bos.close();
                    fos.close();
                }
            }
        } catch (Exception ex) {
            // Any exception ends the whole unpack, and frames already written stay on disk; the
            // caller's checkEmotionUnZip then decides whether to keep the folder.
            MLog.debug(TAG, "unzip", ex);
        } finally {
            MLog.debug(TAG, "end Unzipping " + unzipPath);

            if (bos != null) try {
                bos.close();
            } catch (Exception ex) {
                MLog.error(TAG, "exp 1: %s", ex.getMessage());
            }
            if (fos != null) try {
                fos.close();
            } catch (Exception ex) {
                MLog.error(TAG, "exp 2: %s", ex.getMessage());
            }
            if (zis != null)
                try {
                    zis.close();
                } catch (IOException e1) {
                    MLog.error(TAG, "exp 3: %s", e1.getMessage());
                }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e1) {
                    MLog.error(TAG, "exp 4: %s", e1.getMessage());
                }
            }

        }
    }

    /**
     * Closes the stream if it is non-null and only logs an IOException, so cleanup in the error
     * path can't throw.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ex) {
                MLog.error(TAG, "close exp: %s", ex.getMessage());
            }
        }
    }

    /**
     * Canonical paths resolve ".." and links. The prefix test adds a separator so that a sibling
     * such as "/a/bc" does not count as inside "/a/b"; the folder itself counts as inside.
     */
    private static boolean isInsideFolder(File folder, File target) throws IOException {
        String base = folder.getCanonicalPath();
        String path = target.getCanonicalPath();
        return path.equals(base) || path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

    /**
     * 判断zip包能否打开且条目数与预期一致
     */
    private static boolean isFileValid(File zipFile, int EmotionZipFileTotal) {
        // 1,比较zip文件内容
        boolean isZipEntryCountOK = true;
        // 资源包是否可以查开
        ZipFile zipFileTemp = null;

        // ZipFile.size counts every entry, directory entries included; a zip that can't be opened
        // counts as invalid.
        try {
            zipFileTemp = new ZipFile(zipFile);
            isZipEntryCountOK = zipFileTemp.size() == EmotionZipFileTotal;
        } catch (ZipException ez) {
            isZipEntryCountOK = false;
        } catch (Exception e) {
            isZipEntryCountOK = false;
        } finally {
            if (zipFileTemp != null) {
                try {
                    zipFileTemp.close();
                } catch (IOException ex) {
                    MLog.error(TAG, "isFileValid exp: %s", ex.getMessage());
                }
            }
        }
        return isZipEntryCountOK;
    }

    /**
     * Builds the drawables on a pool thread and applies them on the main thread; the view is held
     * only weakly, so a pending task does not keep a discarded view alive.
     */
    private class LoadDrawableTask extends AsyncTask<SAnimEmotionConfig, Void, ArrayList<Drawable>> {

        WeakReference wrImageView;
        SAnimEmotionConfig mEmotionInfo;
        int resultIndex;
        boolean showSelfWhenAnimEnd;

        LoadDrawableTask(ImageView image, SAnimEmotionConfig emotionInfo, int _resultIndex, boolean _showSelfWhenAnimEnd) {
            this.wrImageView = new WeakReference(image);
            this.resultIndex = _resultIndex;
            mEmotionInfo = emotionInfo;
            showSelfWhenAnimEnd = _showSelfWhenAnimEnd;
        }

        @Override
        protected ArrayList<Drawable> doInBackground(SAnimEmotionConfig... params) {
            // Result slot 0 holds the animated drawable and slot 1 a static image: frame 0 when
            // there is no result duration, otherwise the frame at resultIndex. Without a result
            // duration a null static image is allowed; with one, both drawables are required.
            if (params != null && params.length > 0) {
                SAnimEmotionConfig emotionInfo = params[0];
                ArrayList<Drawable> result = new ArrayList<>(2);
                if (emotionInfo.emotionResultDuration <= 0) {
                    Drawable emoDrawable = EmotionUtil.emotionToDrawable(emotionInfo);
                    Drawable imageDrawable = EmotionUtil.getImageDrawable(emotionInfo, 0);
                    if (emoDrawable == null) {
                        return null;
                    }
                    result.add(emoDrawable);
                    result.add(imageDrawable);
                } else {
                    Drawable emoDrawable = EmotionUtil.emotionToDrawable(emotionInfo);
                    Drawable imageDrawable = EmotionUtil.getImageDrawable(emotionInfo, resultIndex);
                    if (emoDrawable == null || imageDrawable == null) {
                        return null;
                    }
                    result.add(emoDrawable);
                    result.add(imageDrawable);
                }
                return result;
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<Drawable> result) {
            if (null != result) {
                // If the view has been collected, nothing is shown; a null result is only logged.
                ImageView iv = (ImageView) this.wrImageView.get();
                if (null == iv) {
                    return;
                }
                showAnimation(iv, mEmotionInfo, result, showSelfWhenAnimEnd);
            } else {
                MLog.error(TAG, "onPostExecute null == result");
            }
        }
    }

    /**
     * A null view is ignored.
     */
    private void loadAndShowAnimation(ImageView iv, SAnimEmotionConfig mEmotionInfo, int resultIndex, boolean showSelfWhenAnimEnd) {
        if (iv == null) {
            return;
        }

        // Cancels the callbacks still pending from the timer of an earlier emotion on this view,
        // so that its scheduled hide or image swap doesn't hit the new animation.
        if (iv.getTag() instanceof MultiAnimTimer) {
            MultiAnimTimer multiAnimTimer = (MultiAnimTimer) iv.getTag();
            multiAnimTimer.clearEmotion();
        }
        // THREAD_POOL_EXECUTOR lets several views load at once instead of waiting on the default
        // serial executor.
        new LoadDrawableTask(iv, mEmotionInfo, resultIndex, showSelfWhenAnimEnd).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mEmotionInfo);
    }

    /***
     * 显示表情
     * @param iv
     * @param mEmotionInfo
     * @param resultDrawables
     * @param showSelfAtEnd
     */
    private void showAnimation(ImageView iv, SAnimEmotionConfig mEmotionInfo, ArrayList<Drawable> resultDrawables, boolean showSelfAtEnd) {
        if (mEmotionInfo.emotionResultDuration <= 0) {//没有动画结果（只有表情动画）
            if (null == resultDrawables || resultDrawables.size() == 0) {
                return;
            }

            // The follow-up fires one frame time before repeatCount × duration ends; for example,
            // 2 × 1000 − 100 gives 1900 ms, the postDelayed delay.
            long hideInvokeDelayTime = mEmotionInfo.emotionRepeatCount
                    * mEmotionInfo.emotionDuration
                    - EmotionUtil.getEmotionFrameTime(mEmotionInfo);
            // The new MultiAnimTimer stores itself as the view's tag, which lets the next
            // loadAndShowAnimation cancel it.
            setAnimationStatus(iv, resultDrawables, new MultiAnimTimer(iv),
                    hideInvokeDelayTime, 0, showSelfAtEnd);
        } else {//有表情动画结果
            // With a result duration, both the animation and the result image are required.
            if (null == resultDrawables || resultDrawables.size() < 2) {
                return;
            }

            long delayTime = mEmotionInfo.emotionRepeatCount
                    * mEmotionInfo.emotionDuration
                    - EmotionUtil.getEmotionFrameTime(mEmotionInfo);
            setAnimationStatus(iv, resultDrawables, new MultiAnimTimer(iv),
                    delayTime, mEmotionInfo.emotionResultDuration, showSelfAtEnd);

        }
    }


    /**
     * A scheduler for one view: three Runnables run on the main handler, and one shared instance
     * of each is used, so removeCallbacks in clearEmotion can cancel them.
     */
    private class MultiAnimTimer {

        /***
         * 最后显示的图片
         */
        private class ShowResultDrawableRunnable implements Runnable {
            Drawable drawable;
            long stopDelayMillis;

            void setData(long stopDelayMillis, Drawable drawable) {
                this.stopDelayMillis = stopDelayMillis;
                this.drawable = drawable;
            }

            @Override
            public void run() {
                // Runs only while the animation is still on the view: it swaps in the result image
                // and schedules the hide after stopDelayMillis. If another drawable has replaced
                // the animation, the view is just cleared.
                if (imageView.getDrawable() instanceof AnimationDrawable) {
                    ((AnimationDrawable) imageView.getDrawable()).stop();
                    imageView.setImageDrawable(drawable);
                    MultiAnimTimer.this.setScheduleStop(stopDelayMillis);
                } else {
                    imageView.setImageDrawable(null);
                }
            }
        }

        private class ShowOriginDrawableRunnable implements Runnable {
            Drawable drawable;

            void setData(Drawable drawable) {
                this.drawable = drawable;
            }

            @Override
            public void run() {
                // Leaves the static image visible and schedules no hide, so the view stays shown.
                if (imageView.getDrawable() instanceof AnimationDrawable) {
                    ((AnimationDrawable) imageView.getDrawable()).stop();
                }
                imageView.setImageDrawable(drawable);
            }
        }

        ShowOriginDrawableRunnable showOriginDrawableRunnable;
        ShowResultDrawableRunnable showResultDrawableRunnable;

        Runnable stopRunnable;
        ImageView imageView;

        MultiAnimTimer(ImageView iv) {
            imageView = iv;
            imageView.setTag(this);
            // Final step: stops any animation, clears the image and sets the view to GONE.
            stopRunnable = new Runnable() {
                @Override
                public void run() {
                    if (imageView.getDrawable() instanceof AnimationDrawable) {
                        ((AnimationDrawable) imageView.getDrawable()).stop();
                        imageView.setImageDrawable(null);
                    } else {
                        imageView.setImageDrawable(null);
                    }
                    imageView.setVisibility(View.GONE);
                }
            };

            showOriginDrawableRunnable = new ShowOriginDrawableRunnable();
            showResultDrawableRunnable = new ShowResultDrawableRunnable();
        }

        /**
         * 延时显示表情结果
         *
         * @param delay
         * @param resultDrawable
         * @param resultDuration
         */
        void setScheduleShowAndStop(long delay, Drawable resultDrawable, long resultDuration) {
            // Shows the result image after delay; the result runnable then schedules the hide
            // resultDuration later.
            this.showResultDrawableRunnable.setData(resultDuration, resultDrawable);
            handler.postDelayed(this.showResultDrawableRunnable, delay);
        }

        void setSchedule(long delay, Drawable originDrawable) {
            showOriginDrawableRunnable.setData(originDrawable);
            handler.postDelayed(showOriginDrawableRunnable, delay);
        }

        /**
         * 清除叠加的表情动画消息
         */
        void clearEmotion() {
            // Removes only this timer's own Runnables from the main handler; other views' timers
            // are untouched.
            handler.removeCallbacks(stopRunnable);
            handler.removeCallbacks(showOriginDrawableRunnable);
            handler.removeCallbacks(showResultDrawableRunnable);
        }

        void setScheduleStop(long millis) {
            handler.postDelayed(stopRunnable, millis);
        }
    }


    /**
     * Main-looper handler, so every timer callback touches the view on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    private void setAnimationStatus(ImageView imageView, ArrayList<Drawable> beginAndEndEmotions,
                                    MultiAnimTimer multiAnimTimer, long delayTime, long resultDuration,
                                    boolean showSelfAtEnd) {
        // Both drawables are needed; a list with fewer than two does nothing.
        if (null == imageView || beginAndEndEmotions.size() <= 1) {
            return;
        }
        // 当表情正在播放中，而本表情又开始播放时；需停止当前的播放的表情图片；然后替换成本表情的第一张图，并且重新播放；
        if (imageView.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) imageView.getDrawable()).stop();
            imageView.setImageDrawable(null);
        }
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageDrawable(beginAndEndEmotions.get(0));
        // Scheduling happens only when the first drawable is an AnimationDrawable; otherwise it
        // stays shown with no hide scheduled.
        if (imageView.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable ad = ((AnimationDrawable) imageView.getDrawable());
            if (ad != null) {
                if (multiAnimTimer != null) {
                    // The case is chosen in order: keep a static image, hide at the end, or show
                    // the result then hide. For example, a delay of 1900 ms with resultDuration
                    // 1500 shows the result at 1900 ms and hides the view at 3400 ms.
                    if (showSelfAtEnd) {
                        multiAnimTimer.setSchedule(delayTime, beginAndEndEmotions.get(1));
                    } else if (resultDuration < 1) {
                        multiAnimTimer.setScheduleStop(delayTime);
                    } else {
                        multiAnimTimer.setScheduleShowAndStop(delayTime, beginAndEndEmotions.get(1), resultDuration);
                    }

                }
                // The timers are scheduled before start, so their delays count from the moment the
                // animation begins.
                ad.start();
            }
        }
    }

    @Override
    public void onEmotionConfigFetchedNotification() {
        // Fills both emotion lists, then queues the download of the full emotion list; decoration
        // zips are queued only on the first fill of their list.
        getAllEmotionConfig();
        getAllDecorationEmotionConfig();
        downloadEmotionAsync(mEmotionInfos);
    }

    /***
     *  挂窗
     * @param iv
     * @param emotionInfo 表情信息结构体
     */
    private void showHangDecoration(ImageView iv, SAnimEmotionConfig emotionInfo) {
        loadAndShowAnimation(iv, emotionInfo, 0, true);
    }

    @Override
    public void onDecorationEmotionConfigFetchedNotification() {
        // Loads the decorations, which also loads their emotion configs and queues their download
        // the first time.
        getPortraitDecorationInfo();
    }

    /***
     * 显示表情
     * @param iv
     * @param mEmotionInfo
     * @param resultIndex  表情结果索引
     */
    public void showEmotion(ImageView iv, SAnimEmotionConfig mEmotionInfo, int resultIndex) {
        // A regular emotion passes false, so it is hidden when it ends or first switches to the
        // result image at resultIndex.
        loadAndShowAnimation(iv, mEmotionInfo, resultIndex, false);
    }

}
