/*
 * Plays a live match stream in a SurfaceVideoView and layers on top of it a controller bar, an
 * adjust panel for volume, live voice and brightness, quiz and gift buttons, a right drawer, a
 * bottom view, a tips overlay and a danmaku layer. Times are kept in seconds on the server clock.
 * setBeginRecordTime measures the lag between the server clock and the local elapsed clock. A
 * restart adds "&t=" to the stream URL, counting seconds back from the live edge or from the end
 * of the recording. A java.util.Timer sends MSG_UPDATE_PROGRESS to the main Handler each second,
 * and resetHideTimer schedules MSG_HIDE_CONTROL_PANNEL five seconds ahead. Hosts call setActivity
 * before the seek bars are used, setBeginRecordTime before startPlay, and register PanelOptions
 * with setVideoPlayCallback.
 */
package com.braviro.bobo.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.braviro.bobo.livevoice.Voice;
import com.braviro.bobo.videoplayer.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import master.flame.danmaku.ui.widget.DanmakuView;

import me.grantland.widget.AutofitTextView;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import unnamed.ImageLoadUtil;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import unnamed.NetworkUtils;
import unnamed.ScaleDefaults;
import unnamed.SimpleClickListener;
import unnamed.StreamConfig;
import unnamed.StringArrayUtil;
import unnamed.DeviceUtils;
import unnamed.ViewUtils;
import unnamed.RxThreadUtils;
import unnamed.Logger;
import unnamed.CollectionUtils;
import unnamed.VideoInfo;
import unnamed.VideoUrl;

public class VideoPlayer extends RelativeLayout {
    private static final String TAG = "Video_Player";

    /**
     * Message codes for onHandleMessage: one hides the panels after the idle delay, the other is
     * the one-second progress tick posted from the Timer thread.
     */
    private static final int MSG_HIDE_CONTROL_PANNEL = 1;
    private static final int MSG_UPDATE_PROGRESS = 2;


    private VideoController videoController;
    private View statusBar;
    private SurfaceVideoView videoView;
    private ProgressBar progressBar;
    private LinearLayout llTitle;
    private ImageView btnBack;
    private TextView tvMatchName;

    private FrameLayout llController;
    private LinearLayout llBottom;
    private TextView tvVideoUrl;

    private LinearLayout llAdjust;

    private LinearLayout llProgress;
    private LinearLayout llBrightness;

    private TextView tvVolume;
    private TextView tvVoice;

    private SeekBar sbProgress;
    private SeekBar sbVolume;
    private SeekBar sbVoice;
    private SeekBar sbBrightness;

    private LinearLayout llQuizGift;
    private QuizTextView tvQuiz;
    private TextView tvGift;

    private DrawerLayout drawerLayout;
    private FrameLayout flRightDrawer;
    private FrameLayout flBottomView;

    private LinearLayout llQuizInput;
    private EditText etWinCount;
    private Button btnCancel;
    private Button btnSubmit;

    private FrameLayout flTips;
    private TextView tipsText;
    private TextView btnRetry;
    private TextView btnPlayback;

    private ImageView ivPlayIcon;
    private FrameLayout flShowMatchBg;
    private ImageView ivMatchBg;
    private ImageView ivRePlay;

    private IDanmakuView danmakuView;
    private BaseDanmakuParser danmakuParser;
    private DanmakuContext danmakuContext;

    private WindowManager.LayoutParams windowParams;

    private Activity activity;
    private FragmentManager fragmentManager;

    private TouchInterceptor interceptTouchListener;

    private String matchPath;

    /**
     * Server-clock seconds at which recording began and ended. remainingTime is filled while the
     * progress bar is dragged and holds the seconds from the drag target to the live edge.
     */
    private long serverBeginRecordTime = 0;
    private long serverEndRecordTime = 0;
    private long remainingTime = 0;

    /**
     * Server seconds minus local elapsed seconds, so getNowTime can rebuild server time from
     * SystemClock alone.
     */
    private long serverTimeLag;

    private VideoInfo videoGroups;
    private VideoUrl currentVideo;

    /**
     * This is -1 until startPlay sets it together with videoGroups.
     */
    private int currentVideoIndex = -1;
    /**
     * playPosition is the offset in seconds back from the live edge, or from the end once the
     * recording has ended, that is sent as "&t=". matchStatus takes the values handled in
     * doStartPlay, and only 1 lets the controller bar show.
     */
    private long playPosition;
    private int optionOne;
    private int optionTwo;
    private int matchStatus = 0;
    private boolean isPrepared = false;
    private boolean isCompleted = false;
    private boolean isError = false;
    private boolean isDanmakuOn = false;
    private boolean isFullScreen = false;

    private Timer playTimer;
    private TimerTask playTimerTask;

    /**
     * lastPlayPoint holds the seconds since serverBeginRecordTime at which the current stream
     * began. oldDuration holds the player's own position in whole seconds from the last tick on
     * which it moved. Their sum is the current play point. isRecordEnded is set only by
     * doStartPlay status 2, and from then on getDurationTime returns a fixed length.
     */
    private long lastPlayPoint = 0;
    private int oldDuration = 0;
    private boolean isRecordEnded = false;


    /**
     * In full screen this closes the bottom view and, after 50 ms, pads the bottom bar by the gap
     * between the screen height and the parent's new top. For example, a 1920 px screen with t =
     * 1200 gives a padding of 720, less the status bar height before KitKat. Moving the top down
     * restarts the hide timer. Outside full screen the padding is cleared, also after 50 ms.
     */
    public void onParentSizeChanged(final int l, final int t, int oldl, final int oldt) {
        if (isFullScreen) {
            updateBottomView(false);
            RxThreadUtils.postDelay(new Runnable() {
                @Override
                public void run() {
                    int bottomPaddding = DeviceUtils.getScreenHeight(context) - t;
                    if (DeviceUtils.isPreKitKat()) {
                        bottomPaddding -= DeviceUtils.getStatusBarHeightFromResources();
                    }
                    llBottom.setPadding(0, 0, 0, bottomPaddding);
                    Logger.logDebug("onParentSizeChanged() called ll_controller.setPaddingBottom = [%s]", bottomPaddding);
                }
            }, 50);

            if (t > oldt) {
                resetHideTimer();
            }
        } else {
            RxThreadUtils.postDelay(new Runnable() {
                @Override
                public void run() {
                    llBottom.setPadding(0, 0, 0, 0);
                }
            }, 50);
        }
    }

