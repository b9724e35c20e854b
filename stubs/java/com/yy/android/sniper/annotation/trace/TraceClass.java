// Stand-in for the sniper trace annotation (com.yy.android.sniper.annotation.trace): marks a class
// whose methods the sniper build would trace; no processor runs, so it only marks.
package com.yy.android.sniper.annotation.trace;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface TraceClass {
}
