/*
 * Implements standard Base64 with the '+' and '/' alphabet and '=' padding. A static initializer
 * fills a 128-entry decode table and a 64-entry encode table. encode turns each 3-byte group into
 * 4 characters and pads a 1- or 2-byte tail. decode first removes whitespace by compacting the
 * char array in place, then reverses the mapping four characters at a time. Both return null for
 * null input and an empty result for empty input, and decode returns null rather than throwing on
 * malformed text.
 */
package unnamed;

public final class Base642 {
    private static char PAD_CHAR = '=';
    /**
     * Indexed by character code below 128; -1 marks every character outside the alphabet, and
     * isBase64Char depends on that marker.
     */
    private static byte[] DECODE_TABLE = new byte[128];
    private static char[] ENCODE_TABLE;

    static {
        int i;
        ENCODE_TABLE = new char[64];
        i = 0;
        // Every entry starts at -1, so only the 64 alphabet characters assigned below ever decode
        // to a value.
        while (i < DECODE_TABLE.length) {
            DECODE_TABLE[i] = -1;
            ++i;
        }
        // Codes 65..90 are 'A'..'Z' and map to 0..25; the next loops map 'a'..'z' (97..122) to
        // 26..51 and '0'..'9' (48..57) to 52..61.
        i = 90;
        while (i >= 65) {
            Base642.DECODE_TABLE[i] = (byte) (i - 65);
            --i;
        }
        i = 122;
        while (i >= 97) {
            Base642.DECODE_TABLE[i] = (byte) (i - 97 + 26);
            --i;
        }
        i = 57;
        while (i >= 48) {
            Base642.DECODE_TABLE[i] = (byte) (i - 48 + 52);
            --i;
        }
        // Codes 43 and 47 are '+' and '/', the last two values 62 and 63.
        Base642.DECODE_TABLE[43] = 62;
        Base642.DECODE_TABLE[47] = 63;
        // The encode table is the exact inverse of the decode table, so encode and decode
        // round-trip.
        i = 0;
        while (i <= 25) {
            Base642.ENCODE_TABLE[i] = (char) (65 + i);
            ++i;
        }
        i = 26;
        int k = 0;
        while (i <= 51) {
            Base642.ENCODE_TABLE[i] = (char) (97 + k);
            ++i;
            ++k;
        }
        i = 52;
        k = 0;
        while (i <= 61) {
            Base642.ENCODE_TABLE[i] = (char) (48 + k);
            ++i;
            ++k;
        }
        Base642.ENCODE_TABLE[62] = 43;
        Base642.ENCODE_TABLE[63] = 47;
    }

    private static boolean isWhitespace(char c) {
        // Only space, CR, LF and tab count as whitespace; any other stray character makes decode
        // fail.
        return ((c == 32) || (c == 13) || (c == 10) ? true : c == 9) != false;
    }

    private static boolean isPadding(char c) {
        return (c == PAD_CHAR) != false;
    }

    private static boolean isBase64Char(char c) {
        boolean valid;
        // The c < 128 test must run first, because the table has 128 entries and a higher char
        // code would index past its end.
        if ((c < 128) && (DECODE_TABLE[c] != -1)) {
            valid = true;
        } else {
            valid = false;
        }

        return valid;
    }

