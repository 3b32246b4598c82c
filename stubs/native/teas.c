/*
 * A replacement for the app's native library "teas" (com.braviro.bobo.utils.TEAs), for running here.
 * The original library is outside code that can't be had; this one is the replacement's own work:
 * XXTEA (corrected block TEA) over the whole message, padded PKCS#7-style to a multiple of 8 bytes,
 * keyed by the given key bytes (the decimal text of a timestamp) folded into 128 bits, with the
 * version mixed into the key. What nativeEncrypt gives, nativeDecrypt with the same version and key
 * bytes gives back; a bad key or padding throws IllegalArgumentException.
 * nativeGetAppKey answers the replacement's own app key "bobo-replacement-appkey", not the original's.
 * Built by tools/build-native.sh into target/native/libteas.so.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define DELTA 0x9e3779b9u
#define MX (((z >> 5 ^ y << 2) + (y >> 3 ^ z << 4)) ^ ((sum ^ y) + (k[(p & 3) ^ e] ^ z)))

static const char APP_KEY[] = "bobo-replacement-appkey";
static int show_log = 0;

static void xxtea(uint32_t *v, uint32_t n, const uint32_t k[4], int decrypt) {
    uint32_t y, z, sum, p, rounds = 6 + 52 / n, e;
    if (!decrypt) {
        sum = 0;
        z = v[n - 1];
        while (rounds-- > 0) {
            sum += DELTA;
            e = (sum >> 2) & 3;
            for (p = 0; p < n - 1; p++) {
                y = v[p + 1];
                z = v[p] += MX;
            }
            y = v[0];
            z = v[n - 1] += MX;
        }
    } else {
        sum = rounds * DELTA;
        y = v[0];
        while (rounds-- > 0) {
            e = (sum >> 2) & 3;
            for (p = n - 1; p > 0; p--) {
                z = v[p - 1];
                y = v[p] -= MX;
            }
            z = v[n - 1];
            y = v[0] -= MX;
            sum -= DELTA;
        }
    }
}

/* Little-endian on every machine, so Arm and x86 give the same bytes. */
static void to_words(const uint8_t *b, uint32_t *w, size_t n) {
    for (size_t i = 0; i < n; i++)
        w[i] = b[4 * i] | b[4 * i + 1] << 8 | b[4 * i + 2] << 16 | (uint32_t) b[4 * i + 3] << 24;
}

static void to_bytes(const uint32_t *w, uint8_t *b, size_t n) {
    for (size_t i = 0; i < n; i++)
        for (int j = 0; j < 4; j++) b[4 * i + j] = (uint8_t) (w[i] >> (8 * j));
}

static void make_key(JNIEnv *env, jint version, jbyteArray key, uint32_t k[4]) {
    uint8_t kb[16] = {0};
    jsize len = (*env)->GetArrayLength(env, key);
    jbyte *src = (*env)->GetByteArrayElements(env, key, NULL);
    for (jsize i = 0; i < len; i++) kb[i % 16] ^= (uint8_t) src[i];
    (*env)->ReleaseByteArrayElements(env, key, src, JNI_ABORT);
    kb[15] ^= (uint8_t) version;
    to_words(kb, k, 4);
}

static jbyteArray fail(JNIEnv *env, const char *cls, const char *msg) {
    (*env)->ThrowNew(env, (*env)->FindClass(env, cls), msg);
    return NULL;
}

static jbyteArray crypt(JNIEnv *env, jbyteArray data, jint version, jbyteArray key, int decrypt) {
    if (data == NULL || key == NULL) return fail(env, "java/lang/NullPointerException", "teas: null data or key");
    uint32_t k[4];
    make_key(env, version, key, k);
    jsize len = (*env)->GetArrayLength(env, data);
    if (decrypt && (len == 0 || len % 8 != 0)) return fail(env, "java/lang/IllegalArgumentException", "teas: bad length");
    size_t size = decrypt ? (size_t) len : (size_t) len + 8 - len % 8;
    uint8_t *buf = malloc(size);
    uint32_t *words = malloc(size);
    if (buf == NULL || words == NULL) {
        free(buf);
        free(words);
        return fail(env, "java/lang/OutOfMemoryError", "teas");
    }
    (*env)->GetByteArrayRegion(env, data, 0, len, (jbyte *) buf);
    if (!decrypt) memset(buf + len, (int) (size - len), size - len);
    to_words(buf, words, size / 4);
    xxtea(words, (uint32_t) (size / 4), k, decrypt);
    to_bytes(words, buf, size / 4);
    free(words);
    size_t out = size;
    if (decrypt) {
        uint8_t pad = buf[size - 1];
        int ok = pad >= 1 && pad <= 8;
        for (size_t i = size - (ok ? pad : 0); ok && i < size; i++) ok = buf[i] == pad;
        if (!ok) {
            free(buf);
            return fail(env, "java/lang/IllegalArgumentException", "teas: bad key or data");
        }
        out = size - pad;
    }
    if (show_log)
        fprintf(stderr, "teas: %s %d bytes -> %zu bytes (version %d)\n", decrypt ? "decrypt" : "encrypt", (int) len, out, (int) version);
    jbyteArray result = (*env)->NewByteArray(env, (jsize) out);
    if (result != NULL) (*env)->SetByteArrayRegion(env, result, 0, (jsize) out, (const jbyte *) buf);
    free(buf);
    return result;
}

JNIEXPORT jbyteArray JNICALL Java_com_braviro_bobo_utils_TEAs_nativeEncrypt(JNIEnv *env, jobject self, jbyteArray bytes, jint version, jbyteArray timeKey) {
    return crypt(env, bytes, version, timeKey, 0);
}

JNIEXPORT jbyteArray JNICALL Java_com_braviro_bobo_utils_TEAs_nativeDecrypt(JNIEnv *env, jobject self, jbyteArray bytes, jint version, jbyteArray timeKey) {
    return crypt(env, bytes, version, timeKey, 1);
}

JNIEXPORT jbyteArray JNICALL Java_com_braviro_bobo_utils_TEAs_nativeGetAppKey(JNIEnv *env, jclass cls) {
    jbyteArray result = (*env)->NewByteArray(env, (jsize) strlen(APP_KEY));
    if (result != NULL) (*env)->SetByteArrayRegion(env, result, 0, (jsize) strlen(APP_KEY), (const jbyte *) APP_KEY);
    return result;
}

JNIEXPORT void JNICALL Java_com_braviro_bobo_utils_TEAs_nativeShowLog(JNIEnv *env, jclass cls, jboolean show) {
    show_log = show ? 1 : 0;
}
