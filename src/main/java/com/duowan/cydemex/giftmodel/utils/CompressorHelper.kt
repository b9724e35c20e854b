/*
 * Compresses and decompresses byte arrays in memory with java.util.zip in zlib format, moving data
 * through 8 KB chunks. The level is BEST_SPEED and can be read through its getter. Each call
 * creates and ends its own Deflater or Inflater, so calls share no codec state.
 */
package com.duowan.cydemex.giftmodel.utils

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.Inflater

object CompressorHelper {
    private var COMPRESS_LEVEL = Deflater.BEST_SPEED

    fun getCOMPRESS_LEVEL() = COMPRESS_LEVEL

    @Throws(IOException::class)
    fun compress(src: ByteArray): ByteArray {
        val compresser = Deflater()
        compresser.setLevel(COMPRESS_LEVEL)
        compresser.setInput(src)

        val bos = ByteArrayOutputStream(8192)
        // finish must come before the loop so that deflate flushes all pending output and
        // finished() eventually turns true.
        compresser.finish()
        while (!compresser.finished()) {
            val temp = ByteArray(8192)
            val n = compresser.deflate(temp)
            bos.write(temp, 0, n)
        }
        bos.close()
        val output = bos.toByteArray()
        // end frees the deflater's native memory; the byte result is already copied out.
        compresser.end()
        return output
    }

    @Throws(DataFormatException::class, IOException::class)
    fun decompress(src: ByteArray): ByteArray {
        val decompresser = Inflater()
        decompresser.setInput(src)
        val bos = ByteArrayOutputStream(8192)
        while (!decompresser.finished()) {
            val temp = ByteArray(8192)
            val n = decompresser.inflate(temp)
            // If inflate yields nothing while still needing input or a dictionary, the data is
            // truncated or needs a preset dictionary. Without this throw the loop would spin
            // forever.
            if (n == 0 && !decompresser.finished() &&
                (decompresser.needsInput() || decompresser.needsDictionary())) {
                decompresser.end()
                throw DataFormatException("incomplete compressed data")
            }
            bos.write(temp, 0, n)
        }
        bos.close()
        val output = bos.toByteArray()
        decompresser.end()
        return output
    }

}
