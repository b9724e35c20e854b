/* Stand-in for the config-center SDK (com.example.configcenter): configs are fetched through the Network the app hands in and parsed by the app's BaseConfig classes. */
package com.example.configcenterannotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a config bean: its business code and the name of the BaseConfig that parses it. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BssConfig {
    String bssCode();

    String name();
}
