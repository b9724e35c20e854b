package com.duowan.cydemex.model;

import java.util.List;

/** The host's user info service under the name the plugin's user info model asks for it by. */
public interface UserInfoApi {

    interface UserInfoService2 extends user.UserInfoApi {
        /** Asks the host for the users' basic info; the answer comes as a RequestBasicUserInfoEvent. */
        void requestBasicUserInfo(List<Long> uids, boolean fromServer);
    }
}
