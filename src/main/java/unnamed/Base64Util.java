/*
 * Base64 encoding and decoding between byte and char arrays. It uses a 65-entry alphabet whose
 * last entry is the '=' pad and a 256-entry reverse table built once in the static block.
 */
package unnamed;

public class Base64Util {

	/**
	 * Index 64 is the pad character, which encode selects when a group lacks bytes.
	 */
	private static char[] ALPHABET =
			"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/="
				.toCharArray();
	/**
	 * -1 marks characters that decode skips, which includes '=' and whitespace.
	 */
	private static byte[] DECODE_TABLE = new byte[256];

	static {
		for (int i = 0; i < 256; i++) {
			DECODE_TABLE[i] = -1;
		}

		for (int i = 'A'; i <= 'Z'; i++) {
			DECODE_TABLE[i] = (byte) (i - 'A');
		}

		for (int i = 'a'; i <= 'z'; i++) {
			DECODE_TABLE[i] = (byte) (i + 26 - 'a');
		}

		for (int i = '0'; i <= '9'; i++) {
			DECODE_TABLE[i] = (byte) (i + 52 - '0');
		}

		DECODE_TABLE['+'] = 62;
		DECODE_TABLE['/'] = 63;
	}

	public static char[] encode(byte[] data) {
		// Output rounds up to whole 4-character groups; for example, 5 bytes give 8 characters
		// ending in one '='.
		char[] out = new char[((data.length + 2) / 3) * 4];
		for (int i=0, index=0; i<data.length; i+=3, index+=4) {
			boolean quad = false;
			boolean trip = false;

			int val = (0xFF & (int) data[i]);
			val <<= 8;
			if ((i+1) < data.length) {
				val |= (0xFF & (int) data[i+1]);
				trip = true;
			}
			val <<= 8;
			if ((i+2) < data.length) {
				val |= (0xFF & (int) data[i+2]);
				quad = true;
			}
			out[index+3] = ALPHABET[(quad ? (val & 0x3F): 64)];
			val >>= 6;
			out[index+2] = ALPHABET[(trip ? (val & 0x3F): 64)];
			val >>= 6;
			out[index+1] = ALPHABET[val & 0x3F];
			val >>= 6;
			out[index+0] = ALPHABET[val & 0x3F];
		}
		return out;
	}

	public static byte[] decode(char[] data) {
		// The length estimate drops one byte for each trailing '='; for example, 8 characters
		// ending in '=' give 6 - 1 = 5 bytes.
		int len = ((data.length + 3) / 4) * 3;
		if (data.length > 0 && data[data.length-1] == '=') {
			--len;
		}
		if (data.length > 1 && data[data.length-2] == '=') {
			--len;
		}
		byte[] out = new byte[len];

		int shift = 0;
		int accum = 0;
		int index = 0;

		for (int ix=0; ix<data.length; ++ix) {
			// Each valid character adds 6 bits, and a byte is emitted whenever 8 or more bits are
			// pending.
			int value = DECODE_TABLE[ (int) data[ix] & 0xFF ];

			if (value >= 0) {
				accum <<= 6;
				shift += 6;
				accum |= value;
				if (shift >= 8) {
					shift -= 8;
					out[ index++ ] =
							(byte) ((accum >> shift) & 0xff);
				}
			}
		}

		// Throws when the bytes produced differ from the padding-based estimate, for example when
		// skipped characters appear inside the input.
		if (index != out.length) {
			throw new Error("miscalculated data length!");
		}
		return out;
	}

}
