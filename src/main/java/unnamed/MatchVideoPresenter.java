/*
 * Drives a match video view. When a view is set, it reads the saved danmaku preference on IO, then
 * registers the player callbacks on the UI thread. loadMatch polls every 200 ms until the player
 * is initialized. startPlayback then appends the device uid to each stream URL, runs it through
 * the DNS helper and stores the rewritten match. initStreams builds the main and backup resolution
 * lists, fetches server time and starts play with a status code from resolveMatchStatus. Danmaku
 * that arrive before danmaku playback wait in danmakuQueue until the player reports it is ready,
 * and onDetach drops both the queue and the held view.
 */
package unnamed;

import rx.Observable;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.R;
import com.braviro.bobo.protocol.channel.PBLiveChannel;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.match.PBMatchStatus;
import com.braviro.bobo.view.VideoPlayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 封装视频状态切换、播放器设置等
 */
public class MatchVideoPresenter extends ValueHolder<VideoView> {


    /**
     * Set by loadMatch, then replaced in setMatchAndInit by the copy with rewritten URLs;
     * initStreams, resolveMatchStatus and checkNetworkToast read whichever copy is current.
     */
    private PBMatch match;
    /**
     * Filled by addDanmaku while danmaku are not playing, drained by onDanmakuPrepared and cleared
     * by onDetach; the concurrent queue lets adds and polls interleave.
     */
    ConcurrentLinkedQueue<StreamConfig> danmakuQueue = new ConcurrentLinkedQueue<>();

    public MatchVideoPresenter(VideoView videoView) {
        super(videoView);
    }

    /**
     * Assigned in configurePlayer from the view's context. The orientation and back callbacks and
     * onConfigurationChanged use it, so they depend on configurePlayer having run.
     */
    Activity activity;


    @Override
    protected void onValueChanged() {
        // Each time the held view changes, the preference read moves to an IO thread;
        // startVideoCheck then hops back to the UI thread for player setup.
        RxThreadUtils.runOnIO(this::startVideoCheck);
    }

    final void startVideoCheck() {
        // Read on the thread that runs this method, then handed to the UI thread because
        // configurePlayer touches views.
        final boolean autoDanmakuSwitch = AppContext.component().userSession().isVideoDanmukuEnabled();
        RxThreadUtils.runOnUi(() -> setDanmakuEnabled(autoDanmakuSwitch));
    }

    private void setDanmakuEnabled(boolean isOpenDanmuku) {
        configurePlayer(isOpenDanmuku);
    }

