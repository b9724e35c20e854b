/*
 * Runs a delayed application-update check on the scheduler and asks the subclass to fill in a
 * result object through onUpdateCheck. Depending on the result code, it shows a prompt, downloads
 * the package file, checks its MD5 and launches the package installer. One VLUpdateCheckRes held
 * in mUpdateCheckRes is shared by every step: it is non-null while a check or download is under
 * way and is set back to null when the flow ends. A delay of zero counts as a manual check, which
 * shows a progress dialog and a no-update message. Automatic checks skip a suggested update for a
 * day after the user declines one, using a timestamp kept in shared preferences.
 */
package com.duowan.cydemex.vl;

import com.duowan.cydemex.VLActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.Html;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Subclasses supply onUpdateCheck, which must fill the result object and then call the handler
 * with success or failure.
 */
public abstract class VLUpdateChecker {

    /**
     * Inner (non-static) result object filled by the subclass: the result code, prompt texts and
     * labels, the download URL, the target file path and the expected MD5.
     */
    public class VLUpdateCheckRes {

        public static final int UpdateNoNeed = 0;
        public static final int UpdateSugguest = 1;
        public static final int UpdateForced = 2;

        public int mCheckRes = 0; /*0无需要;1建议更新;2强制更新;小于0为更新参数错误;*/
        public int mNewVersionCode = 0;

        public String mPromptTitle = null;
        public String mPromptMessageNoNeed = null;
        public String mPromptMessageSuggest = null;
        public String mPromptMessageForced = null;
        public String mPromptLabelUpdate = null;
        public String mPromptLabelIgnore = null;
        public String mPromptLabelBackgroundDownload = null;
        public String mPromptLabelCancelDownload = null;

        public String mDownloadUrl = null;
        public String mDownloadFilepath = null;
        public String mDownloadFileMd5 = null;

        /**
         * Id of the running download task; zero means no download has been started, and it is
         * reset to zero when the download completes.
         */
        private int mHttpTaskId = 0;
    }

    private static final String PREF_NAME = "update";
    private static final String KEY_REFUSE_TS = "refuse_ts";

    /**
     * Handle of the pending scheduled check, kept so that a later start call can cancel it.
     */
    private VLBlock mTimeoutBlock = null;
    private VLUpdateCheckRes mUpdateCheckRes = null;

    /**
     * Returns 0 when no refusal was ever saved, so the one-day test in start always passes in that
     * case.
     */
    private long getLastRefuseTS() {
        final SharedPreferences pref = VLApplication.instance().getSharedPreferences(PREF_NAME, 0);
        return pref.getLong(KEY_REFUSE_TS, 0);
    }

