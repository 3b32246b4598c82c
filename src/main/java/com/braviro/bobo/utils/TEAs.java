/*
 * Wraps a native library that encrypts and decrypts byte arrays with a version number and a key
 * taken from a timestamp, and turns protocol messages into ByteString payloads. The library is
 * loaded when the class is first initialised, and the same static block reads APP_KEY from it, so
 * every member depends on that load.
 */
package com.braviro.bobo.utils;

import com.squareup.wire.Message;

import okio.ByteString;
import unnamed.Logger;

public class TEAs {

    private int version;
    private byte[] keyBytes;

    static {
        // This must run before any native method is called. APP_KEY is assigned here even though
        // its declaration comes later in the class.
        System.loadLibrary("teas");
        // The native bytes are turned into text with the platform default charset.
        APP_KEY = new String(nativeGetAppKey());
    }

    public static void setLogEnabled(boolean show) {
        nativeShowLog(show);
    }

    /**
     * Returns null for a null message. With useCrypt, if encryption throws, the plain message
     * bytes are passed to ByteString.of instead.
     */
    public static ByteString encodeMessage(Message message, boolean useCrypt, long timestamp) {
        ByteString payload = null;
        if (useCrypt) {
            if(message != null) {
                try {
                    // Encoding here always uses version 0.
                    payload = ByteString.of(new TEAs(0, timestamp).encrypt(message.toByteArray()));
                } catch (Throwable e) {
                    Logger.logDebug(e, "failed to encrypt.");
                    payload = ByteString.of(message.toByteArray());
                }
            }
        } else {
            if(message != null) {
                payload = ByteString.of(message.toByteArray());
            }
        }
        return payload;
    }

    public static final String APP_KEY;

    public TEAs(int version, long timestamp) {
        this.version = version;
        // The key is the decimal text of the timestamp, so 12345 gives the five bytes of "12345".
        // Decrypting needs an instance built with the same version and timestamp.
        keyBytes = String.valueOf(timestamp).getBytes();
    }

    public byte[] encrypt(byte[] bytes) {
        return nativeEncrypt(bytes, version, keyBytes);
    }

    public byte[] decrypt(byte[] bytes) {
        return nativeDecrypt(bytes, version, keyBytes);
    }

    private native byte[] nativeEncrypt(byte[] bytes, int version, byte[] timeKey);
    private native byte[] nativeDecrypt(byte[] bytes, int version, byte[] timeKey);
    private native static byte[] nativeGetAppKey();
    private native static void nativeShowLog(boolean show);
}