    public static String encode(byte[] data) {
        String encoded = null;
        if (data == null) {
            encoded = null;
        } else {
            // remainder is always 0, 8 or 16, and the output is rounded up to whole 4-char groups;
            // e.g. 4 bytes give 32 bits, one full group plus remainder 8, so 8 characters.
            int bitCount = data.length * 8;
            if (bitCount == 0) {
                encoded = "";
            } else {
                int remainder = bitCount % 24;
                int groupCount = bitCount / 24;
                char[] out = new char[(remainder != 0 ? groupCount + 1 : groupCount) * 4];
                int dataIndex = 0;
                int outIndex = 0;
                int group = 0;
                while (group < groupCount) {
                    byte first = data[dataIndex++];
                    byte second = data[dataIndex++];
                    byte third = data[dataIndex++];
                    byte secondLow = ((byte) (second & 15));
                    byte firstLow = ((byte) (first & 3));
                    // Right shift on a byte is signed, so when the top bit is set the XOR clears
                    // the sign-extended bits; e.g. (byte)0x80 >> 2 is 0xFFFFFFE0, and ^192 leaves
                    // 0x20 = 32 after the cast, the correct top six bits.
                    byte firstHigh = (first & 128) == 0 ? ((byte) (first >> 2)) : ((byte) (first >> 2 ^ 192));
                    byte secondHigh = (second & 128) == 0 ? ((byte) (second >> 4)) : ((byte) (second >> 4 ^ 240));
                    byte thirdHigh = (third & 128) == 0 ? ((byte) (third >> 6)) : ((byte) (third >> 6 ^ 252));
                    // The four 6-bit values are the top 6 bits of the first byte, its low 2 bits
                    // with the second's top 4, the second's low 4 with the third's top 2, and the
                    // third's low 6.
                    out[outIndex++] = Base642.ENCODE_TABLE[firstHigh];
                    out[outIndex++] = Base642.ENCODE_TABLE[secondHigh | firstLow << 4];
                    out[outIndex++] = Base642.ENCODE_TABLE[secondLow << 2 | thirdHigh];
                    out[outIndex++] = Base642.ENCODE_TABLE[third & 63];
                    ++group;
                }

                // One leftover byte yields two characters (its low 2 bits moved to the top of a
                // 6-bit value) and two pad chars; two leftover bytes yield three characters and
                // one pad char.
                if(remainder == 8) {
                    byte first = data[dataIndex];
                    byte firstLow = ((byte) (first & 3));
                    byte firstHigh = (first & 128) == 0 ? ((byte) (first >> 2)) : ((byte) (first >> 2 ^ 192));
                    out[outIndex++] = Base642.ENCODE_TABLE[firstHigh];
                    out[outIndex++] = Base642.ENCODE_TABLE[firstLow << 4];
                    out[outIndex++] = Base642.PAD_CHAR;
                    out[outIndex++] = Base642.PAD_CHAR;
                } else if(remainder == 16) {
                    byte first = data[dataIndex];
                    byte second = data[dataIndex + 1];
                    byte secondLow = ((byte) (second & 15));
                    byte firstLow = ((byte) (first & 3));
                    byte firstHigh = (first & 128) == 0 ? ((byte) (first >> 2)) : ((byte) (first >> 2 ^ 192));
                    byte secondHigh = (second & 128) == 0 ? ((byte) (second >> 4)) : ((byte) (second >> 4 ^ 240));
                    out[outIndex++] = Base642.ENCODE_TABLE[firstHigh];
                    out[outIndex++] = Base642.ENCODE_TABLE[secondHigh | firstLow << 4];
                    out[outIndex++] = Base642.ENCODE_TABLE[secondLow << 2];
                    out[outIndex++] = Base642.PAD_CHAR;
                }

                encoded = new String(out);
            }
        }

        return encoded;
    }

