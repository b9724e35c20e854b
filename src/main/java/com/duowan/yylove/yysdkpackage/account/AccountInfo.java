/*
 * Defines one saved login as an ORMLite-mapped row. Each annotated public field becomes a column
 * named after the field, and CydeMexDao is the DAO class ORMLite builds for the table.
 * AccountManager and DBAccountCache read and write these rows. Apart from plain getters and
 * setters, the class has only an account-kind check and a partial reset. Neither of these touches
 * the database: a changed object is persisted only when it is passed back to a save.
 */
package com.duowan.yylove.yysdkpackage.account;

import com.duowan.cydemex.yysdkpackage.account.LastLoginUserInfoPackage;
import com.duowan.cydemex.CydeMexDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One stored login account, persisted through CydeMexDao. The uid is the primary key, so the table
 * holds at most one row per uid.
 */
@DatabaseTable(daoClass = CydeMexDao.class)
public class AccountInfo {
    /**
     * The only id column, so ORMLite's queryForId and delete(object) locate a row by this value
     * alone.
     */
    @DatabaseField(id = true)
    public long uid;

    /**
     * May be null or empty. isNormalAccount and AccountManager then fall back to source for the
     * login name.
     */
    @DatabaseField
    public String account;

    @DatabaseField
    public String url;
    @DatabaseField
    public String tokenid;
    @DatabaseField
    public String credit;
    @DatabaseField
    public String appKey;
    /**
     * When account is empty, AccountManager shows and matches this value with an underscore
     * appended; for example, "abc" becomes "abc_".
     */
    @DatabaseField
    public String source;
    @DatabaseField
    public String subSource;
    @DatabaseField
    public String partnerUid;
    @DatabaseField
    public String requestType;
    /**
     * sField0 through sField9 are ten string columns that no logic in this class reads; they are
     * stored and returned exactly as set.
     */
    @DatabaseField
    public String sField0;
    @DatabaseField
    public String sField1;
    @DatabaseField
    public String sField2;
    @DatabaseField
    public String sField3;
    @DatabaseField
    public String sField4;
    @DatabaseField
    public String sField5;
    @DatabaseField
    public String sField6;
    @DatabaseField
    public String sField7;
    @DatabaseField
    public String sField8;
    @DatabaseField
    public String sField9;

    /**
     * Copied into LastLoginUserInfoPackage by AccountManager.getLastLoginUserInfo.
     */
    @DatabaseField
    public String passSha1;

    public String getAccount() {
        return account;
    }

    public String getUrl() {
        return url;
    }

    public String getTokenid() {
        return tokenid;
    }

    public String getCredit() {
        return credit;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getSource() {
        return source;
    }

    public String getSubSource() {
        return subSource;
    }

    public String getPartnerUid() {
        return partnerUid;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getsField0() {
        return sField0;
    }

    public String getsField1() {
        return sField1;
    }

    public String getsField2() {
        return sField2;
    }

    public String getsField3() {
        return sField3;
    }

    public String getsField4() {
        return sField4;
    }

    public String getsField5() {
        return sField5;
    }

    public String getsField6() {
        return sField6;
    }

    public String getsField7() {
        return sField7;
    }

    public String getsField8() {
        return sField8;
    }

    public String getsField9() {
        return sField9;
    }

    public long getUid() {
        return uid;
    }

    /**
     * True only for a non-null, non-empty account. A null account and "" both give false, which
     * makes callers use the source-based name.
     */
    public boolean isNormalAccount() {
        return null != account && account.length() > 0;
    }

    /**
     * Clears only account and uid and leaves every other field as it is. Afterwards
     * isNormalAccount returns false, and a save would write a row with uid 0.
     */
    public void reset() {
        account = "";
        uid = 0;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTokenid(String tokenid) {
        this.tokenid = tokenid;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSubSource(String subSource) {
        this.subSource = subSource;
    }

    public void setPartnerUid(String partnerUid) {
        this.partnerUid = partnerUid;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setsField0(String sField0) {
        this.sField0 = sField0;
    }

    public void setsField1(String sField1) {
        this.sField1 = sField1;
    }

    public void setsField2(String sField2) {
        this.sField2 = sField2;
    }

    public void setsField3(String sField3) {
        this.sField3 = sField3;
    }

    public void setsField4(String sField4) {
        this.sField4 = sField4;
    }

    public void setsField5(String sField5) {
        this.sField5 = sField5;
    }

    public void setsField6(String sField6) {
        this.sField6 = sField6;
    }

    public void setsField7(String sField7) {
        this.sField7 = sField7;
    }

    public void setsField8(String sField8) {
        this.sField8 = sField8;
    }

    public void setsField9(String sField9) {
        this.sField9 = sField9;
    }

    /**
     * Changing uid changes which row a later save replaces, because the uid is the key that save
     * looks up.
     */
    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getPassSha1() {
        return passSha1;
    }

    public void setPassSha1(String passSha1) {
        this.passSha1 = passSha1;
    }

}
