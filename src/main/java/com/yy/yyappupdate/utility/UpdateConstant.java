/*
 * Holds the fixed strings the update client shares: the log file name, three check-service hosts
 * with query and report path prefixes, a default rule id, and SharedPreferences key names.
 */
package com.yy.yyappupdate.utility;

public final class UpdateConstant {

    public static final String LOG_FILE_NAME = "appupdatelog.txt";

    public static final String UPDATE_HOST = "http://appcheck.example";
    public static final String UPDATE_HOST_OVERSEA = "http://appcheck-intl.example";
    public static final String UPDATE_HOST_DEBUG = "http://appcheck-test.example";
    /**
     * Both prefixes end in '?', so callers append query parameters directly after host plus
     * prefix.
     */
    public static final String UPDATE_QUERY_PREFIX = "/check4update?";
    public static final String UPDATE_REPORT_PREFIX = "/report?";

    public static final String DEFAULT_RULEID = "999998";

    // pref keys
    public static final String PREF_KEY_UNIQUE_ID = "pref_unique_id";
    public static final String PREF_KEY_TARGET_VERSION = "pref_target_ver";
    public static final String PREF_KEY_SOURCE_VERSION = "pref_source_ver";
    public static final String PREF_KEY_RULEID = "pref_ruleid";
    public static final String PREF_KEY_FORCE_LEVEL = "pref_force_level";

}
