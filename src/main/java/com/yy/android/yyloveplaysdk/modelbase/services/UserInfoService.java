package com.yy.android.yyloveplaysdk.modelbase.services;

import services.BaseService;

import java.util.List;

/**
 * Looks up user profiles by uid and notifies registered listeners when profiles change.
 */
public abstract class UserInfoService extends BaseService {

    public enum UserGender {MALE, FAMALE, UNKOWN}

    public interface UserInfo {
        long getUid();
        long getYYid();
        String getNickname();
        String getAvatar();
        UserGender getGender();
    }

    public interface UsersInfoListener {
        /**
         * Updates arrive as a batch, so one call can carry several users.
         */
        void onUsersInfoUpdate(List<UserInfo> usersInfo);
    }
    public abstract int getUserCount();
    public abstract UserInfo getUserInfo(long uid);
    public abstract void addListener(UsersInfoListener listener);
    public abstract void removeListener(UsersInfoListener listener);

    @Override
    public String getName() {
        return "USER_INFO";
    }
}
