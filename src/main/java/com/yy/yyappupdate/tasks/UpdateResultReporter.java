/*
 * Sends one update-result report as an HTTP GET. The nested Builder collects rule id, state and
 * status codes, versions, user ids and channel, usually copied from an AppUpdateInfo by
 * initFromUpdateInfo, and build turns them into an immutable reporter. report then stamps the
 * current time, signs it into a nonce with pid, source version and secret key, adds device fields
 * and sends the request with a null listener, so its outcome is not observed.
 */
package com.yy.yyappupdate.tasks;

import android.content.Context;
import android.os.Build;

import com.yy.yyappupdate.AppUpdateInfo;
import com.yy.yyappupdate.http.Http;
import com.yy.yyappupdate.http.UpdateURLBuilder;
import com.yy.yyappupdate.utility.UpdateInfoUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UpdateResultReporter {

    public static final int DO_NOT_UPDATE = 801;
    public static final int DOWNLOAD_RIGHT_NOW = 800;
    /**
     * Values for Builder.stateCode, which stores them as the decimal strings "0" and "1".
     */
    public static final int STATE_FAILED = 0;
    public static final int STATE_SUCCESS = 1;

    /**
     * Values for Builder.sCode, sent as decimal text, for example 100 as "100".
     */
    static final int CHECK4UPDATE_CONNECT_ERROR = 100;
    static final int DOWNLOAD4UPDATE_CONNECT_ERROR = 101;
    static final int DOWNLOAD4UPDATE_XML_CONTENT_INVALID = 103;

    static final int APK_HTTPSOCKET_ERROR = 203;
    static final int APK_FILE_VERIFY_FAILED = 204;
    static final int INSTALL_VERIFY_FAILED = 308;
    static final int DOWNLOAD_APK_OK = 900;
    static final int INSTALL_APK_OK = 901;
    private final String ruleId;
    private final String stateCode;
    private final String sourceVer;
    private final String targetVer;
    private final String uid;
    private final String yid;
    private final String guid;
    private final String forceLevel;
    private final String sCode;
    private final String pid;
    private final String cultureName;
    private final String secretKey;
    private final Context context;
    private final String channelID;

    /**
     * Copies each builder field once, so changing the builder afterwards does not affect a
     * reporter already built.
     */
    public UpdateResultReporter(Builder builder) {
        ruleId = builder.ruleId;
        stateCode = builder.stateCode;
        sourceVer = builder.sourceVer;
        targetVer = builder.targetVer;
        uid = builder.uid;
        yid = builder.yid;
        guid = builder.guid;
        forceLevel = builder.forceLevel;
        sCode = builder.sCode;
        pid = builder.pid;
        cultureName = builder.cultureName;
        secretKey = builder.secretKey;
        context = builder.context;
        channelID = builder.channelID;
    }

    public void report() {
        UpdateURLBuilder builder = new UpdateURLBuilder();
        builder.urlPrefix(UpdateInfoUtil.getUpdateReportUrlPrefix());

        //time总是需要的，因为要计算nonce。
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmss", Locale.CHINA);
        // The time is taken when report runs, not at build time, so a reporter built earlier and
        // sent later carries the later timestamp.
        String time = sdf.format(new Date());
        // 对渠道号做URL编码
        String channel = UpdateInfoUtil.urlEncode(channelID);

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
        String nonce = UpdateInfoUtil.generateNonce(pid, sourceVer, time, secretKey);
        // With a null listener, an HTTP failure of the report is not seen here and nothing is
        // retried.
        Http.get(builder.ruleId(ruleId)
                .nonce(nonce)
                .guid(guid)
                .state(stateCode)
                .sourceVersion(sourceVer)
                .targetVer(targetVer)
                .uid(uid)
                .imid(yid)
                .forceLevel(forceLevel)
                .scode(sCode)
                .pid(pid)
                .time(time)
                .uinfoMC(channel)
                .cultureName(cultureName)
                .uinfoMB(manufacturer)
                .uinfoMM(platform)
                .osVersion(Build.VERSION.RELEASE).build(), null);
    }

    public static class Builder {
        private String ruleId;
        private String stateCode;
        private String sourceVer;
        private String targetVer;
        private String uid;
        private String yid;
        private String guid;
        private String forceLevel;
        private String sCode;
        private String pid;
        private String cultureName;
        private String secretKey;
        private String channelID;
        private Context context;

        /**
         * Overwrites cultureName, guid, pid, sourceVer, secretKey, ruleId, targetVer, channelID
         * and forceLevel, so setters for those fields take effect only when called after this; uid
         * and yid are set only when non-zero, so earlier setter values survive a 0.
         */
        public Builder initFromUpdateInfo(AppUpdateInfo updateInfo) {
            this.cultureName = updateInfo.mDetailInfo.languageName;
            this.guid = updateInfo.mDetailInfo.uniqueId;
            this.pid = updateInfo.mDetailInfo.productId;
            this.sourceVer = updateInfo.mDetailInfo.sourceVersion;
            this.secretKey = updateInfo.mDetailInfo.secretKey;
            this.ruleId = updateInfo.ruleId;
            this.targetVer = updateInfo.newVersion;
            this.channelID = updateInfo.mDetailInfo.channelID;
            this.forceLevel = updateInfo.forceLevel;
            if (updateInfo.uid != 0) {
                this.uid = Long.toString(updateInfo.uid);
            }
            if (updateInfo.imid != 0) {
                this.yid = Long.toString(updateInfo.imid);
            }
            return this;
        }

        /**
         * Going through build fills a null ruleId with a fixed default; calling the public
         * constructor directly skips that step.
         */
        public UpdateResultReporter build() {
            initEmptyFields();
            return new UpdateResultReporter(this);
        }

        /**
         * Only ruleId gets a default; every other field may stay null, for example uid and yid
         * when the info held 0 and no setter supplied them.
         */
        private void initEmptyFields() {
            if (ruleId == null) {
                ruleId = "999998";
            }
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder cultureName(String cultureName) {
            this.cultureName = cultureName;
            return this;
        }

        public Builder forceLevel(String forceLevel) {
            this.forceLevel = forceLevel;
            return this;
        }

        public Builder guid(String guid) {
            this.guid = guid;
            return this;
        }

        public Builder pid(String pid) {
            this.pid = pid;
            return this;
        }

        public Builder ruleId(String ruleId) {
            this.ruleId = ruleId;
            return this;
        }

        public Builder sCode(int sCode) {
            this.sCode = Integer.toString(sCode);
            return this;
        }

        public Builder secretKey(String secretKey) {
            this.secretKey = secretKey;
            return this;
        }

        public Builder sourceVer(String sourceVer) {
            this.sourceVer = sourceVer;
            return this;
        }

        public Builder stateCode(int stateCode) {
            this.stateCode = Integer.toString(stateCode);
            return this;
        }

        public Builder targetVer(String targetVer) {
            this.targetVer = targetVer;
            return this;
        }

        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder yid(String yid) {
            this.yid = yid;
            return this;
        }

    }
}
