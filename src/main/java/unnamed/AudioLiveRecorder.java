/*
 * Wraps the Voice player singleton to play a live audio stream built from a server URL and a room
 * id, with optional timed retries. startPlay hands the work to a background run that resolves the
 * URL through the DNS helper, stores URL and room, and opens the player. stopPlay, logout and
 * release close the player and clear both values, so later retries or reconnects open nothing
 * until startPlay runs again. One lock guards the URL, room, timer fields and every open or close,
 * while the playing flag is written by the player's event callback. Bus events for logout and
 * network recovery close or reopen the player.
 */
package unnamed;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.livevoice.Voice;

import java.util.Timer;
import java.util.TimerTask;
import rx.Observable;
import rx.Subscription;
import org.greenrobot.eventbus.Subscribe;

public class AudioLiveRecorder {
    /**
     * Holds the URL returned by the DNS helper, not the caller's raw URL; null after closePlayer.
     */
    private String serverUrl;
    private String roomId;
    /**
     * Subscription of the latest background start; unsubscribed before each new start and on every
     * close.
     */
    private Subscription playRequest;
    /**
     * False when Voice.Init returned 0; the retry task then never tries to open the player.
     */
    private boolean initialized = false;
    private Voice voice = Voice.getInstance();
    /**
     * Written by the player callback and read by the timer task and isPlaying, hence volatile;
     * true only after event 201 of type 2000 and until any other listed event of that type.
     */
    private volatile boolean playing = false; //判断是否在播放
    /**
     * Guards serverUrl, roomId, the retry timer fields and every open or close of the player.
     */
    private final Object lock = new Object();
    private Timer retryTimer;
    private TimerTask retryTask;

    public AudioLiveRecorder() {
        Logger.logDebug("Record onCreate");
        // Registration happens in the constructor, so every instance receives login and network
        // events until release.
        EventBus.register(this);
        initialized = initPlayer();
        // On failure the instance still exists; only the posted ErrorMessageEvent reports it.
        if (!initialized) {
            EventBus.post(new ErrorMessageEvent("初始化主播播放器失败"));
        }
    }

    /**
     * 初始化播放器
     * @return true if success
     */
    private boolean initPlayer() {
        // A return of 0 counts as failure, and the event callback is then never added.
        if (voice.Init() == 0) {
            return false;
        }

        // Reacts only to type 2000: each listed event sets playing, true only for 201, then logs
        // its tag; other types are ignored.
        voice.addOnEventCallback(new Voice.EventCallback() {
            String tag = "AudioLivePlayService";

            @Override
            public void onEvent(int type, int event) {
                if (type == 2000) {
                    switch (event) {
                        case 200:
                            tag = "正在初始化播放端";
                            playing = false;
                            break;
                        case 201:
                            tag = "播放开始";
                            playing = true;
                            break;
                        case 202:
                            tag = "播放结束";
                            playing = false;
                            break;
                        case 403:
                            tag = "播放url不正确";
                            playing = false;
                            break;
                        case 404:
                            tag = "播放端连接服务器失败";
                            playing = false;
                            break;
                        case 405:
                            tag = "播放端从服务器断开连接";
                            playing = false;
                            break;
                        case 406:
                            tag = "播放端读文件失败";
                            playing = false;
                            break;
                        case 400:
                            tag = "初始化音频播放器失败";
                            playing = false;
                            break;
                        case 401:
                            tag = "初始化解码器失败";
                            playing = false;
                            break;
                        case 402:
                            tag = "解码失败";
                            playing = false;
                            break;
                        case 407:
                            tag = "音频异常";
                            playing = false;
                            break;
                    }

                    Logger.logDebug("Record AudioLivePlayService event = [%d] msg: [%s]", event, tag);
                    // Reset after logging, so an unlisted event leaves playing unchanged and logs
                    // the initial tag on the first callback and an empty tag afterwards.
                    tag = "";
                }
            }
        });
        return true;
    }

    public void startPlay(String serverUrl, String roomId, Observable.Transformer rxLifeTransformer) {
        // Unsubscribes the previous start, if any, before scheduling a new one.
        RxThreadUtils.unsubscribe(new Subscription[]{playRequest});
        Logger.logDebug("call startPlay(): serverUrl = [%s], roomId = [%s], rxLifeTransformer = [%s]", serverUrl, roomId, rxLifeTransformer);
        // The DNS lookup and player open run through RxThreadUtils.runOnIO bound to the caller's
        // lifecycle transformer; the subscription is kept for later cancelling.
        playRequest = RxThreadUtils.runOnIO(() ->startPlayInternal(serverUrl, roomId), rxLifeTransformer);
    }

