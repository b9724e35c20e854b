/*
 * Stand-in for the media framework's hook through which its statistics run work on the host's
 * thread pool.
 */
package com.yy.mediaframework.decoder;

public interface ISetThreadToPool {
    void runOnGarvaToThread(Runnable runnable);
}
