/*
 * Declares a one-method callback that receives a single value of type T.
 */
package com.duowan.cydemex.hiidostatistic.hearbeat;

public interface Action<T> {
    void run(T t);
}
