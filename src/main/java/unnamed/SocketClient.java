/*
 * Keeps one socket.io connection to the chat server, sends protobuf commands over it and turns
 * incoming commands into EventBus events. refreshChatServer reads the server URL from remote
 * config and closes the old socket on an IO thread. Then, on the main thread, it builds a new
 * socket, registers its listeners and queues connect on a single-thread executor. Outgoing
 * commands go through that same executor: each is wrapped in a PBMessageRequest, Base64-encoded
 * and emitted as "command", and ends at the first of its ack, an error or a 15-second timeout,
 * with the callback run on the UI thread. Incoming "command" frames are decoded, decrypted when
 * flagged, routed by type, filtered against the current user and posted as events.
 */
package unnamed;

import android.os.Build;
import android.support.annotation.NonNull;
import android.util.Base64;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.modules.user.activity.forget.ForgetPwdActivity;
import com.braviro.bobo.modules.user.activity.login.LoginActivity;
import com.braviro.bobo.modules.user.activity.register.RegisterActivity;
import com.braviro.bobo.protocol.chat.PBDeleteGroupChatReq;
import com.braviro.bobo.protocol.chat.PBGroupChat;
import com.braviro.bobo.protocol.chat.PBGroupChatAudioLiveStatusCheck;
import com.braviro.bobo.protocol.chat.PBGroupChatAudioLiveStatusUpdate;
import com.braviro.bobo.protocol.chat.PBGroupChatKickUserReq;
import com.braviro.bobo.protocol.chat.PBGroupChatList;
import com.braviro.bobo.protocol.chat.PBGroupChatLogoutUserReq;
import com.braviro.bobo.protocol.chat.PBGroupChatOnlineUserStatus;
import com.braviro.bobo.protocol.chat.PBGroupChatType;
import com.braviro.bobo.protocol.chat.PBGroupChatUserJoinGroupReq;
import com.braviro.bobo.protocol.chat.PBGroupChatUserStatisticReq;
import com.braviro.bobo.protocol.common.PBMessageRequest;
import com.braviro.bobo.protocol.common.PBWinDeviceType;
import com.braviro.bobo.protocol.group.PBAdPublish;
import com.braviro.bobo.protocol.message.PBWinMessageType;
import com.braviro.bobo.protocol.message.TVError;
import com.braviro.bobo.protocol.quiz.PBPwHasTopUserQuiz;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.braviro.bobo.utils.TEAs;
import com.qiniu.R;
import com.squareup.wire.Message;
import org.greenrobot.eventbus.Subscribe;

import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONException;

import rx.schedulers.Schedulers;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import okio.ByteString;
import org.greenrobot.eventbus.Subscribe;

/**
 * State is touched from several threads: the main thread builds sockets, the single executor runs
 * connect and sends, requestExecutor runs timeouts, and socket.io runs the listeners. That is why
 * connecting and requestSeq are volatile and the executor swaps are synchronized.
 */
public class SocketClient {

    private static final String FLAG = "<SocketClient>";
    private static final String COMMAND = "command";
    private static final String CONNECT = "connect";
    private static final String DISCONNECT = "disconnect";
    private static final String CONNECT_ERROR = "connect_error";
    private static final String CONNECT_TIMEOUT = "connect_timeout";
    private static final String RECONNECT_ATTEMPT = "reconnect_attempt";

    private String configUrl;
    private String socketUrl;
    private Socket mSocket;
    private Subscription mChatSubscription;
    private Subscription mLoginSubscription;
    /**
     * Future of the queued connect task; it is cancelled before each new connect is queued and on
     * shutDown, so a stale connect for a replaced socket does not run.
     */
    private Future mHeartbeatFuture; 
    /**
     * Static, so ids keep rising across every SocketClient in the process; it is only changed
     * through the synchronized nextRequestSeq.
     */
    private static volatile long requestSeq = 0;

    /**
     * Group chat types that are still delivered when the current user sent them; other self-sent
     * chats are dropped in onSendChat.
     */
    private static List<Integer> specialChatTypes = Arrays.asList(
            PBGroupChatType.RED_PACK_NOTICE.getValue(), PBGroupChatType.RED_PACK.getValue(),
            PBGroupChatType.RED_PACK_AGAIN.getValue(), PBGroupChatType.POST.getValue());

