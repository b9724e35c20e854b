/*
 * Marks a component factory method that DynamicLoadComponent finds by reflection at runtime;
 * containerId names the container it fills, 0 if omitted.
 */
package com.duowan.cydemex.common.dlc;

import android.support.annotation.IdRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface NewFragment {
    @IdRes
    int containerId() default 0;
}
