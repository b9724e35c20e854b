// Stand-in for the platform SDK's auth core (com.yy.mobile.bizmodel.login), found through
// CoreManager.getCore: what it knows of the account last logged in.
package com.yy.mobile.bizmodel.login;

import com.garvato.core.auth.LastLoginAccountInfo;

public interface AuthCore {
    LastLoginAccountInfo getLastLoginAccount();
}
