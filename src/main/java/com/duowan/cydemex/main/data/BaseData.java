/*
 * Holds a status code; isSuccess is true only for 0, so the default -1 reads as failure.
 */
package com.duowan.cydemex.main.data;

public class BaseData {
    public int status = -1;

    public boolean isSuccess() {
        return this.status == 0;
    }
}
