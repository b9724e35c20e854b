/*
 * Contract for bringing accounts saved by an older client into the current account store: checking
 * and running the migration, removing the old data, and reading the last-login details it
 * recovered.
 */
package com.duowan.cydemex.prelogin;

import com.duowan.cydemex.yysdkpackage.account.LastLoginUserInfoPackage;

public interface IAccountMigrate {
    /**
     * 判断是否有需要迁移到新账号系统的版本
     */
    public boolean migrated();

    /**
     * 迁移旧版本保存的帐号信息
     */
    public void migrateAccount();

    /**
     * 清理旧版本保存的帐号基本信息
     */
    public void cleanAccount();

    /**
     * 获取旧版本保存的最后一次登录用户
     */
    public LastLoginUserInfoPackage getLastLoginUserInfo();

    /**
     * @return 旧版本保存的用户密码sha1
     */
    public String getLastLoginShaPwd();

    /**
     * 获取第三方登录token
     */
    public String getThirdpartyToken();

    /**
     * 是否启动时尝试自动登录
     */
    boolean isAutoLogin();

    /**
     * 是否第三方登录
     */
    boolean isThirdpartyLogin();
}
