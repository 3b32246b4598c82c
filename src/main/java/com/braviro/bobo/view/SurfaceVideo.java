/*
 * Plays a video on a SurfaceView and exposes MediaController playback controls. A player is
 * created in openVideo only when both a URI and a surface holder exist, so setVideoURI and
 * surfaceCreated each try to open it, and the later of the two succeeds. currentState follows the
 * player through idle, preparing, prepared, playing, paused, completed or error, and control calls
 * reach the player only once preparation has finished. Player listeners update that state and pass
 * events on to a VideoViewCallback. Below Jelly Bean an IjkMediaPlayer with custom options is
 * used, and otherwise an IjkExoMediaPlayer.
 */
package com.braviro.bobo.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.MediaController;

import java.io.IOException;

import unnamed.Logger;
import tv.danmaku.ijk.media.exo.IjkExoMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 视频播放 SurfaceView
 */

public class SurfaceVideo extends SurfaceView implements SurfaceHolder.Callback, MediaController.MediaPlayerControl {

    /**
     * isInPlaybackState treats error, idle and preparing as not ready, and prepared, playing,
     * paused and completed as ready.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    private Context appContext;  // 程序的上下文 -- getApplicationContext()
    private SurfaceHolder surfaceHolder; // 视频容器
    private Uri videoUri; // 视频地址

    private VideoViewCallback callback; // 播放事件 回调事件

    /**
     * Controls both the prepareAsync call in openVideo and the automatic start in onPrepared. The
     * default is true.
     */
    private boolean canPlayOn4G = true; //是否能再4g网络设备下播放

    private int currentState = STATE_IDLE; // 当前状态

    private int targetState = STATE_IDLE; // 目标状态

    private IMediaPlayer mediaPlayer = null; // 播放器


    public SurfaceVideo(Context context) {
        super(context);
        init(context);
    }

    public SurfaceVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SurfaceVideo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SurfaceVideo(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Below JELLY_BEAN, openVideo uses IjkMediaPlayer, so its native libraries are loaded
        // here first.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            // native_profileBegin is paired with native_profileEnd in release, which runs only for
            // an IjkMediaPlayer, the player type used on these same SDK levels.
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        }

