/*
 * Integer constants, checked at compile time through IntDef, that choose whether the privacy
 * dialog shows the summary or the update.
 */
package com.duowan.cydemex.prelogin.privacypolicy;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({FromType.SHOW_SUMMARY, FromType.SHOW_UPDATE})
@Retention(RetentionPolicy.SOURCE)
public @interface FromType {

    int SHOW_SUMMARY = 0; //弹出隐私摘要

    int SHOW_UPDATE = 1; //显示更新内容

}
