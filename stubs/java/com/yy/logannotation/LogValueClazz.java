// Stand-in for the YY log annotation library (com.yy.logannotation): names a class in the logs;
// nothing reads it at run time here.
package com.yy.logannotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface LogValueClazz {
    String value();
}