    final void startPlayInternal(String serverUrl, String roomId) {
        // Holding the lock keeps a concurrent stop, retry or reconnect from seeing the new URL
        // without the matching room.
        synchronized (lock) {
            String realServerUrl = AppContext.component().dnsHelper().transformUrl(serverUrl); // 获取播放源地址
            Logger.logDebug("Record startPlay %s/%s", realServerUrl, roomId);

            this.serverUrl = realServerUrl;
            this.roomId = roomId;

            // Posted before openPlayer, so it is sent even when openPlayer then declines because
            // URL, room or network is missing.
            EventBus.post(new PlayStartedEvent());

            openPlayer();
        }
    }

    /**
     * 开启播放
     */
    private void openPlayer() {
        // Callers hold the lock. A blank URL or room, as after closePlayer, or no network only
        // logs; otherwise the path is URL and room joined by a slash, so S and 42 give S/42.
        if (StringUtils.isBlank(serverUrl) || StringUtils.isBlank(roomId)) {
            Logger.logDebug("empty url, cannot play.");
        } else if (!NetworkUtils.isConnected(AppContext.me())) {
            Logger.logDebug("network disconnected, cannot play.");
        } else {
            String path = String.format("%s/%s", serverUrl, roomId);
            Logger.logDebug("Record _startPlay, currentServerUrl:%s, currentRoomId:%s", serverUrl, roomId);
            voice.OpenPlayer(path);
        }
    }

    public void stopPlay() {
        synchronized (lock) {
            Logger.logDebug("Record stopPlay");
            closePlayer();
        }
    }

    private void closePlayer() {
        Logger.logDebug("Record _stopPlay");
        // Cancels the pending start too, then clears URL and room so later retries and reconnects
        // find nothing to open.
        RxThreadUtils.unsubscribe(new Subscription[]{playRequest});
        serverUrl = null;
        roomId = null;
        voice.ClosePlayer();
    }

    public boolean isPlaying() {
        // Reflects the last player event, not whether openPlayer was called.
        return playing;
    }

    public void startAutoRetry() {
        synchronized (lock) {
            Logger.logDebug("Record startAutoRetry");
            // Any running schedule is cancelled first so only one retry timer exists at a time.
            if (retryTimer != null && retryTask != null) {
                cancelRetry();
            }
            // A fresh Timer is built each time because a cancelled Timer cannot schedule again.
            retryTimer = new Timer();
            retryTask = new TimerTask() {
                @Override
                public void run() {
                    // Checked before taking the lock; openPlayer then rechecks URL, room and
                    // network while holding it.
                    if (initialized && !playing) {
                        Logger.logDebug("Record auto retry: %s/%s", serverUrl, roomId);
                        synchronized (lock) {
                            openPlayer();
                        }
                    }
                }
            };
            // First attempt after 5000 ms, then every 5000 ms until cancelled.
            retryTimer.schedule(retryTask, 5000, 5000);
        }
    }

    public void stopAutoRetry() {
        synchronized (lock) {
            Logger.logDebug("Record try to stopAutoRetry");
            cancelRetry();
        }
    }

    private void cancelRetry() {
        Logger.logDebug("Record _stopRetry");
        // Each null check lets this run when nothing is scheduled; purge drops cancelled tasks and
        // both fields are nulled so startAutoRetry builds new ones.
        if (retryTask != null) {
            retryTask.cancel();
            retryTask = null;
        }
        if (retryTimer != null) {
            retryTimer.cancel();
            retryTimer.purge();
            retryTimer = null;
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // Unregistered first so no login or network event can reopen the player after the close
        // below.
        EventBus.unregister(this);//停止接受数据
        synchronized (lock) {
            cancelRetry();
            closePlayer();
        }
    }

    /**
     * 未登录时,取消重试并停止播放
     */
    @Subscribe
    public void onLoginEvent(LoginEvent loginEvent) {
        // Only a logout acts; a login event leaves playback and retries as they are.
        if (!loginEvent.isLogin) {
            synchronized (lock) {
                cancelRetry();
                closePlayer();
            }
        }
    }

    @Subscribe
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        // Disconnects are ignored; on reconnect openPlayer reuses the stored URL and room, doing
        // nothing if stopPlay or logout cleared them.
        if (event.isConnected()) {
            Logger.logDebug("call onNetworkChangeEvent(): event = [%s]", event);
            synchronized (lock) {
                openPlayer();
            }
        }
    }
}
