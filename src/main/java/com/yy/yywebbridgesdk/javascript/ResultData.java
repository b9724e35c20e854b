/*
 * Result object serialized to JSON for the page; JavaScriptInterface returns code -1 for a failed
 * bridge call.
 */
package com.yy.yywebbridgesdk.javascript;

public class ResultData {

    public int code = 0;

    public String msg = "";

    public Object data = "";

    public ResultData(int code) {
        this.code = code;
    }

    public ResultData() {
    }
}
