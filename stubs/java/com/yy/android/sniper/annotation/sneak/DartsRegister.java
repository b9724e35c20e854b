// Stand-in for the sniper annotations (com.yy.android.sniper.annotation.sneak.DartsRegister): marks
// the implementation of an API; the Darts factories in the tree (apt/darts) register it.
package com.yy.android.sniper.annotation.sneak;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface DartsRegister {
    Class<?> dependent();
}