    public static byte[] decode(String encoded) {
        byte[] result = null;

        if (encoded != null) {
            char[] chars = encoded.toCharArray();
            // stripWhitespace overwrites chars, and only its first length entries are meaningful
            // afterwards.
            int length = Base642.stripWhitespace(chars);
            // A length that is not a multiple of 4 leaves result null; a zero length reaches the
            // empty-array case below.
            if (length % 4 == 0) {
                int quadCount = length / 4;
                if (quadCount != 0) {
                    // Sized for all groups as full; when the last group is padded a shorter copy
                    // is made instead.
                    byte[] decoded = new byte[quadCount * 3];
                    int charIndex = 0;
                    int byteIndex = 0;
                    int quad;
                    // Every group but the last must be fully valid, and any bad character returns
                    // null at once; the loop leaves quad at quadCount - 1, the number of groups
                    // already decoded.
                    for (quad = 0; quad < quadCount - 1; quad++) {
                        char c1 = chars[charIndex++];
                        char c2 = chars[charIndex++];
                        char c3 = chars[charIndex++];
                        char c4 = chars[charIndex++];

                        if((Base642.isBase64Char(c1) != true) || (Base642.isBase64Char(c2) != true) || (Base642.isBase64Char(c3) != true) || (Base642.isBase64Char(c4) != true))
                            return result;
                        byte b1 = Base642.DECODE_TABLE[c1];
                        byte b2 = Base642.DECODE_TABLE[c2];
                        byte b3 = Base642.DECODE_TABLE[c3];
                        byte b4 = Base642.DECODE_TABLE[c4];
                        // Rebuilds three bytes from four 6-bit values, the casts keeping the low 8
                        // bits; e.g. "TWFu" gives 19,22,5,46, then 76|1 = 77, 96|1 = 97 and 320|46
                        // = 366, which becomes 110, i.e. "Man".
                        decoded[byteIndex++] = ((byte) (b1 << 2 | b2 >> 4));
                        decoded[byteIndex++] = ((byte) ((b2 & 15) << 4 | b3 >> 2 & 15));
                        decoded[byteIndex++] = ((byte) (b3 << 6 | b4));
                    }

                    // the last quadruple may carry padding
                    char c1 = chars[charIndex++];
                    if (Base642.isBase64Char(c1)) {
                        char c2 = chars[charIndex++];
                        if (Base642.isBase64Char(c2)) {
                            byte b1 = Base642.DECODE_TABLE[c1];
                            byte b2 = Base642.DECODE_TABLE[c2];
                            char c3 = chars[charIndex++];
                            char c4 = chars[charIndex++];

                            // No padding: the whole buffer is complete and is returned as is.
                            if ((Base642.isBase64Char(c3)) && (Base642.isBase64Char(c4))) {
                                byte b3 = Base642.DECODE_TABLE[c3];
                                byte b4 = Base642.DECODE_TABLE[c4];
                                decoded[byteIndex++] = ((byte) (b1 << 2 | b2 >> 4));
                                decoded[byteIndex++] = ((byte) ((b2 & 15) << 4 | b3 >> 2 & 15));
                                decoded[byteIndex++] = ((byte) (b3 << 6 | b4));
                                return decoded;
                            }

                            // "xx==" holds one byte; the unused low 4 bits of the second value
                            // must be zero or null is returned. byteIndex equals quad * 3 here, so
                            // it addresses the one new slot.
                            if ((Base642.isPadding(c3)) && (Base642.isPadding(c4))) {
                                if ((b2 & 15) == 0) {
                                    result = new byte[quad * 3 + 1];
                                    System.arraycopy(decoded, 0, result, 0, quad * 3);
                                    result[byteIndex] = ((byte) (b1 << 2 | b2 >> 4));
                                }
                                return result;
                            }

                            // "xxx=" holds two bytes; the unused low 2 bits of the third value
                            // must be zero.
                            if ((!Base642.isPadding(c3)) && (Base642.isPadding(c4))) {
                                byte b3 = Base642.DECODE_TABLE[c3];
                                if ((b3 & 3) == 0) {
                                    result = new byte[quad * 3 + 2];
                                    System.arraycopy(decoded, 0, result, 0, quad * 3);
                                    result[byteIndex] = ((byte) (b1 << 2 | b2 >> 4));
                                    result[byteIndex + 1] = ((byte) ((b2 & 15) << 4 | b3 >> 2 & 15));
                                    return result;
                                }
                            }
                            // Any other mix, such as a pad in third place followed by a data
                            // character, returns null.
                            return result;
                        }
                    }

                    return result;
                }
                // Reached only when nothing but whitespace was given.
                result = new byte[0];
            }
        }

        return result;
    }

    /**
     * Copies each non-whitespace char down to index count and returns that count. Because index is
     * never below count, no unread character is overwritten; a null array gives 0.
     */
    private static int stripWhitespace(char[] chars) {
        int count = 0;
        if (chars != null) {
            int length = chars.length;
            int index = 0;
            while (index < length) {
                int next = count;
                if (Base642.isWhitespace(chars[index]) != true) {
                    next = count + 1;
                    chars[count] = chars[index];
                }

                ++index;
                count = next;
            }
        }

        return count;
    }
}
