package com.duowan.cydemex.giftmodel.utils

import java.io.ByteArrayOutputStream
import java.util.zip.Inflater

object Decompressor {
    private val flag: Int = 1

    /**
     * Inflates zlib-wrapped data. Empty or truncated input returns whatever was decoded so far
     * instead of failing.
     */
    fun inflate(src: ByteArray): ByteArray {
        val decompressor = Inflater()
        decompressor.setInput(src)

        // Create an expandable byte array to hold the decompressed data
        val bos = ByteArrayOutputStream(1024 * 8)

        // Decompress the data
        val buf = ByteArray(1024 * 8)
        while (!decompressor.finished()) {
            val count: Int = decompressor.inflate(buf)
            bos.write(buf, 0, count)
            // Empty or truncated input: nothing more can be inflated
            if (count == 0 && (decompressor.needsInput() || decompressor.needsDictionary())) {
                break
            }
        }
        bos.close()


        // Get the decompressed data
        val decompressedData = bos.toByteArray()
        // Releases the native zlib memory the Inflater holds.
        decompressor.end()
        return decompressedData
    }

}
