/*
 * Holds a url and an icon url as a bean marked @Keep, so shrinking tools keep the class and its
 * members.
 */
package com.duowan.yylove.engagement.data;

import android.support.annotation.Keep;

@Keep
public class AppDrawConfig {
    /**
     * Both start empty, not null, until a setter passes null.
     */
    String url = "";
    String iconUrl = "";

    public String getIconUrl() {
        return iconUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "AppDrawConfig{" +
                "url='" + url + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                '}';
    }
}
