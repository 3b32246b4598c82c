/*
 * Wraps an ijk player in a SurfaceView so that a video URI plays on the view's own surface, with a
 * small state machine guarding each player call. Playback opens only once both a URI and a live
 * surface exist. setVideoURI and surfaceCreated both lead into openVideo, which releases any old
 * player, takes audio focus, builds and configures a new player, binds the surface and starts
 * asynchronous preparation. The player's listeners move currentState and forward events to one
 * VideoCallback, and onPrepared starts playback by itself. release and stopPlayback tear the
 * player down and give audio focus back, while surfaceDestroyed only detaches the display.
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

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import java.io.IOException;

import unnamed.Logger;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.exo.IjkExoMediaPlayer;

/**
 * A SurfaceView that drives one IMediaPlayer through a small state machine. currentState is
 * the state the player has reached, and targetState is the state the caller last asked for.
 */
public class SurfaceVideoView extends SurfaceView implements SurfaceHolder.Callback, MediaController.MediaPlayerControl {

    private int currentState = STATE_IDLE;
    private int targetState = STATE_IDLE;
    // All the stuff we need for playing and showing a video
    private SurfaceHolder surfaceHolder;
    /**
     * This is null until openVideo creates a player, and null again after release or
     * stopPlayback. Every public method either checks it directly or goes through
     * isInPlaybackState.
     */
    private IMediaPlayer mediaPlayer = null;
    /**
     * Set by setVideoURI and cleared by stopPlayback. openVideo does nothing while it is null, so
     * surfaceCreated cannot reopen a stopped video.
     */
    private Uri videoUri;
    private Context appContext;
    //是否可在4g下播放
    private boolean canPlayOn4G = true;

