// Stand-in for the YY protocol client's broadcast annotation (com.yy.core.yyp.smart.anotation):
// marks a service method that receives the server's broadcasts of one app id and message type
// (max, min).
package com.yy.core.yyp.smart.anotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AlleLia2 {
    int min();

    int max();

    int appId();
}
