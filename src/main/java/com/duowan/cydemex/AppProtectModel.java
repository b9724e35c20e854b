/*
 * Source-retained annotation grouping three int protection-mode constants, numbered 0, 1 and 2.
 */
package com.duowan.cydemex;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AppProtectModel {
    int protectPrivacy = 0;
    int protectYoung = 1;
    int protectNone = 2;
}
