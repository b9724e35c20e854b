/*
 * Single-method callback that receives a path string from its caller.
 */
package com.duowan.cydemex.common.log;

public interface LogCurrentWritingPath {

    void updateCurrentLogPath(String path);
}
