// Stand-in for the live stream SDK's JSON helper (tv.athena.live.streambase.utils), handed on to Gson.
package tv.athena.live.streambase.utils;

import com.google.gson.Gson;

public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
