/*
 * Files a bug report on an issue server through its REST API and can attach screenshots and a
 * zipped log to it. reportBug posts the issue JSON, reads the new issue key from a 201 reply and,
 * when there are images or a log zip, hands the key to upLoadFile, which posts them as one
 * multipart request to that issue's attachments endpoint. checkUser makes a separate GET lookup of
 * a username. Each call builds its own OkHttpClient and enqueues the request, so every method
 * returns at once and IUploadCallBack is invoked later on OkHttp's callback thread. The server
 * base comes from GlobalVar.singleton().getIssueServer().
 */
package com.duowan.qa.ybug.util;

import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import com.duowan.qa.ybug.ui.album.AlbumFile;
import com.duowan.qa.ybug.util.json.JsonParser;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Uploader {
    private static final String TAG = "Uploader";
    private static final int LOG_FILE_LIMIT_NUM = 30;//limit the log file
    private static final String UNCAUGHT_EXCEPTIONS_LOGS = "uncaught_exception.txt";
    private static final float AVERAGE_LOG_ZIP_COMPRESSION_RATIO = 0.35f;
    private static Uploader instance;
    private final String mReporter = "YOUR_USERNAME";
    private final String mAuthKey = "YOUR_PASSWORD";

    public final static int UPLOAD_FILE_SIZE_M = 10;

    /**
     * Lazily creates the shared instance on the first call and returns that same object on every
     * later call.
     */
    public static Uploader getInstance() {
        if (instance == null) {
            instance = new Uploader();
        }
        return instance;
    }

    /**
     * onError receives the HTTP status code, or -1 when the request never got a response, plus a
     * message; success means the whole chain finished.
     */
    public interface IUploadCallBack {
        void onError(int error, String msg);

        void success();
    }

    /**
     * pid is the issue key returned by reportBug; for example, key "ABC-12" gives the path ending
     * "/rest/api/latest/issue/ABC-12/attachments".
     */
    public void upLoadFile(BugJson info, String pid, ArrayList<AlbumFile> imageFiles, File zipLogFile, final IUploadCallBack callBack) {

        String path = GlobalVar.singleton().getIssueServer() + "/rest/api/latest/issue/";
        if (!path.endsWith("/")) {
            path += "/";
        }
        String url = path + pid + "/" + "attachments";

        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // Every image becomes its own form part named "file", carrying the file's own name and the
        // MIME type reported by the album entry; a null list adds no parts.
        if (imageFiles != null) {
            for (AlbumFile imageFile : imageFiles) {
                File f = new File(imageFile.getPath());

                multipartBodyBuilder.addFormDataPart("file", f.getName(), RequestBody.create(MediaType.parse(imageFile.getMimeType()), f));
            }
        }

        // The log archive goes in as one more "file" part, typed application/zip, after any
        // images.
        if (zipLogFile != null) {
            multipartBodyBuilder.addFormDataPart("file", zipLogFile.getName(), RequestBody.create(MediaType.parse("application/zip"), zipLogFile));
        }

        RequestBody body = multipartBodyBuilder.build();


        // Authorization comes from the BugJson's auth string, not from this class's getAuthString,
        // so uploads use the same credentials as the issue creation.
        final Request request = new Request.Builder().addHeader("Authorization", info.getAuthString()).addHeader("X-Atlassian-Token", "nocheck")
                .url(url).post(body)
                .build();
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Call call = mOkHttpClient.newCall(request);
        // enqueue runs the request on a background thread; the caller learns the outcome only
        // through callBack.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure: " + e.getMessage());
                // Transport failures such as no network or timeouts are reported as code -1 with
                // the fixed message "filefail".
                callBack.onError(-1, "filefail");

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d(TAG, response.protocol() + " " + response.code() + " " + response.message());

                Headers headers = response.headers();
                for (int i = 0; i < headers.size(); i++) {
                    Log.d(TAG, headers.name(i) + ":" + headers.value(i));
                }
                // string() consumes the response body, so the body is read only here, for logging.
                Log.d(TAG, "onResponse: " + response.body().string());
                // Only 200 counts as a successful upload; any other status is passed to onError
                // with that code.
                if (response.code() == 200) {
                    callBack.success();
                } else {
                    callBack.onError(response.code(), "filefail");
                }
            }
        });

    }

    /**
     * Creates the issue first; attachments need the issue key from the reply, so upLoadFile can
     * only run from inside this callback.
     */
    public void reportBug(final BugJson info, final ArrayList<AlbumFile> imageList, final File zipLogFile, final IUploadCallBack callBack) {

        Log.i(TAG, info.getActualJsonMap());
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");


        Request request = new Request.Builder().addHeader("Authorization", info.getAuthString()).addHeader("X-Atlassian-Token", "nocheck")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .url(GlobalVar.singleton().getIssueServer() + "/rest/api/latest/issue/")
                .post(RequestBody.create(JSON, info.getActualJsonMap()))
                .build();

        OkHttpClient mOkHttpClient = new OkHttpClient();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure: " + e.getMessage());

                callBack.onError(-1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d(TAG, response.protocol() + " " + response.code() + " " + response.message());

                Headers headers = response.headers();
                for (int i = 0; i < headers.size(); i++) {
                    Log.d(TAG, headers.name(i) + ":" + headers.value(i));
                }

                // 201 Created is the only status taken as success here; even 200 is reported as an
                // error.
                if (response.code() == 201) {
                    JsonObject jsonObject = JsonParser.parseJsonObject(response.body().string(), JsonObject.class);
                    // The "key" field of the created-issue JSON identifies the issue for the
                    // attachment URL.
                    String pid = jsonObject.get("key").getAsString();
                    // With either images or a log present, success is left to upLoadFile's
                    // callback; with neither, the report is complete and success fires now.
                    if (imageList != null || zipLogFile != null) {
                        upLoadFile(info, pid, imageList, zipLogFile, callBack);
                    } else {
                        callBack.success();
                    }
                } else {
                    callBack.onError(response.code(), "failed response code:" + response.code());

                }

            }
        });
    }

    /**
     * Builds an HTTP Basic header from this class's own reporter and key fields; it is used by
     * checkUser, while the other two calls use BugJson's string.
     */
    public String getAuthString() {
        try {
            // For example, reporter "a" and key "b" give "a:b", encoded as "YTpi", so the header
            // is "Basic YTpi".
            return "Basic " + encode(String.format("%s:%s", mReporter, mAuthKey).getBytes());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if the UTF-8 charset is rejected, in which case an empty header value is
        // sent.
        return "";
    }

    /**
     * Looks up the username on the server; a 200 reply means the user exists and success is
     * called, any other status goes to onError.
     */
    public void checkUser(String name, final IUploadCallBack callBack) {

        Request request = new Request.Builder().addHeader("Authorization", getAuthString()).addHeader("X-Atlassian-Token", "nocheck")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .url(GlobalVar.singleton().getIssueServer() + "/rest/api/2/user?username=" + Uri.encode(name))
                .get()
                .build();

        OkHttpClient mOkHttpClient = new OkHttpClient();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure: " + e.getMessage());

                callBack.onError(-1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d(TAG, response.protocol() + " " + response.code() + " " + response.message());

                Headers headers = response.headers();
                for (int i = 0; i < headers.size(); i++) {
                    Log.d(TAG, headers.name(i) + ":" + headers.value(i));
                }

                if (response.code() == 200) {
                    callBack.success();
                } else {
                    callBack.onError(response.code(), "failed response code:" + response.code());
                }

            }
        });

    }

    /**
     * Deletes a directory recursively.
     *
     * @param dir Directory to delete
     * @return true on success; false otherwise
     */
    private static boolean deleteDir(File dir) {
        // Works depth first: a directory's entries are deleted before the directory itself,
        // because File.delete fails on a non-empty directory.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            int childrenLength = 0;
            if (children != null) {
                childrenLength = children.length;
            }

            // A null listing, which File.list returns on an I/O error, or an empty one skips
            // straight to deleting the directory.
            if (children != null && childrenLength > 0) {
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteDir(new File(dir, children[i]));
                    // Stops at the first entry that cannot be deleted and returns false, leaving
                    // the remaining entries in place.
                    if (!success) {
                        return false;
                    }
                }
            }
        }

        return dir.delete();
    }


    /**
     * Base64.DEFAULT appends a newline after the output, so newlines become spaces and trim drops
     * the trailing one; "a:b" encodes to "YTpi\n" and ends as "YTpi".
     */
    private String encode(byte[] input) throws UnsupportedEncodingException {
        return new String(Base64.encode(input, Base64.DEFAULT), "UTF-8")
                .replace('\n', ' ').trim();
    }

}
