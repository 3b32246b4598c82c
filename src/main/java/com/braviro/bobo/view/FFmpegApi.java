/*
 * Declares a Base64 encoder for byte arrays that is implemented in native code.
 */
package com.braviro.bobo.view;

public class FFmpegApi {
    public static native String av_base64_encode(byte[] in);
}
