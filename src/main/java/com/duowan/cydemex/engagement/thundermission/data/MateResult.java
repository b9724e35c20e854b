/*
 * Plain holder for a good-mate pairing: two uids, an option id and screen text.
 */
package com.duowan.cydemex.engagement.thundermission.data;

public class MateResult {
    public long otherUid;
    public long uid;
    public String content;//公屏显示内容
    public long optionId;
}
