/*
 * Returns the lowercase hex MD5 of a string's UTF-8 bytes; null or empty input yields an empty
 * string and a digest failure yields null.
 */
package app.ui;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static String md5Hex(String value) {
        if (value == null || value.isEmpty()) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8"));
            StringBuilder md5Digest = new StringBuilder();
            for (byte asByte : digest) {
                int asInt = asByte & 255;
                // Pads values below 16 so each byte gives two characters, e.g. 10 becomes 0a,
                // keeping the result 32 characters long.
                if (asInt < 16) {
                    md5Digest.append("0");
                    md5Digest.append(Integer.toHexString(asInt));
                } else {
                    md5Digest.append(Integer.toHexString(asInt));
                }
            }
            return md5Digest.toString();
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }
}
