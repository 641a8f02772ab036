/*
 * Computes the 32-bit MurmurHash3 of length bytes from offset, with seed used as the running hash.
 * Full four-byte little-endian blocks are mixed in one at a time. The one to three leftover bytes
 * skip the seed rotate step. The length is folded in before the final avalanche.
 */
package com.valsafen.android.internal.util;

import androidx.annotation.NonNull;
import androidx.annotation.Keep;

/**
 *
 * Implementation of the 32-bit Murmur3 hashing algorithm.
 */
@Keep
public class Murmur3 {

    private Murmur3() {
    }

    @Keep
    public static int hash32(
      @NonNull byte[] data,
      int offset,
      int length,
      int seed
    ) {
        // Constants for 32-bit variant
        final int mix1 = 0xcc9e2d51;
        final int mix2 = 0x1b873593;
        final int rotate1 = 15;
        final int rotate2 = 13;

        // Body
        for (int j = offset; j < offset + (length & ~0x3); j += Integer.BYTES) {
            int k = data[ j] & 0xFF |
              (data[j + 1] & 0xFF) << 8 |
              (data[j + 2] & 0xFF) << 16 |
              data[j + 3] << 24;
            k *= mix1;
            k = Integer.rotateLeft(k, rotate1);
            k *= mix2;

            seed ^= k;
            seed = Integer.rotateLeft(seed, rotate2);
            seed = seed * 5 + 0xe6546b64;
        }

        // Remaining bytes
        int k1 = 0;
        // Cases fall through, so case 3 also collects the bytes of cases 2 and 1; a remainder of 0
        // skips the tail.
        switch (length & 0x03) {
            case 3:
                k1 |= (data[offset + (length & ~0x3) + 2] & 0xFF) << 16;
            case 2:
                k1 |= (data[offset + (length & ~0x3) + 1] & 0xFF) << 8;
            case 1:
                k1 |= data[offset + (length & ~0x3)] & 0xFF;
                k1 *= mix1;
                k1 = Integer.rotateLeft(k1, rotate1);
                k1 *= mix2;
                seed ^= k1;
        }

        // Finalization
        seed ^= length;

        // fmix32
        seed ^= seed >>> 16;
        seed *= 0x85ebca6b;
        seed ^= seed >>> 13;
        seed *= 0xc2b2ae35;
        seed ^= seed >>> 16;

        return seed;
    }

}
