/*
 * Immutable result of a batch basic user-info request. It holds the requested ids, the returned
 * infos, whether the data came from a local source, an error and a context string. Every getter
 * logs an inject entry naming itself before returning its field.
 */
package app.user.event;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.garvato.core.CoreError;
import com.garvato.core.user.UserInfo;

import java.util.List;

public class RequestBasicUserInfoEvent {

    /**
     * The lists are held as raw List and returned as typed lists unchecked, so only the
     * constructor's generic parameters guarantee their element types.
     */
    private final List userIdList;
    private final List userInfoList;
    private final boolean isLocalData;
    private final CoreError error;
    private final String ctx;

    /**
     * The lists are stored by reference, so later changes by the caller show through the getters.
     */
    public RequestBasicUserInfoEvent(List<Long> userIdList, List<UserInfo> userInfoList, boolean isLocalData, CoreError error, String ctx) {
        this.userIdList = userIdList;
        this.userInfoList = userInfoList;
        this.isLocalData = isLocalData;
        this.error = error;
        this.ctx = ctx;
    }

    public String getCtx() {
        LogInjectManager.info("Inject_IOnRequestBasicUserInfoEvent", new Object[]{"getCtx"});
        return this.ctx;
    }

    public CoreError getError() {
        LogInjectManager.info("Inject_IOnRequestBasicUserInfoEvent", new Object[]{"getError"});
        return this.error;
    }

    public boolean getIsLocalData() {
        LogInjectManager.info("Inject_IOnRequestBasicUserInfoEvent", new Object[]{"getIsLocalData"});
        return this.isLocalData;
    }

    public List<Long> getUserIdList() {
        LogInjectManager.info("Inject_IOnRequestBasicUserInfoEvent", new Object[]{"getUserIdList"});
        return this.userIdList;
    }

    public List<UserInfo> getUserInfoList() {
        LogInjectManager.info("Inject_IOnRequestBasicUserInfoEvent", new Object[]{"getUserInfoList"});
        return this.userInfoList;
    }
}