    /**
     * Every callback below first checks getValue(), because onDetach clears the held view while
     * the player can still call back.
     */
    private void configurePlayer(boolean isOpenDanmuku) {
        activity = getValue().getContext();
        getValue().getVideoPlayer().setActivity(activity);
        getValue().getVideoPlayer().setVideoPlayCallback(new VideoPlayer.PanelOptions() {
            @Override
            public void onRelease() {
                if (getValue() != null) {
                    Logger.logDebug("onClosePlayer");
                }
            }

            @Override
            public boolean isFinished() {
                // Shows the network error view on completion and still reports not handled.
                boolean isHandled = false;
                if (getValue() != null) {
                    Logger.logDebug("onCompletion");
                    getValue().showNetworkError();
                    isHandled = false;
                }
                return isHandled;
            }

            @Override
            public boolean onPlayError(int what, int extra) {
                if (getValue() != null) {
                    Logger.logError("onError() called with: what = [" + what + "], extra = [" + extra + "]");
                }
                return false;
            }

            @Override
            public boolean onStalled(int duration) {
                boolean isHandled = false;
                // Only a stall longer than 30 gets an explicit resume and counts as handled; for
                // example 31 resumes, while 30 returns false and leaves the stall to the player.
                if (getValue() != null && duration > 30) {
                    getValue().getVideoPlayer().resumePlayback();
                    isHandled = true;
                }
                return isHandled;
            }

            @Override
            public void onPrepared() {
                if (getValue() != null) {
                    Logger.logDebug("video view onPrepared.");
                }
                if (getValue() != null) {
                    getValue().onVideoPrepared();
                }
            }

            @Override
            public void onOrientationChange() {
                if (getValue() != null) {
                    Logger.logDebug("onChangeOrientation");
                    // Landscape flips to portrait; any other requested orientation, including
                    // unspecified, hides the keyboard first and then forces landscape.
                    int requestedOrientation = activity.getRequestedOrientation();
                    if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        DeviceUtils.hideKeyboard(activity);
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                }
            }

            @Override
            public void onRequestPortrait() {
                if (getValue() != null) {
                    Logger.logDebug("onBackButtonClick");
                    // Finishes the hosting activity instead of changing orientation.
                    activity.finish();
                }
            }

            @Override
            public boolean isPlayable() {
                if (getValue() != null) {
                    Logger.logDebug("LiveChat_video_onRetryClick");
                    getValue().hideControls();
                }
                // Always reports playable, after hiding the controls when a view is present.
                return true;
            }

            @Override
            public void onDanmakuPrepared() {
                if (getValue() != null) {
                    Logger.logDebug("call onDanmakuPrepared(), mDanmakuQueue size:%s", danmakuQueue.size());
                    // Drains items that addDanmaku buffered while the danmaku layer was not
                    // playing. Items are taken one at a time, so the queue can be refilled while
                    // they are sent.
                    if (CollectionUtils.isNotEmpty(danmakuQueue)) {
                        List<StreamConfig> drained = new ArrayList<>();
                        StreamConfig item;
                        while ((item = danmakuQueue.poll()) != null) {
                            drained.add(item);
                        }
                        // The whole drained batch goes out as one list on a background thread
                        // through showDanmaku.
                        showDanmaku(drained);
                    }
                }
            }

            @Override
            public void onDanmakuToggled(boolean isOpen) {
                if (getValue() != null) {
                    Logger.logDebug("on_SwitchDanmaku, isOpen:%s", isOpen);
                    // Saved on IO, so the next startVideoCheck opens danmaku in the state the user
                    // last chose.
                    RxThreadUtils.runOnIO(() -> AppContext.component().userSession().setVideoDanmukuEnabled(isOpen));
                }
            }

            @Override
            public void onVolumeChanged(Float volume) {
                if (getValue() != null) {
                    Logger.logDebug("call saveUserVolume(): volume = [%s]", volume);
                    // The Float is unboxed inside the IO task, when the task runs.
                    RxThreadUtils.runOnIO(() -> AppContext.component().userSession().saveVideoVolume(volume.floatValue()));
                }
            }

            @Override
            public void onBackgroundChanged(boolean isStop, String matchId) {
                if (getValue() != null) {
                    // Errors from the view are logged here and do not reach the player.
                    try {
                        getValue().showLoading(isStop, matchId);
                    } catch (Exception e) {
                        Logger.logError(e, "execution occurs error:" + e);
                    }
                }
            }

            @Override
            public void onSubmitQuiz(String s, int visibility, int isLive) {
                if (getValue() != null) {
                    getValue().showVideo(s, visibility, isLive);
                }
            }

            @Override
            public void onSendMessage(String s) {
                if (getValue() != null) {
                    getValue().showTitle(s);
                }
            }

        });
        getValue().getVideoPlayer().setIsAutoHideController(true);
        Logger.logDebug("set_Danmaku, isOpenDanmuku:%s", isOpenDanmuku);
        getValue().getVideoPlayer().setDanmaku(isOpenDanmuku);
    }

    /**
     * Stores the argument even when it is null, then returns before polling if either the match or
     * the view is missing. The interval below stops at the first tick where the player is
     * initialized, and completion leads to onVideoPrepared.
     */
    public void loadMatch(final PBMatch pbMatch) {
        Logger.logDebug(pbMatch);
        this.match = pbMatch;
        if (this.match == null || getValue() == null) {
            Logger.logError("missing PBMatch.");
            return;
        }
        // 每200ms检查一次播放器是否已准备好
        Observable.interval(0, 200, TimeUnit.MILLISECONDS)
                .takeWhile(interval -> !isVideoPrepared(interval))
                .compose(getValue().createTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MatchVideoPresenter::logVideoNotReady, this::onIntervalError, this::onVideoPrepared);
    }

    private Boolean isVideoPrepared(Long interval) {
        boolean isPrepared = false;
        // Reports not prepared while the view or its player is missing, so polling keeps going.
        if (getValue() != null && getValue().getVideoPlayer() != null) {
            Logger.logDebug("check video prepared:%s", getValue().getVideoPlayer().isInitialized());
            isPrepared = getValue().getVideoPlayer().isInitialized() ? true : false;
        }
        return isPrepared;
    }

    /**
     * onNext of the polling interval: one log per tick before the player is ready.
     */
    private static void logVideoNotReady(Long interval) {
        Logger.logDebug("video not ready, interval:%s", interval);
    }

    /**
     * An interval error still moves on to startPlayback, so playback is tried without a confirmed
     * initialized player.
     */
    private void onIntervalError(Throwable throwable) {
        Logger.logError(throwable, "failed to interval for checking video:" + throwable);
        startPlayback();
    }

