package net.pelvevik.android.ips;

import java.nio.ByteBuffer;
import java.util.UUID;

/**
 * Reads beacon ids from BLE advertisements. An id is the hex of the beacon's id bytes: for an
 * iBeacon (Apple manufacturer data 0x004C, 0x02 0x15) UUID + major + minor, for an Eddystone-UID
 * frame (service 0xFEAA, frame 0x00) namespace + instance.
 */
final class ByteCodec {

    static final int TYPE_IBEACON = 0;
    static final int TYPE_EDDYSTONE_UID = 1;

    private ByteCodec() {
    }

    /** The id of the iBeacon or Eddystone-UID beacon in a raw scan record, or null. */
    static String identifierFromRecord(byte[] record) {
        int[] found = find(record);
        if (found == null) {
            return null;
        }
        return hex(record, found[1], found[0] == TYPE_IBEACON ? 20 : 16);
    }

    /** The beacon type in a raw scan record, or -1. */
    static int readType(byte[] record) {
        int[] found = find(record);
        return found == null ? -1 : found[0];
    }

    /** The id in Eddystone service data, or null when it is no UID frame. */
    static String identifierFromServiceData(byte[] serviceData) {
        if (serviceData == null || serviceData.length < 18 || serviceData[0] != 0x00) {
            return null;
        }
        return hex(serviceData, 2, 16);
    }

    static byte[] identifierToBytes(String identifier) {
        byte[] bytes = new byte[identifier.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(identifier.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    static byte[] uuidToBytes(UUID uuid) {
        return ByteBuffer.allocate(16)
                .putLong(uuid.getMostSignificantBits())
                .putLong(uuid.getLeastSignificantBits())
                .array();
    }

    /** {type, offset of the id bytes} of the first beacon structure in the record, or null. */
    private static int[] find(byte[] record) {
        if (record == null) {
            return null;
        }
        int i = 0;
        while (i < record.length) {
            int length = record[i] & 0xFF;
            if (length == 0 || i + 1 + length > record.length) {
                return null;
            }
            int adType = record[i + 1] & 0xFF;
            int data = i + 2;
            int dataLength = length - 1;
            if (adType == 0xFF && dataLength >= 25
                    && record[data] == 0x4C && record[data + 1] == 0x00
                    && record[data + 2] == 0x02 && record[data + 3] == 0x15) {
                return new int[] {TYPE_IBEACON, data + 4};
            }
            if (adType == 0x16 && dataLength >= 20
                    && record[data] == (byte) 0xAA && record[data + 1] == (byte) 0xFE
                    && record[data + 2] == 0x00) {
                return new int[] {TYPE_EDDYSTONE_UID, data + 4};
            }
            i += 1 + length;
        }
        return null;
    }

    private static String hex(byte[] bytes, int from, int count) {
        StringBuilder hex = new StringBuilder(count * 2);
        for (int i = from; i < from + count; i++) {
            hex.append(String.format("%02x", bytes[i] & 0xFF));
        }
        return hex.toString();
    }
}
