/*
 * XXTeaDecrypt packs the input into little-endian 32-bit words and packs at most 16 key bytes into
 * four words. It then runs the XXTEA decryption rounds on the words in place and unpacks them back
 * to bytes. The result is always a multiple of 4 bytes long, so a len that is not a multiple of 4
 * comes back padded with zero bytes. A single word is returned unchanged, because the rounds need
 * at least two words.
 */
package app.lib.tool;

/**
 * XXTEA block cipher (Corrected Block TEA) over bytes, little-endian words, with a 128-bit key
 * (shorter keys are zero-padded).
 */
public final class XXTea {
    private static final int DELTA = 0x9E3779B9;

    private XXTea() {
    }

    /** Decrypts the first len bytes of data (a whole number of 4-byte words) with key. */
    public static byte[] XXTeaDecrypt(byte[] data, int len, byte[] key) {
        // len 0 returns at once without reading the key.
        if (len == 0) {
            return new byte[0];
        }
        int[] v = toInts(data, len);
        // Forcing four words leaves missing key words zero when the key is shorter than 16 bytes;
        // bytes beyond 16 are ignored.
        int[] k = toInts(key, Math.min(key.length, 16), 4);
        int n = v.length;
        if (n >= 2) {
            // For example, n=2 gives 6+26=32 rounds and n=13 gives 10. sum starts at rounds×DELTA,
            // wrapping in int, and falls by DELTA each round until it reaches 0.
            int rounds = 6 + 52 / n;
            int sum = rounds * DELTA;
            int y = v[0];
            int z;
            while (sum != 0) {
                // e, together with the low bits of p, picks the key word that mx uses.
                int e = (sum >>> 2) & 3;
                int p;
                for (p = n - 1; p > 0; p--) {
                    z = v[p - 1];
                    y = v[p] -= mx(sum, y, z, p, e, k);
                }
                // After the inner loop p is 0, so the first word is decrypted with key word e.
                z = v[n - 1];
                y = v[0] -= mx(sum, y, z, p, e, k);
                sum -= DELTA;
            }
        }
        return toBytes(v);
    }

    private static int mx(int sum, int y, int z, int p, int e, int[] k) {
        return (((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4))) ^ ((sum ^ y) + (k[(p & 3) ^ e] ^ z));
    }

    private static int[] toInts(byte[] bytes, int len) {
        return toInts(bytes, len, (len + 3) / 4);
    }

    private static int[] toInts(byte[] bytes, int len, int words) {
        int[] result = new int[words];
        for (int i = 0; i < len; i++) {
            // Byte i goes into word i/4 at bit 8×(i%4). For example, bytes 01 02 03 04 become
            // 0x04030201.
            result[i >>> 2] |= (bytes[i] & 0xff) << ((i & 3) << 3);
        }
        return result;
    }

    private static byte[] toBytes(int[] ints) {
        byte[] result = new byte[ints.length * 4];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (ints[i >>> 2] >>> ((i & 3) << 3));
        }
        return result;
    }
}
