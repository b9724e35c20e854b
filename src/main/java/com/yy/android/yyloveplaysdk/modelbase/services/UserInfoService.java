package com.yy.android.yyloveplaysdk.modelbase.services;

import services.BaseService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

    /** A user's profile as the app's user info service wraps it. */
    public interface UserInfo2 extends UserInfo {
    }

    /** A user's profile as the service hands it out. */
    public interface BaseUserInfo extends UserInfo {
    }

    /** Told of the same batches as UsersInfoListener, under the name the app's service uses. */
    public interface OnUsersInfoUpdateListener {
        void onUsersInfoUpdate(List<? extends BaseUserInfo> usersInfo);
    }

    /** The noble grade of the logged-in user; none (0) unless the service knows it. */
    public int getValreLinNobleGrade() {
        return 0;
    }

    /** Asks for the profiles of these uids; a service starts a query for each one it lacks. */
    public void getUserInfos(List<Long> uids) {
        if (uids != null) {
            for (Long uid : uids) {
                getUserInfo(uid);
            }
        }
    }

    private final Map<OnUsersInfoUpdateListener, UsersInfoListener> updateListeners = new HashMap<>();

    /** Told of the batches that reach the UsersInfoListeners, with the profiles of this shape. */
    public void addOnUsersInfoUpdateListener(final OnUsersInfoUpdateListener listener) {
        if (listener == null || updateListeners.containsKey(listener)) {
            return;
        }
        UsersInfoListener adapter = new UsersInfoListener() {
            @Override
            public void onUsersInfoUpdate(List<UserInfo> usersInfo) {
                List<BaseUserInfo> infos = new ArrayList<>();
                for (UserInfo info : usersInfo) {
                    if (info instanceof BaseUserInfo) {
                        infos.add((BaseUserInfo) info);
                    }
                }
                listener.onUsersInfoUpdate(infos);
            }
        };
        updateListeners.put(listener, adapter);
        addListener(adapter);
    }

    public void removeOnUsersInfoUpdateListener(OnUsersInfoUpdateListener listener) {
        UsersInfoListener adapter = updateListeners.remove(listener);
        if (adapter != null) {
            removeListener(adapter);
        }
    }

    @Override
    public String getName() {
        return "USER_INFO";
    }
}
