package com.cydemex.dreamer.login;

/**
 * The room plugin's login module. PluginEntryPoint starts it once the user is logged in (and again
 * on each later login event); starting installs the plugin's LoginApi bridge.
 */
public final class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void start() {
        LoginBridge.getInstance().init();
    }
}