    private UserSession userSession;
    private OnlineStatusHolder statusReporter;
    private ChatCache groupChatManager;
    /**
     * Created lazily by submitTask and set to null by shutDown. It runs connect and every
     * doSendCommand one at a time in submission order, so a send queued after connect runs only
     * once connect has returned.
     */
    private ExecutorService singleExecutor;
    /**
     * Counts connect errors and timeouts for the logs; nothing in this class resets it.
     */
    private int errorCount = 0;
    // from connect() until the socket connects: socket.io keeps trying, so a command does not start it again
    private volatile boolean connecting;
    /**
     * One listener instance is shared by connect_error and connect_timeout, so both raise the same
     * counter.
     */
    private Emitter.Listener errorListener = this::onConnectError;

    /**
     * Runs only the 15-second timeout watchers, one per pending request. With 30 threads, when
     * more than 30 requests are pending the extra watchers wait in the queue and start their 15
     * seconds late.
     */
    private ExecutorService requestExecutor = Executors.newFixedThreadPool(30, SocketClient::newThread);

    public SocketClient(UserSession session, OnlineStatusHolder reporter,
            ChatCache chatManager) {
        userSession = session;
        statusReporter = reporter;
        groupChatManager = chatManager;
        // Needed for onLoginEvent and onNetworkChangeEvent to receive events; shutDown
        // unregisters.
        EventBus.register(this);
    }

    private void onConnectError(Object[] args) {
        errorCount++;
        // socket.io may pass no argument, a Throwable or some other value; each case is logged
        // differently.
        if (args == null || args.length == 0) {
            Logger.logDebug("tag:%s, connect server error, empty args count:%s", FLAG, errorCount);
        } else if (args[0] instanceof Throwable) {
            Logger.logVerbose((Throwable) args[0], "tag:%s, connect server occurs error, count:%s",
                    FLAG, errorCount);
        } else {
            Logger.logDebug("tag:%s, connect server other error:%s, count:%s", FLAG, args[0],
                    errorCount);
        }
    }

