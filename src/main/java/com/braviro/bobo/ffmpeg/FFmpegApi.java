/*
 * Declares one static native method that maps a byte array to a string.
 */
package com.braviro.bobo.ffmpeg;

public class FFmpegApi {

    public static native String av_base64_encode(byte[] input);
}
