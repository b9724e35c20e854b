package com.duowan.cydemex;

/**
 * The build's constants, as Android's build writes them: a release build of the manifest's
 * version (versionName 3.9.1).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = "3.9.1";
    /** The channel the package is handed out through; this build is the app's own. */
    public static final String promotionChannel = "official";
}
