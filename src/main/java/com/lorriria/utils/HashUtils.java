/*
 * Computes MD5 digests of a string or of a file's contents and renders them as lowercase
 * hexadecimal text. Both getMD5String overloads take a fresh MessageDigest, feed it bytes and pass
 * the 16-byte digest to convertToHexString, so a result is 32 characters long. Either overload
 * returns null when MD5 is unavailable, and the file overload also returns null on any read
 * failure.
 */
package com.lorriria.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {
    private static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c',
            'd', 'e', 'f'};

    /**
     * Each byte becomes two characters, high nibble first; masking before the shift keeps negative
     * bytes in range, e.g. (byte)0xAB gives 'a' then 'b'.
     */
    private static String convertToHexString(byte[] b) {
        final StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte i : b) {
            sb.append(HEX_DIGITS[(i & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[i & 0x0f]);
        }
        return sb.toString();
    }

    public static String getMD5String(String s) {
        MessageDigest mdInst;
        try {
            mdInst = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        // Update message
        mdInst.update(s.getBytes());
        // Calculate message digest
        byte[] md = mdInst.digest();
        return convertToHexString(md);
    }

    public static String getMD5String(File file) {
        MessageDigest mdInst;
        try {
            mdInst = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        int byteRead = -1;
        byte[] buffer = new byte[1024];
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            // read returns -1 at end of file, which ends the loop; an empty file yields the digest
            // of zero bytes.
            while (0 < (byteRead = fis.read(buffer))) {
                mdInst.update(buffer, 0, byteRead);
            }
            byte[] md = mdInst.digest();
            return convertToHexString(md);
        } catch (Exception e) {
            return null;
        } finally {
            // Runs on both the success path and the null-returning paths so the stream is released
            // either way; a close failure is only printed.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
