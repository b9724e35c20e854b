// Stand-in for the platform SDK's login core (com.yy.mobile.bizmodel.login). Sign-in is not rebuilt:
// nothing registers this core, so CoreManager.getService answers null for it.
package com.yy.mobile.bizmodel.login;

import com.garvato.core.auth.LastLoginAccountInfo;

public interface LoginCore {
    LastLoginAccountInfo getLastLoginAccount();
}
