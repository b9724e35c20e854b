/*
 * Uploads a local file as a multipart HTTP post and reports the outcome through a callback or an
 * RxJava Observable. uploadFileObservable adapts the callback to a subject. The first uploadFile
 * checks that the file exists and takes the extension, and the second takes the name after the
 * last '/'. doUpload then builds the listeners and schedules the post through YYTaskExecutor.__c.
 * Server responses are parsed into UploadData, and results are handed to the callback through
 * YYTaskExecutor.__t.
 */
package com.duowan.lovebase.utils;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.bizmodel.login.LoginManager;
import com.yy.mobile.http.DefaultRequestParams;
import com.yy.mobile.http.ErrorListener;
import com.yy.mobile.http.HttpRequestManager;
import com.yy.mobile.http.RequestError;
import com.yy.mobile.http.RequestParams;
import com.yy.mobile.http.ResponseListener;
import com.yy.mobile.sdkwrapper.login.ActBarDimens;
import com.yy.mobile.util.CryptoUtil;
import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

import com.duowan.lovebase.utils.repository.FileHelper;
import com.duowan.lovebase.utils.repository.JsonHelper;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.io.File;

/**
 * 上传文件
 */

public class FileUpload {
    /**
     * Result contract for one upload: onSuccess gets the server's status, url and message, and
     * onError gets a text message.
     */
    private interface UploadCallback {
        void onSuccess(int status, String url, String msg);
        void onError(String msg);
    }

    /**
     * An empty path gives an Observable that completes at once. A missing file gives an error. If
     * the path has no '/', neither callback fires, so the subject never emits or terminates.
     */
    public static Observable uploadFileObservable(final String url, final String path, final String b) {
        LogInjectManager.info("Inject_FileUpload", "uploadFile", url, path, b);
        Logger.debug("FileUpload", "[uploadFile1] path: %s", path);
        if (FpUtils.isEmpty(path)) {
            return Observable.empty();
        }
        // After success, a late subscriber to this BehaviorSubject receives only completion, not
        // the data; after failure it receives the error.
        Subject subject = BehaviorSubject.create();
        uploadFile(url, path, b, new UploadCallback() {
            @Override
            public void onSuccess(int status, String url, String msg) {
                LogInjectManager.info("Inject_FileUpload$1", "onSuccess", status, url, msg);
                UploadData data = new UploadData();
                data.status = status;
                data.url = url;
                data.msg = msg;
                // localPath comes from the request argument, not from the server, so subscribers
                // can tell which file the result belongs to.
                data.localPath = path;
                Logger.debug("FileUpload", "[uploadFile1] suc, data: %s", data);
                subject.onNext(data);
                subject.onComplete();
            }

            @Override
            public void onError(String msg) {
                LogInjectManager.info("Inject_FileUpload$1", "onError", msg);
                Logger.error("FileUpload", "[uploadFile1] fail, msg: %s", msg);
                // The message is wrapped in a plain Throwable, so subscribers see only text, with
                // no exception type to inspect.
                subject.onError(new Throwable(msg));
            }
        });
        return subject;
    }

    /**
     * @param path 文件路径
     * @param b    bucketName
     */
    private static void uploadFile(final String url, final String path, final String b, final UploadCallback callback) {
        LogInjectManager.info("Inject_FileUpload", "uploadFile", url, path, b, callback);
        Logger.debug("FileUpload", "[uploadFile] path: %s", path);
        if (FpUtils.isEmpty(path)) {
            return;
        }
        File tempFile = new File(path);
        if (!tempFile.exists()) {
            Logger.warn("FileUpload", "[uploadFile] file not exit");
            if (callback != null) {
                callback.onError("文件丢失");
            }
            return;
        }
        // The postfix keeps the dot: "/sdcard/a/pic.jpg" gives ".jpg", and a path with no dot
        // gives an empty postfix.
        int position = path.lastIndexOf(".");
        String postfix = "";
        if (position >= 0 && position < path.length()) {
            postfix = path.substring(position, path.length());
        }
        uploadFile(url, path, postfix, b, callback);
    }

    /**
     * @param path    文件路径
     * @param postfix 后缀名
     */
    private static void uploadFile(final String url, final String path, final String postfix, final String b,
                                   final UploadCallback callback) {
        LogInjectManager.info("Inject_FileUpload", "uploadFile", url, path, postfix, b, callback);
        if (FpUtils.isEmpty(path)) {
            return;
        }
        int lastIndexOf = path.lastIndexOf("/");
        if (lastIndexOf == -1) return;
        // The leading slash is kept: "/sdcard/a/pic.jpg" gives "/pic.jpg"; doUpload uses this name
        // only for logging.
        String result = path.substring(lastIndexOf);
        doUpload(url, result, path, postfix, b, callback);
    }

