/*
 * Runs one update check: it builds a signed query URL from the request's detail info and device
 * fields and sends it with Http.get. On HTTP 200 it reads the body as JSON and copies link, note,
 * rule id, update XML address, CDN list and popup flag into the shared request info. postCallback
 * passes a result code to the caller through notifyInMainThread: 200 after a good parse, 101 when
 * parsing throws, and 204 for read errors, other HTTP codes and connection failures. Connection
 * failures and HTTP codes other than 200 and 204 also send a failure report through
 * UpdateResultReporter, which reads the same request info.
 */
package com.yy.yyappupdate.tasks;

import android.os.Build;

import com.yy.yyappupdate.AppUpdateRequestFactory;
import com.yy.yyappupdate.callback.IUpdateQueryCallback;
import com.yy.yyappupdate.callback.response.UpdateQueryResponse;
import com.yy.yyappupdate.http.Http;
import com.yy.yyappupdate.http.HttpService;
import com.yy.yyappupdate.http.UpdateURLBuilder;
import com.yy.yyappupdate.log.ULog;
import com.yy.yyappupdate.utility.UpdateInfoUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 执行升级检测任务，从升级请求开始，到拿到升级信息结束
 */
class UpdateQueryRunnable extends UpdateTaskBase {

    /**
     * May be null; postCallback then still sets the success flag but notifies nobody.
     */
    private IUpdateQueryCallback mCallback;
    /**
     * Sent as the forceLevel query parameter in decimal, for example 2 for the factory's manual
     * type.
     */
    private int mUpdateType;

    public UpdateQueryRunnable(int updateType, AppUpdateRequestFactory.UpdateRequest request, TaskEngine.MainThreadNotifier notifier, IUpdateQueryCallback callback) {
        super(request, notifier);
        mCallback = callback;
        mUpdateType = updateType;
    }

    @Override
    public void run() {
        UpdateURLBuilder builder = new UpdateURLBuilder();
        // This one string is both sent as the time parameter and fed into the nonce, so the two
        // always match.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmss", Locale.CHINA);
        String timestamp = sdf.format(new Date());
        String pid = mRequest.mInfo.mDetailInfo.productId;
        String sVersion = mRequest.mInfo.mDetailInfo.sourceVersion;
        // The nonce is computed from pid, source version, timestamp and secret key, and the key
        // itself is not added to the URL by any of the builder calls below.
        String nonce = UpdateInfoUtil.generateNonce(pid, sVersion, timestamp, mRequest.mInfo.mDetailInfo.secretKey);
        String name = mRequest.mInfo.mDetailInfo.languageName;
        String channelId = mRequest.mInfo.mDetailInfo.channelID;

        String platform = "";
        String manufacturer = "";
        // If either Build read throws, manufacturer ends up empty and platform keeps whatever was
        // assigned before the failure.
        try {
            manufacturer = android.os.Build.MANUFACTURER;
            platform = android.os.Build.MODEL;
        } catch (Exception e) {
            manufacturer = "";
        }
        //设置UID
        if (mRequest.mInfo.uid != 0) {
            builder.uid(Long.toString(mRequest.mInfo.uid));
            builder.imid(Long.toString(mRequest.mInfo.imid));
        }
        String prefix = UpdateInfoUtil.getUpdateQueryUrlPrefix();
        // Only the channel id is URL-encoded here; manufacturer and model go in as read.
        String url = builder.urlPrefix(prefix)
                .pid(pid)
                .time(timestamp)
                .sourceVersion(sVersion)
                .forceLevel(Integer.toString(mUpdateType))
                .nonce(nonce)
                .cultureName(name)
                .uinfoMC(UpdateInfoUtil.urlEncode(channelId))
                .uinfoMB(manufacturer)
                .uinfoMM(platform)
                .enableChannel()
                .osVersion(Build.VERSION.RELEASE).build();
        ULog.i("[Http Update Query] host=%s,sv=%s,t=%s,uinfo_mc=%s", prefix, sVersion, timestamp, channelId);
        //http回来的一些状态在这里
        Http.get(url, new QueryCallback());
    }

