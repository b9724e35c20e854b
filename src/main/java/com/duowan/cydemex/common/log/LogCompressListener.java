/*
 * Reports a compression outcome: the resulting zip path on success, or an integer error code.
 */
package com.duowan.cydemex.common.log;

/**
 * compress listener
 */
public interface LogCompressListener {
    void onCompressFinished(String zip);

    void onCompressError(int err);
}
