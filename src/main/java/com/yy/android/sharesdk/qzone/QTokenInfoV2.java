package com.yy.android.sharesdk.qzone;

/**
 * QQ token of the V2 login, which may also carry the QQ number.
 */
public class QTokenInfoV2 extends QTokenInfo {

    private String qqNum;

    public void setQqNum(String qqNum) {
        this.qqNum = qqNum;
    }

    public String getQqNum() {
        return qqNum;
    }
}