    /**
     * Maps the 0..255 bar onto Voice's 0..99 scale: progress 128 gives 128/255*99 = 49.7, which
     * truncates to 49. While the thumb is held the pending auto-hide is dropped, and it is
     * rescheduled when the thumb is released.
     */
    private SeekBar.OnSeekBarChangeListener liveVolumeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            Logger.logDebug("%s call Voice Live onProgressChanged(): seekBar = [%s], progress = [%s], fromUser = [%s]", TAG, seekBar, progress, fromUser);
            int target = (int) (progress / 255f * 99);
            Voice.getInstance().setLiveVolume(target);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            handler.removeMessages(MSG_HIDE_CONTROL_PANNEL);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            resetHideTimer();
        }
    };

    /**
     * The player volume is progress/255, for example 153 gives 0.6. mLiveVolume follows the bar
     * only while a player exists. The host is told only of user drags, so the setProgress calls
     * made by setLiveVolume and initSeekBars do not echo back to it.
     */
    private SeekBar.OnSeekBarChangeListener videoVolumeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            Logger.logDebug("%s call Video Volume onProgressChanged(): progress = [%s], fromUser = [%s] mVideoPlayerCallback != null [%s]", TAG, progress, fromUser, String.valueOf(mVideoPlayerCallback != null));

            float volume = progress / 255f;
            if (mediaPlayer != null) {
                mLiveVolume = volume;
                mediaPlayer.setVolume(volume, volume);
            }
            if (fromUser && !isCallbackNull()) {
                mVideoPlayerCallback.onVolumeChanged(volume);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            Logger.logDebug("%s call Video Volume onStartTrackingTouch() seekBar = [%s] ", TAG, seekBar);
            handler.removeMessages(MSG_HIDE_CONTROL_PANNEL);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            Logger.logDebug("%s call Video Volume onStopTrackingTouch() seekBar = [%s] ", TAG, seekBar);
            resetHideTimer();
        }
    };

    /**
     * Progress runs from 0 to 245 and is shifted by 10 before dividing by 255, so window
     * brightness ranges from 10/255 (about 0.04) up to 1.0. The activity window is updated on
     * every change, including changes made in code.
     */
    private SeekBar.OnSeekBarChangeListener brightnessListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            Logger.logDebug("%s brightness bar: %s", TAG, (progress + 10) / 255f);
            windowParams.screenBrightness = (progress + 10) / 255f;
            activity.getWindow().setAttributes(windowParams);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            handler.removeMessages(MSG_HIDE_CONTROL_PANNEL);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            resetHideTimer();
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    private OnTouchListener mTouchListener = this::onVideoTouch;

    /**
     * Receives the controller bar's events. The source index, seek phases, danmaku toggle and
     * message editor events are turned into restarts, panel changes and host callbacks.
     */
    private VideoController.VideoControlListener controlListener = new VideoController.VideoControlListener() {

        // selIndex points into the full resolution list in full screen and into the backup list
        // otherwise, the same list updateVideoQuality gave the controller. Nothing happens before
        // startPlay has set currentVideo, or when the chosen entry has the same resolution.
        // Otherwise resumePlayback restarts at the current point.
        @Override
        public void onSrcIndexSelected(int selIndex) {
            if (currentVideo != null) {
                VideoUrl videoUrl;
                if (isFullScreen) {
                    videoUrl = videoGroups.getResolutions().get(selIndex);
                } else {
                    videoUrl = videoGroups.getBackupResolutions().get(selIndex);
                }
                if (!videoUrl.isSameResolution(currentVideo)) {
                    currentVideo = videoUrl;
                    currentVideoIndex = selIndex;
                    resumePlayback();
                }
            }
        }

        @Override
        public void onScreenToggle() {
            Logger.logDebug("call onChangeOrientation():mVideoPlayerCallback is Null = [%s]", isCallbackNull());

            if (!isCallbackNull()) {
                mVideoPlayerCallback.onOrientationChange();
            }
        }

        // While MOVING, the bar fraction is converted to seconds since the record began. For
        // example, progress 500 of 1000 with a duration of 3600 gives child 1800 and remainingTime
        // 1800, and the time text shows begin+1800. On release the main bar is synced if another
        // bar was dragged. The stream restarts only when the new offset is non-negative and
        // differs from the current one.
        @Override
        public void onSeek(final VideoController.SeekPhase action, SeekBar seekBar) {
            Logger.logDebug("onChangeProgress() called type = [%s], is sb_progress = [%s]", action, seekBar == sbProgress);

            if (action.equals(VideoController.SeekPhase.MOVING)) {
                long totalDuration = getDurationTime();
                long child = (long) ((seekBar.getProgress() / (float) seekBar.getMax()) * totalDuration);
                remainingTime = totalDuration - child;
                videoController.updateTimeText(serverBeginRecordTime + child, 0);

            } else if (action.equals(VideoController.SeekPhase.START)) {
                handler.removeMessages(MSG_HIDE_CONTROL_PANNEL);
            } else {
                if (seekBar != sbProgress) {
                    sbProgress.setProgress(seekBar.getProgress());
                }
                if (remainingTime >= 0 && playPosition != remainingTime) {
                    playPosition = remainingTime;

                    if (currentVideo == null) {
                        return;
                    }

                    String url = currentVideo.getResolutionPath();
                    url += "&t=" + playPosition;

                    // lastPlayPoint becomes the drag target in seconds since begin. oldDuration is
                    // zeroed because the new player counts its position from zero again.
                    lastPlayPoint = getDurationTime() - playPosition;
                    oldDuration = 0;
                    Logger.logDebug("%s onChangeProgress() [%s] = ([%s] - [%s])", TAG, lastPlayPoint, getDurationTime(), playPosition);

                    doStartPlay(url, -1, matchStatus);
                }
                resetHideTimer();
            }
        }

        @Override
        public void onSrcListShow() {
            showControllerAlways();
        }

        @Override
        public void onDanmakuToggle(boolean isOpen) {
            resetHideTimer();

            Logger.logDebug("%s onChangeDanmaku isOpen: %s", TAG, isOpen);

            isDanmakuOn = isOpen;
            updateDanmakuState();

            if (!isCallbackNull()) {
                mVideoPlayerCallback.onDanmakuToggled(isDanmakuOn);
            }
        }

        // When the message editor gains focus, the bottom view is closed, the controller is pinned
        // with no auto-hide, and the adjust panel is hidden.
        @Override
        public void onFocusChanged(boolean state) {
            Logger.logDebug("%s onMessageEditorFocus() called hasFocus = [%s]", TAG, state);
            if (state) {
                updateBottomView(false);
                onSrcListShow();
                updateAdjustPanel(false);
            }
        }

        @Override
        public void onMessageAction(String content, VideoController.MessageAction action) {
            Logger.logDebug("onMessageEditorEvent() called message = [%s], editorEvent = [%s]", content, action);
            if (action == VideoController.MessageAction.SEND) {
                if (!isCallbackNull()) {
                    mVideoPlayerCallback.onSendMessage(content);
                }
            }
        }
    };

    /**
     * The Handler is bound to the looper of the thread that builds the view, so Timer ticks sent
     * from a background thread run their UI updates there.
     */
    private Handler handler = new Handler(this::onHandleMessage);

    private IMediaPlayer mediaPlayer;

    /**
     * mIsMute is changed only inside the class-level lock in setLiveVolumeMute and
     * setLiveVolumeNormal. mLiveVolume keeps the last unmuted level in 0..1, so unmuting can
     * restore it.
     */
    private volatile boolean mIsMute = false;
    private float mLiveVolume = 1;

    /**
     * When isAutoHideController is false, resetHideTimer schedules nothing and panels stay until
     * tapped. stallCount counts consecutive ticks, from 1, on which the player position stood
     * still while playing.
     */
    private boolean isAutoHideController = true;

    private boolean isCollapsing;
    private int stallCount = 1;


    /**
     * Inflates the layout and looks up each view. It has to run before bindListeners and
     * initDanmaku, which use these fields. The status bar spacer gets the status bar height only
     * when a translucent status bar is used, and 0 otherwise.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(com.braviro.bobo.videoplayer.R.e.video_palyer, this);

        statusBar = findViewById(com.braviro.bobo.videoplayer.R.d.video_status_bar);
        LinearLayout.LayoutParams statusParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        statusParams.height = DeviceUtils.shouldUseTranslucentStatusBar(getContext()) ? ViewUtils.getDimensionPixelSize(com.braviro.bobo.videoplayer.R.b.commons_status_bar_height) : 0;
        statusBar.requestLayout();

        videoView = (SurfaceVideoView) findViewById(com.braviro.bobo.videoplayer.R.d.surface_video_view);
        progressBar = (ProgressBar) findViewById(com.braviro.bobo.videoplayer.R.d.progress_bar);
        llTitle = (LinearLayout) findViewById(com.braviro.bobo.videoplayer.R.d.ll_title);

        btnBack = (ImageView) findViewById(com.braviro.bobo.videoplayer.R.d.btn_back);
        tvMatchName = (TextView) findViewById(com.braviro.bobo.videoplayer.R.d.tv_match_name);
        if (tvMatchName instanceof AutofitTextView) {
            ((AutofitTextView) tvMatchName).setMinTextSize(14);
        }
        llController = (FrameLayout) findViewById(com.braviro.bobo.videoplayer.R.d.ll_controller);
        videoController = (VideoController) findViewById(com.braviro.bobo.videoplayer.R.d.video_controller);
        tvVideoUrl = (TextView) findViewById(com.braviro.bobo.videoplayer.R.d.tv_video_url);
        // The controller starts with its progress at the maximum, which is the live edge, and with
        // the controller and URL text hidden.
        videoController.setProgressAndBuffer(videoController.getProgressMax(), 0);
        llController.setVisibility(GONE);
        tvVideoUrl.setVisibility(GONE);

        llBottom = (LinearLayout) findViewById(com.braviro.bobo.videoplayer.R.d.ll_bottom);

        llAdjust = (LinearLayout) findViewById(com.braviro.bobo.videoplayer.R.d.ll_adjust);

        llProgress = (LinearLayout) findViewById(com.braviro.bobo.videoplayer.R.d.ll_progress);
        llBrightness = (LinearLayout) findViewById(com.braviro.bobo.videoplayer.R.d.ll_brightness);

        tvVolume = (TextView) findViewById(com.braviro.bobo.videoplayer.R.d.tv_volume);
        tvVoice = (TextView) findViewById(com.braviro.bobo.videoplayer.R.d.tv_voice);

        sbProgress = (SeekBar) findViewById(com.braviro.bobo.videoplayer.R.d.sb_progress);
        sbVolume = (SeekBar) findViewById(com.braviro.bobo.videoplayer.R.d.sb_volume);
        sbVoice = (SeekBar) findViewById(com.braviro.bobo.videoplayer.R.d.sb_voice);
        sbBrightness = (SeekBar) findViewById(com.braviro.bobo.videoplayer.R.d.sb_brightness);

        llQuizGift = (LinearLayout) findViewById(com.braviro.bobo.videoplayer.R.d.ll_quiz_gift);
        tvQuiz = (QuizTextView) findViewById(com.braviro.bobo.videoplayer.R.d.tv_quiz);
        tvGift = (TextView) findViewById(com.braviro.bobo.videoplayer.R.d.tv_gift);

        drawerLayout = (DrawerLayout) findViewById(R.d.drawer_layout);
        drawerLayout.setScrimColor(Color.TRANSPARENT);

        flRightDrawer = (FrameLayout) findViewById(R.d.fl_right_drawer);

        flBottomView = (FrameLayout) findViewById(R.d.fl_bottom_view);

        llQuizInput = (LinearLayout) findViewById(R.d.ll_quiz_input);

        etWinCount = (EditText) findViewById(R.d.et_win_count);

        btnCancel = (Button) findViewById(R.d.btn_cancel);
        btnSubmit = (Button) findViewById(R.d.btn_submit);

        flTips = (FrameLayout) findViewById(R.d.fl_tips);
        tipsText = (TextView) findViewById(R.d.tips_text);
        btnRetry = (TextView) findViewById(R.d.btn_retry);
        btnPlayback = (TextView) findViewById(R.d.btn_playback);
        ivPlayIcon = (ImageView) findViewById(R.d.iv_play_icon);
        flShowMatchBg = (FrameLayout) findViewById(R.d.fl_show_match_bg);
        ivMatchBg = (ImageView) findViewById(R.d.iv_match_bg);
        ivRePlay = (ImageView) findViewById(R.d.iv_re_play);

    }


    /**
     * Connects the controller, the player callbacks and the click handlers of the overlay views to
     * this player's state. The constructor calls it once, after initView.
     */
    private void bindListeners() {
        videoController.setVideoControlImpl(controlListener);
        videoView.setOnTouchListener(mTouchListener);
        videoView.setVideoViewCallBack(new SurfaceVideoView.VideoCallback() {
            @Override
            public void onVideoPrepared(IMediaPlayer mp) {
                Logger.logDebug("%s call onPrepared(): mp = [%s]", TAG, mp);

                isPrepared = true;

                if (playTimer == null) {
                    startPlayTimer();
                }

                mediaPlayer = mp;
                videoView.setBackgroundResource(android.R.color.transparent);

                setLiveVolume(mIsMute ? -1 : mLiveVolume);

                if (!isCallbackNull()) {
                    mVideoPlayerCallback.onPrepared();
                }
            }

            @Override
            public void onVideoCompletion(IMediaPlayer mp) {
                Logger.logDebug("%s call onCompletion(): mp = [%s]", TAG, mp);
                hideControllers();
                isCompleted = true;

                if (isFullScreen) {
                    toggleOrientation();
                }

                stopHideTimer(true);
                stopPlayTimer();

                if (!isCallbackNull()) {
                    progressBar.setVisibility(GONE);

                    if (!isCallbackNull()) {
                        if (!mVideoPlayerCallback.isFinished()) {
                            if (!isError) {
                                showTips("比赛已经结束", false, true, true);
                            }
                        }
                    }
                }
            }

            @Override
            public void onVideoInfo(IMediaPlayer mp, int what, int extra) {
                Logger.logDebug("%s call onInfo(): mp = [%s], arg1 = [%s], arg2 = [%s]", TAG, mp, what, extra);
            }

            @Override
            public boolean onVideoError(IMediaPlayer mp, int what, int extra) {
                Logger.logDebug("%s VideoViewCallBack onError() called with : mp = [%s], what = [%s], extra = [%s]", TAG, mp, what, extra);
                isError = true;
                stopPlayTimer();

                if (NetworkUtils.isConnected(context)) {
                    showTips("出错了，请重试", true, false, true);
                } else {
                    showTips("加载失败，请检查网络", true, false, true);
                }
                if (isCallbackNull()) {
                    showTips("未知错误", true, false, true);
                } else if (!isCallbackNull()) {
                    if (!mVideoPlayerCallback.onPlayError(what, extra)) {

                    }
                }
                return true;
            }

            @Override
            public void onVideoBufferingUpdate(IMediaPlayer mp, int percent) {

            }
        });

        // Acts only in full screen. An alpha other than 1 means updateQuizGiftPanel has dimmed the
        // buttons, so the tap just brings the panels back. Otherwise the controller is pinned and
        // the right drawer is opened, after showOrHidePanel, which itself closes the drawer.
        tvQuiz.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                Logger.logDebug("onSingleClick() called tv_quiz");
                if (isFullScreen) {
                    if (tvQuiz.getAlpha() != 1.0f) {
                        showAllPanels();
                    } else {
                        showControllerAlways();
                        showOrHidePanel(true, true, false, false);
                        updateRightDrawer(true);
                    }
                }
            }
        });

        // Same as the quiz button, but it opens the bottom view instead of the right drawer.
        tvGift.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                Logger.logDebug("onSingleClick() called tv_gift");
                if (isFullScreen) {
                    if (tvGift.getAlpha() != 1.0f) {
                        showAllPanels();
                    } else {
                        showControllerAlways();
                        showOrHidePanel(true, true, false, false);
                        updateBottomView(true);
                    }
                }
            }
        });

        flRightDrawer.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                Logger.logDebug("onSingleClick() called with: fl_right_drawer");
            }
        });

        // Hides the keyboard, swaps the quiz input back for the controller, and restarts the
        // auto-hide.
        btnCancel.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                DeviceUtils.hideKeyboardFromView(etWinCount);
                llQuizInput.setVisibility(GONE);
                videoController.setVisibility(VISIBLE);
                showAllPanels();
            }
        });

        // An input that is empty after trimming is ignored and the form stays open. Otherwise the
        // count is sent to the host together with the two options stored by showQuizInput.
        btnSubmit.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                String matchStatistics = etWinCount.getText().toString().trim();
                if (!StringArrayUtil.isEmpty(new String[]{matchStatistics})) {
                    DeviceUtils.hideKeyboardFromView(etWinCount);
                    llQuizInput.setVisibility(GONE);
                    videoController.setVisibility(VISIBLE);
                    hideControllers();
                    if (!isCallbackNull()) {
                        mVideoPlayerCallback.onSubmitQuiz(matchStatistics, optionOne, optionTwo);
                    }
                }
            }
        });

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                Logger.logDebug("onDrawerClosed() called drawerView = [%s]", drawerView);
                resetHideTimer();
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        btnRetry.setOnClickListener(this::onRetryClick);
        btnPlayback.setOnClickListener(this::onPlaybackClick);
        btnBack.setOnClickListener(this::onBackClick);
        flShowMatchBg.setOnClickListener(this::onBackgroundClick);

    }

    /**
     * A retry restarts the stream only when no host is registered or the host reports it cannot
     * play, and only with a network connection. Otherwise the tips simply close.
     */
    private void onRetryClick(View v) {
        Logger.logDebug("%s mVideoPlayerCallback!=null?:%s", TAG, mVideoPlayerCallback != null);
        // The button stays disabled after one tap, until showTips enables it again.
        btnRetry.setEnabled(false);
        hideTips();

        if (isCallbackNull() || !mVideoPlayerCallback.isPlayable()) {
            if (NetworkUtils.isConnected(context)) {
                resumePlayback();
            }
        }
    }


    /**
     * Replays from the start of the recording by offsetting by the whole duration. For example, a
     * duration of 5400 gives "&t=5400" and lastPlayPoint 0. Status 1 is forced. Nothing restarts
     * before startPlay has set currentVideo.
     */
    private void onPlaybackClick(View v) {
        btnPlayback.setEnabled(false);
        hideTips();
        playPosition = getDurationTime();
        if (currentVideo != null) {
            String url = currentVideo.getResolutionPath();
            url += "&t=" + playPosition;

            lastPlayPoint = 0;
            oldDuration = 0;
            Logger.logDebug("%s onChangeProgress() [%s] = ([%s] - [%s])", TAG, lastPlayPoint, getDurationTime(), playPosition);

            isPrepared = false;
            isCompleted = false;
            doStartPlay(url, -1, 1);
            resetHideTimer();
        }
    }


    private void onBackClick(View v) {
        toggleOrientation();
    }

    /**
     * A tap on the thumbnail overlay clears any mobile-data block and resumes.
     */
    private void onBackgroundClick(View v) {
        netChangeResumePlay();
    }


    /**
     * Returning isFullScreen consumes the touch in full screen. In portrait the event goes on to
     * other handlers.
     */
    private boolean onVideoTouch(View v, MotionEvent event) {
        Logger.logDebug("%s TouchEvent onTouch() called with: v = [%s] , event = [%s] ", TAG, v, event);
        handleTouch(event);
        return isFullScreen;
    }

    /**
     * Runs on the Handler's looper. Returning false lets the Handler's own handleMessage run as
     * well.
     */
    private boolean onHandleMessage(Message msg) {
        Logger.logDebug("%s handleMessage() called with: msg.what = [%s]", TAG, msg.what);
        if (msg.what == MSG_UPDATE_PROGRESS) {
            updateProgress();
            updatePlayTime();

        } else if (msg.what == MSG_HIDE_CONTROL_PANNEL) {
            hideControllers();
        }
        return false;
    }


    private boolean isVideoViewNull() {
        return videoView == null;
    }

    /**
     * Sees every event that reaches onInterceptTouchEvent. It cannot change whether this layout
     * intercepts it.
     */
    public interface TouchInterceptor {
        void onInterceptTouch(MotionEvent event);
    }

    public VideoPlayer(Context context) {
        this(context, null);
    }

    private boolean isInitialized;
    private Context context;

    /**
     * The order matters: views are found, then listeners are bound, then danmaku is set up. The
     * last two rely on the fields initView fills.
     */
    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initView(context);
        bindListeners();

        initDanmaku();

        isInitialized = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (interceptTouchListener != null) {
            interceptTouchListener.onInterceptTouch(event);
        }
        return super.onInterceptTouchEvent(event);
    }

    public void setOnInterceptTouchListener(TouchInterceptor listener) {
        this.interceptTouchListener = listener;
    }

    /**
     * The maps are keyed by danmaku type. Type 1 is capped at three lines, and overlapping is
     * disabled for types 1 and 5. Scroll speed grows with screen width, for example 1200 px gives
     * a factor of 2.0.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initDanmaku() {
        danmakuView = (IDanmakuView) findViewById(R.d.sv_danmaku);
        ((DanmakuView) danmakuView).setOnTouchListener(this::onDanmakuTouch);

        // at most 3 lines of scrolling danmaku
        Map<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(1, 3);

        Map<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(1, false);
        overlappingEnablePair.put(5, false);

        danmakuContext = DanmakuContext.create();
        danmakuContext.setDanmakuStyle(2, 4f)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(DeviceUtils.getScreenWidth(context) / 600f)
                .setScaleTextSize(1f)
                .a(true)

                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair);

        if (danmakuView != null) {
            // empty parser: danmaku are only added at runtime
            danmakuParser = new BaseDanmakuParser() {
                @Override
                protected IDanmakus parse() {
                    return a();
                }

                protected Danmakus a() {
                    return new Danmakus();
                }
            };

            // The draw callback holds the view and this player only weakly, so the danmaku view's
            // callback does not keep them in memory.
            WeakReference<IDanmakuView> danmakuRef = new WeakReference<IDanmakuView>(danmakuView);
            WeakReference<VideoPlayer> videoPlayer = new WeakReference<VideoPlayer>(this);

            danmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer danmakuTimer) {
                }

                @Override
                public void drawingFinished() {
                }

                @Override
                public void danmakuShown(BaseDanmaku baseDanmaku) {
                }

                // Once the danmaku engine is ready, the host is told and drawing starts.
                // updateDanmakuState below applies the current on/off state, which is off until
                // set otherwise.
                @Override
                public void prepared() {
                    Logger.logDebug("%s danmaku call prepared(): ", TAG);
                    VideoPlayer player = videoPlayer.get();
                    if (player != null && player.mVideoPlayerCallback != null) {
                        player.mVideoPlayerCallback.onDanmakuPrepared();
                    }

                    IDanmakuView danmakuSurfaceView = danmakuRef.get();
                    if (danmakuSurfaceView != null) {
                        danmakuSurfaceView.start();
                    }
                }
            });

            danmakuView.setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {
                @Override
                public void onDanmakuClick(IDanmakus danmakus) {
                    Logger.logDebug("%s DFM onDanmakuClick danmakus size: %s", TAG, danmakus.size());
                }

                @Override
                public void onDanmakuClick(BaseDanmaku danmaku) {
                    Logger.logDebug("%s DFM onDanmakuClick text: %s", TAG, danmaku.text);
                }
            });

            danmakuView.prepare(danmakuParser, danmakuContext);
            danmakuView.enableDanmakuDrawingCache(true);
            updateDanmakuState();
        }
    }

    /**
     * The danmaku layer sits over the video, so its touches toggle the panels just as video
     * touches do, and they are consumed only in full screen.
     */
    private boolean onDanmakuTouch(View v, MotionEvent event) {
        if (isFullScreen) {
            Logger.logDebug("%s TouchEvent mDanmakuView.onTouch: [%s] ", TAG, event);
            handleTouch(event);
            return isFullScreen;
        } else {
            handleTouch(event);
            return isFullScreen;
        }
    }


    public boolean isDanmakuPlaying() {
        return danmakuView != null && danmakuView.isPrepared();
    }


    /**
     * Fields of each StreamConfig feed addDanmaku in order: muted as the live flag, quality as
     * priority, url as the text and retryCount as the colour. A positive timestamp is an offset
     * added to the danmaku view's current time.
     */
    public void addDanmakus(List<StreamConfig> configs) {
        long time;
        for (StreamConfig streamConfig : configs) {
            // entries without a time offset get a random one of up to about 4 seconds
            if (streamConfig.timestamp <= 0) {
                time = danmakuView.getCurrentTime() + new Random().nextInt(4096);
            } else {
                time = danmakuView.getCurrentTime() + streamConfig.timestamp;
            }
            addDanmaku(streamConfig.muted, streamConfig.quality, streamConfig.url, streamConfig.retryCount, time);
        }
    }


    /**
     * Creates a type 1 danmaku. A priority is set only when positive and is stored as a byte. The
     * text is sized at 18 dp with a black shadow. Nothing is added if the factory returns null or
     * there is no view.
     */
    private void addDanmaku(boolean islive, int priority, String text, int textColor, long time) {
        Logger.logDebug("%s call addDanmaku(): islive = [%s], priority = [%s], text = [%s], textColor = [%s], time = [%s]", TAG, islive, priority, text, textColor, time);
        final BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1);
        if (danmaku == null || danmakuView == null) {
            return;
        }
        danmaku.text = text;
        danmaku.padding = 5;
        if (priority > 0) {
            danmaku.priority = (byte) priority;
        }
        danmaku.isLive = islive;
        danmaku.time = time;
        danmaku.textSize = DeviceUtils.dpToPx(context, 18);
        danmaku.textColor = textColor;
        danmaku.textShadowColor = Color.BLACK;
        danmakuView.addDanmaku(danmaku);
    }




    /**
     * In locked landscape this shows the panels and requests portrait. Otherwise the request goes
     * to the host's onRequestPortrait, and with no host nothing happens.
     */
    private void toggleOrientation() {
        if (activity != null && activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            showAllPanels();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (!isCallbackNull()) {
            if (activity != null && activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                mVideoPlayerCallback.onRequestPortrait();
            }
        }
    }

    /**
     * Needs activity, because it reads the window attributes that the brightness listener later
     * writes. The volume bar starts at ScaleDefaults.ratio*255, for example 0.6 gives 153. The
     * volume listener is attached before setProgress, so a player that already exists gets that
     * level. The voice bar starts at full. The brightness listener is attached last, so its
     * initial setProgress leaves the window brightness unchanged.
     */
    private void initSeekBars() {
        sbProgress.setMax(videoController.getProgressMax());
        sbProgress.setProgress(videoController.getProgress());
        sbProgress.setOnSeekBarChangeListener(videoController);

        sbVolume.setMax(255);
        int initVolume = (int) (255 * ScaleDefaults.ratio);

        Logger.logDebug("%s initVolume:%s", TAG, initVolume);
        sbVolume.setOnSeekBarChangeListener(videoVolumeListener);

        mLiveVolume = ScaleDefaults.ratio;
        sbVolume.setProgress(initVolume);

        sbVoice.setMax(255);
        sbVoice.setProgress(255);
        sbVoice.setOnSeekBarChangeListener(liveVolumeListener);

        windowParams = activity.getWindow().getAttributes();
        sbBrightness.setMax(255 - 10);
        // The system brightness is shifted down by 10 to fit the 0..245 bar. A failed read gives
        // 0, so -10 is clamped by SeekBar to 0.
        sbBrightness.setProgress(getScreenBrightness(activity) - 10);
        Logger.logDebug("%s init brightness: %s", TAG, getScreenBrightness(activity) - 10);
        sbBrightness.setOnSeekBarChangeListener(brightnessListener);
    }

    /**
     * Taps that reach this layout itself toggle the panels on ACTION_DOWN, and the event still
     * goes to RelativeLayout.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logger.logDebug("%s TouchEvent onTouchEvent() called with: event = [%s]", TAG, event.getAction());
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            showOrHideAllPanel();
        }
        return super.onTouchEvent(event);
    }

    private void handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                showOrHideAllPanel();
                break;
        }
    }

    /**
     * Returns the system brightness setting on its 0..255 scale, or 0 if it cannot be read.
     */
    private int getScreenBrightness(Activity activity) {
        int value = 0;
        ContentResolver cr = activity.getContentResolver();
        try {
            value = Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Seek bars are set up only for a non-null activity. Until then the brightness listener has no
     * window parameters to write.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
        if (this.activity != null) {
            initSeekBars();
        }
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Does nothing until setFragmentManager has been called. The fragment replaces whatever the
     * right drawer holds.
     */
    public void setDrawerRightFragment(Fragment fragment) {
        if (fragmentManager != null) {
            fragmentManager.beginTransaction()
                    .replace(R.d.fl_right_drawer, fragment)
                    .commit();
        }
    }

    /**
     * Stores the options that btnSubmit sends later, closes the drawer, pins the controller with
     * no auto-hide, swaps the controller bar for the quiz input, and opens the keyboard.
     */
    public void showQuizInput(int optionOne, int optionTwo) {
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        updateRightDrawer(false);
        showControllerAlways();
        showOrHidePanel(true, true, false, false);
        videoController.setVisibility(GONE);
        llQuizInput.setVisibility(VISIBLE);
        DeviceUtils.showKeyboard(etWinCount);
    }

    public void closeRightDrawer() {
        updateRightDrawer(false);
    }


    public void setBottomFragment(Fragment fragment) {
        if (fragmentManager != null) {
            fragmentManager.beginTransaction()
                    .replace(R.d.fl_bottom_view, fragment)
                    .commit();
        }
    }

    public void closeBottomView() {
        updateBottomView(false);
    }

    public void setGiftVisible(boolean giftVisible) {
        tvGift.setVisibility(giftVisible ? VISIBLE : GONE);
    }

    /**
     * "0" or an empty count clears the text and uses one background. Any other value is shown with
     * the other background.
     */
    public void setQuizText(String matchStatistics) {
        if ("0".equals(matchStatistics) || StringArrayUtil.isEmpty(new String[]{matchStatistics})) {
            tvQuiz.setText("");
            tvQuiz.setBackgroundResource(R.c.icon_big4);
        } else {
            tvQuiz.setText(matchStatistics);
            tvQuiz.setBackgroundResource(R.c.icon_big1);
        }
    }

    /**
     * Callbacks from the player to its host. Each call checks isCallbackNull first, except the
     * danmaku prepared call, which checks the field through the weak reference.
     */
    public interface PanelOptions {

        void onVolumeChanged(Float volume);

        void onRequestPortrait();

        void onOrientationChange();

        void onDanmakuPrepared();

        void onDanmakuToggled(boolean isOpen);

        boolean isPlayable();

        boolean onStalled(int id);

        boolean onPlayError(int what, int extra);

        void onSubmitQuiz(String count, int optionOne, int optionTwo);

        void onSendMessage(String content);

        void onRelease();

        void onPrepared();

        boolean isFinished();

        void onBackgroundChanged(boolean show, String matchId);

    }

    public void setVideoPlayCallback(PanelOptions callback) {
        Logger.logDebug("call setVideoPlayCallback(): videoPlayCallback = [%s]", callback);
        this.mVideoPlayerCallback = callback;
    }

    private PanelOptions mVideoPlayerCallback;


    public void setDanmaku(boolean danmaku) {
        this.isDanmakuOn = danmaku;
        updateDanmakuState();
    }

    /**
     * Keeps the danmaku view and the controller's danmaku toggle in step, and needs danmakuView to
     * be non-null.
     */
    private void updateDanmakuState() {
        if (isDanmakuOn) {
            danmakuView.show();
            videoController.setDanmaku(true);
        } else {
            danmakuView.hide();
            videoController.setDanmaku(false);
        }
    }


    /**
     * isFullScreen is set first because the quality mapping, panel layout and controller screen
     * mode that follow all read it.
     */
    public void setOrientation(boolean isEnterFullScreen) {
        Logger.logDebug("setOrientation() called with: isLandscape = [%s]", isEnterFullScreen);
        isFullScreen = isEnterFullScreen;
        updateVideoQuality();
        statusBar.setVisibility(isEnterFullScreen ? GONE : VISIBLE);
        showAllPanels();
        updateDanmakuState();
    }


    // Selects the same resolution in the list for the new screen mode, falling back to "流畅".
    private void updateVideoQuality() {
        if (videoGroups != null) {
            // currentVideoIndex still points into the list for the previous mode, so the name is
            // looked up in the other list. If neither the name nor the fallback is found, the
            // index and the controller are left unchanged. currentVideo itself is not replaced
            // here.
            int selIndex = currentVideoIndex;
            if (isFullScreen) {
                int index = findIndex(videoGroups.getResolutions(), videoGroups.getBackupResolutions().get(selIndex).getResolutionName());
                if (index == -1) {
                    index = findIndex(videoGroups.getResolutions(), "流畅");
                    if (index == -1)
                        return;
                }
                currentVideoIndex = index;
                videoController.setSrcList(videoGroups.getResolutions(), index);
            } else {
                int index = findIndex(videoGroups.getBackupResolutions(), videoGroups.getResolutions().get(selIndex).getResolutionName());
                if (index == -1) {
                    index = findIndex(videoGroups.getBackupResolutions(), "流畅");
                    if (index == -1)
                        return;
                }
                currentVideoIndex = index;
                videoController.setSrcList(videoGroups.getBackupResolutions(), index);
            }
        }
    }


    /**
     * A null groups is ignored. playPosition 0 means the live edge, so lastPlayPoint becomes the
     * whole duration so far. The controller shows the backup list while currentVideo comes from
     * the full list at the same index. setBeginRecordTime should already have run.
     */
    public void startPlay(VideoInfo groups, int selectIndex, int matchStatus) {
        if (groups != null) {

            this.playPosition = 0;
            lastPlayPoint = getDurationTime() - this.playPosition;

            videoGroups = groups;

            videoController.setSrcList(videoGroups.getBackupResolutions(), selectIndex);
            currentVideo = groups.getResolutions().get(selectIndex);
            currentVideoIndex = selectIndex;

            Logger.logDebug("%s startPlay() [%s] = ([%s] - [%s]) mCurVideoUrl = [%s]", TAG, lastPlayPoint, getDurationTime(), this.playPosition, currentVideo.getResolutionPath());
            doStartPlay(currentVideo.getResolutionPath(), -1, matchStatus);
        }
    }

    /**
     * matchStatus is stored before panels change because visibility depends on it. At -1 and 0 the
     * title and dimmed quiz are shown and auto-hide is cancelled. Status 0 also shows a tip
     * without buttons and restarts ticks, so updatePlayTime can catch the start of recording.
     * Status 1 needs a non-empty URL, clears the flags and loads it. Status 2 ends the recording.
     * Other values do nothing.
     */
    private void doStartPlay(String videoUrl, int bufferedPosition, int matchStatus) {

        Logger.logDebug("%s _startPlay() called with: path = [%s], matchStatus = [%s]", TAG, videoUrl, matchStatus);

        switch (matchStatus) {
            case -1: {
                this.matchStatus = -1;
                showOrHidePanel(true, false, false, true);
                handler.removeMessages(MSG_HIDE_CONTROL_PANNEL);
                break;
            }
            case 0: {
                this.matchStatus = 0;
                showOrHidePanel(true, false, false, true);
                handler.removeMessages(MSG_HIDE_CONTROL_PANNEL);
                showTips(null, false, false, true);
                stopPlayTimer();
                startPlayTimer();
                break;
            }
            case 1:
                if (TextUtils.isEmpty(videoUrl)) {
                    Logger.logError("%s videoUrl should not be null", TAG);
                    return;
                }
                this.matchStatus = 1;
                isPrepared = false;
                isCompleted = false;
                isError = false;
                hideTips();
                videoView.setVideoPath(videoUrl);
                resetHideTimer();
                break;
            case 2: {
                this.matchStatus = 2;
                isRecordEnded = true;
                showOrHidePanel(true, false, false, true);
                handler.removeMessages(MSG_HIDE_CONTROL_PANNEL);
                showTips(null, false, true, true);
                stopHideTimer(false);
                stopPlayTimer();
                break;
            }
        }
    }

    public boolean isInitialized() {
        return isInitialized;
    }


    /**
     * Restarts only when nothing is playing and mobile-data playback is allowed, and then hides
     * the thumbnail overlay.
     */
    public void resumePlay() {
        Logger.logDebug("%s video call resumePlay isPlaying： %s; Is4GCanPlay：%s;", TAG, videoView.isPlaying(), videoView.getIs4GCanPlay());
        if (!videoView.isPlaying() && videoView.getIs4GCanPlay()) {
            resumePlayback();
            flShowMatchBg.setVisibility(GONE);
            Logger.logDebug("%s video call resumePlay end", TAG);
        }
    }


    /**
     * If playback was blocked, setStopBackground(false) lifts the block before resumePlay checks
     * it.
     */
    public void netChangeResumePlay() {
        Logger.logDebug("%s video call netChangeResumePlay Is4GCanPlay：%s;", TAG, videoView.getIs4GCanPlay());
        if (!videoView.getIs4GCanPlay()) {
            hideTips();
            setStopBackground(false, "");
        }
        resumePlay();
    }

    /**
     * Shows all panels, stops ticks, then pauses and releases the player. Any exception is logged
     * and not rethrown.
     */
    public void stopPlay() {
        Logger.logDebug("%s video call stopPlay.", TAG);
        stopHideTimer(true);
        stopPlayTimer();

        try {
            if (videoView != null) {
                videoView.pause();
                videoView.release(false);
            }
        } catch (Exception e) {
            Logger.logError(e, "execution occurs error:" + e, new Object[0]);
        }
    }

    /**
     * Like stopPlay, but the pause and release run on an IO thread through RxThreadUtils.
     */
    public void stopPlayAndHide() {
        stopHideTimer(true);
        stopPlayTimer();
        RxThreadUtils.runOnIO(this::pauseVideo);
    }

    private void pauseVideo() {
        if (videoView != null) {
            videoView.pause();
            videoView.release(false);
        }
    }


    /**
     * The host is told and the resources are released only when a host is registered.
     */
    public void onDestroyView() {
        if (!isCallbackNull()) {
            mVideoPlayerCallback.onRelease();
            release();
        }
    }


    /**
     * Shows the match thumbnail without the replay icon, only when playback is allowed and the id
     * is non-empty.
     */
    public void showThumbnail(String matchId) {
        Logger.logDebug("%s video call showStopBg1 matchId：%s;Is4GCanPlay：%s", TAG, matchId, videoView.getIs4GCanPlay());
        if (videoView.getIs4GCanPlay() && StringArrayUtil.isNotEmpty(new String[]{matchId})) {
            String imgUrl = "http://video.example/ctrl/thumbnail?vid=" + matchId;
            ImageLoadUtil.loadImage(imgUrl, ivMatchBg);
            ivRePlay.setVisibility(GONE);
            flShowMatchBg.setVisibility(VISIBLE);
        }
    }

    /**
     * stop=true covers the video with the thumbnail and replay icon, hides the spinner and blocks
     * playback. false reverses all three. resumePlay reads the flag set on the last line.
     */
    public void setStopBackground(boolean stop, String matchId) {
        if (stop) {
            flShowMatchBg.setVisibility(VISIBLE);
            ivRePlay.setVisibility(VISIBLE);
            String imgUrl = "http://video.example/ctrl/thumbnail?vid=" + matchId;
            ImageLoadUtil.loadImage(imgUrl, ivMatchBg);
            progressBar.setVisibility(GONE);
        } else {
            flShowMatchBg.setVisibility(GONE);
            progressBar.setVisibility(VISIBLE);
        }
        videoView.setIs4GCanPlay(!stop);
        Logger.logDebug("%s video call showStopBg2 Is4GCanPlay：%s;", TAG, videoView.getIs4GCanPlay());
    }


    private boolean isCallbackNull() {
        return mVideoPlayerCallback == null;
    }

    /**
     * Exceptions thrown by the host are logged so that panel updates go on.
     */
    private void notifyBackground(boolean seekMode, String matchId) {
        try {
            if (!isCallbackNull()) {
                mVideoPlayerCallback.onBackgroundChanged(seekMode, matchId);
            }
        } catch (Exception e) {
            Logger.logError(e, "execution occurs error:" + e, new Object[0]);
        }
    }


    /**
     * Outside playback in portrait the title is forced visible, so the tips are padded below it.
     * Null or empty content keeps the previous text. Each button is enabled exactly when it is
     * visible, which re-arms the retry and playback buttons.
     */
    public void showTips(String content, final boolean isShowRetryBtn, final boolean isShowPlayBackBtn, boolean isHasTopBar) {

        Logger.logDebug("%s showTips() called with: tips = [%s] , isShowRetryBtn = [%s] , isShowPlayBackBtn = [%s] , isHasTopBar = [%s] ", TAG, content, isShowRetryBtn, isShowPlayBackBtn, isHasTopBar);
        Logger.logDebug("%s showTips() called with: mMatchStatus = [%s] ll_title.getVisibility() = [%s] , ll_controller.getVisibility() = [%s] ", TAG, matchStatus, llTitle.getVisibility(), llController.getVisibility());

        if (matchStatus != 1 && !isFullScreen) {
            flTips.setPadding(0, llTitle.getHeight(), 0, 0);
        } else {
            flTips.setPadding(0, 0, 0, 0);
        }

        if (!TextUtils.isEmpty(content)) {
            tipsText.setText(content);
        }
        btnRetry.setVisibility(isShowRetryBtn ? VISIBLE : GONE);
        btnRetry.setEnabled(isShowRetryBtn);

        btnPlayback.setVisibility(isShowPlayBackBtn ? VISIBLE : GONE);
        btnPlayback.setEnabled(isShowPlayBackBtn);

        flTips.setVisibility(VISIBLE);
    }

    private void hideTips() {
        flTips.setVisibility(GONE);
    }


    /**
     * Ticks and queued messages are removed before videoView is nulled, so no tick reaches it
     * afterward. From then on, isVideoViewNull makes hides and ticks no-ops. The activity
     * reference is dropped as well.
     */
    private void release() {
        stopPlayTimer();
        handler.removeCallbacksAndMessages(null);
        videoView.setVideoViewCallBack(null);
        videoView.releaseListeners();
        videoView.stopPlayback();
        videoView = null;

        danmakuView.removeAllDanmakus(true);
        danmakuView.b();
        danmakuView.release();
        danmakuView.setCallback(null);
        danmakuView.setOnDanmakuClickListener(null);

        activity = null;
    }


    // Restarts the stream at the last known position, passed to the server as "&t=".
    public void resumePlayback() {
        // The old player is released first. oldDuration is then folded into lastPlayPoint. For
        // example, begin 1000 and now 4600 give a duration of 3600. lastPlayPoint 1200 plus
        // oldDuration 300 gives 1500, so playPosition is 2100 and the URL ends in "&t=2100". A
        // negative offset uses the plain URL.
        if (videoView != null) {
            videoView.release(false);
        }
        if (currentVideo != null && !TextUtils.isEmpty(currentVideo.getResolutionPath())) {
            String videoUrl = currentVideo.getResolutionPath();
            lastPlayPoint += oldDuration;
            oldDuration = 0;
            playPosition = getDurationTime() - lastPlayPoint;
            doStartPlay(playPosition >= 0 ? videoUrl + "&t=" + playPosition : videoUrl, -1, matchStatus);
        } else {
            Logger.logInfo("%s 还未播放过，不能在上次播放位置继续播放", TAG);
        }
    }


    /**
     * Returns the first index whose resolution name StringArrayUtil.contains matches against key.
     * It returns -1 for a list CollectionUtils treats as empty or when nothing matches.
     */
    private static int findIndex(List<VideoUrl> urls, String key) {
        if (!CollectionUtils.isEmpty(urls)) {
            for (int i = 0; i < urls.size(); i++) {
                if (StringArrayUtil.contains(urls.get(i).getResolutionName(), key)) {
                    return i;
                }
            }
        }
        return -1;
    }


    public boolean isAutoHideController() {
        return isAutoHideController;
    }

    public void setIsAutoHideController(boolean needAutoHide) {
        isAutoHideController = needAutoHide;
    }

    public boolean isCollapsing() {
        return isCollapsing;
    }

    public void setIsCollapsing(boolean set) {
        isCollapsing = set;
    }

    public float getLiveVolume() {
        return mLiveVolume;
    }

    /**
     * A negative volume silences the player but keeps mLiveVolume, so unmuting restores it. Other
     * values are clamped to 0..1 and, when not muted and a player exists, go through sbVolume so
     * the bar follows. For example, 0.5 gives progress 127. If the bar already holds that value,
     * setProgress would not call its listener, so the player is set directly. Otherwise the value
     * is only stored, and onVideoPrepared applies it later.
     */
    public void setLiveVolume(float volume) {
        Logger.logDebug("%s current:%s, to:%s, mIsMute:%s", TAG, mLiveVolume, volume, mIsMute);
        if (volume < 0) {
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(0, 0);
            }
        } else {
            mLiveVolume = Math.min(1.0f, Math.max(0.0f, volume));
            if (!mIsMute && mediaPlayer != null) {
                int targetProgress = (int) (mLiveVolume * 255);
                if (targetProgress == sbVolume.getProgress()) {
                    Logger.logDebug("%s mMediaPlayer setVolume:%s", TAG, mLiveVolume);
                    mediaPlayer.setVolume(mLiveVolume, mLiveVolume);
                } else {
                    Logger.logDebug("%s sb_volume targetProgress:%s", TAG, targetProgress);
                    sbVolume.setProgress(targetProgress);
                }
            }
        }
    }

    /**
     * The class-wide lock and the state check make repeated mute calls a no-op.
     */
    public void setLiveVolumeMute() {
        Logger.logDebug("%s call setLiveVolumeMute(): ", TAG);
        synchronized (VideoPlayer.class) {
            if (!mIsMute) {
                mIsMute = true;
                setLiveVolume(-1);
            }
        }
    }

    public void setLiveVolumeNormal() {
        Logger.logDebug("%s call setLiveVolumeNormal(): ", TAG);
        synchronized (VideoPlayer.class) {
            if (mIsMute) {
                mIsMute = false;
                setLiveVolume(mLiveVolume);
            }
        }
    }

    /**
     * An empty name keeps the previous title. A non-empty url enables the URL text and the
     * background notifications in updateControllerVisibility.
     */
    public void setMatch(CharSequence match, String url) {
        Logger.logDebug("%s call setMatch(): match = [%s] path = [%s]", TAG, match, url);
        if (!TextUtils.isEmpty(match)) {
            tvMatchName.setText(match);
            Logger.logDebug("%s call setMatch2(): match = [%s]", TAG, match);
        }
        matchPath = url;
        tvVideoUrl.setText(url);
    }


    /**
     * Compares against estimated server time, so setBeginRecordTime should come first, otherwise
     * the lag is 0. An end time already passed marks the playback completed.
     */
    public void setEndRecordTime(long post_end_time) {
        this.serverEndRecordTime = post_end_time;
        Logger.logDebug("%s setEndRecordTime() called with: serverEndRecordTime = [%s] ,getNowTime = [%s] ", TAG, serverEndRecordTime, getNowTime());

        if (serverEndRecordTime < getNowTime()) {
            Logger.logDebug("%s setEndRecordTime() called with: isCompletion = true", TAG);
            isCompleted = true;
        }
    }



    /**
     * Both times are in seconds. For example, now_time 50000 with 1200 s since boot gives a lag of
     * 48800.
     */
    public void setBeginRecordTime(long startRecordTime, long now_time) {
        Logger.logDebug("%s setBeginRecordTime() called with: serverBeginRecordTime = [%s] , nowServerTime = [%s], getBootTimeNow() = [%s]", TAG, startRecordTime, now_time, getBootTimeNow());

        this.serverBeginRecordTime = startRecordTime;
        this.serverTimeLag = now_time - getBootTimeNow();
    }


    // Server time in seconds, estimated from the local clock plus the measured lag.
    private long getNowTime() {
        Logger.logVerbose(" %s getNowTime() called with: getBootTimeNow()[%s] ,mServerBeginRecordTime[%s] ,mServerAndPhoneTimeLag[%s]", TAG, getBootTimeNow(), serverBeginRecordTime, serverTimeLag);
        return getBootTimeNow() + serverTimeLag;

    }

    /**
     * elapsedRealtime keeps counting during deep sleep and is not changed by wall-clock edits. It
     * is truncated to whole seconds here.
     */
    private long getBootTimeNow() {
        return SystemClock.elapsedRealtime() / 1000;
    }

    // Seconds recorded so far, or the whole recording once it has ended.
    private long getDurationTime() {
        if (!isRecordEnded) {
            return getNowTime() - serverBeginRecordTime;
        } else {
            return serverEndRecordTime - serverBeginRecordTime;
        }
    }


    /**
     * In full screen an open drawer or bottom view is simply closed. Otherwise visible controls
     * are hidden, and with none visible, all panels are shown with the auto-hide timer.
     */
    private void showOrHideAllPanel() {
        Logger.logDebug("showOrHideAllPanel() called with: ");

        if (isFullScreen && (drawerLayout.isDrawerOpen(flRightDrawer) || (flBottomView.getVisibility() == VISIBLE))) {
            updateRightDrawer(false);
            updateBottomView(false);
        } else if (llController.getVisibility() == VISIBLE || llAdjust.getVisibility() == VISIBLE) {
            hideControllers();
        } else {
            showAllPanels();
        }
    }

    /**
     * Title visibility is decided by updateTitleVisibility, and the quiz and gift buttons dim.
     * Once released, this does nothing.
     */
    private void hideControllers() {
        if (!isVideoViewNull()) {
            showOrHidePanel(false, false, false, true);
        }
    }

    private void showAllPanels() {
        showOrHidePanel(true, true, true, false);
        resetHideTimer();
    }


    /**
     * This always closes the right drawer and bottom view, so callers that want them open must
     * open them afterwards. Screen mode 2 is passed in full screen and 1 otherwise, and any
     * controller popup is dismissed.
     */
    private void showOrHidePanel(boolean isShowTitle, boolean isShowController, boolean isShowAdjust, boolean isShowQuiz) {
        Logger.logDebug("showOrHidePanel() called isShowTitle = [%s], isShowController = [%s], isShowAdjust = [%s]", isShowTitle, isShowController, isShowAdjust);
        updateTitleVisibility(isShowTitle);
        Logger.logDebug("%s VideoPath mIsFullScreenMode =[%s] isShowControllerPannel = [%s]", TAG, isFullScreen, isShowController);
        updateControllerVisibility(isShowController);
        updateAdjustPanel(isShowAdjust);
        updateQuizGiftPanel(isShowQuiz);
        updateRightDrawer(false);
        updateBottomView(false);

        if (isFullScreen) {
            videoController.setScreenMode(2);
        } else {
            videoController.setScreenMode(1);
        }
        videoController.hidePopup();
    }

    /**
     * In portrait the title stays visible whenever the match is not in status 1.
     */
    private void updateTitleVisibility(boolean isShowTitle) {
        boolean showTitle = isShowTitle;
        if (!isFullScreen && matchStatus != 1) {
            showTitle = true;
        }
        llTitle.setVisibility(showTitle ? VISIBLE : GONE);
    }


    /**
     * The controller shows only in status 1. In portrait an open quiz input is replaced by the
     * controller. With a matchPath set, the URL text follows the controller in full screen, while
     * in portrait the host is told instead.
     */
    private void updateControllerVisibility(boolean isShowController) {
        boolean showController = isShowController;
        if (matchStatus != 1) {
            showController = false;
        }
        llController.setVisibility(showController ? VISIBLE : GONE);
        if (!isFullScreen) {
            if (llQuizInput.getVisibility() == VISIBLE) {
                llQuizInput.setVisibility(GONE);
                videoController.setVisibility(VISIBLE);
            }
        }

        if (!TextUtils.isEmpty(matchPath)) {
            if (isFullScreen) {
                tvVideoUrl.setVisibility(showController ? VISIBLE : GONE);
                notifyBackground(false, matchPath);
            } else {
                tvVideoUrl.setVisibility(GONE);
                notifyBackground(showController, matchPath);

            }
        }
    }

    private void updateAdjustPanel(boolean isShowAdjust) {
        if (isShowAdjust) {
            llAdjust.setVisibility(VISIBLE);
            setupAdjustPanel(isFullScreen);
        } else {
            llAdjust.setVisibility(GONE);
        }
    }

    /**
     * The row exists only in full screen. Alpha 0.5 marks the state the quiz and gift click
     * handlers treat as dimmed.
     */
    private void updateQuizGiftPanel(boolean isShowQuizGift) {

        if (isFullScreen) {
            llQuizGift.setVisibility(VISIBLE);
            if (isShowQuizGift) {
                tvQuiz.setAlpha(0.5f);
                tvGift.setAlpha(0.5f);
            } else {
                tvQuiz.setAlpha(1.0f);
                tvGift.setAlpha(1.0f);
            }
        } else {
            llQuizGift.setVisibility(GONE);
        }
    }


    /**
     * Opens only in full screen with the drawer closed. Every other call closes an open drawer,
     * including a request to open one that is already open.
     */
    private void updateRightDrawer(boolean isShowOpen) {
        if (isFullScreen && isShowOpen && !drawerLayout.isDrawerOpen(flRightDrawer)) {
            drawerLayout.openDrawer(flRightDrawer);
        } else if (drawerLayout.isDrawerOpen(flRightDrawer)) {
            drawerLayout.closeDrawer(flRightDrawer);
        }
    }

    /**
     * Closing a visible bottom view in full screen restarts the auto-hide. Outside full screen the
     * view is always hidden.
     */
    private void updateBottomView(boolean isShowBottomView) {
        if (isFullScreen && !isShowBottomView && flBottomView.getVisibility() == VISIBLE) {
            resetHideTimer();
        }

        if (isFullScreen && isShowBottomView) {
            flBottomView.setVisibility(VISIBLE);
        } else {
            flBottomView.setVisibility(GONE);
        }
    }

    /**
     * Full screen uses a larger panel with progress and brightness rows and 14 sp labels. Portrait
     * uses a compact panel with only volume and voice and 12 sp labels.
     */
    private void setupAdjustPanel(boolean isFullScreenMode) {
        if (isFullScreenMode) {
            FrameLayout.LayoutParams ll_adjustParams = (FrameLayout.LayoutParams) llAdjust.getLayoutParams();
            ll_adjustParams.width = ViewUtils.getDimensionPixelSize(R.b.dp_310);
            ll_adjustParams.height = ViewUtils.getDimensionPixelSize(R.b.dp_160);
            ll_adjustParams.setMargins(0, 0, 0, ViewUtils.getDimensionPixelSize(R.b.dp_10));
            tvVolume.setTextSize(14);
            tvVoice.setTextSize(14);
            llProgress.setVisibility(VISIBLE);
            llBrightness.setVisibility(VISIBLE);
        } else {
            FrameLayout.LayoutParams ll_adjustParams = (FrameLayout.LayoutParams) llAdjust.getLayoutParams();
            ll_adjustParams.width = ViewUtils.getDimensionPixelSize(R.b.dp_190);
            ll_adjustParams.height = ViewUtils.getDimensionPixelSize(R.b.dp_76);
            ll_adjustParams.setMargins(0, ViewUtils.getDimensionPixelSize(R.b.dp_14), 0, 0);

            tvVolume.setTextSize(12);
            tvVoice.setTextSize(12);
            llProgress.setVisibility(GONE);
            llBrightness.setVisibility(GONE);
        }
    }


    private void showControllerAlways() {
        Logger.logDebug("%s HideTimer VideoPath showControllerAlways mIsFullScreenMode = [%s]", TAG, isFullScreen);
        // The pending hide is dropped, so the controller stays until the next resetHideTimer.
        // This path skips the matchStatus check in updateControllerVisibility.
        handler.removeMessages(MSG_HIDE_CONTROL_PANNEL);
        llController.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(matchPath)) {
            if (isFullScreen) {
                tvVideoUrl.setVisibility(VISIBLE);
            } else {
                if (!isCallbackNull()) {
                    mVideoPlayerCallback.onBackgroundChanged(true, matchPath);
                }
            }
        }
    }


    /**
     * Before recording starts, the time text shows server now. In the second that now equals
     * begin, playback starts from the start. Afterwards the text shows begin plus the play point,
     * for example 1000 + (1500 + 20) = 2520.
     */
    private void updatePlayTime() {
        if (!isVideoViewNull()) {
            if (serverBeginRecordTime > getNowTime()) {
                long liveTime = getNowTime();
                videoController.updateTimeText(liveTime, 0);

            } else {
                // recording starts now: begin playback from the start
                if (serverBeginRecordTime == getNowTime()) {
                    playPosition = getDurationTime();
                    lastPlayPoint = 0;
                    doStartPlay(currentVideo.getResolutionPath(), 0, 1);
                    hideTips();
                }
                Logger.logVerbose("update playTime setTextTime getDurationTime()[%s] mLastPlayPointTime[%s], mOldDuration[%s], mServerBeginRecordTime[%s] ", getDurationTime(), lastPlayPoint, oldDuration, serverBeginRecordTime);

                videoController.updateTimeText(serverBeginRecordTime + (lastPlayPoint + oldDuration), 0);
            }
        }
    }

    /**
     * The bar position is the play point as a share of the duration, times the maximum. For
     * example, 1800 of 3600 with a maximum of 1000 gives 500. The buffer is always 0.
     */
    private void updateProgress() {
        if (!isVideoViewNull() && serverBeginRecordTime <= getNowTime()) {
            checkPlayingStatus();
            float pos = (lastPlayPoint + oldDuration) / ((float) getDurationTime()) * videoController.getProgressMax();
            videoController.setProgressAndBuffer((int) pos, 0);
        }
    }

    // Shows the loading indicator while the playback position does not advance.
    private void checkPlayingStatus() {
        if (!isVideoViewNull()) {
            // The position is compared in whole seconds. A stall passes the growing stallCount to
            // the host. Movement resets the count, reports 0 to the host and records the new
            // position in oldDuration, which feeds the play point.
            int curDuration = (videoView.getCurrentPosition() / 1000);
            if (curDuration == oldDuration && videoView.isPlaying()) {
                progressBar.setVisibility(VISIBLE);
                if (!isCallbackNull()) {
                    if (!mVideoPlayerCallback.onStalled(stallCount)) {
                        if (progressBar.getVisibility() == VISIBLE) {
                            if ((stallCount % 6) == 0) {
                            }
                        }
                    }
                }
                stallCount++;
            } else {
                stallCount = 1;
                progressBar.setVisibility(GONE);
                if (!isCallbackNull()) {
                    mVideoPlayerCallback.onStalled(0);
                }
                oldDuration = curDuration;
            }
        }
    }

    /**
     * Removing the old message first keeps only one hide pending, and it fires 5000 ms after the
     * latest call.
     */
    private void resetHideTimer() {
        Logger.logDebug("resetHideTimer() called ");
        if (isAutoHideController()) {
            handler.removeMessages(MSG_HIDE_CONTROL_PANNEL);
            handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROL_PANNEL, 5000);
        }
    }

    /**
     * Cancels the pending hide, then either shows every panel, with a new hide timer, or hides the
     * controls at once.
     */
    private void stopHideTimer(boolean isShowAllPanel) {
        Logger.logDebug("stopHideTimer() called with: isShowAllPanel = [%s]", isShowAllPanel);

        handler.removeMessages(MSG_HIDE_CONTROL_PANNEL);
        if (isShowAllPanel) {
            showAllPanels();
        } else {
            hideControllers();
        }
    }

    /**
     * The first tick fires at once and then one fires every 1000 ms on the Timer thread. The
     * fields are replaced without cancelling an earlier timer, so callers stop the old one first,
     * as doStartPlay does, or check playTimer, as onVideoPrepared does.
     */
    private void startPlayTimer() {
        playTimer = new Timer();
        playTimerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
            }
        };
        playTimer.schedule(playTimerTask, 0, 1000);
    }

    /**
     * Cancels and clears both the task and the timer, and does nothing when none is running.
     */
    private void stopPlayTimer() {
        if (playTimerTask != null) {
            playTimerTask.cancel();
            playTimerTask = null;
        }
        if (playTimer != null) {
            playTimer.cancel();
            playTimer = null;
        }
    }


}