    /**
     * onCompleted of the polling stream; takeWhile ends the stream once, so this runs once per
     * loadMatch.
     */
    final void onVideoPrepared() {
        Logger.logDebug("video prepared:%s", getValue().getVideoPlayer().isInitialized());
        startPlayback();
    }

    private void startPlayback() {
        Logger.logDebug("readyToPlay");
        // Suffix added to each stream URL; for example "a" becomes "a?uid=" followed by the device
        // UUID.
        final String uid = "?uid=" + DeviceUuidFactory.getDeviceUuid(getValue().getContext());

        if (getValue() != null) {
            if (TextUtils.isEmpty(match.liveChannel.copyrightUrl)) {
                getValue().getVideoPlayer().setMatch(null, null);
            } else {
                getValue().getVideoPlayer().setMatch(null, match.liveChannel.copyrightUrl);
            }
        }

        // The rewrite happens inside map, so it runs on whatever thread
        // RxThreadUtils.ioToMainThread gives the upstream, and the result reaches setMatchAndInit.
        final Observable<PBMatch> observable = Observable.just(this.match)
                .map(pbMatch -> buildMatchWithUrls(uid, pbMatch));

        observable.compose(RxThreadUtils.ioToMainThread())
                .compose(getValue().createTransformer())
                .subscribe(this::setMatchAndInit, MatchVideoPresenter::logInitError);
    }

    private PBMatch buildMatchWithUrls(String uid, PBMatch sourceMatch) {
        // Copies this.match and replaces all nine stream URL fields (url, url1–url4,
        // urlCompact1–urlCompact4). Each source URL gets the uid suffix before transformUrl, and
        // an empty one is passed on as null.
        return new PBMatch.Builder(this.match)
                .liveChannel(new PBLiveChannel.Builder(this.match.liveChannel)
                        .url(AppContext.component().dnsHelper()
                                .transformUrl(appendUid(sourceMatch.liveChannel.url, uid)))
                        .url1(AppContext.component().dnsHelper()
                                .transformUrl(appendUid(sourceMatch.liveChannel.url1, uid)))
                        .url2(AppContext.component().dnsHelper()
                                .transformUrl(appendUid(sourceMatch.liveChannel.url2, uid)))
                        .url3(AppContext.component().dnsHelper()
                                .transformUrl(appendUid(sourceMatch.liveChannel.url3, uid)))
                        .url4(AppContext.component().dnsHelper()
                                .transformUrl(appendUid(sourceMatch.liveChannel.url4, uid)))
                        .urlCompact1(AppContext.component().dnsHelper()
                                .transformUrl(appendUid(sourceMatch.liveChannel.urlCompact1, uid)))
                        .urlCompact2(AppContext.component().dnsHelper()
                                .transformUrl(appendUid(sourceMatch.liveChannel.urlCompact2, uid)))
                        .urlCompact3(AppContext.component().dnsHelper()
                                .transformUrl(appendUid(sourceMatch.liveChannel.urlCompact3, uid)))
                        .urlCompact4(AppContext.component().dnsHelper()
                                .transformUrl(appendUid(sourceMatch.liveChannel.urlCompact4, uid)))
                        .build())
                .build();
    }

    private void setMatchAndInit(PBMatch pbMatch) {
        // Swaps in the rewritten copy before initStreams, which reads the URLs from match.
        this.match = pbMatch;
        if (getValue()  != null) {
            initStreams();
        }
    }

    private static void logInitError(Throwable throwable) {
        Logger.logError(throwable, "failed to handle init video-presenter:" + throwable);
    }

    private String appendUid(String url, String uid) {
        // Null or empty URLs stay null rather than becoming a bare "?uid=" string.
        if (StringUtils.isAnyEmpty(url)) {
            return null;
        }
        return url + uid;
    }