    /**
     * 从返回的json中获取信息,并检测获取到的信息是否可用,设置当前Request的相关数据
     * @param str http请求得到的字符串
     * @return 是否可用,true为可用
     */
    private boolean parseResult(String str) throws Exception {
        // Every exception in this block, including the IllegalStateExceptions thrown below, lands
        // in the catch, which posts code 101 and returns false; the caller posts nothing further
        // on false, so the declared throws never fires.
        try {
            JSONObject obj = new JSONObject(str);
            JSONObject description = obj.optJSONObject("description");
            if (description == null) {
                return false;
            }
            String link = description.optString("link");
            String note = description.optString("note");
            //增加解码
            if (link != null) {
                try {
                    // A malformed percent escape makes decode throw IllegalArgumentException,
                    // which is not caught here and ends in the outer catch with code 101.
                    link = URLDecoder.decode(link, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    ULog.e("[Http Update Query] parse error! Exception: %s", e.toString());
                }
            }
            if (note != null) {
                try {
                    note = URLDecoder.decode(note, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    ULog.e("[Http Update Query] parse error! Exception: %s", e.toString());
                }
            }

            // These writes come before the checks below, so a body that later fails still leaves
            // its link, note and rule id in the shared request info.
            mRequest.mInfo.link = link;
            mRequest.mInfo.updateNote = note;
            mRequest.mInfo.ruleId = obj.optString("r");
            // channelInfo takes priority; updateInfo is read only when channelInfo is missing or
            // empty.
            String updateXML = obj.optString("channelInfo");
            if (UpdateInfoUtil.isStringEmptyOrNull(updateXML)) {
                ULog.w("[Http Update Query] channel info is null, check update info");
                updateXML = obj.optString("updateInfo");
                if (UpdateInfoUtil.isStringEmptyOrNull(updateXML)){
                    throw new IllegalStateException("parse json failed! updateInfo is null!");
                }
            }
            mRequest.mInfo.updateXMLUrl = updateXML;
            // "a|b" gives two entries; split drops trailing empty strings, so "a|b|" also gives
            // two, "|" gives an empty array, and "a||b" keeps an empty middle entry for the check.
            String cdnList[] = obj.optString("cdnl").split("\\|");
            if (!checkCdnlArrayIsValid(cdnList)) {
                throw new IllegalStateException("parse json failed! cdnList is empty!");
            }
            // Arrays.asList returns a fixed-size list backed by the array, so adding to cdnList
            // later would throw UnsupportedOperationException.
            List<String> cdnlList = Arrays.asList(cdnList);
            mRequest.mInfo.cdnList = cdnlList;
            // -1 is the default when the key is absent, so 0 gives false while 1 or a missing key
            // gives true.
            int isPopup = obj.optInt("isPopup", -1);
            ULog.i("[Http Update Query] isPopup: %d", isPopup);
            //不存在认定为是弹窗提升的
            mRequest.mInfo.isPopup = isPopup != 0;
            return true;
        } catch (Exception e) {
            ULog.e("[Http Update Query]Json parse error! json string:%s", str);
            postCallback(101, false);
            return false;
        }
    }

    /** 检测cdn地址是否有效 */
    private boolean checkCdnlArrayIsValid(String[] array) {
        // Catches the empty array that input such as "|" splits into; an absent key gives one
        // empty string, which reaches the loop instead.
        if (array.length <= 0)
            return false;
        for (int i = 0; i < array.length; i++) {
            if (UpdateInfoUtil.isStringEmptyOrNull(array[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * The success flag is set inside the posted Runnable just before the callback, and the
     * response reads updateNote and isPopup as they stand when that Runnable runs.
     */
    private void postCallback(final int resultCode, final boolean isSuccess) {
        notifyInMainThread(new Runnable() {
            @Override
            public void run() {
                if (isSuccess) {
                    mRequest.mPrivateStateFlag = 1;
                }
                if (mCallback != null) {
                    UpdateQueryResponse response = new UpdateQueryResponse(mRequest.mInfo.updateNote, mRequest.mInfo.isPopup);
                    mCallback.onQueryResult(resultCode, response);
                }
            }
        });

    }

    /**
     * 执行结束，捕捉执行结果做上报状态
     */
    class QueryCallback implements HttpService.onHttpConnectListener {

        /**
         * Only 200 reads the body; 204 is taken as no update and posts 204 without a report, while
         * any other code posts 204 and also reports a connect error.
         */
        @Override
        public void onHttpConnectedSuccess(int resCode, HttpService.onHttpConnectListener.HttpResponse response) {
            if (resCode == HttpURLConnection.HTTP_OK) {
                InputStream in = null;
                try {
                    in = response.getInputStream();
                    // readLine drops line breaks, so the joined text has none, which JSON parsing
                    // tolerates; the reader uses the platform default charset.
                    BufferedReader rp = new BufferedReader(new InputStreamReader(in));
                    StringBuilder tmpData = new StringBuilder();
                    String tmpStr;
                    while ((tmpStr = rp.readLine()) != null) {
                        tmpData.append(tmpStr);
                    }

                    if (parseResult(tmpData.toString())) {
                        postCallback(200, true);
                    }
                } catch (Exception e) {
                    // Only read errors reach this catch, because parseResult handles its own
                    // exceptions.
                    ULog.e("[Http Update Query] HttpConnet Failed, Exception:%s", e.toString());
                    postCallback(204, false);
                } finally {
                    // Runs on both success and failure, so the stream is closed on every path that
                    // opened it.
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            ULog.e("[Http Update Query] Close stream failed, Exception:%s", e.toString());
                        }
                    }
                }
            } else {
                postCallback(204, false);
                if (resCode != HttpURLConnection.HTTP_NO_CONTENT) {
                    ULog.e("[Http Update Query] resCode Error! resCode:%d", resCode);
                    reportHttpError();
                } else {
                    ULog.i("[Http Update Query] no available updates");
                }
            }
        }

        @Override
        public void onHttpConnectedFailed(String msg) {
            ULog.e("[Http Update Query] HttpConnet Failed, message:%s", msg);
            // The callback is posted before reporting, so the caller is notified even if the
            // report throws.
            postCallback(204, false);
            reportHttpError();
        }

        /**
         * Uses the shared request info, so rule id, forceLevel and versions are whatever this task
         * has written so far; initFromUpdateInfo does not touch stateCode, sCode or context, so
         * setting them first is safe.
         */
        private void reportHttpError() {
            new UpdateResultReporter.Builder()
                    .context(mRequest.mContext)
                    .stateCode(UpdateResultReporter.STATE_FAILED)
                    .sCode(UpdateResultReporter.CHECK4UPDATE_CONNECT_ERROR)
                    .initFromUpdateInfo(mRequest.mInfo)
                    .build().report();
        }
    }

}
