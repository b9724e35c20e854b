// Stand-in for the platform SDK's login entrances (com.yy.mobile.login): which place asked for
// the login dialog.
package com.yy.mobile.login;

public enum LoginEntranceType {
    DEFAULT,
    LIVE_FOLLOW
}
