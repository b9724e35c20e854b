/*
 * Decompresses a whole zlib byte array in one call, collecting output 8192 bytes at a time.
 */
package com.duowan.cydemex.giftmodel.utils

import java.io.ByteArrayOutputStream
import java.util.zip.DataFormatException
import java.util.zip.Inflater

object ZlibInflater {
    fun inflate(src: ByteArray): ByteArray {
        Inflater().let {
            try {
                it.setInput(src)
                return ByteArrayOutputStream(8192).apply {
                    val byte = ByteArray(8192)
                    while (!it.finished()) {
                        val numDecompressed = it.inflate(byte)
                        // No output while more input or a dictionary is needed means the stream
                        // ended early, so the loop would never finish.
                        if (numDecompressed == 0 && (it.needsInput() || it.needsDictionary())) {
                            throw DataFormatException("Incomplete zlib stream")
                        }
                        write(byte, 0, numDecompressed)
                    }
                    close()
                }.toByteArray()
            } finally {
                // Frees the inflater's native memory on success and on failure.
                it.end()
            }
        }
    }
}