    /**
     * A null or blank expected hash counts as a match, and any exception while reading or hashing
     * gives false; the file digest is built as lowercase hex and compared ignoring case and
     * surrounding spaces.
     */
    private static boolean isFileMd5Matched(String filepath, String expectedMd5) {
        if (expectedMd5 == null || expectedMd5.trim().length() == 0) {
            return true;
        }
        InputStream in = null;
        try {
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(filepath);
            final byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            final StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Masking drops the sign, so byte -1 gives "ff" instead of "ffffffff"; single
                // digits are padded, so byte 0x0A becomes "0a".
                final String hex = Integer.toHexString(b & 0xff);
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString().equalsIgnoreCase(expectedMd5.trim());
        } catch (Exception e) {
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }

    /**
     * Stores the current time in milliseconds; commit writes synchronously before returning.
     */
    private void saveRefuseTS() {
        final SharedPreferences pref = VLApplication.instance().getSharedPreferences(PREF_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(KEY_REFUSE_TS, System.currentTimeMillis());
        editor.commit();
    }

    /**
     * Any pending check is cancelled first, so only the timer from the latest start call fires.
     */
    public void start(final int delayInMs) {
        if (mTimeoutBlock != null) {
            VLScheduler.instance.cancel(mTimeoutBlock, true);
            mTimeoutBlock = null;
        }
        mTimeoutBlock = VLScheduler.instance.schedule(delayInMs, 2, new VLBlock() {
            @Override
            protected void process(boolean canceled) {
                if (!canceled) {
                    // With no current activity the scheduled run does nothing.
                    final VLActivity progressActivity = VLApplication.instance().getCurrentActivity();
                    if (progressActivity != null) {
                        // A null result means no check is in flight, so a new one starts; if a
                        // result exists and its download is running, the download dialog is shown
                        // again instead.
                        if (mUpdateCheckRes == null) {
                            mUpdateCheckRes = new VLUpdateCheckRes();
                            final boolean manualFlag = delayInMs == 0 ? true : false;
                            if (manualFlag) {
                                progressActivity.showProgressDialog(null, null, false);
                            }
                            onUpdateCheck(mUpdateCheckRes, new VLResHandler(2) {
                                @Override
                                protected void handler(boolean succeed) {
                                    if (manualFlag) {
                                        progressActivity.hideProgressDialog();
                                    }
                                    final VLActivity currentActivity = VLApplication.instance().getCurrentActivity();
                                    // A failed check, a missing activity or a code outside 0..2
                                    // discards the result so the next start runs a fresh check.
                                    if (succeed && currentActivity != null && mUpdateCheckRes.mCheckRes >= 0 && mUpdateCheckRes.mCheckRes <= 2) {
                                        if (mUpdateCheckRes.mCheckRes == VLUpdateCheckRes.UpdateNoNeed) {
                                            if (manualFlag) {
                                                currentActivity.showAlertDialog(mUpdateCheckRes.mPromptTitle, Html.fromHtml(mUpdateCheckRes.mPromptMessageNoNeed), false, null);
                                            }
                                            mUpdateCheckRes = null;
                                        } else if (mUpdateCheckRes.mCheckRes == VLUpdateCheckRes.UpdateSugguest) {
                                            if (!manualFlag) {
                                                final long lastRefustTs = getLastRefuseTS();
                                                final long now = System.currentTimeMillis();
                                                // 86400000 ms is 24*60*60*1000; for example, a
                                                // refusal 10 hours ago gives 36,000,000 <
                                                // 86,400,000, so the prompt is skipped.
                                                if (now - lastRefustTs < 86400000) {//距上次取消升级不足1天
                                                    mUpdateCheckRes = null;
                                                    return;
                                                }
                                            }
                                            // Built-in labels are used when the subclass leaves a
                                            // label null.
                                            final String labelUpdate = mUpdateCheckRes.mPromptLabelUpdate == null ? "\u7ed4\u5b2a\u5d46\u9357\u56e9\u9a87" : mUpdateCheckRes.mPromptLabelUpdate;
                                            final String labelIgnore = mUpdateCheckRes.mPromptLabelIgnore == null ? "\u6d60\u30e5\u6097\u9350\u5d88\ue1e9 " : mUpdateCheckRes.mPromptLabelIgnore;
                                            currentActivity.showOkCancelDialog(mUpdateCheckRes.mPromptTitle, Html.fromHtml(mUpdateCheckRes.mPromptMessageSuggest), labelUpdate, labelIgnore, false, new VLResHandler(2) {
                                                @Override
                                                protected void handler(boolean succeed) {
                                                    // Declining stores the time so automatic checks stay
                                                    // silent for a day; manual checks (delay 0) skip
                                                    // that test.
                                                    if (!succeed) {
                                                        //取消升级
                                                        saveRefuseTS();
                                                        mUpdateCheckRes = null;
                                                    } else {
                                                        //更新
                                                        doUpdateDownload();
                                                    }
                                                }
                                            });
                                        } else if (mUpdateCheckRes.mCheckRes == VLUpdateCheckRes.UpdateForced) {
                                            // Whatever the alert's result, its handler starts the
                                            // download.
                                            currentActivity.showAlertDialog(mUpdateCheckRes.mPromptTitle, Html.fromHtml(mUpdateCheckRes.mPromptMessageForced), false, new VLResHandler(2) {
                                                @Override
                                                protected void handler(boolean succeed) {
                                                    doUpdateDownload();
                                                }
                                            });
                                        } else {
                                            mUpdateCheckRes = null;
                                        }
                                    } else {
                                        mUpdateCheckRes = null;
                                    }
                                }
                            });
                            // The scheduled block has run, so its handle is dropped.
                            mTimeoutBlock = null;
                        } else if (mUpdateCheckRes.mHttpTaskId > 0) {
                            doUpdateDownload();
                        }
                    }
                }
            }
        });
    }

    /**
     * Starts a download only when no task id is set, then shows the progress dialog in every case;
     * a second call during a download therefore just reopens the dialog.
     */
    private void doUpdateDownload() {
        if (mUpdateCheckRes != null) {
            final VLActivity currentActivity = VLApplication.instance().getCurrentActivity();
            if (currentActivity != null) {
                if (mUpdateCheckRes.mHttpTaskId == 0) {
                    final VLHttpClient httpClient = VLApplication.instance().getHttpClient();
                    mUpdateCheckRes.mHttpTaskId = httpClient.httpFileDownloadTask(mUpdateCheckRes.mDownloadUrl, mUpdateCheckRes.mDownloadFilepath, 8192 * 4, new VLHttpClient.VLHttpFileDownloadListener() {
                        @Override
                        public void onResProgress(int currentLength, int contentLength) {
                            String downloadDesc;
                            if (contentLength > 0) {
                                // The percentage is multiplied as long because currentLength*100
                                // would overflow int above 21,474,836 bytes; for example,
                                // 5,000,000 of 10,000,000 bytes shows "4882k/9765k (50%)".
                                downloadDesc = currentLength / 1024 + "k/" + contentLength / 1024 + "k (" + (currentLength * 100L / contentLength) + "%)";
                            } else {
                                // When the total length is not positive, only the kilobytes
                                // received so far are shown.
                                downloadDesc = currentLength / 1024 + "k";
                            }
                            currentActivity.updateProgressDialog(mUpdateCheckRes.mPromptTitle, downloadDesc);
                        }
                    }, new VLResHandler(0) {
                        @Override
                        protected void handler(boolean succeed) {
                            currentActivity.hideProgressDialog();
                            if (!succeed) {
                                // An error code of -1 shows no toast.
                                if (errorCode() != -1) {
                                    currentActivity.showToast("\u6d93\u5b2d\u6d47\u6fb6\u8fab\u89e6\u9286\ufffd\u7d30" + errorMsg());
                                }
                            } else if (!isFileMd5Matched(mUpdateCheckRes.mDownloadFilepath, mUpdateCheckRes.mDownloadFileMd5)) {
                                // A file whose digest does not match is deleted and no installer
                                // is launched.
                                new File(mUpdateCheckRes.mDownloadFilepath).delete();
                            } else {
                                final Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction(android.content.Intent.ACTION_VIEW);
                                // The installer is opened through a file URI with the Android
                                // package MIME type.
                                intent.setDataAndType(Uri.fromFile(new File(mUpdateCheckRes.mDownloadFilepath)), "application/vnd.android.package-archive");// File对象是你下载到本地的文件对象
                                currentActivity.startActivityForResult(intent, 1);
                                if (mUpdateCheckRes.mCheckRes == VLUpdateCheckRes.UpdateForced) {
                                    // For a forced update, every activity is finished after the
                                    // installer is launched.
                                    VLApplication.instance().finishAllActivies(null);
                                }
                            }
                            // State is cleared after success and failure alike, so the next start
                            // begins a new check.
                            mUpdateCheckRes.mHttpTaskId = 0;
                            mUpdateCheckRes = null;
                        }
                    });
                }
                String okLabel = null;
                String cancelLabel = null;
                // For a forced update both labels stay null when passed to the dialog.
                if (mUpdateCheckRes.mCheckRes != VLUpdateCheckRes.UpdateForced) {
                    okLabel = mUpdateCheckRes.mPromptLabelBackgroundDownload == null ? "\u935a\u5ea1\u5f74\u6d93\u5b2d\u6d47" : mUpdateCheckRes.mPromptLabelBackgroundDownload;
                    cancelLabel = mUpdateCheckRes.mPromptLabelCancelDownload == null ? "\u9359\u6828\u79f7" : mUpdateCheckRes.mPromptLabelCancelDownload;
                }
                currentActivity.showOkCancelProgressDialog(mUpdateCheckRes.mPromptTitle, "\u5bee\ufffd\ue750\u6d93\u5b2d\u6d47..", okLabel, cancelLabel, false, new VLResHandler() {
                    @Override
                    protected void handler(boolean succeed) {
                        currentActivity.hideProgressDialog();
                        // A negative result cancels the running task; a positive one only hides
                        // the dialog, the download carries on, and a later start call reopens the
                        // dialog.
                        if (!succeed && mUpdateCheckRes.mHttpTaskId > 0) {
                            VLApplication.instance().getHttpClient().httpCancelTask(mUpdateCheckRes.mHttpTaskId, null);
                        }
                    }
                });
            }
        }
    }

    /**
     * Must fill checkRes (mCheckRes, prompts, download fields) and then report through resHandler;
     * start reads the result only inside that handler.
     */
    protected abstract void onUpdateCheck(VLUpdateCheckRes checkRes, VLResHandler resHandler);

}
