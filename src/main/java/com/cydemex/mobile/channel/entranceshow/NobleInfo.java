/*
 * Data holder for one noble entry: an int id plus name, icon, large icon, mount URL and mount name
 * strings. Each field has a getter and setter that first reports the call to
 * LogInjectManager.info. toString lists all six fields and does not log.
 */
package com.cydemex.mobile.channel.entranceshow;

import androidx.annotation.Keep;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

@Keep
public class NobleInfo{
    private int nobleId;
    private String nobleName;
    private String iconUrl;
    private String mountUrl;
    private String mountName;
    private String iconBigUrl;

    public String getIconBigUrl() {
        LogInjectManager.info("Inject_NobleInfo", "getIconBigUrl");
        return iconBigUrl;
    }

    public String getIconUrl() {
        LogInjectManager.info("Inject_NobleInfo", "getIconUrl");
        return iconUrl;
    }

    public String getMountName() {
        LogInjectManager.info("Inject_NobleInfo", "getMountName");
        return mountName;
    }

    public String getMountUrl() {
        LogInjectManager.info("Inject_NobleInfo", "getMountUrl");
        return mountUrl;
    }

    public int getNobleId() {
        LogInjectManager.info("Inject_NobleInfo", "getNobleId");
        return nobleId;
    }

    public String getNobleName() {
        LogInjectManager.info("Inject_NobleInfo", "getNobleName");
        return nobleName;
    }

    /**
     * Setters store any value, including null or an empty string, without checks.
     */
    public void setIconBigUrl(String iconBigUrl) {
        LogInjectManager.info("Inject_NobleInfo", "setIconBigUrl", iconBigUrl);
        this.iconBigUrl = iconBigUrl;
    }

    public void setIconUrl(String iconUrl) {
        LogInjectManager.info("Inject_NobleInfo", "setIconUrl", iconUrl);
        this.iconUrl = iconUrl;
    }

    public void setMountName(String mountName) {
        LogInjectManager.info("Inject_NobleInfo", "setMountName", mountName);
        this.mountName = mountName;
    }

    public void setMountUrl(String mountUrl) {
        LogInjectManager.info("Inject_NobleInfo", "setMountUrl", mountUrl);
        this.mountUrl = mountUrl;
    }

    public void setNobleId(int nobleId) {
        LogInjectManager.info("Inject_NobleInfo", "setNobleId", nobleId);
        this.nobleId = nobleId;
    }

    public void setNobleName(String nobleName) {
        LogInjectManager.info("Inject_NobleInfo", "setNobleName", nobleName);
        this.nobleName = nobleName;
    }

    /**
     * String fields print as null inside quotes when unset, so a fresh object shows nobleId=0,
     * nobleName='null' and so on.
     */
    @Override
    public String toString() {
        return "NobleInfo{" +
                "nobleId=" + nobleId +
                ", nobleName='" + nobleName + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", mountUrl='" + mountUrl + '\'' +
                ", mountName='" + mountName + '\'' +
                ", iconBigUrl='" + iconBigUrl + '\'' +
                '}';
    }
}