        // Later audio focus calls use the application context.
        appContext = context.getApplicationContext();
        surfaceHolder = this.getHolder();
        // Registers this view so that creation and destruction of the surface drive binding and
        // opening.
        surfaceHolder.addCallback(this);
        currentState = STATE_IDLE;
        this.targetState = STATE_IDLE;
    }

    /**
     * 当SurfaceView中的Surface被创建的时候被调用
     * 在Surface创建后才能给MediaPlayer设置Display
     * 若播放器尚未创建则打开视频
     *
     * @param holder
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logger.logDebug("Surface_Video:surface_object surfaceCreated() called with: holder = [" + holder + "]");
        // The holder is stored before openVideo runs, because openVideo returns early while it is
        // null.
        surfaceHolder = holder;
        // An existing player is attached to the new surface instead of being recreated.
        if (mediaPlayer != null) {
            bindSurfaceHolder(mediaPlayer, holder);
        } else {
            openVideo();
        }
    }

    /**
     * surface的大小发生改变的时候调用
     *
     * @param holder
     * @param width
     * @param height
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Logger.logDebug("Surface_Video:surface_object surfaceChanged() called with: holder = [" + holder + "], " +
                "format = [" + format + "], width = [" + width + "], height = [" + height + "]");
    }

    /**
     * 当Surface被摧毁的时候调用
     * 解除播放器与Surface的绑定
     *
     * @param holder
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logger.logDebug("Surface_Video:surface_object surfaceDestroyed() called with: holder = [" + holder + "]");
        // With no holder, openVideo returns early until the next surface arrives; the player is
        // kept but detached.
        surfaceHolder = null;
        // Detaches the display without releasing the player.
        clearDisplay();
    }

    /**
     * Only players created afterwards are affected, because openVideo reads these fields when it
     * builds the player.
     */
    public void clearListeners() {
        // Setting a field to null here means openVideo later installs a null listener for that
        // event on the new player.
        onCompletionListener = null;
        onErrorListener = null;
        onInfoListener = null;
        onPreparedListener = null;
        onBufferingListener = null;
    }

    @Override
    public void start() {
        // Before preparation this only records the target state. Once prepared, the player is
        // started unless it is already marked as playing.
        if (isInPlaybackState()) {
            if (currentState != STATE_PLAYING) {
                currentState = STATE_PLAYING;
                mediaPlayer.start();
            }
        }
        this.targetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        Logger.logDebug("Surface_Video:pause() called with: mMediaPlayer = [" + mediaPlayer + "]");
        if (isInPlaybackState()) {
            // Pausing happens only when the player reports that it is playing, otherwise
            // currentState stays as it was.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                currentState = STATE_PAUSED;
            }
        }
        this.targetState = STATE_PAUSED;
    }

    public int getVideoWidth() {
        // Returns -1 when no player exists, and the same applies to the height.
        return mediaPlayer != null ? mediaPlayer.getVideoWidth() : -1;
    }

    public int getVideoHeight() {
        return mediaPlayer != null ? mediaPlayer.getVideoHeight() : -1;
    }

    @Override
    public int getDuration() {
        // Returns a duration of -1 and a position of 0 while the player is not ready.
        if (isInPlaybackState()) {
            return (int) mediaPlayer.getDuration();
        }
        return -1;
    }

    @Override
    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return (int) mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public void seekTo(int i) {
        if (isInPlaybackState()) {
            // Seeks requested before preparation are ignored, not queued.
            mediaPlayer.seekTo(i);
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // These fixed values are what a MediaController attached to this view reads when it
        // decides which controls to enable.
        return 0;
    }

    @Override
    public boolean canPause() {
        return false;
    }

    @Override
    public boolean canSeekBackward() {
        return false;
    }

    @Override
    public boolean canSeekForward() {
        return false;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }


    /**
     * 是否处于播放状态
     *
     * @return true:处于播放状态 ；false:未处于播放状态
     */
    private boolean isInPlaybackState() {
        return (mediaPlayer != null && currentState != STATE_ERROR
                && currentState != STATE_IDLE && currentState != STATE_PREPARING);
    }


    /**
     * 设置视频地址
     *
     * @param path string
     */
    public void setVideoPath(String path) {
        // The path string is parsed into a Uri and goes through the same path as setVideoURI.
        setVideoURI(Uri.parse(path));
    }

    /**
     * 设置视频地址
     *
     * @param uri uri
     */
    public void setVideoURI(Uri uri) {
        videoUri = uri;
        // If no surface exists yet this returns without doing anything, and surfaceCreated opens
        // the video later.
        openVideo();
        requestLayout();
        invalidate();
    }

    /**
     * 设置 4g 网络是否可以播放
     *
     * @param is4GCanPlay true:可以播放 ；false:则需要提醒用户
     */
    public void setIs4GCanPlay(boolean is4GCanPlay) {
        // Only later calls to openVideo read this flag, so a player that already exists is not
        // prepared by setting it.
        this.canPlayOn4G = is4GCanPlay;
    }

    /**
     * 是否可以在4g网络下播放
     *
     * @return true: 可以播放;false: 不可以播放
     */
    public boolean getIs4GCanPlay() {
        return canPlayOn4G;
    }

    /**
     * 打开播放器
     */
    private void openVideo() {
        // Both the URI and the holder are required, and either one arriving later calls openVideo
        // again.
        if (videoUri == null || surfaceHolder == null) {
            return;
        }

        // 如果播放器不为空, 则需要停止播放释放资源
        release(false);

        // Requests gain of audio focus on the music stream with no focus listener.
        AudioManager am = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);


        // 1. 创建播放器实例
        try {
            // The IjkMediaPlayer branch matches the native libraries that init loads on the same
            // SDK levels.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                mediaPlayer = new IjkMediaPlayer();
            } else {
                mediaPlayer = new IjkExoMediaPlayer(appContext);
            }
            Logger.logDebug("Surface_Video:ijk_player openVideo() called with: " + mediaPlayer);
            // Only the IjkMediaPlayer receives the options, and the Exo player keeps its defaults.
            if (mediaPlayer instanceof IjkMediaPlayer) {
                configurePlayer((IjkMediaPlayer) mediaPlayer);
            }
            // Each listener is read from its field at this moment, so changes made later do not
            // reach this player.
            mediaPlayer.setOnPreparedListener(onPreparedListener);
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            mediaPlayer.setOnErrorListener(onErrorListener);
            mediaPlayer.setOnInfoListener(onInfoListener);
            mediaPlayer.setOnBufferingUpdateListener(onBufferingListener);


            // 2. 设置数据源
            mediaPlayer.setDataSource(videoUri.toString());

            // 3. 绑定 SurfaceHolder
            bindSurfaceHolder(mediaPlayer, surfaceHolder);

            // Keeps the screen on while playback runs.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);

            // 4g 网络下不允许播放时不准备
            if (canPlayOn4G) {
                // When 4G playback is not allowed the player is never prepared, so it stays in
                // preparing and control calls do nothing until the video is reopened.
                mediaPlayer.prepareAsync();
            }


            // Preparation finishes asynchronously, and onPrepared moves the state on from here.
            currentState = STATE_PREPARING;
        } catch (IOException ex) {
            // Reports the failure with what 1 and extra 0 through the same error listener, which
            // also forwards it to the callback. The player object stays assigned.
            Logger.logError(ex, "Surface_Video:Unable to open content: " + videoUri);
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            if (onErrorListener != null) {
                onErrorListener.onError(mediaPlayer, 1, 0);
            }
        } catch (IllegalArgumentException ex) {
            Logger.logError(ex, "Surface_Video:Unable to open content: " + videoUri);
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            if (onErrorListener != null) {
                onErrorListener.onError(mediaPlayer, 1, 0);
            }
        }
    }

    /**
     * 配置播放器
     *
     * @param mediaPlayer
     */
    private void configurePlayer(IjkMediaPlayer mediaPlayer) {
        // Runs before setDataSource and prepareAsync in openVideo.
        IjkMediaPlayer.native_setLogLevel(3);

        // Category 4 options go to the player, 1 to the format layer and 2 to the codec, following
        // IjkMediaPlayer's option categories. start-on-prepared 0 leaves starting to the start
        // call in onPrepared.
        mediaPlayer.setOption(4, "mediacodec", 0L);
        mediaPlayer.setOption(4, "opensles", 0L);
        mediaPlayer.setOption(4, "overlay-format", 842225234L);
        mediaPlayer.setOption(4, "framedrop", 1L);
        mediaPlayer.setOption(4, "start-on-prepared", 0L);


        mediaPlayer.setOption(1, "http-detect-range-support", 0L);
        mediaPlayer.setOption(2, "skip_loop_filter", 48L);
    }

    /**
     * 停止回播
     *
     * @param clearTargetState
     */
    public void release(boolean clearTargetState) {
        Logger.logDebug("Surface_Video:release() called with: mMediaPlayer = [" + mediaPlayer + "] cleartargetstate = [" + clearTargetState + "] ");
        // The player is reset before it is released. Audio focus is abandoned only when a player
        // existed.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            if (mediaPlayer instanceof IjkMediaPlayer) {
                IjkMediaPlayer.native_profileEnd();
            }
            mediaPlayer = null;

            currentState = STATE_IDLE;
            // openVideo passes false, so the requested target state survives a reopen.
            if (clearTargetState) {
                targetState = STATE_IDLE;
            }

            AudioManager am = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
            am.abandonAudioFocus(null);
        }
    }

    /**
     * A null player makes this a no-op, and a null holder detaches the display.
     */
    private void bindSurfaceHolder(IMediaPlayer mp, SurfaceHolder holder) {
        if (mp == null) {
            return;
        }

        if (holder == null) {
            Logger.logDebug("Surface_Video:surface_object bindSurfaceHolder() setDiaplay(null)");
            mp.setDisplay(null);
            return;
        }
        Logger.logDebug("Surface_Video:surface_object bindSurfaceHolder() setDiaplay(" + holder + ")");
        mp.setDisplay(holder);
    }

    /**
     * 清除显示
     */
    public void clearDisplay() {
        // Detaches the output but keeps the player and its state.
        if (mediaPlayer != null) {
            Logger.logDebug("Surface_Video:surface_object bindSurfaceHolder() setDiaplay(null)");
            mediaPlayer.setDisplay(null);
        }
    }

    /**
     * 停止播放
     */
    public void stopPlayback() {
        // The URI is dropped so a recreated surface does not reopen the stopped video.
        videoUri = null;
        if (mediaPlayer != null) {
            // Unlike release, this stops rather than resets and clears both states; like it, it
            // abandons audio focus.
            mediaPlayer.stop();
            // The player is released after stop and the field is cleared, so the next openVideo
            // builds a new player.
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            targetState = STATE_IDLE;
            AudioManager am = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
            am.abandonAudioFocus(null);
        }
    }

    /**
     * The callback is read when each event fires, so it can be set before or after the video
     * opens.
     */
    public void setVideoViewCallBack(VideoViewCallback callback) {
        this.callback = callback;
    }

    /**
     * Package-private. It moves the state to prepared and calls start only when playback is not
     * already marked and 4G is allowed. The callback gets the current player field, not the mp
     * argument.
     */
    IMediaPlayer.OnPreparedListener onPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            Logger.logDebug("Surface_Video: video call onPrepared mCurrentState：%s;Is4GCanPlay：%s;", currentState, canPlayOn4G);

            if (currentState != STATE_PLAYING && canPlayOn4G) {
                currentState = STATE_PREPARED;
                start();
                if (callback != null) {
                    callback.onPrepared(mediaPlayer);
                }
            }
        }
    };

    /**
     * Completed still counts as a playback state, so a later start call plays the video again.
     */
    private IMediaPlayer.OnCompletionListener onCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            currentState = STATE_PLAYBACK_COMPLETED;
            targetState = STATE_PLAYBACK_COMPLETED;
            if (callback != null) {
                callback.onCompletion(mediaPlayer);
            }
        }
    };

    /**
     * Forwards the event to the callback first. The switch only logs by code, and the listener
     * reports the event as handled by returning true.
     */
    private IMediaPlayer.OnInfoListener onInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int arg1, int arg2) {
            if (callback != null) {
                callback.onInfo(mp, arg1, arg2);
            }
            switch (arg1) {
                case 3:
                    Logger.logDebug("Surface_Video:MEDIA_INFO_VIDEO_RENDERING_START:");
                    break;
                case 700:
                    Logger.logDebug("Surface_Video:MEDIA_INFO_VIDEO_TRACK_LAGGING:");
                    break;
                case 701:
                    Logger.logDebug("Surface_Video:MEDIA_INFO_BUFFERING_START:");
                    break;
                case 702:
                    Logger.logDebug("Surface_Video:MEDIA_INFO_BUFFERING_END:");
                    break;
                case 800:
                    Logger.logDebug("Surface_Video:MEDIA_INFO_BAD_INTERLEAVING:");
                    break;
                case 801:
                    Logger.logDebug("Surface_Video:MEDIA_INFO_NOT_SEEKABLE:");
                    break;
                case 802:
                    Logger.logDebug("Surface_Video:MEDIA_INFO_METADATA_UPDATE:");
                    break;
                case 901:
                    Logger.logDebug("Surface_Video:MEDIA_INFO_UNSUPPORTED_SUBTITLE:");
                    break;
                case 902:
                    Logger.logDebug("Surface_Video:MEDIA_INFO_SUBTITLE_TIMED_OUT:");
                    break;
                case 10001:
                    Logger.logDebug("Surface_Video:MEDIA_INFO_VIDEO_ROTATION_CHANGED: " + arg2);
                    break;
                case 10002:
                    Logger.logDebug("Surface_Video:MEDIA_INFO_AUDIO_RENDERING_START:");
                    break;
                case 703:
                    Logger.logDebug("Surface_Video:MEDIA_INFO_NETWORK_BANDWIDTH: " + arg2);
                    break;

            }
            return true;
        }
    };

    /**
     * Both states are set to error before the callback runs, and the result is the callback's
     * answer, or false when no callback is set.
     */
    private IMediaPlayer.OnErrorListener onErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int arg1, int arg2) {
            Logger.logDebug("Surface_Video:Error: " + arg1 + "," + arg2);
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            return callback != null ? callback.onError(mediaPlayer, arg1, arg2) : false;
        }
    };

    /**
     * Forwards buffering percentages to the callback with the current player.
     */
    private IMediaPlayer.OnBufferingUpdateListener onBufferingListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            if (callback != null) {
                callback.onBufferingUpdate(mediaPlayer, percent);
            }
        }
    };

    /**
     * The view calls onPrepared and onCompletion from its listeners, and the return value of
     * onError becomes the listener's result.
     */
    public interface VideoViewCallback {
        void onPrepared(IMediaPlayer player);

        void onBufferingUpdate(IMediaPlayer player, int percent);

        void onInfo(IMediaPlayer player, int arg1, int arg2);

        void onCompletion(IMediaPlayer player);

        boolean onError(IMediaPlayer player, int arg1, int arg2);
    }

}
