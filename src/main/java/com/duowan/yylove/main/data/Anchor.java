/*
 * One anchor entry parsed from JSON by Jackson; unmatched keys are ignored instead of failing.
 */
package com.duowan.yylove.main.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Anchor {
    public long sid;
    public long ssid;
    public String name;
    public String thumb;
    public String tag;

    public int users;
    public long asid;
}
