/*
 * Stand-in for the athena service annotation: it marks the class that implements the given
 * service interface (the athena build registers it with its service locator).
 */
package tv.athena.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServiceRegister {
    Class<?> serviceInterface();
}