    // 状态机对应的定义
    private static final int STATE_ERROR = -1;
    /**
     * isInPlaybackState treats ERROR, IDLE and PREPARING as not ready, so player calls go through
     * only in PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    public SurfaceVideoView(Context context) {
        super(context);
        initView(context);
    }

    public SurfaceVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SurfaceVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SurfaceVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    //初始化Surface
    private void initView(Context context) {
        // The native ijk library is loaded only below SDK 16, matching openVideo, which creates
        // an IjkMediaPlayer only on those versions and an IjkExoMediaPlayer otherwise.
        if (Build.VERSION.SDK_INT < 16) {
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        }
        // The application context is what AudioManager and IjkExoMediaPlayer receive, not the
        // view's own context.
        appContext = context.getApplicationContext();
        //初始化Surface生命周期Callback
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        currentState = STATE_IDLE;
        targetState = STATE_IDLE;
    }

    /**
     * When a player already exists, as after surfaceDestroyed, it is only re-attached to the new
     * holder. Otherwise openVideo runs, which opens a URI that was set before the surface existed.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logger.logDebug("Surface_Video:surface_object surfaceCreated() called with: holder = [" + holder + "]");
        surfaceHolder = holder;
        if (mediaPlayer != null) {
            bindSurfaceHolder(mediaPlayer, holder);
        } else {
            openVideo();
        }
    }

    /**
     * Size and format changes are only logged, and the player is not rebound here.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Logger.logDebug("Surface_Video:surface_object surfaceChanged() called with: holder = [" + holder + "]," +
                " format = [" + format + "], width = [" + width + "], height = [" + height + "]");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logger.logDebug("Surface_Video:surface_object surfaceDestroyed() called with: holder = [" + holder + "]");
        // With the holder cleared, openVideo does nothing until the surface returns. The player
        // itself survives and is only detached from the display.
        surfaceHolder = null;
        clearSurface();
    }

    //释放所有监听
    public void releaseListeners() {
        // After this, a player built by a later openVideo is given null for each listener.
        // onPrepared then no longer auto-starts, completion and error no longer move currentState,
        // and the catch blocks in openVideo skip their error report.
        completionListener = null;
        errorListener = null;
        infoListener = null;
        preparedListener = null;
        bufferingUpdateListener = null;
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////
    // MediaPlayerControl接口对应的方法
    ////////////////////////////////////////////////////////////////////////////////////////////////

    //开始播放
    @Override
    public void start() {
        // Before preparation finishes, this only records targetState. onPrepared later calls start
        // again, and that is when the player really starts. From PLAYBACK_COMPLETED it calls
        // mediaPlayer.start again.
        if (isInPlaybackState()) {
            if (currentState != STATE_PLAYING) {
                currentState = STATE_PLAYING;
                mediaPlayer.start();
            }
        }
        targetState = STATE_PLAYING;
    }

    //暂停播放
    @Override
    public void pause() {
        Logger.logDebug("Surface_Video:pause() called with: mMediaPlayer = [" + mediaPlayer + "]");
        // Only a player that reports isPlaying is paused, so currentState reaches PAUSED only from
        // real playback. targetState is recorded either way.
        if (isInPlaybackState()) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                currentState = STATE_PAUSED;
            }
        }
        targetState = STATE_PAUSED;
    }

    public int getVideoWidth() {
        // Returns -1 while no player exists, including before the first openVideo and after
        // release or stopPlayback.
        return mediaPlayer != null ? mediaPlayer.getVideoWidth() : -1;
    }

    public int getVideoHeight() {
        return mediaPlayer != null ? mediaPlayer.getVideoHeight() : -1;
    }


    //获取视频总时长
    @Override
    public int getDuration() {
        // The player's long duration is narrowed to int. Outside the playback states, such as
        // while PREPARING or after an error, the result is -1.
        if (isInPlaybackState()) {
            return (int) mediaPlayer.getDuration();
        }
        return -1;
    }

    // 获取现在播放的位置
    @Override
    public int getCurrentPosition() {
        // Returns 0, not -1 like getDuration, when no position can be read.
        if (isInPlaybackState()) {
            return (int) mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    //从指定位置开始播放
    @Override
    public void seekTo(int msec) {
        // A seek requested before PREPARED is dropped, not stored for later.
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
        }
    }

    @Override
    public boolean isPlaying() {
        //返回当前是否为播放状态
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // This is a constant. Buffering percentages reach the VideoCallback through
        // bufferingUpdateListener, not through this method.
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

    //当前播放器是否处于可以播放的状态
    private boolean isInPlaybackState() {
        // The result is true only while a player exists and the state is PREPARED, PLAYING, PAUSED
        // or PLAYBACK_COMPLETED.
        return (mediaPlayer != null &&
                currentState != STATE_ERROR &&
                currentState != STATE_IDLE &&
                currentState != STATE_PREPARING);
    }

    //设置播放视频的Path
    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    //设置播放视频的URI
    public void setVideoURI(Uri uri) {
        videoUri = uri;
        //打开视频
        openVideo();
        // openVideo returns at once when no surface exists yet. surfaceCreated then opens the URI
        // stored above.
        requestLayout();
        invalidate();
    }

    //设置是否可以再4G网络下播放视频
    public void setIs4GCanPlay(boolean isCanPley) {
        // Read by openVideo, which skips prepareAsync when this is false, and by onPrepared, which
        // then does not start playback. Changing it does not reopen the current video.
        canPlayOn4G = isCanPley;
    }

    //获取4G下是否可以播放
    public boolean getIs4GCanPlay() {
        return canPlayOn4G;
    }

    //真正开始执行播放逻辑
    @SuppressWarnings("deprecation")
    private void openVideo() {
        // Both the URI and the surface must exist, or the call silently does nothing. Whichever of
        // setVideoURI and surfaceCreated comes last triggers the open.
        if (videoUri != null && surfaceHolder != null) {
            //清空上一次的播放资源
            release(false);

            //申请Audio Focus
            AudioManager am = (AudioManager) appContext.
                    getSystemService(Context.AUDIO_SERVICE);
            // Focus is requested with no listener, so a later loss of focus is not acted on here.
            // release and stopPlayback abandon it.
            am.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);

            try {
                //开始配置播放器的初始化信息
                if (Build.VERSION.SDK_INT < 16) {
                    mediaPlayer = new IjkMediaPlayer();
                } else {
                    mediaPlayer = new IjkExoMediaPlayer(appContext);
                }
                Logger.logDebug("Surface_Video:ijk_player openVideo() called with: " + mediaPlayer);
                // Only the ijk player gets the native options from configurePlayer. The exo player
                // is used without extra options.
                if (mediaPlayer instanceof IjkMediaPlayer) {
                    configurePlayer((IjkMediaPlayer) mediaPlayer);
                }
                //设置播放器的回调(各种监听)
                mediaPlayer.setOnPreparedListener(preparedListener);
                // The listeners are attached before setDataSource and prepareAsync, so onPrepared
                // is in place before preparation can finish.
                mediaPlayer.setOnCompletionListener(completionListener);
                mediaPlayer.setOnErrorListener(errorListener);
                mediaPlayer.setOnInfoListener(infoListener);
                mediaPlayer.setOnBufferingUpdateListener(bufferingUpdateListener);
                //设置数据源
                mediaPlayer.setDataSource(videoUri.toString());
                //播放器与Surface进行绑定
                bindSurfaceHolder(mediaPlayer, surfaceHolder);
                //设置播放的Stream的类型，这里设置为音乐Stream
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setScreenOnWhilePlaying(true);
                if (canPlayOn4G) {
                    //允许在4G下播放时才开始缓冲
                    mediaPlayer.prepareAsync();
                }
                // PREPARING is set even when prepareAsync was skipped because of the 4G setting.
                // The player then stays outside the playback states, and every getter returns its
                // fallback until another openVideo.
                currentState = STATE_PREPARING;
            } catch (IOException ex) {
                // A player built before the exception stays in mediaPlayer until the next
                // openVideo, release or stopPlayback. The error listener receives it with what 1
                // and extra 0, the same as the listener path.
                Logger.logError(ex, "Surface_Video:Unable to open content: " + videoUri);
                currentState = STATE_ERROR;
                targetState = STATE_ERROR;
                //播放发生错误的回调
                if (errorListener != null) {
                    errorListener.onError(mediaPlayer, 1, 0);
                }
                return;
            } catch (IllegalArgumentException ex) {
                // Handled exactly like the IOException above.
                Logger.logError(ex, "Surface_Video:Unable to open content: " + videoUri);
                currentState = STATE_ERROR;
                targetState = STATE_ERROR;
                //播放发生错误的回调
                if (errorListener != null) {
                    errorListener.onError(mediaPlayer, 1, 0);
                }
                return;
            }
        }

    }

    //初始化IjkMediaPlayer
    private void configurePlayer(IjkMediaPlayer mediaPlayer) {
        // configurePlayer runs before setDataSource in openVideo, so these options are in place
        // before the source opens.
        IjkMediaPlayer.native_setLogLevel(3);
        // 设置mediacodec选项，值为"0"时关闭硬解码
        mediaPlayer.setOption(4, "mediacodec", 0L);
        // 设置opensel选项
        mediaPlayer.setOption(4, "opensles", 0L);
        //设置像素格式RV32
        mediaPlayer.setOption(4, "overlay-format",
                842225234L);
        //设置帧丢弃为大于0的数值，避免追帧
        mediaPlayer.setOption(4,
                "framedrop", 1L);
        //当prepareAsync()准备完成，是否立即播放
        //设置为"0"时是不播放，设为非零就是立即播放
        mediaPlayer.setOption(4, "start-on-prepared", 0L);
        //是否启用HTTP Range请求功能，设0表示禁用
        mediaPlayer.setOption(1,
                "http-detect-range-support", 0L);
        //skip_loop_filter 跳过环路滤波
        mediaPlayer.setOption(2, "skip_loop_filter", 48L);
    }

    // 释放播放器所占有的资源
    public void release(boolean cleartargetstate) {
        // openVideo calls this with false, which keeps targetState across a reopen. true returns
        // targetState to IDLE as well. With no player this does nothing, and audio focus is not
        // abandoned either.
        Logger.logDebug("Surface_Video:release() called with: mMediaPlayer = [" + mediaPlayer
                + "] cleartargetstate = [" + cleartargetstate + "] ");
        if (mediaPlayer != null) {
            //释放播放器所占有的资源
            mediaPlayer.reset();
            mediaPlayer.release();
            // The profiling begun in initView on old SDKs is ended only for the ijk player, which
            // is also created only on those SDKs.
            if (mediaPlayer instanceof IjkMediaPlayer) {
                IjkMediaPlayer.native_profileEnd();
            }
            mediaPlayer = null;
            currentState = STATE_IDLE;
            if (cleartargetstate) {
                targetState = STATE_IDLE;
            }
            AudioManager am = (AudioManager) appContext.
                    getSystemService(Context.AUDIO_SERVICE);
            am.abandonAudioFocus(null);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //播放器与Surface进行绑定
    ////////////////////////////////////////////////////////////////////////////////////////////////

    // 绑定播放器与SurfaceHolder
    private void bindSurfaceHolder(IMediaPlayer mp, SurfaceHolder holder) {
        // A null player is ignored. A null holder detaches the display, which is also what
        // clearSurface does for the current player.
        if (mp != null) {
            if (holder == null) {
                Logger.logDebug("Surface_Video:surface_object bindSurfaceHolder() " + "setDiaplay(null)");
                mp.setDisplay(null);
            } else {
                Logger.logDebug("Surface_Video:surface_object bindSurfaceHolder() " + "setDiaplay("
                        + holder + ")");
                mp.setDisplay(holder);
            }
        }
    }

    //置空Holder，触发播放器的置空显示Surface
    public void clearSurface() {
        // A caller can use this to detach the display without tearing the player down.
        // surfaceDestroyed uses it the same way.
        if (mediaPlayer != null) {
            Logger.logDebug("Surface_Video:surface_object bindSurfaceHolder() " + "setDiaplay(null)");
            mediaPlayer.setDisplay(null);
        }
    }

    public void stopPlayback() {
        // stopPlayback always resets both states to IDLE. Like release, it abandons audio
        // focus when a player existed. The URI is dropped so a recreated surface does not
        // reopen the stopped video; setVideoURI plays again.
        videoUri = null;
        if (mediaPlayer != null) {
            // Unlike release, which resets the player, this stops it before releasing. The field
            // is nulled afterwards, so later calls see no player.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            targetState = STATE_IDLE;
            AudioManager am = (AudioManager) appContext.
                    getSystemService(Context.AUDIO_SERVICE);
            am.abandonAudioFocus(null);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //  MediaPlayer的监听回调
    ////////////////////////////////////////////////////////////////////////////////////////////////
    IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {

            Logger.logDebug("Surface_Video: video call onPrepared mCurrentState：%s;Is4GCanPlay：%s;",
                    currentState, canPlayOn4G);

            // When canPlayOn4G is false, the prepared player is left in PREPARING and the callback
            // is not told. Otherwise the state goes to PREPARED so that start passes
            // isInPlaybackState, and start then moves it to PLAYING and starts the player,
            // whatever targetState holds. The callback receives the mediaPlayer field, not mp.
            if (currentState != STATE_PLAYING&&canPlayOn4G) {
                currentState = STATE_PREPARED;
                start();
                if (videoCallback != null) {
                    videoCallback.onVideoPrepared(mediaPlayer);
                }
            }
        }
    };

    //当播放器播放完成后会回调到此来
    private IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            // PLAYBACK_COMPLETED still counts as a playback state, so getDuration, seekTo and
            // start keep working on the finished player.
            currentState = STATE_PLAYBACK_COMPLETED;
            targetState = STATE_PLAYBACK_COMPLETED;
            if (videoCallback != null) {
                videoCallback.onVideoCompletion(mediaPlayer);
            }
        }
    };

    private IMediaPlayer.OnInfoListener infoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            // The callback sees every info event before the switch, which only logs the codes it
            // knows. true is returned for any code.
            if (videoCallback != null) {
                videoCallback.onVideoInfo(mp, what, extra);
            }
            switch (what) {
                case 3:
                    Logger.logDebug("Surface_Video:MEDIA_INFO_VIDEO_RENDERING_START:");
                    break;
                case 701:
                    Logger.logDebug("Surface_Video:MEDIA_INFO_BUFFERING_START:");
                    break;
                case 702:
                    Logger.logDebug("Surface_Video:MEDIA_INFO_BUFFERING_END:");
                    break;
                case 703:
                    Logger.logDebug("Surface_Video:MEDIA_INFO_NETWORK_BANDWIDTH: " + extra);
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
                case 700:
                    Logger.logDebug("Surface_Video:MEDIA_INFO_VIDEO_TRACK_LAGGING:");
                    break;
                case 10002:
                    Logger.logDebug("Surface_Video:MEDIA_INFO_AUDIO_RENDERING_START:");
                    break;
                case 10001:
                    Logger.logDebug("Surface_Video:MEDIA_INFO_VIDEO_ROTATION_CHANGED: " + extra);
                    break;
            }
            return true;
        }
    };
    //当播放器播放时发生错误时会回调该接口
    private IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            Logger.logDebug("Surface_Video:Error: " + what + "," + extra);
            // After an error, the getters return their fallback values until a new openVideo
            // leaves the ERROR state. The method returns false when no callback is set.
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            return videoCallback != null? videoCallback.onVideoError(mediaPlayer, what, extra):false;
        }
    };


    private IMediaPlayer.OnBufferingUpdateListener bufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            // Forwards the mediaPlayer field rather than the mp argument, like the other
            // callbacks.
            if (videoCallback != null) {
                videoCallback.onVideoBufferingUpdate(mediaPlayer, percent);
            }
        }
    };

    private VideoCallback videoCallback;

    /**
     * Only one receiver is held at a time, set through setVideoViewCallBack, and null silences
     * every event. The value that onVideoError returns becomes errorListener's return value.
     */
    public interface VideoCallback {

        void onVideoPrepared(IMediaPlayer mediaPlayer);

        void onVideoBufferingUpdate(IMediaPlayer mediaPlayer, int percent);

        void onVideoInfo(IMediaPlayer mediaPlayer, int what, int extra);

        void onVideoCompletion(IMediaPlayer mediaPlayer);

        boolean onVideoError(IMediaPlayer mediaPlayer, int what, int extra);
    }


    public void setVideoViewCallBack(VideoCallback videoCallback) {
        this.videoCallback = videoCallback;
    }

}