    /**
     * Wires the response and error listeners to the callback, then builds the request in a task
     * submitted to YYTaskExecutor.__c; the server-side name is derived there, not from filename.
     */
    private static void doUpload(final String url, final String filename, final String path, final String postfix,
                                 final String b, final UploadCallback callback) {
        LogInjectManager.info("Inject_FileUpload", "uploadFile", url, filename, path, postfix, b, callback);
        Logger.debug("FileUpload", "filename ：%s", filename);
        ResponseListener responseListener = new ResponseListener() {

            @Override
            public void onResponse(Object s) {
                LogInjectManager.info("Inject_FileUpload$2", "onResponse", s);
                // The response object is cast to String, so a non-String response throws a
                // ClassCastException in this listener.
                handleResponse((String) s);
            }

            public void handleResponse(String response) {
                Logger.debug("FileUpload", "response: %s", response);
                UploadData data = JsonHelper.fromJson(response, UploadData.class);
                // A missing callback means nothing is delivered; a response that parses to null
                // goes to onError. Any parsed response goes to onSuccess whatever its status, so
                // callers must check status themselves.
                if (callback == null) {
                    return;
                }
                if (data == null) {
                    // Both outcomes reach the callback through a Runnable given to
                    // YYTaskExecutor.__t rather than by a direct call from this listener.
                    YYTaskExecutor.__t(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError("response parse fail");
                        }
                    });
                    return;
                }

                YYTaskExecutor.__t(new Runnable() {
                    @Override
                    public void run() {
                        LogInjectManager.info("Inject_FileUpload$2$1", "run");
                        callback.onSuccess(data.status, data.url, data.msg);
                    }
                });
            }
        };
        ErrorListener errorListener = new ErrorListener() {
            @Override
            public void onErrorResponse(final RequestError e) {
                LogInjectManager.info("Inject_FileUpload$3", "onErrorResponse", e);
                Logger.debug("FileUpload", "error:%s", e);
                if (callback == null) {
                    return;
                }

                YYTaskExecutor.__t(new Runnable() {
                    @Override
                    public void run() {
                        LogInjectManager.info("Inject_FileUpload$3$1", "run");
                        // The error text is the RequestError's toString output.
                        callback.onError(e.toString());
                    }
                });
            }
        };
        File file = new File(path);
        Logger.info("FileUpload", FileHelper.fileExists(file) + "");
        Logger.info("FileUpload", file.length() + "");

        // A missing file triggers onError at once on the calling thread, and the post below is
        // still scheduled either way.
        if (!FileHelper.fileExists(file) && callback != null) {
            callback.onError("文件丢失");
        }
        YYTaskExecutor.__c(new Runnable() {
            @Override
            public void run() {
                LogInjectManager.info("Inject_FileUpload$4", "run");
                // Builds the upload name from CryptoUtil.encrypt of the local path, then the
                // logged-in user id, then the postfix, so a ".jpg" file yields the encrypted path,
                // the uid and ".jpg" in that order.
                String newFileName = CryptoUtil.encrypt(path) + LoginManager.getUserId() + postfix;
                Logger.debug("FileUpload", "newFileName ：%s", newFileName);
                RequestParams params = new DefaultRequestParams();
                params.put("filename", newFileName);
                // The same name is sent both as the filename field and as the multipart file name.
                params.put("file", new RequestParams.FileParam(file, newFileName));
                params.put("bucket", b);
                // The uid and the credential's web token are sent as plain form fields next to the
                // bucket.
                params.put("uid", String.valueOf(LoginManager.getUserId()));
                params.put("ticket", ActBarDimens.Dp.getCredential().getWebToken());
                HttpRequestManager.getInstance().post(url, params, responseListener, errorListener, false);
            }
        });
    }

    @DontProguardClass
    public static class UploadData {

        /**
         * A freshly made UploadData holds status -1 and empty strings until its fields are
         * assigned.
         */
        public int status = -1;
        public String url = "";
        public String msg = "";
        public String localPath = "";

        @Override
        public String toString() {
            return "UploadData{" +
                    "status=" + status +
                    ", url='" + url + '\'' +
                    ", msg='" + msg + '\'' +
                    ", localPath='" + localPath + '\'' +
                    '}';
        }
    }
}
