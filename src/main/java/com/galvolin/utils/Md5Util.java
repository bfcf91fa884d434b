/*
 * Hashes a string with MD5 and returns 32 lowercase hex digits, or an empty string if MD5 is
 * unavailable.
 */
package com.galvolin.utils;

import java.security.MessageDigest;

public final class Md5Util {
    public static String md5(String data) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        char[] carray = data.toCharArray();
        byte[] barray = new byte[carray.length];
        for (int i = 0; i < carray.length; i++) {
            // Keeps only each char's low 8 bits, so characters above U+00FF are not UTF-8 encoded.
            barray[i] = (byte) carray[i];
        }
        byte[] md5Bytes = md.digest(barray);
        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5Bytes.length; i++) {
            int val = (md5Bytes[i]) & 0xff;
            // Pads single-digit values; for example, byte 0x0A gives "0a".
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }
}
