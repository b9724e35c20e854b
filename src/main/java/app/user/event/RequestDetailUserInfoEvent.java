/*
 * Immutable result of a detailed user-info request for one user id. It holds the info, a
 * local-data flag and an error. Each getter logs an inject entry naming itself on every read.
 */
package app.user.event;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.garvato.core.CoreError;
import com.garvato.core.user.UserInfo;

public class RequestDetailUserInfoEvent {
    private final UserInfo info;
    private final boolean isLocalData;
    private final CoreError error;
    private final long userId;

    /**
     * userId comes first here, unlike the field order, and all arguments are stored without
     * checks.
     */
    public RequestDetailUserInfoEvent(long userId, UserInfo info, boolean isLocalData, CoreError error) {
        this.userId = userId;
        this.info = info;
        this.isLocalData = isLocalData;
        this.error = error;
    }

    public UserInfo getInfo() {
        LogInjectManager.info("Inject_IOnRequestDetailUserInfoEvent", new Object[]{"getInfo"});
        return this.info;
    }

    public boolean getIsLocalData() {
        LogInjectManager.info("Inject_IOnRequestDetailUserInfoEvent", new Object[]{"getIsLocalData"});
        return this.isLocalData;
    }

    public long getUserId() {
        LogInjectManager.info("Inject_IOnRequestDetailUserInfoEvent", new Object[]{"getUserId"});
        return this.userId;
    }
}
