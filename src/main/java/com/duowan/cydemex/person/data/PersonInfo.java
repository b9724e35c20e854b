/*
 * Bundles a Types.SPersonInfo with a boolean flag; the constructor stores both arguments unchanged
 * in public, mutable fields.
 */
package com.duowan.cydemex.person.data;

import nativemap.java.Types;

public class PersonInfo {
    public PersonInfo(Types.SPersonInfo info, boolean anonymous) {
        this.info = info;
        this.anonymous = anonymous;
    }

    //个人信息
    public Types.SPersonInfo info;

    //是否用匿名状态浏览
    public boolean anonymous;
}
