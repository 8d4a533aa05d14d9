/*
 * Turns a latitude/longitude pair into a base-32 string. splitBits bisects each coordinate range
 * 30 times into a bit set. encode interleaves the 30 longitude and 30 latitude bits into a
 * 60-digit binary string and parses it into a long. toBase32 then renders that long with the
 * geohash alphabet. Leading zero digits are not emitted, so the result has at most 12 characters.
 */
package com.mb.lib.nav.lib.common.util;

import java.util.BitSet;
import java.util.HashMap;

public class GeoHash {

    // 定义Base32中使用的字符
    private static final char[] ALPHABET = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'm', 'n', 'p', 'q', 'r', 's', 't',
            'u', 'v', 'w', 'x', 'y', 'z'};

    // 创建Base32字符和数字索引的映射表
    private static final HashMap<Character, Integer> CHAR_INDEX_MAP = new HashMap<>();

    static {
        int i = 0;
        for (char c : ALPHABET) {
            CHAR_INDEX_MAP.put(c, i++);
        }
    }


    public String encode(double lat, double lon) {
        // This is our main method to find the Geohash
        BitSet latBits = splitBits(lat, -90, 90);
        BitSet lonBits = splitBits(lon, -180, 180);

        StringBuilder geohash = new StringBuilder();

        // Longitude comes first at each step, so the string starts with the top longitude bit.
        for (int i = 0; i < 30; i++) { // Interleave 30 longitude bits with 30 latitude bits
            geohash.append(lonBits.get(i) ? '1' : '0');
            geohash.append(latBits.get(i) ? '1' : '0');
        }

        // Convert binary string to decimal and then to Base32
        long decimalValue = Long.parseLong(geohash.toString(), 2);
        return toBase32(decimalValue);
    }

    private BitSet splitBits(double value, double min, double max) {
        BitSet bits = new BitSet(30); // 经度和纬度各分配30位
        for (int i = 0; i < 30; i++) {
            double mid = (min + max) / 2;
            // Each step keeps the half that holds the value, and a value equal to mid goes to the
            // upper half; for latitude 45 in [-90,90] the first two bits are set (45 >= 0, then 45
            // >= 45).
            if (value >= mid) {
                bits.set(i);
                min = mid;
            } else {
                max = mid;
            }
        }
        return bits;
    }

    private static String toBase32(long i) {
        boolean negative = (i < 0);
        char[] buf = new char[65];
        int charPos = 64;

        if (!negative) {
            // Digits are built on the negative value so that i % 32 is never positive and is
            // negated into an index; 33 becomes -33, giving '1', then -1 gives '1', so the result
            // is "11".
            i = -i;
        }

        while (i <= -32) {
            buf[charPos--] = ALPHABET[(int) (-(i % 32))];
            i /= 32;
        }
        buf[charPos] = ALPHABET[(int) (-i)];

        if (negative) {
            buf[--charPos] = '-';
        }

        return new String(buf, charPos, (65 - charPos));
    }

}
