/*
 * Java face of the native livevoice library: a single instance, built in a static block after the
 * library loads, that exposes native calls for pushing audio to a URL, playing a stream, saving
 * and replaying recorded files, and choosing speaker or earpiece. jniEventCallback fans each
 * (eventType, code) pair out to every registered EventCallback. Volume and mute are also cached in
 * Java, so getters answer without a native call.
 */
package com.braviro.bobo.livevoice;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Voice {

    static {
        System.loadLibrary("livevoice");
    }

    // 录音上传状态 1xxx
    public static final int EVT_PUSH = 1000;
    /**
     * Codes within an event type: 200 to 202 are progress steps and 400 to 407 are failures, which
     * is why callers treat any code from 400 up as an error.
     */
    public static final int EVT_INITING = 200;
    public static final int EVT_BEGIN = 201;
    public static final int EVT_END = 202;
    public static final int EVT_ERR_INIT_AUDIO_OBJECT = 400;    // 初始化音频采集器失败
    public static final int EVT_ERR_INIT_AUDIO_CODER = 401;        // 初始化编码器失败
    public static final int EVT_ERR_AUDIO_CODER = 402;            // 编码失败
    public static final int EVT_ERR_URL = 403;                    // url不正确
    public static final int EVT_ERR_CONNECT = 404;                // 连接服务器失败
    public static final int EVT_ERR_DISCONNECT = 405;            // 从服务器断开连接
    public static final int EVT_ERR_WR = 406;                    // 写文件失败
    public static final int EVT_ERR_AUDIO_EXCEPTION = 407;        // 音频异常

    // 语音播放状态 2xxx
    public static final int EVT_PLAY = 2000;

    // 录音文件保存状态 3xxx
    public static final int EVT_FILESAVE = 3000;

    // 录音文件播放状态 4xxx
    public static final int EVT_FILEPLAY = 4000;

    private static final String TAG = Voice.class.getSimpleName();

    /**
     * Set by the second static block, which runs after loadLibrary, so getInstance returns this
     * object once the class has initialized.
     */
    private static Voice ourInstance;
    // 是否静音
    private volatile boolean mIsMute = false;
    // 音量
    private int mVolume = 99;

    public static Voice getInstance() {
        return ourInstance;
    }

    /**
     * Copy-on-write, so callbacks can be added or removed while jniEventCallback is looping over
     * the list.
     */
    private List<EventCallback> mOnEventCallbacks = new CopyOnWriteArrayList<>();

    public interface EventCallback {
        void onEvent(int eventType, int code);
    }

    static {
        ourInstance = new Voice();
    }

    public int getLiveVolume() {
        return mVolume;
    }

    public void setLiveVolume(int volume) {
        // Clamps to 0..99 before caching and passing it on, e.g. 150 becomes 99 and -3 becomes 0.
        mVolume = Math.min(99, Math.max(0, volume));
        setPlayerVolume(this.mVolume);
    }

    public boolean isLiveMute() {
        return mIsMute;
    }

    public void setLiveVolumeMute() {
        // Check-then-set under the class lock, so the native mute call runs only when the state
        // really changes; a second mute in a row does nothing.
        synchronized (Voice.class) {
            if (!mIsMute) {
                mIsMute = true;
                setPlayerMute(true);
            }
        }
    }

    public void setLiveVolumeNormal() {
        synchronized (Voice.class) {
            if (mIsMute) {
                mIsMute = false;
                setPlayerMute(false);
            }
        }
    }
    
    /**
     * Returns the same callback so the caller can keep it as a handle for removal; adding it twice
     * registers it twice.
     */
    public EventCallback addOnEventCallback(EventCallback callback) {
        mOnEventCallbacks.add(callback);
        return callback;
    }

    public void removeOnEventCallback(EventCallback callback) {
        if (callback != null) {
            mOnEventCallbacks.remove(callback);
        }
    }

    public native int Init();// 初始化

    public native void Deinit();// 去初始化

    public native void OpenPublisher(String url); // 开启推流

    public native void ClosePublisher(); // 关闭推流

    public native void setPushPause(boolean bPause); // 设置推流暂停状态

    public native void OpenPlayer(String url); // 开启播放

    public native void ClosePlayer(); // 关闭播放

    public native void setPlayerVolume(int volume); // 设置播放音量

    public native void setPlayerMute(boolean bMute); // 静音/播放声音

    public native void FileSaveBegin(String filename, int seconds);// 开启录音保存

    public native void FileSaveClose(); // 关闭录音保存

    public native int FileSaveLastLen();// 查询录音数据长度

    public native void FilePlay(String filename);// 开始播放录音文件

    public native void FilePlayClose();// 结束播放录音

    public native boolean isPlaying(); // 是否正在播放中

    public native void setSpeaker(boolean userSpeaker); // true 喇叭  false 耳机

    public native int getMicValue(); // 获取Mic音量

    private void jniEventCallback(int eventType, int code) {
        System.out.println("jniEventCallback: " + eventType + " " + code);

        // The try wraps the whole loop, so an exception from one callback ends delivery of that
        // event and later callbacks miss it; the error is only logged.
        try {
            for (EventCallback callback : mOnEventCallbacks) {
                if (callback != null) {
                    callback.onEvent(eventType, code);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "execution occurs error:" + e);
        }
    }
}
