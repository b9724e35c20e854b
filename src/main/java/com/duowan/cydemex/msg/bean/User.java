/*
 * Holds a user's profile as a database entity. The getters and setters read and write the public
 * fields directly, with no checks or conversion. Sex is stored as an int code taken from the
 * native sex enum.
 */
package com.duowan.cydemex.msg.bean;

import com.duowan.cydemex.CydeMexDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import nativemap.java.Types;

/**
 * ORMLite persists this entity through CydeMexDao, with one row per uid.
 */
@DatabaseTable(daoClass = CydeMexDao.class)
public class User {
    public final static int MALE = Types.TSex.EMale.getValue();
    public final static int FEMALE = Types.TSex.EFemale.getValue();
    public final static int UNKOWN = Types.TSex.EUnknown.getValue();
    public final static int NODEFINE = Types.TSex.ENoDefine.getValue();
    @DatabaseField
    public String birthday;
    @DatabaseField
    public String extra;
    @DatabaseField
    public String lbsCity;
    @DatabaseField
    public String motto;
    @DatabaseField
    public String nickname;
    @DatabaseField
    public String portrait;
    /**
     * Meant to hold one of the constants above; setSex accepts any int.
     */
    @DatabaseField
    public int sex;
    @DatabaseField
    public String signature;
    /**
     * Primary key, so any save with the same uid addresses the same row.
     */
    @DatabaseField(id = true)
    public long uid;

    public String getBirthday() {
        return birthday;
    }

    public String getExtra() {
        return extra;
    }

    public String getLbsCity() {
        return lbsCity;
    }

    public String getMotto() {
        return motto;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public long getUid() {
        return uid;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setLbsCity(String lbsCity) {
        this.lbsCity = lbsCity;
    }

    public void setMotto(String motto) {
        this.motto = motto;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
