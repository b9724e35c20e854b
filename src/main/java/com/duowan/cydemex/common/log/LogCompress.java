/*
 * Compresses or decompresses a given file; either step may throw any exception.
 */
package com.duowan.cydemex.common.log;

import java.io.File;

/**
 * log compress
 */
public interface LogCompress {
    void compress(File inf) throws Exception;

    void decompress(File inf) throws Exception;
}