    /**
     * Thread factory for requestExecutor: any exception escaping a timeout task is logged through
     * handleUncaughtException.
     */
    private static Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setUncaughtExceptionHandler(SocketClient::handleUncaughtException);
        return thread;
    }

    static void handleUncaughtException(Thread t, Throwable e) {
        Logger.logError(e, "execution occurs error:" + e);
    }

    /**
     * Synchronized like the block in shutDown, so a task is not submitted to an executor while
     * shutDown is tearing it down. After shutDown, the next call creates a fresh executor.
     */
    public synchronized Future<?> submitTask(Runnable runnable) {
        if (singleExecutor == null) {
            singleExecutor = Executors.newSingleThreadExecutor(); 
        }
        return singleExecutor.submit(new ThreadUtils.TracedRunnable(runnable, true));
    }

    /**
     * Compares the current remote-config URL with the one in use and rebuilds the socket only when
     * it differs; an empty new URL never triggers a rebuild. Example: with configUrl "a" and the
     * config now "b", changed is true; with the config still "a", nothing happens.
     */
    public void reconnectIfUrlChanged() {
        String newUrl = RemoteConfig.getChatServerUrl();
        boolean changed = false;
        if (configUrl != null && StringUtils.isNotEmpty(newUrl)) {
            changed = !StringUtils.isEqual(newUrl, configUrl);
        }
        // No chat server in use yet (configUrl is set by the first refreshChatServer) counts as a
        // change: Home's onResume then opens the chat socket on a cold start, and the connect logs
        // the user in (901). Without it the socket waited for an online-config event nothing posts,
        // or ChatService's first check two minutes later.
        boolean first = configUrl == null && StringUtils.isNotEmpty(newUrl);
        if (changed || first) {
            Logger.logDebug("chatServer:%s, mConfigUrl:%s", newUrl, configUrl);
            refreshChatServer();
        }
    }

    /**
     * Null before the first refreshChatServer and replaced on every refresh, so a caller should
     * not hold on to the returned socket.
     */
    public Socket getSocket() {
        return mSocket;
    }

    /**
     * 从远程配置中获取聊天服务器链接，再去创建
     */
    public void refreshChatServer() {
        // Locked on the class so two refreshes do not interleave their read of configUrl and their
        // subscribe. Unsubscribing first drops a pipeline still pending from an earlier call, so
        // only the latest URL goes on to build a socket.
        synchronized (SocketClient.class) {
            RxThreadUtils.unsubscribe(mChatSubscription);
            configUrl = RemoteConfig.getChatServerUrl();
            // The old socket is closed on an IO thread, then initSocket runs on the main thread.
            // An error in either step is only logged, and no new socket is made.
            mChatSubscription = Observable.just(configUrl).subscribeOn(Schedulers.io())
                    .map(this::closeSocket)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::initSocket, SocketClient::logInitSocketError);
        }
    }

    /**
     * Returns its input unchanged so it can serve as the map step; off() removes every listener,
     * so the old socket's events no longer reach this client.
     */
    private String closeSocket(String url) {
        if (mSocket != null) {
            mSocket.disconnect();
            mSocket.off();
        }
        return url;
    }

    private void initSocket(String url) {
        socketUrl = url;
        createSocket();
    }

    private static void logInitSocketError(Throwable throwable) {
        Logger.logError(throwable, "failed to handle initSocket:" + throwable);
    }

    /**
     * Listeners are registered before connect is queued, so no connect, error or command event
     * from the new socket is missed. A malformed URL makes IO.socket throw; mSocket then keeps the
     * socket that closeSocket already closed.
     */
    private void createSocket() {
        try {
            mSocket = IO.socket(socketUrl, new SocketOptions());

            registerConnectListener();
            registerDisconnectListener();
            registerCommandListener();
            registerConnectErrorListeners();
            registerReconnectListener();

            // Drops an earlier connect that has not run yet; the new connect joins the single
            // executor queue behind any sends already waiting.
            ThreadUtils.cancelFuture(mHeartbeatFuture, true);
            mHeartbeatFuture = submitTask(this::connect);

            Logger.logDebug("tag:%s, init mSocket completed, url:%s", FLAG, socketUrl);
        } catch (URISyntaxException e) {
            Logger.logError(e, "tag:%s, <initSocket> but catch exception = %s", FLAG, e);
        }
    }

    private void registerCommandListener() {
        mSocket.on(COMMAND, this::onCommand);
    }

    private void onCommand(Object[] args) {
        Logger.logVerbose("tag:%s, EVENT_COMMAND", FLAG);
        if (args == null || args.length == 0) {
            Logger.logDebug("tag:%s, not data", FLAG);
            return;
        }
        // args[0] must be a Base64 string of a PBMessageRequest. A non-string argument, bad Base64
        // or a failed parse is caught below and only logged, so one bad frame does not affect
        // later ones.
        try {
            String data = (String) args[0];
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            Logger.logVerbose("<SocketClient> bytes len:%s, byteString len:%s", bytes.length,
                    data.length());
            PBMessageRequest messageRequest = WireHolder.getWire().parseFrom(bytes,
                    PBMessageRequest.class);
            if (messageRequest != null) {
                Logger.logVerbose("tag:%s, RECV req=%s", FLAG, messageRequest);
                // When encrypt is true, messageData is replaced by its TEAs decryption, built from
                // 1 and the request's own timeStamp; the other fields stay as received, so every
                // handler gets plain messageData.
                messageRequest = NullSafe.toBoolean(messageRequest.encrypt) ? new PBMessageRequest.Builder(
                        messageRequest).messageData(
                        ByteString.of(new TEAs(1, messageRequest.timeStamp).decrypt(messageRequest
                                .messageData.toByteArray()))).build() : messageRequest;
                dispatchCommand(messageRequest);
            }
        } catch (Throwable e) {
            Logger.logError(e, "tag:%s, RECV request but catch exception=%s", FLAG, e);
        }
    }

    /**
     * Routes by messageRequest.type. Each handler parses messageData into its own message class
     * and ignores a null result; unknown types are only logged.
     */
    private void dispatchCommand(PBMessageRequest messageRequest) {
        Logger.logDebug("call handleCommand(): messageRequest = [%s]", messageRequest);
        if (messageRequest.type == PBWinMessageType.GROUP_CHAT_SEND_CHAT.getValue()) {
            onSendChat(messageRequest);
        } else if (messageRequest.type == PBWinMessageType.GROUP_CHAT_GET_CHAT_LIST.getValue()) {
            onChatList(messageRequest);
        } else if (messageRequest.type == PBWinMessageType.DELETE_GROUP_CHAT.getValue()) {
            onDeleteGroupChat(messageRequest);
        } else if (messageRequest.type == PBWinMessageType.GROUP_CHAT_USER_JOIN_GROUP.getValue()) {
            onJoinGroup(messageRequest);
        } else if (messageRequest.type == PBWinMessageType.GROUP_CHAT_KICK_USER.getValue()) {
            onKickUser(messageRequest);
        } else if (messageRequest.type == PBWinMessageType.GROUP_CHAT_USER_STATISTIC.getValue()) {
            onUserStatistic(messageRequest);
        } else if (messageRequest.type == PBWinMessageType.GROUP_CHAT_AUDIOLIVE_STATUS_UPDATE.getValue()) {
            onAudioLiveStatusUpdate(messageRequest);
        } else if (messageRequest.type == PBWinMessageType.GROUP_CHAT_AUDIOLIVE_STATUS_CHECK
                .getValue()) {
            onAudioLiveStatusCheck(messageRequest);
        } else if (messageRequest.type == PBWinMessageType.GROUP_CHAT_LOGOUT_USER.getValue()) {
            onLogoutUser(messageRequest);
        } else if (messageRequest.type == PBWinMessageType.PW_HAS_TOP_USER_QUIZ.getValue()) {
            onHasTopUserQuiz(messageRequest);
        } else if (messageRequest.type == PBWinMessageType.AD_PUBLISHER_OFFLINE.getValue()
                || messageRequest.type == PBWinMessageType.AD_PUBLISHER_ONLINE.getValue()) {
            receiveGroupAdStatus(messageRequest);
        } else if (messageRequest.type == PBWinMessageType.GROUP_CHAT_WITHDRAW.getValue()) {
            onSendChat(messageRequest);
        } else {
            Logger.logDebug("tag:%s, other commands:%s", FLAG, messageRequest.type);
        }
    }

    private void receiveGroupAdStatus(PBMessageRequest pbMessageRequest) {
        Logger.logDebug("call receiveGroupAdOfflineOrOnline(): pbMessageRequest = [%s]",
                pbMessageRequest);
        // Offline and online notices both carry a PBAdPublish and are posted as the same event
        // type.
        PBAdPublish adPublish = WireHolder.parseMessage(pbMessageRequest.messageData.toByteArray(),
                PBAdPublish.class);
        if (null != adPublish) {
            EventBus.post(new GroupAdOfflineOnlineEvent(adPublish));
        }
    }

    private void onLogoutUser(PBMessageRequest messageRequest) {
        PBGroupChatLogoutUserReq logoutUserReq = WireHolder.parseMessage(
                messageRequest.messageData.toByteArray(), PBGroupChatLogoutUserReq.class);
        if (logoutUserReq != null) {
            Logger.logDebug("tag:%s, GROUP_CHAT_LOGOUT_USER received:%s", FLAG, logoutUserReq);
            // Acts only when the notice names the current user; a null userId or another user's id
            // is ignored.
            if (logoutUserReq.userId == null
                    || !StringUtils.isEqual(logoutUserReq.userId, userSession.getUserId())) {
                Logger.logDebug("tag:%s, block logout user msg cause not mine msg.", FLAG);
                return;
            }
            // The login-elsewhere handling is moved to the UI thread because this runs inside a
            // socket callback.
            RxThreadUtils.runOnUi(SocketClient::clearStickyEvents);
        }
    }

    static void clearStickyEvents() {
        UiUtils.onLoginElsewhere(SocketClient.class);
    }

    private void onAudioLiveStatusCheck(PBMessageRequest messageRequest) {
        PBGroupChatAudioLiveStatusCheck check = WireHolder.parseMessage(
                messageRequest.messageData.toByteArray(), PBGroupChatAudioLiveStatusCheck.class);
        if (check != null) {
            Logger.logDebug("tag:%s, GROUP_CHAT_AUDIOLIVE_STATUS_CHECK received:%s", FLAG, check);
            EventBus.post(new AudioLiveStatusCheckEvent(check));
        }
    }

    private void onAudioLiveStatusUpdate(PBMessageRequest messageRequest) {
        PBGroupChatAudioLiveStatusUpdate update = WireHolder.parseMessage(
                messageRequest.messageData.toByteArray(), PBGroupChatAudioLiveStatusUpdate.class);
        if (update != null) {
            Logger.logDebug("tag:%s, GROUP_CHAT_AUDIOLIVE_STATUS_UPDATE received:%s", FLAG, update);
            // Own updates and updates with no userId are not posted, so listeners only hear about
            // other users' audio-live changes.
            if (update.userId != null && !userSession.isSameUserId(update.userId)) {
                EventBus.post(new AudioLiveStatusUpdateEvent(update));
            } else {
                Logger.logDebug("tag:%s, block audio live status update msg cause mine msg.", FLAG);
            }
        }
    }

    private void onUserStatistic(PBMessageRequest messageRequest) {
        PBGroupChatUserStatisticReq statistic = WireHolder.parseMessage(
                messageRequest.messageData.toByteArray(), PBGroupChatUserStatisticReq.class);
        if (statistic != null) {
            Logger.logVerbose("tag:%s, GROUP_CHAT_USER_STATISTIC received:%s", FLAG, statistic);
            Logger.logVerbose("tag:%s, GROUP_CHAT_USER_STATISTIC mainChannelType:%s", FLAG,
                    AppContext.mainChannelType);
            Logger.logVerbose("tag:%s, GROUP_CHAT_USER_STATISTIC mNum:%s", FLAG,
                    NullSafe.toInt(statistic.totalUnreadGroupNotice));
            // The unread group-notice total is stored even when no event follows.
            // MessageNumEvent(2) is posted only when mainChannelType is 1 or 2.
            AppContext.messageNum = NullSafe.toInt(statistic.totalUnreadGroupNotice);
            switch (AppContext.mainChannelType) {
                case 1:
                    EventBus.post(new MessageNumEvent(2));
                    break;
                case 2:
                    EventBus.post(new MessageNumEvent(2));
                    break;
            }
        }
    }

    private void onHasTopUserQuiz(PBMessageRequest messageRequest) {
        PBPwHasTopUserQuiz quiz = WireHolder.parseMessage(messageRequest.messageData.toByteArray(),
                PBPwHasTopUserQuiz.class);
        if (quiz != null) {
            Logger.logVerbose("tag:%s, GROUP_HAS_TOP_USER received:%s", FLAG, quiz);
            // An empty matchId is ignored. Otherwise the match is recorded in the app's top-user
            // list, and ClearChatEvent is posted only while AppContext.bHasTopUser is true.
            if (StringUtils.isEmpty(quiz.matchId)) {
                return;
            }
            AppContext.myApp().addPwHasTopUserListItem(quiz.matchId, true);
            if (AppContext.bHasTopUser) {
                EventBus.post(new ClearChatEvent());
            }
        }
    }

    private void onKickUser(PBMessageRequest messageRequest) {
        PBGroupChatKickUserReq kick = WireHolder.parseMessage(messageRequest.messageData.toByteArray(),
                PBGroupChatKickUserReq.class);

        if (kick != null) {
            Logger.logDebug("tag:%s, GROUP_CHAT_KICK_USER received:%s", FLAG, kick);
            // Only a kick aimed at the current user becomes a BeKickedEvent; a null userId counts
            // as someone else's.
            if (kick.userId == null || !StringUtils.isEqual(kick.userId, userSession.getUserId())) {
                Logger.logDebug("tag:%s,  block kick user msg cause not mine msg.", FLAG);
                return;
            }
            EventBus.post(new BeKickedEvent(kick));
        }
    }

    private void onJoinGroup(PBMessageRequest messageRequest) {
        PBGroupChatUserJoinGroupReq joinReq = WireHolder.parseMessage(
                messageRequest.messageData.toByteArray(), PBGroupChatUserJoinGroupReq.class);
        if (joinReq != null) {
            Logger.logDebug("tag:%s, GROUP_CHAT_USER_JOIN_GROUP received:%s", FLAG, joinReq);
            // A join with no user, or by the current user, is dropped.
            if (joinReq.user == null
                    || StringUtils.isEqual(joinReq.user.userId, userSession.getUserId())) {
                Logger.logDebug("tag:%s, block join room msg cause mine msg.", FLAG);
                return;
            }
            // groupChatManager deduplicates: a join that isUserJoined reports as already seen is
            // skipped; otherwise it is marked and then posted once.
            boolean userJoined = groupChatManager.isUserJoined(joinReq);
            if (!userJoined) {
                groupChatManager.markUserJoined(joinReq);
                EventBus.post(new OthersJoinedGroupEvent(joinReq));
            }
        }
    }

    private void onSendChat(PBMessageRequest messageRequest) {
        PBGroupChat groupChat = WireHolder.parseMessage(messageRequest.messageData.toByteArray(),
                PBGroupChat.class);
        if (groupChat != null) {
            Logger.logDebug("tag:%s, GROUP_CHAT_SEND_CHAT received:%s", FLAG, groupChat);
            // Chats with no sender are dropped before the sender's id is read.
            if (groupChat.fromUser == null) {
                Logger.logDebug("tag:%s,  block real time msg cause mine msg.", FLAG);
                return;
            }
            boolean isMine = StringUtils
                    .isEqual(groupChat.fromUser.userId, userSession.getUserId());
            // The current user's own chats are dropped unless their type is in specialChatTypes.
            if (isMine && !specialChatTypes.contains(groupChat.type)) {
                Logger.logDebug("tag:%s,  block real time msg cause mine msg.", FLAG);
                return;
            }
            // A red-pack notice passes only when the first recipient or the sender is the current
            // user, and is dropped when toUsers is empty. Example: user "u1" receives a notice
            // from "u2" to ["u3"]; neither id matches, so nothing is posted.
            if (groupChat.type == PBGroupChatType.RED_PACK_NOTICE.getValue()) {
                List<PBWinUser> toUsers = groupChat.toUsers;
                if (toUsers.size() <= 0
                        || (!toUsers.get(0).userId.equals(userSession.getUserId()) && !groupChat.fromUser.userId
                                .equals(userSession.getUserId()))) {
                    return;
                }
            }
            EventBus.post(new GroupChatEvent(groupChat));
        }
    }

    private void onChatList(PBMessageRequest messageRequest) {
        PBGroupChatList groupChatList = WireHolder.parseMessage(messageRequest.messageData.toByteArray(),
                PBGroupChatList.class);
        if (groupChatList != null) {
            Logger.logDebug("tag:%s, GROUP_CHAT_RETURN_CHAT_LIST received:%s", FLAG, groupChatList);
            // The whole parsed list is posted without any filtering by user.
            EventBus.post(new GroupChatListEvent(groupChatList));
        }
    }

    private void onDeleteGroupChat(PBMessageRequest messageRequest) {
        PBDeleteGroupChatReq deleteReq = WireHolder.parseMessage(messageRequest.messageData.toByteArray(),
                PBDeleteGroupChatReq.class);
        if (deleteReq != null) {
            Logger.logDebug("tag:%s, DELETE_GROUP_CHAT received:%s", FLAG, deleteReq);
            // The delete is cached and posted only when userSession.isSameUser(deleteReq.userId)
            // returns false; otherwise it is ignored.
            boolean myself = !userSession.isSameUser(deleteReq.userId);
            if (myself) {
                groupChatManager.cacheDeleteRequest(deleteReq);
                EventBus.post(new ChatDeletedEvent(deleteReq));
            }
        }
    }

    private void registerDisconnectListener() {
        mSocket.on(DISCONNECT, this::onDisconnected);
    }

    private void onDisconnected(Object[] args) {
        Logger.logError("tag:%s, disconnected", FLAG);
        // statusReporter's state is what onNetworkChangeEvent checks before it rebuilds the
        // socket.
        statusReporter.updateStatus(PBGroupChatOnlineUserStatus.NOT_CONNECTED);
    }

    private void registerConnectListener() {
        mSocket.on(CONNECT, args -> onConnected(args));
    }

    private void onConnected(Object[] objects) {
        Logger.logDebug("tag:%s, connected", FLAG);
        // Clearing connecting lets a later failed send start refreshChatServer again; the
        // follow-up work is posted to the UI thread.
        connecting = false;
        statusReporter.updateStatus(PBGroupChatOnlineUserStatus.CONNECTED);
        RxThreadUtils.runOnUi(SocketClient::reconnectFromApp);
    }

    /**
     * Static: it looks up the SocketClient and the group chat manager through AppContext's
     * component. If the URL changed, the socket is rebuilt, and its own connect runs this again;
     * that second time configUrl already equals the config value, so only the login happens.
     */
    static void reconnectFromApp() {
        AppComponent component = AppContext.component();
        SocketClient client = component.socketClient();
        client.reconnectIfUrlChanged();
        // a new connection, or a user who has just logged in, logs in to the chat (901)
        component.groupChatManager().login();
    }

    private void registerConnectErrorListeners() {
        mSocket.on(CONNECT_ERROR, errorListener);
        mSocket.on(CONNECT_TIMEOUT, errorListener);
    }

    private static void onReconnectAttempt(Object[] args) {
        Logger.logDebug("tag:%s, RECONNECT_ATTEMPT", FLAG);
    }

    private void registerReconnectListener() {
        mSocket.on(RECONNECT_ATTEMPT, args -> onReconnectAttempt(args));
    }
    
    /**
     * Runs on the single executor. Setting NOT_CONNECTED and connecting before connect() means a
     * send that fails meanwhile does not start another refresh. mSocket.connect() returns without
     * waiting, so the real outcome comes through onConnected or the error listeners.
     */
    final void connect() {
        Logger.logDebug("tag:%s, start to connect.", FLAG);
        statusReporter.updateStatus(PBGroupChatOnlineUserStatus.NOT_CONNECTED);
        connecting = true;
        mSocket.connect();
        Logger.logDebug("tag:%s, current connected status is %s", FLAG, mSocket.connected());
    }

    /**
     * Pending Rx work and the queued connect are cancelled first, so nothing rebuilds or
     * reconnects the socket after it is closed below.
     */
    public void shutDown() {
        Logger.logDebug("tag:%s, shutDown", FLAG);
        RxThreadUtils.unsubscribe(mLoginSubscription);
        RxThreadUtils.unsubscribe(mChatSubscription);
        ThreadUtils.cancelFuture(mHeartbeatFuture, true);
        // shutdownNow interrupts every timeout watcher, and each then exits without reporting a
        // timeout.
        requestExecutor.shutdownNow();
        // the client is the app's one instance: a later start in this process takes fresh executors
        requestExecutor = Executors.newFixedThreadPool(30, SocketClient::newThread);
        synchronized (this) {
            if (singleExecutor != null) {
                singleExecutor.shutdownNow();
                singleExecutor = null;
            }
        }
        EventBus.unregister(this);
        connecting = false;
        if (mSocket != null) {
            mSocket.disconnect();
            mSocket.off();
        }
    }

    private Future scheduleTimeout(SocketCall call) {
        // Each request gets its own watcher; finishRequest cancels it with interruption.
        return requestExecutor.submit(new ThreadUtils.TracedRunnable(() -> onRequestTimeout(call), true));
    }

    private void onRequestTimeout(SocketCall call) {
        try {
            // If no ack or error has completed the call within 15 seconds, the call is failed and
            // marked complete, so a late ack is ignored by onCommandAck. An interrupt from
            // finishRequest or shutDown ends the wait silently.
            Thread.sleep(15_000L);
            if (!call.isComplete()) {
                Logger.logDebug("request_time_out, try to complete, call:%s", call);
                // result code reported for a request that got no ack in time
                deliverError(call.getCallback(), 11000011, null, call);
                call.markComplete();
            }
        } catch (InterruptedException e) {
        }
    }

    /**
     * Same as sendCommandWithRetry with retry on, so a send while disconnected also starts a
     * reconnect.
     */
    public <M extends Message> SocketCall sendCommand(int messageType, M requestData,
            AckCallback callback) {
        return sendCommandWithRetry(messageType, requestData, callback, true);
    }

    public <M extends Message> SocketCall sendCommandWithRetry(int messageType, M requestData,
            AckCallback callback, boolean retry) {
        nextRequestSeq();
        // The SocketCall is returned before anything is sent; the work runs later on the single
        // executor, and the result arrives through callback on the UI thread.
        SocketCall call = new SocketCall(callback);
        submitTask(() -> doSendCommand(call, messageType, callback, retry, requestData));
        return call;
    }

    private void doSendCommand(SocketCall call, int messageType,
            AckCallback callback, boolean retry, Message requestData) {
        // The watcher starts before the connection check. Each exit below either calls
        // finishRequest or leaves that to onCommandAck, so the watcher is always cancelled or runs
        // out.
        Future future = scheduleTimeout(call);
        try {
            // When not connected, the callback gets SOCKET_CLIENT_NOT_CONNECTED at once. A
            // reconnect starts only when retry is set and no connect is in progress, so a burst of
            // failed sends during a connect does not rebuild the socket each time.
            if (mSocket == null || !mSocket.connected()) {
                Logger.logDebug("tag:%s, mSocket disconnected, request failed, messageType:%s",
                        FLAG, messageType);
                deliverError(callback, TVError.SOCKET_CLIENT_NOT_CONNECTED.getValue(), null, call);
                if (retry && !connecting) {
                    refreshChatServer();
                }
                finishRequest(future, call);
                return;
            }
            PBMessageRequest messageRequest = buildRequest(messageType, requestData);
            call.setMessageType(messageType);
            call.setRequestId(messageRequest.requestId);
            Logger.logDebug("tag:%s, messageType:%s, [SEND] req=%s", FLAG, messageType,
                    messageRequest);
            // The encoded request is the single argument of the "command" event; the server's
            // reply comes back through the ack function passed with it.
            String ack = Base64.encodeToString(messageRequest.toByteArray(), Base64.DEFAULT);
            mSocket.emit(SocketClient.COMMAND, new Object[] {
                ack
            }, args -> onCommandAck(call, messageType, callback, future, args));
        } catch (Throwable e) {
            // Any failure while building or emitting is reported as RESPONSE_SERVICE_DATA_NULL
            // with the default network message and is sent to the crash reporter.
            Logger.logError(e, "tag:%s, messageType:%s, execution occurs error:%s", FLAG,
                    messageType, e);
            String message = ViewUtils.getString(R.string.ex_network_default);
            deliverError(callback, TVError.RESPONSE_SERVICE_DATA_NULL.getValue(), message, call);
            finishRequest(future, call);
            reportError(e, "SocketClient#sendCommand#caughtException");
        }
    }

    private void onCommandAck(SocketCall call, int messageType, AckCallback callback,
            Future future, Object[] args) {
        // This can run after the timeout has already failed the call; the isComplete check keeps
        // the callback from being called twice.
        if (call.isComplete()) {
            Logger.logInfo("SocketCall is complete, do not invoke callback, %s", call);
            return;
        }
        // An ack with no arguments counts as a server error and is reported to the crash reporter
        // with a null throwable.
        if (args == null || args.length == 0) {
            Logger.logDebug("tag:%s, messageType:%s, but ack is null", FLAG, messageType);
            deliverError(callback, TVError.RESPONSE_SERVICE_DATA_NULL.getValue(),
                    ViewUtils.getString(R.string.ex_network_default), call);
            finishRequest(future, call);
            reportError(null, "SocketClient#sendCommand#LengthZero");
        } else {
            try {
                String ack = (String) args[0];
                Logger.logDebug("tag:%s, messageType:%s, ack = %s", FLAG, messageType, ack);
                // Building AckResponse from the ack string is what can throw JSONException; that
                // case is mapped to JSON_EXCEPTION.
                postCallback(callback, new AckResponse(ack), call);
                finishRequest(future, call);
            } catch (JSONException e) {
                Logger.logError(e, "tag:%s, messageType:%s, but catch exception:%s", FLAG,
                        messageType, e);
                String message = ViewUtils.getString(R.string.ex_network_convert);
                deliverError(callback, TVError.JSON_EXCEPTION.getValue(), message, call);
                finishRequest(future, call);
            }
        }
    }

    private void reportError(Throwable e, String tag) {
        // The throwable may be null, as for an empty ack; the tag names where the error happened.
        CrashReportHelper.postCatchedException(new TaggedException(e, tag));
    }

    private static synchronized long nextRequestSeq() {
        // The first value returned in a process is 1.
        return ++requestSeq;
    }

    @NonNull
    private <M extends Message> PBMessageRequest buildRequest(int messageType, M requestData) {
        // The same now is used to encode the payload and as timeStamp, matching how onCommand
        // decrypts incoming payloads with their own timeStamp. Every request is sent encrypted,
        // with a new requestId and the device and app details.
        long now = System.currentTimeMillis();
        ByteString messageData = TEAs.encodeMessage(requestData, true, now);
        return new PBMessageRequest.Builder()
                .messageData(messageData)
                .encrypt(true)
                .type(messageType)
                .requestId(nextRequestSeq())
                .timeStamp(now)
                .appKey(TEAs.APP_KEY)
                .deviceOs(Build.VERSION.SDK_INT)
                .deviceModel(DeviceUtils.getDeviceInfo(AppContext.me()))
                .deviceId(
                        DeviceUuidFactory.getDeviceUuid(AppContext.me().getApplicationContext()))
                .deviceType(PBWinDeviceType.ANDROID.getValue())
                .appVersion(
                        DeviceUtils.getVersionName(AppContext.me().getApplicationContext()))
                .build();
    }

    private void finishRequest(Future future, SocketCall call) {
        // Marking the call complete first lets a watcher that is just waking see it as done;
        // cancel(true) interrupts the watcher's sleep.
        call.markComplete();
        ThreadUtils.cancelFuture(future, true);
    }

    private void postCallback(AckCallback callback, AckResponse response, SocketCall call) {
        // A null callback means the result is dropped; otherwise the callback runs on the UI
        // thread.
        if (callback != null) {
            RxThreadUtils.runOnUi(() -> runCallback(callback, response, call));
        }
    }

    static void runCallback(AckCallback callback, AckResponse response, SocketCall call) {
        callback.onAck(response, call);
    }

    private void deliverError(AckCallback callback, int resultCode, String errorMessage,
            SocketCall requestId) {
        // An error response carries only a code and a message; the message is null for the
        // not-connected and timeout cases.
        AckResponse response = new AckResponse();
        response.setResultCode(resultCode);
        response.setMessage(errorMessage);
        postCallback(callback, response, requestId);
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        Logger.logDebug("tag:%s, event:%s", FLAG, event);
        // A login from the login, register or forgot-password screens runs reconnectFromApp on the
        // posting thread; logins from elsewhere do nothing here.
        if (event.isLogin) {
            Class<?> from = event.from;
            if (from == LoginActivity.class || from == RegisterActivity.class
                    || from == ForgetPwdActivity.class) {
                reconnectFromApp();
            }
        } else {
            Logger.logDebug("call onLoginEvent(): event = [%s]", event);
            // A logout rebuilds the socket on an IO thread after one second; the subscription is
            // kept so shutDown can cancel it.
            mLoginSubscription = RxThreadUtils.runOnIODelay(this::refreshChatServer, 1000L);
        }
    }

    @Subscribe
    public void onNetworkChangeEvent(NetworkChangeEvent networkChangeEvent) {
        Logger.logDebug("call onNetworkChangeEvent(): networkChangeEvent = [%s]",
                networkChangeEvent);
        // Only a network that comes back while the reporter is not connected triggers a rebuild; a
        // lost network or an already connected socket is ignored.
        if (networkChangeEvent.isConnected()) {
            if (!statusReporter.isConnected()) {
                refreshChatServer();
            }
        }
    }

}
