package com.yy;

import java.util.HashMap;

/**
 * The data the live SDK passes up to the cloud media SDK (IYYLiveSdk2YCloud.onPassthroughDataUp),
 * one map type per kind.
 */
public class Passthrough {

    /** Whether the new PTS strategy is used (key DATA_USE_NEW_PTS_STRATEGY). */
    public static class METUseNewPtsStrategy extends HashMap<String, Object> {
    }
}
