/*
 * Produces random strings of upper-case letters, lower-case letters and digits from a 62-character
 * alphabet.
 */
package app.auth;

import java.util.Random;

public class RandomStringGenerator {
    public final char[] alphabet = ("abcdefghijklmnopqrstuvwxyz" + ("abcdefghijklmnopqrstuvwxyz").toUpperCase() + "0123456789").toCharArray();

    /**
     * Returns len characters; a zero or negative len gives an empty string.
     */
    public String randomString(int len) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < len; i++) {
            stringBuilder.append(alphabet[new Random().nextInt(alphabet.length)]);
        }
        return stringBuilder.toString();
    }
}
