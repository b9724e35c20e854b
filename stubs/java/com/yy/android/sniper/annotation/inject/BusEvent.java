// Stand-in for the sniper event runtime (com.yy.android.sniper.annotation.inject.BusEvent), which
// no registry serves: marks an event handler; the checked-in *$$EventBinder classes do the binding.
package com.yy.android.sniper.annotation.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface BusEvent {

    int scheduler() default 0;

    String busName() default "";

    int busType() default 0;
}
