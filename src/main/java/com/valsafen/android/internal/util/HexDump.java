package com.valsafen.android.internal.util;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;
import androidx.annotation.NonNull;
import com.valsafen.android.internal.annotation.MaybeNull;
import androidx.annotation.Keep;

/**
 * Provides various methods for displaying byte[] as a hex dump format.
 */
@Keep
public final class HexDump {

    /**
     * Returns byte[] as a hex dump format.
     *
     * @param array the target byte array.
     * @param offset the offset to start dump at.
     * @param numToDump the number of bytes to dump.
     * @param withAsciiDump true to do an ascii dump, false otherwise.
     * @return the byte[] as a string in hex dump format.
     */
    @Keep
    @MaybeNull
    @ResultIgnorabilityUnspecified
    public static String hexDump(@NonNull byte[] array, int offset, int numToDump, boolean withAsciiDump) {
        if (array == null ||
            array.length == 0 ||
            offset < 0 ||
            numToDump <= 0 ||
            ( offset + numToDump) > array.length) {
            return null;
        }
        // Number of 16-byte lines, rounded up: 17 bytes give (17 + 15) / 16 = 2 lines.
        int height = (numToDump + 15) / 16;
        StringBuilder sb = new StringBuilder((withAsciiDump ? 75 : 57) * height); // rough estimate
            int end = offset + numToDump;

            int count = 0;
            int address = offset;
            for (; offset < end; offset++) {

                // count: Number of bytes processed in the current line
                if (count == 0) {
                    // Dumps shorter than 64 KiB print four hex digits per offset, longer ones
                    // eight; the choice depends on the byte count, not on the offset value itself.
                    if (numToDump < 64 * 1024) {
                        sb.append(String.format("%04X:", offset));
                    } else {
                        sb.append(String.format("%08X:", offset));
                    }
                    // Remembers where the current line starts so the ASCII column can reread the
                    // same bytes.
                    address = offset;
                } else if (count == 8) {
                    sb.append(" -");
                }
                // Masking keeps negative bytes from being sign-extended, so byte -1 prints as FF.
                sb.append(String.format(" %02X", ((int) array[offset]) & 0xFF));
                count++;

                if (withAsciiDump &&
                    (count == 16 || offset + 1 == end)) { // Done reading 16 bytes? Or reached end of array?

                    // Pads a short last line with three spaces per missing byte so its ASCII
                    // column lines up with full lines.
                    int spaces = 16 - count;
                    if (spaces > 0) {
                        for (int i = 0; i < spaces; ++i) {
                            sb.append("   ");
                        }
                    }
                    // A line that stopped before byte 8 never received the " -" separator, so its
                    // two characters are added here.
                    if (spaces >= 8) {
                        sb.append("  ");
                    }
                    sb.append("  ");
                    for (int i = 0; i < count; ++i) {
                        char ch = (char) array[address + i];
                        // Anything outside printable ASCII, including bytes that are negative as
                        // signed values, shows as '.'.
                        if (ch < ' ' || ch > '~') {
                            ch = '.';
                        }
                        sb.append(ch);
                    }
                }

                if (count == 16 || offset + 1 == end ) {
                    sb.append('\n');
                    count = 0;
                }
            }
        return sb.toString();
    }

}
