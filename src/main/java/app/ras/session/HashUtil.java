/*
 * Offsets the string's hashCode by seed and then multiplies by prime; int overflow wraps.
 */
package app.ras.session;

public final class HashUtil {
    public static int hash(String str, int seed, int prime) {
        return (str.hashCode() + seed) * prime;
    }
}
