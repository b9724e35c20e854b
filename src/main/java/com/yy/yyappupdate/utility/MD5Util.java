/*
 * Computes MD5 digests of a string or of a file's contents and returns them as lowercase
 * hexadecimal text, two characters per byte. Both public methods feed bytes into a MessageDigest
 * and pass the digest to the shared hex formatter. On a digest or read failure they log through
 * ULog and return an empty string instead of throwing.
 */
package com.yy.yyappupdate.utility;

import com.yy.yyappupdate.log.ULog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5Util {

    /**
     * 获取一个字符串MD5
     */
    public static String getMD5String(final String string) {
        StringBuilder strBuilder = new StringBuilder();
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII text can hash differently
            // across platforms. A null string throws here, because only NoSuchAlgorithmException
            // is caught.
            digest.update(string.getBytes());
            strBuilder.append(bytesToHexString(digest.digest()));
        } catch (NoSuchAlgorithmException e) {
            ULog.e("getMD5String failed!, string=%s, Exception=%s", string, e.toString());
        }
        return strBuilder.toString();
    }

    /**
     * 获取一个文件的md5值
     */
    public static String fileMd5(File file) {
        // A null file gives null, while a failed read gives an empty string, because the hash
        // stays null and the formatter turns null into "".
        if (file == null) {
            return null;
        }
        FileInputStream fis = null;
        byte[] hash = null;
        try {
            fis = new FileInputStream(file);
            byte[] uiRead = new byte[4096];
            // initiate the md5 function
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            //read stream and update digest
            int readLen = 0;
            // The file is read in 4096-byte chunks, so memory use does not depend on file size;
            // read returns -1 at end of stream, which ends the loop.
            while ((readLen = fis.read(uiRead)) > 0) {
                md5.update(uiRead, 0, readLen);
            }
            hash = md5.digest();
        } catch (Exception e) {
            ULog.e("fileMd5 failed!, Exception=%s", e.toString());
        } finally {
            // Close errors are ignored, so a hash already computed is still returned.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
        return bytesToHexString(hash);
    }

    private static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();
        if (src != null) {
            for (int i = 0; i < src.length; i++) {
                // Adding 0x100 keeps the leading zero, for example byte 5 becomes 0x105, "105",
                // then "05", and byte -1 becomes 0x1FF, "1ff", then "ff".
                stringBuilder.append(Integer.toString((src[i] & 0xFF) + 0x100, 16).substring(1));
            }
        }
        return stringBuilder.toString();
    }

    private MD5Util() {
    }
}
