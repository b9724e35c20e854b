/*
 * Moves accounts that an older client kept in an XML file next to the app's cache directory into
 * AccountManager, and keeps the first listed user's details for the login screen. getInstance
 * builds the single instance and, while the old file exists, parses it at once through
 * migrateAccount; the getters then read fields that parsing filled in. migrated() only checks
 * whether the file exists, so migration runs again on each process start until cleanAccount
 * deletes the file.
 */
package com.duowan.cydemex.prelogin;

import android.util.Xml;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.yylove.yysdkpackage.account.AccountInfo;
import com.duowan.yylove.yysdkpackage.account.AccountManager;
import com.duowan.cydemex.yysdkpackage.account.LastLoginUserInfoPackage;
import com.ixrozo.model.SwitchManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Stack;

import org.xmlpull.v1.XmlPullParser;

public class AccountMigrateModel implements IAccountMigrate {
    private static final String TAG = "AccountMigrateModel";

    private static AccountMigrateModel instance;

    /**
     * 旧版登录账号信息存储在文件cacheaccounts.xml中
     */
    private static final String OLD_ACCOUNT_FILE_NAME = "cacheaccounts.xml";
    /**
     * Parent of the cache directory plus the file name; stays null when there is no cache
     * directory or its path has no separator after the first character.
     */
    private File oldAccountFile;

    /**
     * Set by the first user tag, so only the first user in the file fills the last-login fields
     * below.
     */
    private boolean mIsSetLastAccount = false;

    private LastLoginUserInfoPackage lastLoginInfo;

    private String lastLoginPwd;

    private boolean thirdpartyLogin;

    private String token;

    private boolean autologin;

    private AccountMigrateModel() {
        File oldCacheDir = GlobalAppManager.application().getCacheDir();
        if (null != oldCacheDir) {
            String oldCacheDirPath = oldCacheDir.getAbsolutePath();
            // For a cache directory of /data/data/app/cache this yields
            // /data/data/app/cacheaccounts.xml; the > 0 test skips a path whose only slash is the
            // leading one.
            if (oldCacheDirPath.lastIndexOf("/") > 0) {
                oldCacheDirPath = oldCacheDirPath.substring(0, oldCacheDirPath.lastIndexOf("/")) + "/" + OLD_ACCOUNT_FILE_NAME;
                oldAccountFile = new File(oldCacheDirPath);
            }
        }
    }

    public static AccountMigrateModel getInstance() {
        // The first call builds the instance and migrates before returning it, so callers see the
        // parsed values at once.
        if (instance == null) {
            instance = new AccountMigrateModel();
            if (!instance.migrated()) {
                instance.migrateAccount();//帐号文件存在时才迁移
            }
        }

        return instance;
    }

    @Override
    public boolean migrated() {
        boolean migrated = false;
        if (null == oldAccountFile || !(oldAccountFile.exists())) {//旧的帐号信息文件不存在则表示帐号无需迁移
            migrated = true;
        }
        MLog.info(TAG, "migrate account state = " + migrated);
        return migrated;
    }

    @Override
    public void migrateAccount() {
        // Guards direct calls: with no old file there is nothing to open.
        if (migrated()) return;

        // Users are pushed in file order and popped afterwards, so for users A, B, C the saves run
        // C, B, A and the first listed user is saved last.
        Stack<AccountInfo> stack = new Stack<>();

        MLog.info(TAG, "start migrate account");
        FileInputStream in = null;
        try {
            XmlPullParser parser = Xml.newPullParser();
            in = new FileInputStream(oldAccountFile);
            parser.setInput(in, "utf-8");
            int event = parser.getEventType();// 产生第一个事件
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        break;

                    case XmlPullParser.START_TAG:
                        if ("user".equals(parser.getName())) {
                            AccountInfo account = new AccountInfo();
                            // A missing or non-numeric uid makes Long.valueOf throw; the catch
                            // below then logs, and since saving happens after the loop, nothing
                            // from the file is saved.
                            account.uid = Long.valueOf(parser.getAttributeValue(null, "uid"));
                            account.account = parser.getAttributeValue(null, "name");
                            account.passSha1 = parser.getAttributeValue(null, "pass");
                            account.url = parser.getAttributeValue(null, "portraiturl");
                            stack.push(account);

                            if (!mIsSetLastAccount) {
                                mIsSetLastAccount = true;
                                lastLoginInfo = new LastLoginUserInfoPackage();
                                lastLoginInfo.setUid(Long.valueOf(parser.getAttributeValue(null, "uid")));
                                lastLoginInfo.setAcccount(parser.getAttributeValue(null, "name"));
                                lastLoginPwd = parser.getAttributeValue(null, "pass");
                                lastLoginInfo.setHeadUrl(parser.getAttributeValue(null, "portraiturl"));
                                thirdpartyLogin = "1".equals(parser.getAttributeValue(null, "thirdparty"));
                                token = parser.getAttributeValue(null, "token");
                                // Auto login follows the current switch state, not the file: true
                                // unless the user is recorded as logged out.
                                autologin = !SwitchManager.INSTANCE.isUserLoginOut();
                            }
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        break;
                }

                event = parser.next();// 产生下一个事件
            }

            while (!stack.empty()) {
                AccountManager.getInstance().save(stack.pop());
            }

        } catch (Exception e) {
            // Fields set before a failure, such as the last-login info, keep their values.
            MLog.error(TAG, "migrate account error: " + e);
        } finally {
            // Closed in finally so the stream is released on both success and error.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    MLog.error(TAG, "close account file error: " + e);
                }
            }
            MLog.info(TAG, "end migrate account");
        }
    }

    @Override
    public void cleanAccount() {
        try {
            MLog.info(TAG, "clean account");
            // Deleting the file is what makes migrated() return true from then on.
            if (null != oldAccountFile && oldAccountFile.exists()) {
                oldAccountFile.delete();//清理帐号，删除旧的帐号信息文件
            }
        } catch (Exception e) {
            MLog.error(TAG, "clean account exp: %s", e.getMessage());
        }
    }

    /**
     * Null until a migration has read a first user; the other getters likewise return null or
     * false until then.
     */
    @Override
    public String getLastLoginShaPwd() {
        return lastLoginPwd;
    }

    @Override
    public LastLoginUserInfoPackage getLastLoginUserInfo() {
        return lastLoginInfo;
    }

    @Override
    public String getThirdpartyToken() {
        return token;
    }

    @Override
    public boolean isAutoLogin() {
        return autologin;
    }

    @Override
    public boolean isThirdpartyLogin() {
        return thirdpartyLogin;
    }
}
