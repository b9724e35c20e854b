package com.duowan.cydemex.model;

import com.garvato.core.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

/** The answer to a basic user info request: the uids asked for and the infos found. */
public class BasicUserInfoRequest {
    private final List<Long> userIdList;
    private final List<UserInfo> userInfoList;
    private final boolean isLocalData;
    private final Throwable error;
    private final Object ctx;

    public BasicUserInfoRequest(List<Long> userIdList, List<UserInfo> userInfoList, boolean isLocalData,
                                Throwable error, Object ctx) {
        this.userIdList = userIdList != null ? userIdList : new ArrayList<Long>();
        this.userInfoList = userInfoList != null ? userInfoList : new ArrayList<UserInfo>();
        this.isLocalData = isLocalData;
        this.error = error;
        this.ctx = ctx;
    }

    public List<Long> getUserIdList() {
        return userIdList;
    }

    public List<UserInfo> getUserInfoList() {
        return userInfoList;
    }

    public boolean getIsLocalData() {
        return isLocalData;
    }

    public Throwable getError() {
        return error;
    }

    public Object getCtx() {
        return ctx;
    }
}
