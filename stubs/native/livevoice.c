/*
 * A replacement for the app's native library "livevoice" (com.braviro.bobo.livevoice.Voice), for running here.
 * The original (audio capture, encoding, stream push and play) is outside code that can't be had; this one has no
 * audio device: it keeps the callback contract the Java callers expect and records to a file.
 *   Init -> 1 (ready); OpenPublisher -> (1000,200),(1000,201); ClosePublisher -> (1000,202);
 *   OpenPlayer -> (2000,201); ClosePlayer -> (2000,202);
 *   FileSaveBegin(file, seconds) opens the file ("#!AMR\n" header); FileSaveClose writes one AMR no-data frame per
 *   20 ms recorded (at most `seconds`), closes it and answers (3000,202); FileSaveLastLen = that length in ms;
 *   FilePlay(file) -> (4000,201),(4000,202), or (4000,407) when the file can't be read; getMicValue -> 1 while recording.
 * Callbacks run on the calling thread, through the instance's jniEventCallback(int, int), except the file save's
 * (3000,202): as the original saves in the background, it comes from a native thread once the file is written, which
 * may be before FileSaveClose's caller has gone on (RecordButton queues the take after closing and completes it on
 * that event, on its UI thread).
 * Built by tools/build-native.sh into target/native/liblivevoice.so.
 */
#include <jni.h>
#include <stdio.h>
#include <pthread.h>
#include <sys/time.h>

static FILE *save_file;
static long long save_start;
static int save_limit_ms;
static int last_len;
static int playing;

static long long now_ms(void) {
    struct timeval tv;
    gettimeofday(&tv, NULL);
    return (long long) tv.tv_sec * 1000 + tv.tv_usec / 1000;
}

static void event(JNIEnv *env, jobject thiz, int eventType, int code) {
    jclass cls = (*env)->GetObjectClass(env, thiz);
    jmethodID m = (*env)->GetMethodID(env, cls, "jniEventCallback", "(II)V");
    if (m != NULL) {
        (*env)->CallVoidMethod(env, thiz, m, eventType, code);
    }
}

static JavaVM *jvm;
static jobject saver;

static void *save_done(void *unused) {
    JNIEnv *env;
    if ((*jvm)->AttachCurrentThread(jvm, (void **) &env, NULL) == 0) {
        event(env, saver, 3000, 202);
        (*env)->ExceptionClear(env);
        (*jvm)->DetachCurrentThread(jvm);
    }
    return NULL;
}

#define VOICE(ret, name) JNIEXPORT ret JNICALL Java_com_braviro_bobo_livevoice_Voice_##name

VOICE(jint, Init)(JNIEnv *env, jobject thiz) { return 1; }
VOICE(void, Deinit)(JNIEnv *env, jobject thiz) { }
VOICE(void, OpenPublisher)(JNIEnv *env, jobject thiz, jstring url) {
    event(env, thiz, 1000, 200);
    event(env, thiz, 1000, 201);
}
VOICE(void, ClosePublisher)(JNIEnv *env, jobject thiz) { event(env, thiz, 1000, 202); }
VOICE(void, setPushPause)(JNIEnv *env, jobject thiz, jboolean pause) { }
VOICE(void, OpenPlayer)(JNIEnv *env, jobject thiz, jstring url) {
    playing = 1;
    event(env, thiz, 2000, 201);
}
VOICE(void, ClosePlayer)(JNIEnv *env, jobject thiz) {
    playing = 0;
    event(env, thiz, 2000, 202);
}
VOICE(void, setPlayerVolume)(JNIEnv *env, jobject thiz, jint volume) { }
VOICE(void, setPlayerMute)(JNIEnv *env, jobject thiz, jboolean mute) { }

VOICE(void, FileSaveBegin)(JNIEnv *env, jobject thiz, jstring filename, jint seconds) {
    const char *path = (*env)->GetStringUTFChars(env, filename, NULL);
    if (save_file != NULL) {
        fclose(save_file);
    }
    save_file = fopen(path, "wb");
    (*env)->ReleaseStringUTFChars(env, filename, path);
    if (save_file == NULL) {
        event(env, thiz, 3000, 406);
        return;
    }
    fputs("#!AMR\n", save_file);
    save_start = now_ms();
    save_limit_ms = seconds * 1000;
}

VOICE(void, FileSaveClose)(JNIEnv *env, jobject thiz) {
    if (save_file == NULL) {
        return;
    }
    long long len = now_ms() - save_start;
    if (save_limit_ms > 0 && len > save_limit_ms) {
        len = save_limit_ms;
    }
    for (long long t = 0; t < len; t += 20) {
        fputc(0x7C, save_file);
    }
    fclose(save_file);
    save_file = NULL;
    last_len = (int) len;
    pthread_t t;
    if (saver == NULL) {
        (*env)->GetJavaVM(env, &jvm);
        saver = (*env)->NewGlobalRef(env, thiz);
    }
    if (pthread_create(&t, NULL, save_done, NULL) == 0) {
        pthread_detach(t);
    } else {
        event(env, thiz, 3000, 202);
    }
}

VOICE(jint, FileSaveLastLen)(JNIEnv *env, jobject thiz) { return last_len; }

VOICE(void, FilePlay)(JNIEnv *env, jobject thiz, jstring filename) {
    const char *path = (*env)->GetStringUTFChars(env, filename, NULL);
    FILE *f = fopen(path, "rb");
    (*env)->ReleaseStringUTFChars(env, filename, path);
    if (f == NULL) {
        event(env, thiz, 4000, 407);
        return;
    }
    fclose(f);
    event(env, thiz, 4000, 201);
    event(env, thiz, 4000, 202);
}

VOICE(void, FilePlayClose)(JNIEnv *env, jobject thiz) { }
VOICE(jboolean, isPlaying)(JNIEnv *env, jobject thiz) { return playing ? JNI_TRUE : JNI_FALSE; }
VOICE(void, setSpeaker)(JNIEnv *env, jobject thiz, jboolean speaker) { }
VOICE(jint, getMicValue)(JNIEnv *env, jobject thiz) { return save_file != NULL ? 1 : 0; }
