/*
 * Builds an update query string. Each named method adds one key=value pair with the value
 * URL-encoded as UTF-8, skips empty values and joins pairs with '&'; urlPrefix puts raw text in
 * front. For example pid("p1"), guid("a b"), then urlPrefix("X?") gives "X?pid=p1&guid=a+b".
 */
package com.yy.yyappupdate.http;

import com.yy.yyappupdate.log.ULog;
import com.yy.yyappupdate.utility.UpdateInfoUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 构建升级请求URL
 */
public class UpdateURLBuilder {
    private StringBuilder mUrlBuilder;
    /**
     * False until the first pair is written, so no '&' comes before it.
     */
    private boolean mNeedAppendAnd;

    public UpdateURLBuilder(){
        mUrlBuilder = new StringBuilder();
        mNeedAppendAnd = false;
    }

    private UpdateURLBuilder addParameter(String key, String value) {
        // A null or empty value adds nothing, not even a separator.
        if (UpdateInfoUtil.isStringEmptyOrNull(value)) return this;
        String urlEncodeStr = "";
        try {
            // Only the value is encoded; keys are written as given.
            urlEncodeStr = URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            ULog.e("add param error", e);
            return this;
        }
        // Runs after encoding succeeds, so a dropped parameter leaves no stray '&'.
        checkAddAnd();
        mUrlBuilder.append(key).append("=").append(urlEncodeStr);
        return this;
    }

    private void checkAddAnd(){
        if (mNeedAppendAnd) {
            mUrlBuilder.append('&');
        }
        mNeedAppendAnd = true;
    }

    public String build(){
        return mUrlBuilder.toString();
    }

    public UpdateURLBuilder cultureName(String cultureName) {
        return addParameter("cn", cultureName);
    }

    public UpdateURLBuilder enableChannel() {
        // Always adds the fixed pair enableChannel=true.
        return addParameter("enableChannel", "true");
    }

    public UpdateURLBuilder forceLevel(String forceLevel) {
        return addParameter("f", forceLevel);
    }

    public UpdateURLBuilder guid(String guid){
        return addParameter("guid", guid);
    }

    public UpdateURLBuilder imid(String imid){
        return addParameter("yid", imid);
    }

    public UpdateURLBuilder nonce(String nonce){
        return addParameter("n", nonce);
    }

    public UpdateURLBuilder osVersion(String osVersion){
        return addParameter("uinfo_ov", osVersion);
    }

    public UpdateURLBuilder pid(String pid){
        return addParameter("pid", pid);
    }

    public UpdateURLBuilder ruleId(String ruleId) {
        return addParameter("r", ruleId);
    }

    public UpdateURLBuilder scode(String scode){
        return addParameter("scode", scode);
    }

    public UpdateURLBuilder sourceVersion(String sourceVersion){
        return addParameter("sv", sourceVersion);
    }

    public UpdateURLBuilder state(String state){
        return addParameter("s", state);
    }

    public UpdateURLBuilder targetVer(String targetVer){
        return addParameter("tv", targetVer);
    }

    public UpdateURLBuilder time(String time){
        return addParameter("t", time);
    }

    public UpdateURLBuilder uid(String uid){
        return addParameter("uid", uid);
    }

    public UpdateURLBuilder uinfoMB(String uinfoMB){
        return addParameter("uinfo_mb", uinfoMB);
    }

    public UpdateURLBuilder uinfoMC(String uinfoMC){
        return addParameter("uinfo_mc", uinfoMC);
    }

    public UpdateURLBuilder uinfoMM(String uinfoMM){
        return addParameter("uinfo_mm", uinfoMM);
    }

    public UpdateURLBuilder urlPrefix(String urlPrefix) {
        // Inserted at index 0 with no separator, so it can be called after the parameters, and the
        // prefix must bring its own '?'; a second call prepends again.
        mUrlBuilder.insert(0, urlPrefix);
        return this;
    }
}
