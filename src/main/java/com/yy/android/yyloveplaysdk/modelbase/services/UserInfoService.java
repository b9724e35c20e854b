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
    public abstract BaseUserInfo getUserInfo(long uid);
    public abstract void addListener(UsersInfoListener listener);
    public abstract void removeListener(UsersInfoListener listener);

    /** A user's profile as the service hands it out. */
    public interface BaseUserInfo extends UserInfo {
    }

    /** Told of the same batches as UsersInfoListener, under the name the app's service uses. */
    public interface OnUsersInfoUpdateListener {
        void onUsersInfoUpdate(List<? extends BaseUserInfo> usersInfo);
    }

    /** The noble grade of the logged-in user, 0 when it has none. */
    public abstract int getValreLinNobleGrade();

    /** Asks for the profiles of these uids; the answers reach the update listeners. */
    public abstract void getUserInfos(List<Long> uids);

    public abstract void addOnUsersInfoUpdateListener(OnUsersInfoUpdateListener listener);

    public abstract void removeOnUsersInfoUpdateListener(OnUsersInfoUpdateListener listener);

    @Override
    public String getName() {
        return "USER_INFO";
    }
}
