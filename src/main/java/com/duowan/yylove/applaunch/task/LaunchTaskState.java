/*
 * Source-retained int constants 0 to 3 naming launch task states; the annotation is dropped after
 * compilation.
 */
package com.duowan.yylove.applaunch.task;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * < state define >
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LaunchTaskState {
    int IDLE = 0;
    int EMIT = 1;
    int RUNNING = 2;
    int RUNDONE = 3;
}
