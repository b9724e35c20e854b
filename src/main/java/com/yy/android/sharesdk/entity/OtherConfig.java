package com.yy.android.sharesdk.entity;

/**
 * Extra settings of a platform's login; WeChat sends scope and state with its auth request and
 * accepts only replies carrying the same state.
 */
public class OtherConfig {

    private String scope;
    private String state;

    public OtherConfig(String scope, String state) {
        this.scope = scope;
        this.state = state;
    }

    public String getScope() {
        return scope;
    }

    public String getState() {
        return state;
    }
}
