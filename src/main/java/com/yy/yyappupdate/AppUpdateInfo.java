package com.yy.yyappupdate;

import java.util.List;

/**
 * One update check: what the app sends (mDetailInfo, uid, imid, forceLevel) and what the update
 * server answers (rule, note, popup flag, update config and apk addresses, target version, md5).
 */
public class AppUpdateInfo {

    /** The app's own data for the update server. */
    public static class DetailInfo {
        public String productId;
        public String sourceVersion;
        public String secretKey;
        public String languageName;
        public String channelID;
        public String uniqueId;
        /** Directory (with its trailing separator) that the downloaded apk goes to. */
        public String apkFilePath;
    }

    public DetailInfo mDetailInfo = new DetailInfo();
    public long uid;
    public long imid;
    public String forceLevel;

    public String ruleId;
    public String link;
    public String updateNote;
    public boolean isPopup;
    public String updateXMLUrl;
    public List<String> cdnList;
    public String apkUrl;
    public String apkMd5;
    public String newVersion;
}