    /**
     * Only url2, url3 and url4 feed the main list, in that order, labelled as the three quality
     * names. The order matters because indexOfQuality returns a list position.
     */
    private void initStreams() {
        final ArrayList<VideoUrl> videoPlayList = new ArrayList<>();
        final ArrayList<VideoUrl> videoBackupPlayList = new ArrayList<>();

        if (StringUtils.allNotEmpty(match.liveChannel.url2)) {
            addUrl(videoPlayList, "标清", match.liveChannel.url2);
        }
        if (StringUtils.allNotEmpty(match.liveChannel.url3)) {
            addUrl(videoPlayList, "高清", match.liveChannel.url3);
        }
        if (StringUtils.allNotEmpty(match.liveChannel.url4)) {
            addUrl(videoPlayList, "超清", match.liveChannel.url4);
        }

        Logger.logDebug(videoPlayList);

        // When all three compact URLs are null, the backup list reuses the main list's entries.
        // Otherwise it holds only the non-empty compact URLs, which can leave it empty.
        if (match.liveChannel.urlCompact2 == null
                && match.liveChannel.urlCompact3 == null
                && match.liveChannel.urlCompact4 == null) {
            videoBackupPlayList.addAll(videoPlayList);
        } else {
            if (StringUtils.allNotEmpty(match.liveChannel.urlCompact2)) {
                addUrl(videoBackupPlayList, "标清", match.liveChannel.urlCompact2);
            }
            if (StringUtils.allNotEmpty(match.liveChannel.urlCompact3)) {
                addUrl(videoBackupPlayList, "高清", match.liveChannel.urlCompact3);
            }
            if (StringUtils.allNotEmpty(match.liveChannel.urlCompact4)) {
                addUrl(videoBackupPlayList, "超清", match.liveChannel.urlCompact4);
            }
        }

        Logger.logDebug(videoBackupPlayList);

        // Position of the 标清 entry in the backup list. For [高清, 超清] there is no match and the
        // result is size − 1 = 1; an empty list gives 0.
        int defaultQuality = indexOfQuality(videoBackupPlayList, "标清");

        final VideoInfo info = new VideoInfo();
        info.setName(match.liveChannel.name);
        info.setResolutions(videoPlayList);
        info.setBackupResolutions(videoBackupPlayList);
        // 比赛开始时间
        final long startTime = DateFormats.parseDate(DateFormats.FULL_COMPACT_FORMAT, match.matchDate).getTime();
        AppContext.component().leagueManager().fetchLeagues(new ResultSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // The string from fetchLeagues is parsed as the server's current time, and that
                // time is used instead of the device clock.
                final long nowTime = AppContext.component().matchManager().parseServerTime(s);

                Logger.logDebug("getServerTime mPbMatch.matchDate:%d mPbMatch.matchDate:%s startTime:%s nowTime:%s %d", match.status, match.matchDate, new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(startTime)), new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(nowTime), nowTime);
                // The player takes seconds; for example a start of 1,000,000 ms becomes 1000, and
                // the end time below is 1000 + 15 × 600 = 10000.
                getValue().getVideoPlayer().setBeginRecordTime(startTime / 1000, nowTime / 1000);
                getValue().getVideoPlayer().setEndRecordTime(startTime / 1000 + 15 * 600);
                // resolveMatchStatus runs as an argument, so its stopPlay and tip calls happen
                // before startPlay is invoked.
                getValue().getVideoPlayer().startPlay(info, defaultQuality, resolveMatchStatus(match));
                // With false, a mobile connection never resumes playback here; only the
                // disconnected branch can act.
                checkNetworkToast(false);
            }

