/*
 * Runs one update download on a worker thread. It first fetches and parses the update config,
 * which writes the new version, APK URL and expected MD5 onto the shared request info, and only
 * then looks at the APK on disk. A file whose MD5 matches is reused; otherwise the APK is
 * downloaded into a .tmp file, renamed into place and checked again. The two inner HTTP listeners
 * record success in a flag that run reads after each Http call. Every status reaches the
 * IDownloadApkCallback through the main-thread notifier, and failures are also reported through
 * UpdateResultReporter.
 */
package com.yy.yyappupdate.tasks;

import com.yy.yyappupdate.AppUpdateRequestFactory;
import com.yy.yyappupdate.callback.IDownloadApkCallback;
import com.yy.yyappupdate.http.Http;
import com.yy.yyappupdate.http.HttpService;
import com.yy.yyappupdate.log.ULog;
import com.yy.yyappupdate.utility.MD5Util;
import com.yy.yyappupdate.utility.UpdateInfoUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DownloadApkRunnable extends UpdateTaskBase {

    private IDownloadApkCallback mCallback;
    /**
     * Set by cancel from another thread and polled inside the APK read loop, hence volatile.
     */
    private volatile boolean mIsCancel = false;

    public DownloadApkRunnable(AppUpdateRequestFactory.UpdateRequest request, TaskEngine.MainThreadNotifier notifier,
            IDownloadApkCallback callback) {
        super(request, notifier);
        mCallback = callback;
    }

    @Override
    public void run() {
        // Config must come first because it supplies the URL and apkMd5 that download and
        // verification use; on failure the config listener has already posted and reported the
        // error.
        if (!downloadConfig()) {
            return;
        }
        // Short-circuit order matters: a missing file skips verifyApk, while a present but
        // mismatched file is deleted by verifyApk before the new download starts.
        if (!isUpdateFileExist() || !verifyApk()) {
            // A false return means the APK listener already posted its own failure, or the task
            // was cancelled, so nothing more is sent here.
            if (downloadApk()) {
                // This second check runs on the renamed file; on mismatch verifyApk deletes it and
                // status 4 with report code 204 is sent.
                if (verifyApk()) {
                    postDownLoadApkResult(true, 902);
                    reportResult(1, 900);
                } else {
                    postDownLoadApkResult(false, 4);
                    reportResult(0, 204);
                }
            }
        } else {
            postDownLoadApkResult(true, 903);
        }
    }

    /**
     * A false return also means a delete of the file was attempted; the delete result is only
     * logged.
     */
    private boolean verifyApk() {
        String updateFilePath = getUpdateFilePath();
        File updateFile = new File(updateFilePath);
        if (!isUpdateFileValid(updateFile)) {
            ULog.i("[Download Apk] found invalid file path=%s and delete res=%s ", updateFilePath, Boolean.toString(updateFile.delete()));
            return false;
        }
        return true;
    }

    private boolean downloadApk() {
        String[] apkUrls = UpdateInfoUtil.getDownloadApkUrl(mRequest.mInfo);
        ensureDirExists();
        String updateFilePath = getUpdateFilePath();
        // Writing to a sibling .tmp path keeps a partial download off the final path; the listener
        // renames it only after the whole body was read.
        String tmpFilePath = updateFilePath + ".tmp";
        File tmpFile = new File(tmpFilePath);
        DLApkCallback cb = new DLApkCallback(tmpFile);
        Http.download(apkUrls, tmpFilePath, cb);
        return cb.isSuccess();
    }

    private boolean downloadConfig() {
        String[] urls = UpdateInfoUtil.getUpdateConfigUrl(mRequest.mInfo);
        DLUpdateConfigCallback cb = new DLUpdateConfigCallback();
        Http.get(urls, cb);
        return cb.isSuccess();
    }

    private boolean isUpdateFileExist() {
        String apkFilePath = getUpdateFilePath();
        File updateFile = new File(apkFilePath);
        if (!updateFile.exists()) {
            return false;
        }
        return true;
    }

    private boolean isUpdateFileValid(File apkFile) {
        String md5 = MD5Util.fileMd5(apkFile);
        // Case-insensitive, so an upper-case hash from the config still matches the computed one.
        return md5.equalsIgnoreCase(mRequest.mInfo.apkMd5);
    }

    private void reportResult(int stat, int scode) {
        new UpdateResultReporter.Builder()
            .context(mRequest.mContext)
            .stateCode(stat)
            .sCode(scode)
            .initFromUpdateInfo(mRequest.mInfo)
            .build()
            .report();
    }

    private void ensureDirExists() {
        File apkFileDir = new File(mRequest.mInfo.mDetailInfo.apkFilePath);
        if (!apkFileDir.exists()) {
            boolean res = apkFileDir.mkdirs();
            if (!res) {
                ULog.e("[Download Apk] mkdirs return false");
            }
        }
    }

    private String getUpdateFilePath() {
        return UpdateInfoUtil.getUpdateFilePath(mRequest.mInfo, mRequest.mContext);
    }

    /**
     * Runs on the main thread through the notifier; success also sets the request's private state
     * flag to 2 before the callback is told.
     */
    private void postDownLoadApkResult(final boolean success, final int statusCode) {
        notifyInMainThread(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    mRequest.mPrivateStateFlag = 2;
                }
                if (mCallback != null) {
                    mCallback.onDownloadApkStatus(success, statusCode, null);
                }
            };
        });
    }

    public void cancel() {
        mIsCancel = true;
    }

    /**
     * Reads the root's version attribute and the url and hash attributes of the first apk element.
     * An empty value, a parse error or a missing apk element ends in the catch block with status 2
     * and report code 103. A non-200 reply or a connection failure gives status 1 and report code
     * 101.
     */
    private class DLUpdateConfigCallback implements HttpService.onHttpConnectListener {

        private boolean isSuccess = false;

        @Override
        public void onHttpConnectedSuccess(int resCode, HttpService.onHttpConnectListener.HttpResponse response) {
            if (resCode != 200) {
                ULog.e("[Download Config] resCode Error, resCode:%d", resCode);
                postResult(1, null);
                reportResult(0, 101);
                return;
            }
            String newVer = null;
            String apkUrl = null;
            String apkMd5 = null;
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                // reject DTDs so the downloaded config cannot pull in external entities
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
                // parser does not support this feature
            }
            try {
                InputStream in = response.getInputStream();
                DocumentBuilder builder = factory.newDocumentBuilder();
                Document doc = builder.parse(in);
                Element root = doc.getDocumentElement();
                newVer = root.getAttribute("version");
                if (UpdateInfoUtil.isStringEmptyOrNull(newVer)) {
                    throw new IllegalStateException("version is null");
                }
                // Written before the apk attributes are checked, so a later failure still leaves
                // the new version on the request info.
                mRequest.mInfo.newVersion = newVer;
                Element apk = (Element) root.getElementsByTagName("apk").item(0);
                apkUrl = String.valueOf(apk.getAttribute("url"));
                if (UpdateInfoUtil.isStringEmptyOrNull(apkUrl)) {
                    throw new IllegalStateException("apkurl is null");
                }
                apkMd5 = String.valueOf(apk.getAttribute("hash"));
                if (UpdateInfoUtil.isStringEmptyOrNull(apkMd5)) {
                    throw new IllegalStateException("apkhash is null");
                }
                int startIdx = -1;
                // Keeps only what follows the first closing brace; for example, a hash of
                // {x}abc123 becomes abc123. A value without a brace is kept whole.
                if ((startIdx = apkMd5.indexOf('}')) != -1) {
                    apkMd5 = apkMd5.substring(startIdx + 1);
                }
                // URL and MD5 reach the request info only after all three checks passed, and
                // status 901 carries the URL to the callback.
                mRequest.mInfo.apkUrl = apkUrl;
                mRequest.mInfo.apkMd5 = apkMd5;
                isSuccess = true;
                postResult(901, apkUrl);
            } catch (Exception e) {
                ULog.e("[Download Config] parse error, newVer=%s, apkUrl=%s, apkMd5=%s, exception:%s", newVer, apkUrl, apkMd5, e.toString());
                postResult(2, null);
                reportResult(0, 103);
            }
        }

        @Override
        public void onHttpConnectedFailed(String message) {
            ULog.e("[Download Config] parse error, message:%s", message);
            postResult(1, null);
            reportResult(0, 101);
        }

        private void postResult(final int statusCode, final String apkUrl) {
            notifyInMainThread(new Runnable() {
                @Override
                public void run() {
                    if (mCallback != null) {
                        mCallback.onDownloadUpdateConfigStatus(statusCode, apkUrl);
                    }
                };
            });
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }

    /**
     * Streams the APK body into the tmp file. A 206 reply appends to what is already there, and a
     * 200 rewrites it. Any other code, an exception or a connection failure posts status 3 and
     * report code 203.
     */
    private class DLApkCallback implements HttpService.onHttpConnectListener {

        private boolean isSuccess = false;
        private File mTmpFile;

        public DLApkCallback(File tmpfile) {
            mTmpFile = tmpfile;
        }

        @Override
        public void onHttpConnectedSuccess(int resCode, HttpService.onHttpConnectListener.HttpResponse response) {
            if (resCode != 200 && resCode != 206) {
                ULog.e("[Download Apk] resCode Error, resCode:%d", resCode);
                postDownLoadApkResult(false, 3);
                reportResult(0, 203);
                return;
            }
            int contentLen = response.getContentLength();
            String updateFilePath = "";
            String tmpFilePath = "";
            OutputStream out = null;
            try {
                ensureDirExists();
                updateFilePath = getUpdateFilePath();
                tmpFilePath = mTmpFile.getPath();
                // Opening the stream before reading the length matters: with append false the file
                // is truncated first, so totalWrite starts at 0 for a 200 and at the existing size
                // for a 206.
                out = new FileOutputStream(mTmpFile, resCode == 206);
                long totalWrite = mTmpFile.length();
                // Expected full size; for example, 1000 bytes on disk plus a 206 body of 500 gives
                // 1500, and progress then runs from 1000 up to 1500.
                int totalLen = (int) (contentLen + totalWrite);
                byte[] buff = new byte[4096];
                InputStream in = response.getInputStream();
                int read = 0;
                while ((read = in.read(buff)) != -1) {
                    // On cancel the method returns without setting isSuccess. The finally block
                    // closes the stream, the tmp file stays on disk where a later 206 can append
                    // to it, and no result is posted.
                    if (mIsCancel) {
                        ULog.i("[Download Apk]Task Cancel! totalWrite=%d, tmpFilePath=%s, tmpFileSize=%d", totalWrite, mTmpFile.getPath(), mTmpFile.length());
                        return;
                    }
                    totalWrite += read;
                    out.write(buff, 0, read);
                    // Progress is posted only when content length plus existing size is positive.
                    if (totalLen > 0) {
                        postDownloadProgress(totalLen, totalWrite);
                    }
                }
                isSuccess = true;
            } catch (Exception e) {
                ULog.e("[Download Apk] download error, updateFilePath=%s, tmpFilePath=%s, excpetion:%s", updateFilePath, mTmpFile.getPath(), e.toString());
                postDownLoadApkResult(false, 3);
                reportResult(0, 203);
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        // ignore
                    }
                }
            }
            // The rename runs after finally has closed the stream, and only after a full read; a
            // failed rename is only logged and isSuccess stays true.
            if (isSuccess) {
                renameFile(tmpFilePath, updateFilePath);
            }
        }

        @Override
        public void onHttpConnectedFailed(String message) {
            ULog.e("[Download Apk] download error, message:%s", message);
            postDownLoadApkResult(false, 3);
            reportResult(0, 203);
        }

        private void renameFile(String oldName, String newName) {
            File file = new File(oldName);
            if (!file.renameTo(new File(newName))) {
                ULog.e("[Download Apk] rename file error, oldName=%s, newName=%s", oldName, newName);
            }
        }

        private void postDownloadProgress(final long fileSize, final long downloadedSize) {
            notifyInMainThread(new Runnable() {
                @Override
                public void run() {
                    if (mCallback != null) {
                        mCallback.onDownloadApkProgress(fileSize, downloadedSize);
                    }
                };
            });
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }

}
