package com.duowan.yylove.application.aspectj;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a click handler for the view-click aspect, which logs it with the protect model and, while
 * a protect model is on, may stop it; the value names the feature clicked.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CatchViewClick {
    String value();
}