            @Override
            public void onFailure(String errCode) {
                super.onFailure(errCode);
                Logger.logError("failed to handle init startPlay video: %s", errCode);
            }
        });
    }

    // 1 可播放, 0 未开始/待定/推迟, -1 腰斩/取消/中断, 2 已结束
    private int resolveMatchStatus(final PBMatch pbMatch) {
        int status0 = 1;
        Logger.logDebug("getMatchStatus() called with: pbMatch.status = [%s] ", pbMatch.status);
        if (pbMatch.status.intValue() == PBMatchStatus.NOT_START.getValue()) {
            getValue().getVideoPlayer().stopPlay();
            getValue().getVideoPlayer().showTips("比赛未开始，暂无视频", false, false, true);
            status0 = 0;
        } else if (pbMatch.status.intValue() == PBMatchStatus.TBD.getValue()) {
            getValue().getVideoPlayer().stopPlay();
            getValue().getVideoPlayer().showTips("比赛待定中，暂无视频", false, false, true);
            status0 = 0;
        } else if (pbMatch.status.intValue() == PBMatchStatus.POSTPONE.getValue()) {
            getValue().getVideoPlayer().stopPlay();
            getValue().getVideoPlayer().showTips("比赛时间推迟，暂无视频", false, false, true);
            status0 = 0;
        } else if (pbMatch.status.intValue() == PBMatchStatus.CUT.getValue()) {
            getValue().getVideoPlayer().stopPlay();
            getValue().getVideoPlayer().showTips("比赛已腰斩，暂无视频", false, false, true);
            status0 = -1;
        } else if (pbMatch.status.intValue() == PBMatchStatus.CANCEL.getValue()) {
            getValue().getVideoPlayer().stopPlay();
            getValue().getVideoPlayer().showTips("比赛已取消，暂无视频", false, false, true);
            status0 = -1;
        } else if (pbMatch.status.intValue() == PBMatchStatus.SUSPEND.getValue()) {
            getValue().getVideoPlayer().stopPlay();
            getValue().getVideoPlayer().showTips("比赛已中断，暂无视频", false, false, true);
            status0 = -1;
        } else if (pbMatch.status.intValue() == PBMatchStatus.FINISH.getValue()) {
            getValue().getVideoPlayer().stopPlay();
            // The only branch that passes true as the second flag to showTips.
            getValue().getVideoPlayer().showTips("比赛已经结束", false, true, true);
            status0 = 2;
        }
        return status0;

    }

    /**
     * Entries keep insertion order; a null or empty URL adds nothing.
     */
    private void addUrl(ArrayList<VideoUrl> videoList, String playName, String url) {
        Logger.logDebug("call addUrl(): list = [%s], name = [%s], url = [%s]", videoList, playName, url);
        if (!StringUtils.allNotEmpty(url)) {
            return;
        }
        VideoUrl videoUrl = new VideoUrl();
        videoUrl.setResolutionName(playName);
        videoUrl.setResolutionPath(url);
        videoList.add(videoUrl);
    }

    /**
     * Returns the first entry whose name matches; with no match it falls back to the last index,
     * and an empty or null list gives 0.
     */
    private int indexOfQuality(ArrayList<VideoUrl> videoBackupPlayList, String name) {
        int index = 0;
        if (CollectionUtils.isEmpty(videoBackupPlayList)) {
            return index;
        }
        int size = videoBackupPlayList.size();
        for (int i = 0; i < size; i++) {
            VideoUrl videoUrl = videoBackupPlayList.get(i);
            if (StringUtils.isEqual(videoUrl.getResolutionName(), name)) {
                index = i;
                return index;
            }
        }
        return CollectionUtils.size(videoBackupPlayList) - 1;

    }

    /**
     * 检查网络状态（默认如果状态不通,Toast提示）
     */
    public void checkNetworkToast(boolean isWifiToast) {

        // Network handling applies only to a playable match (status code 1). When disconnected,
        // play stops, the player is marked stopped in the background for this matchId, and a toast
        // is shown. On a mobile connection, play resumes only when isWifiToast is true.
        if (match != null && match.status != null && resolveMatchStatus(match) == 1) {
            if (!NetworkUtils.isConnected(getValue().getContext())) {
                Logger.logDebug("networkToast:%s", isWifiToast);
                getValue().getVideoPlayer().stopPlay();
                getValue().getVideoPlayer().setStopBackground(true, match.matchId);
                ToastUtils.showCenterToast(R.string.network_not_reachable_please_check_network_settings);
            } else if (NetworkUtils.getNetworkType(getValue().getContext()) == NetworkUtils.NetworkType.MOBILE && isWifiToast) {
                getValue().getVideoPlayer().netChangeResumePlay();
            }
        }
    }

    /**
     * Reads the activity's current configuration rather than newConfig. Landscape shows the empty
     * view and portrait hides it, and nothing happens until configurePlayer has set activity.
     * Exceptions are logged and do not propagate.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            if (activity != null
                    && activity.getResources() != null
                    && activity.getResources().getConfiguration() != null) {
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    getValue().showEmpty();
                } else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    getValue().hideEmpty();
                }
            }
        } catch (Exception e) {
            Logger.logError(e, "execution occurs error:" + e);
        }
    }

    /**
     * Empty lists are ignored. Without a player or while danmaku is not playing, items wait in
     * danmakuQueue until onDanmakuPrepared.
     */
    public void addDanmaku(List<StreamConfig> list) {
        if (!CollectionUtils.isEmpty(list)) {
            // Only a player that is playing danmaku gets items directly; a missing player also
            // leads to buffering.
            if (getValue().getVideoPlayer() != null && getValue().getVideoPlayer().isDanmakuPlaying()) {
                showDanmaku(list);
            } else {
                danmakuQueue.addAll(list);
            }
        }
    }

    private void showDanmaku(List<StreamConfig> list) {
        // Runs on a ThreadUtils worker, so addDanmakus is called off the caller's thread.
        ThreadUtils.submit(() -> sendDanmakuList(list));
    }

    private void sendDanmakuList(List danmakuList) {
        // A player that is gone by the time the task runs simply drops the batch.
        if (getValue().getVideoPlayer() != null) {
            getValue().getVideoPlayer().addDanmakus(danmakuList);
        }
    }

    /**
     * Clears buffered danmaku, then the held view, after which every callback guarded by
     * getValue() does nothing.
     */
    public void onDetach() {
        Logger.logDebug("detachView");
        danmakuQueue.clear();
        this.clear();
    }
}
