/*
 * Converts byte arrays to and from the bracketed, comma-separated text of Arrays.toString, so
 * byteArrayStringToByteArray restores what byteArrayToString wrote.
 */
package com.drarenor.iam.util;

import java.util.Arrays;

public class ByteArrayUtil {

    ByteArrayUtil() {
    }

    public static String byteArrayToString(byte[] byteArray) {
        return Arrays.toString(byteArray);
    }

    public static byte[] byteArrayStringToByteArray(String byteArrayString) {
        // e.g. "[1, 2, 3]"
        if (byteArrayString.length() <= 2) {
            // "[]" is the string form of an empty array
            return new byte[0];
        }
        // Drops the outer brackets and splits on commas, so "[1, -2]" yields "1" and " -2"; the
        // leading spaces are trimmed below.
        String[] byteArrayStringArray = byteArrayString.substring(1, byteArrayString.length() - 1).split(",");
        byte[] byteArray = new byte[byteArrayStringArray.length];
        for (int i = 0, length = byteArray.length; i < length; i++) {
            // Throws NumberFormatException for any entry that is not numeric or lies outside -128
            // to 127.
            byteArray[i] = Byte.parseByte(byteArrayStringArray[i].trim());
        }
        return byteArray;
    }

}
