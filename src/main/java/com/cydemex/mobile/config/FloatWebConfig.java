package com.cydemex.mobile.config;

import androidx.annotation.Keep;

/**
 * The floating web page a gift message or the web page itself asks the room to show: the page's
 * url, parsed from the JSON the message or page sends.
 */
@Keep
public class FloatWebConfig {
    public String url;
}
