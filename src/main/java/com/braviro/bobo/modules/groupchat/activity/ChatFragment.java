/*
 * Runs a group chat screen that joins the group's socket room, pages its history through a
 * ChatSender and shows each chat as a row of a ChatAdapter-backed RecyclerView. Outgoing text,
 * voice, image, gift and coin-donation chats are built by the ChatSender; onSendSuccess and
 * onSendFailure feed handleSendResult, which appends the row or updates it in place. Incoming
 * socket and app events reach the @Subscribe handlers, which drop events of other groups and
 * update the rows, the tips strip, the ad, the assistant and guest lists and the coin balance. The
 * bottom panel (gifts, more options, voice live) and the soft keyboard take turns below the list,
 * with lockContainerHeight pinning the list area during each switch and restoreBottomWeight
 * freeing it. onEnter must run first because it finds every view; onExit then attaches the
 * listeners, and onRelease builds chatRepository and starts the first load, so it must run before
 * anything sends or loads.
 */
package com.braviro.bobo.modules.groupchat.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.R;
import com.braviro.bobo.livevoice.Voice;
import com.braviro.bobo.modules.groupchat.utils.QuizMenu;
import com.braviro.bobo.modules.groups.activity.member.GroupMemberListActivity;
import com.braviro.bobo.modules.groups.activity.quiz.GroupQuizActivity;
import com.braviro.bobo.modules.groups.activity.settings.GroupSettingsOwnerActivity;
import com.braviro.bobo.modules.groups.activity.win.WinQuizAllActivity;
import com.braviro.bobo.modules.live.activity.record.RecordButton;
import com.braviro.bobo.modules.live.activity.video.LiveChatActivity;
import com.braviro.bobo.modules.user.activity.win.WinActivity;
import com.braviro.bobo.protocol.chat.PBAudioLiveStatusUpdateType;
import com.braviro.bobo.protocol.chat.PBGroupChat;
import com.braviro.bobo.protocol.chat.PBGroupChatList;
import com.braviro.bobo.protocol.chat.PBGroupChatOnlineUserStatus;
import com.braviro.bobo.protocol.chat.PBGroupChatType;
import com.braviro.bobo.protocol.chat.PBUserSendChatRsp;
import com.braviro.bobo.protocol.config.PBSystemPostConfig;
import com.braviro.bobo.protocol.config.PBSystemPostPosition;
import com.braviro.bobo.protocol.group.PBAdPublish;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.match.PBSportType;
import com.braviro.bobo.protocol.message.TVError;
import com.braviro.bobo.protocol.quiz.PBQuizMatchSummary;
import com.braviro.bobo.protocol.quiz.PBQuizResultType;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.braviro.bobo.qiniu.upload.MediaUploadService;
import com.braviro.bobo.view.SensorEditText;
import com.braviro.commons.BaseApp;
import com.braviro.commons.ui.fragment.SimpleFragmentContainer;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import unnamed.AbstractResponseListener;
import unnamed.ResponseCallback;
import unnamed.SocketAckCallback;
import unnamed.AckResponse;
import unnamed.ActivityStack;
import unnamed.AdManager;
import unnamed.AddChatMessageEvent;
import unnamed.Analytics;
import unnamed.AppComponent;
import unnamed.AudioLiveStatusUpdateEvent;
import unnamed.BaseViewHolder;
import unnamed.BeKickedEvent;
import unnamed.ButtonClickListener;
import unnamed.ChatAdapter;
import unnamed.ChatCache;
import unnamed.ChatDeletedEvent;
import unnamed.ChatSender;
import unnamed.CollectionUtils;
import unnamed.ContextView;
import unnamed.CoreDialog;
import unnamed.CountEvent;
import unnamed.Countable;
import unnamed.DateUtil;
import unnamed.DeviceUtils;
import unnamed.EdgeScrollListener;
import unnamed.EmptyEvent;
import unnamed.ErrorMessageEvent;
import unnamed.EventBus;
import unnamed.ImageLoader;
import unnamed.FadeUtils;
import unnamed.FormatUtils;
import unnamed.GiftEntity;
import unnamed.GiftWinUserEvent;
import unnamed.GroupAdOfflineOnlineEvent;
import unnamed.GroupCache;
import unnamed.GroupChangedEvent;
import unnamed.GroupChatContract;
import unnamed.GroupChatEvent;
import unnamed.GroupChatListEvent;
import unnamed.GroupChatMessage;
import unnamed.GuestChangedEvent;
import unnamed.IdleEvent;
import unnamed.ItemListAdapter;
import unnamed.KeyboardHeightHelper;
import unnamed.Logger;
import unnamed.MessageKind;
import unnamed.ModifyAssistantEvent;
import unnamed.Navigator;
import unnamed.NetworkChangeEvent;
import unnamed.NetworkUtils;
import unnamed.NullSafe;
import unnamed.ObjectUtils;
import unnamed.OthersJoinedGroupEvent;
import unnamed.PhotoInfo;
import unnamed.PhotoListEvent;
import unnamed.RecordMessageEvent;
import unnamed.RecordingStateEvent;
import unnamed.ReleasableHolder;
import unnamed.ResultView;
import unnamed.ScreenLockChangeEvent;
import unnamed.SendChatCompleteEvent;
import unnamed.ShareData;
import unnamed.NoAnimationItemAnimator;
import unnamed.SimpleTextWatcher;
import unnamed.SocketCall;
import unnamed.SocketStatusChangedEvent;
import unnamed.StreamConfig;
import unnamed.StringUtils;
import unnamed.SubmitChatVoiceEvent;
import unnamed.TextEvent;
import unnamed.ThreadUtils;
import unnamed.RxThreadUtils;
import unnamed.Tips;
import unnamed.ToastUtils;
import unnamed.ViewUtils;
import unnamed.VoiceRecorderImpl;
import unnamed.WinCoinsChangedEvent;
import unnamed.WinQuizAllIntentBuilder;
import unnamed.WinUserEvent;
import unnamed.WinUserWrapper;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * 聊天
 */

public class ChatFragment extends SimpleFragmentContainer implements GroupChatContract.GroupChatView, ContextView, SensorEventListener, View.OnClickListener {

    /**
     * Class simple name, used as the tag of the proximity wake lock built in enableEarSpeakerOff.
     */
    private static final String TAG = ChatFragment.class.getSimpleName();

    /**
     * Read lazily from the fragment arguments by getGroup, then replaced by setGroup,
     * onGroupLoadedEvent and the assistant and guest handlers, which rebuild it with new member
     * lists.
     */
    private PBGroup group;
    /**
     * Share read from the arguments in onRelease; loadChatRecord sends its photo once and then
     * sets this to null, so later loads do not send it again.
     */
    private ShareData shareItem;
    /**
     * Ad now shown, if any; onGroupAdOfflineOnlineEvent compares incoming ads against its
     * adPublishId.
     */
    private PBAdPublish adPublish;

    //------adapter-------------
    private ChatAdapter chatAdapter;
    /**
     * Kept as a field because scrollToBottom, scrollIfNearBottom and the tip clicks scroll through
     * it directly.
     */
    private LinearLayoutManager chatLayoutManager;
    /**
     * Assigned inside createTipsAdapter; showTips lets it grow to two tips, and the network error
     * tip replaces all of them.
     */
    private ItemListAdapter<Tips> tipsAdapter;

    //-----record and sensor-----
    private final Interpolator animInterpolator = new AccelerateDecelerateInterpolator();
    /**
     * Boxed so it starts as null, which makes onChangeRecordViewEvent apply the first
     * RecordingStateEvent whatever its value.
     */
    private Boolean recordEnabled;
    /**
     * Set from the join-room ack in showGiftTip and from audio-live status events; startAudioLive
     * does nothing while it is false.
     */
    private boolean audioLiveOn = false;
    /**
     * Recreated on each initRecordPlayer; onSensorChanged reads its plug flag to leave routing
     * alone while a headset is in.
     */
    private HeadsetReceiver headsetReceiver;
    /**
     * Created on the first near reading in enableEarSpeakerOff; onPause keeps the voice players
     * alive while it is held.
     */
    private PowerManager.WakeLock wakeLock;
    private AudioManager audioManager;
    private SensorManager sensorManager;

    /**
     * Looked up on the first setAdPublish call rather than in onEnter.
     */
    private LinearLayout adLayout;
    private ImageView adImage;

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView chatList;

    /**
     * Shows the text of RecordMessageEvents for this group.
     */
    private TextView recordText;
    private TextView homeScoreText;
    private TextView drawScoreText;
    private TextView awayScoreText;

    /**
     * Hosts the bottom panel fragments; isBottomVisible treats its visibility as the open state of
     * the panel.
     */
    private View bottomContainer;
    /**
     * The area whose LinearLayout height and weight are pinned while the panel and keyboard swap.
     */
    private View lockContainer;

    //---------chat input-------
    private SensorEditText inputEdit;
    private View inputLayout;
    private View toggleView;
    private View recordToggleView;
    private View moreOptionsButton;
    private View recordingView;
    private View noticeButton;

    private RecordButton recordButton;

    /**
     * Socket calls started by joinRoom; releaseResources completes each one left in the queue when
     * the view goes away.
     */
    private Queue<SocketCall> pendingRequests = new LinkedList<>();
    /**
     * True while a finger drags the list, so scrollIfNearBottom does not move the list away from
     * what the user is reading.
     */
    private boolean scrollLocked = false;
    /**
     * Pending delayed network-error check; each showTips call cancels it before deciding anew.
     */
    private Subscription tipsSubscription;

    //-------quiz-------------
    private ImageButton voiceButton;
    private View voiceLiveButton;
    private View giftButton;
    /**
     * Which input is showing: COMMON, SHORT_RECORD, GIFT, MORE or VOICE_LIVE. It starts as null,
     * which every toggle treats as not being in its own mode.
     */
    private MessageKind chatMode;
    private QuizMenu quizMenu;
    private TextView quizBadge;
    /**
     * Last state applied by toggleMenu; false at first, so the first showMenu does the work.
     */
    private boolean menuShown = false;
    /**
     * Cleared when the group has no quiz-capable match or the config turns quizzes off; toggleMenu
     * and collapseQuizMenu then do nothing.
     */
    private boolean quizEnabled = true;
    /**
     * Users inserted by atSomeone. handleInputDelete prunes it, collectAtUsers filters and empties
     * it on send, and clearInputText empties it.
     */
    private List<PBWinUser> atUsers = new ArrayList<>();
    private ImageButton voiceToggleButton;
    private View switchButton;
    private View extraButton;
    /**
     * Danmaku text color for gift and red-pack chats; other chats use white.
     */
    private int highlightColor = Color.parseColor("#f55f5c");
    /**
     * Scratch list reused by each handleInputDelete call to collect the atUsers indexes to drop.
     */
    private List<Integer> deletedAtIndexes = new ArrayList<>();
    /**
     * Seconds from server time to match start, as last computed by checkQuizTimer.
     */
    private long secondsToMatch = 0L;

    //--------quiz summary----------
    private View quizResultView;
    private View homeBar;
    private View drawBar;
    private View awayBar;

    //--------quiz menu margin and width--
    private int buttonSpacing;
    /**
     * Room the three quiz bars share: screen width less two dp_15 margins, one dp_13 and one
     * dp_51, computed in onEnter.
     */
    private int barTotalWidth;
    /**
     * No bar is drawn narrower than this; showScoreBars adjusts the counts until all three reach
     * it.
     */
    private int minBarWidth;
    private View moreButton;
    /**
     * Set by atSomeone; while true a drag on the list does not hide the keyboard, and the next
     * touch down, up or cancel resets it.
     */
    private boolean atInserting;

    /**
     * Holds the newest delayed rejoin subscription handed over by the socket-login and network
     * handlers.
     */
    private ReleasableHolder rejoinFilter = new ReleasableHolder("ReJoinRoom Filter");

    /**
     * True between onPause and onResume; startAudioLive refuses to start playback while it is set.
     */
    private boolean paused = false;

    /**
     * Only grows, in setCanViewQuizEndTime; win-quiz chats dated before it become visible in
     * toggleQuizTips.
     */
    private long canViewQuizEndTime = 0L;
    /**
     * Shown while the proximity wake lock is held and hidden when it is released.
     */
    private View sensorOverlay;

    /**
     * Built in onRelease for the group and its current match; every send and history fetch goes
     * through it.
     */
    private ChatSender chatRepository;
    /**
     * Taken lazily from hashCode; it tags photos so onAddChatMessageEvent can skip image chats
     * started by another instance.
     */
    private int sessionId;

    /**
     * Only the send button uses this listener. It collapses the quiz menu first, and sends only
     * while no file upload is running.
     */
    private View.OnClickListener idClickListener = new ButtonClickListener() {
        @Override
        public void onButtonClick(View v) {
            collapseQuizMenu();
            switch (v.getId()) {
                case R.id.btn_send_message:
                    if (canSendMessage()) {
                        sendInputText();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private static AppComponent appComponent() {
        return AppContext.component();
    }

    /**
     * Never returns null: a null groupId becomes an empty string.
     */
    private String getGroupId() {
        return NullSafe.nullToEmpty(getGroup().groupId);
    }

    /**
     * Reads the serialized group from the arguments only on the first call; after that the cached
     * field is returned, so setGroup and the event updates take precedence over the argument.
     */
    @Override
    public PBGroup getGroup() {
        if (group == null) {
            group = (PBGroup) getArguments().getSerializable("param_fragment_pbgroup_item");
        }
        return group;
    }

    public void setGroup(PBGroup pbGroup) {
        this.group = pbGroup;
    }

    /**
     * Logs and returns true when no group is set; loadChatRecord and joinRoom skip their work
     * then.
     */
    private boolean isGroupMissing() {
        if (getGroup() == null) {
            Logger.logDebug("getPBGroup() cannot be null");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Handlers use this to drop events that belong to another group.
     */
    private boolean isForeignGroup(String groupId) {
        if (!StringUtils.isEqual(groupId, getGroup().groupId)) {
            Logger.logDebug("block msg cause not the same group.");
            return true;
        }
        return false;
    }

    /**
     * Finds the ad views on the first call, then shows the image only when the ad exists,
     * adVisible is true, adUrl is not empty and AdManager does not hide ads. Any other case, a
     * null ad included, hides the whole layout.
     */
    public void setAdPublish(PBAdPublish adPublish) {
        Logger.logDebug("call setAdPublish(): adPublish = [%s]", adPublish);
        this.adPublish = adPublish;

        if (adLayout == null || adImage == null) {
            adLayout = (LinearLayout) findView(R.id.layout_ad);
            adImage = (ImageView) findView(R.id.iv_image);
            adImage.setOnClickListener(this::onAdClick);
        }

        if (this.adPublish != null && NullSafe.toBoolean(this.adPublish.adVisible) && StringUtils.isNotEmpty(this.adPublish.adUrl) && !AdManager.shouldHideAds()) {
            adLayout.setVisibility(View.VISIBLE);
            ImageLoader.displayCover(this.adPublish.adUrl, adImage);
        } else {
            adLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the ad link first, then reports the click for the current user; the report's result is
     * only logged.
     */
    private void onAdClick(View v) {
        Navigator.openAdLink(getActivity(), adPublish.adOpenMode, adPublish.adLinkUrl, false);
        AppContext.component().winMessageApi().reportAdClick(AppContext.component().userSession().getUserId(), adPublish, new AbstractResponseListener<Message>() {
            @Override
            public void onSuccessResponse(Message message, int resultCode, String resultMessage) {
                Logger.logDebug("groupAdStatistic call onSuccess(): message = [%s], resultCode = [%s], resultMessage = [%s]", message, resultCode, resultMessage);
            }

            @Override
            public void onError(Message message, int resultCode, String resultMessage) {
                super.onError(message, resultCode, resultMessage);
                Logger.logDebug("groupAdStatistic call onFailure(): message = [%s], resultCode = [%s], resultMessage = [%s]", message, resultCode, resultMessage);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bobo_fragment_chat;
    }

    /**
     * Finds every view and builds both adapters and the quiz bar metrics. onExit and onRelease use
     * these fields, so this must run before them.
     */
    @Override
    public void onEnter() {
        quizMenu = (QuizMenu) findView(R.id.action_quiz);
        quizBadge = (TextView) findView(R.id.tv_tip_count);
        quizBadge.setVisibility(View.GONE);
        sensorOverlay = findView(R.id.chat_sensor_overlay);
        recordingView = findView(R.id.chat_recording_layout);
        recordButton = (RecordButton) findView(R.id.record);
        inputLayout = findView(R.id.chat_input_layout);
        moreOptionsButton = findView(R.id.iv_toggle_more);


        voiceButton = (ImageButton) findView(R.id.btn_voice_msg);
        voiceToggleButton = (ImageButton) findView(R.id.flip_toggle_red_pack);
        recordToggleView = findView(R.id.layout_input_record);
        toggleView = findView(R.id.flip_toggle);
        giftButton = findView(R.id.btn_toggle_gift);
        voiceLiveButton = findView(R.id.btn_toggle_voice_live);
        noticeButton = findView(R.id.open_notice_view);
        lockContainer = findView(R.id.layout_tip_container);
        bottomContainer = findView(R.id.fl_fragment_container);
        switchButton = findView(R.id.btn_send_message);
        extraButton = findView(R.id.btn_toggle_red_pack);
        moreButton = findView(R.id.btn_toggle_more2);
        inputEdit = (SensorEditText) findView(R.id.et_message);
        recordText = (TextView) findView(R.id.tv_record_status);
        refreshLayout = (SwipeRefreshLayout) findView(R.id.refresh);
        chatList = (RecyclerView) findView(R.id.list);

        // Pool sizes are set before the adapter is attached, so holders of each type are kept from
        // the first scroll.
        configureRecycledPool();
        chatAdapter = new ChatAdapter(getActivity(), this);
        // The host activity must implement ResultView, or this cast throws; its presenter plays
        // the voice messages.
        chatAdapter.setVoicePlayer(((ResultView) getActivity()).getPresenter());
        chatList.setAdapter(chatAdapter);
        chatLayoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end keeps a short chat at the bottom of the list, next to the input.
        chatLayoutManager.setStackFromEnd(true);
        chatList.setLayoutManager(chatLayoutManager);
        // See NoChangeItemAnimator: row updates rebind in place without an animation.
        chatList.setItemAnimator(new NoChangeItemAnimator());
        //tips list
        RecyclerView tipsList = (RecyclerView) findView(R.id.podcast);
        // The tips strip has its own small list with no animation on insert or remove.
        tipsList.setLayoutManager(ViewUtils.createVerticalLayoutManager(getContext()));
        tipsList.setItemAnimator(new NoAnimationItemAnimator());
        tipsList.setAdapter(createTipsAdapter());

        //--------------quiz stats---------------
        buttonSpacing = ViewUtils.getDimensionPixelSize(R.dimen.dp_5);
        barTotalWidth = DeviceUtils.getScreenWidth(getContext())
                - ViewUtils.getDimensionPixelSize(R.dimen.dp_15) * 2
                - ViewUtils.getDimensionPixelSize(R.dimen.dp_13)
                - ViewUtils.getDimensionPixelSize(R.dimen.dp_51);
        minBarWidth = ViewUtils.getDimensionPixelSize(R.dimen.dp_40);
    }

    /**
     * Raises the number of recycled holders kept for each of the adapter's view types, so fast
     * scrolling through many rows of one type can reuse holders instead of inflating new ones. The
     * type numbers are the adapter's own.
     */
    private void configureRecycledPool() {
        chatList.getRecycledViewPool().setMaxRecycledViews(-1, 17);
        chatList.getRecycledViewPool().setMaxRecycledViews(0, 17);
        chatList.getRecycledViewPool().setMaxRecycledViews(1, 15);
        chatList.getRecycledViewPool().setMaxRecycledViews(2, 7);
        chatList.getRecycledViewPool().setMaxRecycledViews(3, 15);
        chatList.getRecycledViewPool().setMaxRecycledViews(4, 15);
        chatList.getRecycledViewPool().setMaxRecycledViews(5, 10);
        chatList.getRecycledViewPool().setMaxRecycledViews(6, 7);
        chatList.getRecycledViewPool().setMaxRecycledViews(7, 9);

        chatList.getRecycledViewPool().setMaxRecycledViews(8, 20);
        chatList.getRecycledViewPool().setMaxRecycledViews(9, 20);
        chatList.getRecycledViewPool().setMaxRecycledViews(10, 20);
        chatList.getRecycledViewPool().setMaxRecycledViews(11, 10);

        chatList.getRecycledViewPool().setMaxRecycledViews(12, 20);
        chatList.getRecycledViewPool().setMaxRecycledViews(13, 20);
        chatList.getRecycledViewPool().setMaxRecycledViews(14, 20);
        chatList.getRecycledViewPool().setMaxRecycledViews(15, 20);
        chatList.getRecycledViewPool().setMaxRecycledViews(16, 20);
        chatList.getRecycledViewPool().setMaxRecycledViews(17, 20);

        chatList.getRecycledViewPool().setMaxRecycledViews(22, 9);
    }

    /**
     * Attaches every listener to the views onEnter found, so it must run after onEnter.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onExit() {
        moreOptionsButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        switchButton.setOnClickListener(idClickListener);
        voiceLiveButton.setOnClickListener(this);
        toggleView.setOnClickListener(this);
        voiceToggleButton.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
        quizBadge.setOnClickListener(this);
        noticeButton.setOnClickListener(this);
        //config chat list
        chatList.setOnClickListener(new ButtonClickListener() {
            @Override
            public void onButtonClick(View v) {
                hideKeyboardAndBottom();
            }
        });
        chatList.setOnTouchListener(this::onListTouch);
        //scroll to load more
        final EdgeScrollListener edgeListener = new EdgeScrollListener() {
            @Override
            public void onScrollIdle() {
                showMenu();
            }

            @Override
            public void onScrollStart() {
                showMenu();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(-1) is false only at the top, so each scroll state change
                // there asks for older history.
                if (!recyclerView.canScrollVertically(-1)) {
                    loadMoreHistory();
                }
            }
        };
        edgeListener.setThreshold(ViewUtils.getDimensionPixelSize(R.dimen.dp_4));
        chatList.addOnScrollListener(edgeListener);

        quizMenu.setMenuListener(new QuizMenu.MenuListener() {
            @Override
            public void onMenuOpen() {
                Logger.logDebug("call onMenuExpanded():");
            }

            @Override
            public void onMenuClose() {
                Logger.logDebug("call onMenuCollapsed():");
            }

            // Item 0 picks a home win, 1 a draw, 2 an away win; any other index shows a toast and
            // opens nothing.
            @Override
            public void onItemClick(int index, View itemView) {
                Intent intent = new Intent(getActivity(), GroupQuizActivity.class);
                intent.putExtra("KEY_MATCH_ID", group.currentMatchId);
                intent.putExtra("KEY_GROUP_ID", group.groupId);

                switch (index) {
                    case 0:
                        intent.putExtra("QUIZ_RESULT_TYPE", PBQuizResultType.QUIZ_HOME_WIN.getValue());
                        break;
                    case 1:
                        intent.putExtra("QUIZ_RESULT_TYPE", PBQuizResultType.QUIZ_DRAW.getValue());
                        break;
                    case 2:
                        intent.putExtra("QUIZ_RESULT_TYPE", PBQuizResultType.QUIZ_AWAY_WIN.getValue());
                        break;
                    default:
                        ToastUtils.showBottomToast("你没有选择竞猜结果");
                        return;
                }
                Navigator.launch(getActivity(), intent);
            }
        });
        //input
        inputEdit.addTextChangedListener(new SimpleTextWatcher() {
            // True only for the edit that typed a lone '@'.
            private boolean atTriggered;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                atTriggered = false;
                // Typing '@' after "hi " gives before 0, count 1 and s.charAt(3) == '@', which
                // opens the member list; pasting "@bob" has count 4 and does not.
                if (before == 0 && count == 1 && s.charAt(start) == '@') {
                    atTriggered = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean hasContent = StringUtils.isNotEmpty(s.toString());
                // Shows the send button only while the input has text.
                toggleTipsView(hasContent);
                if (atTriggered) {
                    openAtMemberList();
                }
            }
        });
        inputEdit.setSensorListener(new SensorEditText.SensorListener() {
            @Override
            public boolean shouldBlockDelete() {
                // handleInputDelete returns null when it removed nothing but still pruned users,
                // and that counts as not blocking the delete.
                Boolean result = handleInputDelete();
                return result != null ? result : false;
            }

            @Override
            public void onSelectionChange(int selStart, int selEnd) {
                // Keeps the caret from landing inside an inserted @name.
                rectifySelection();
            }
        });
        inputEdit.setOnClickListener(this::onEditClick);
        inputEdit.setOnTouchListener(this::onInputTouch);

        //语音
        recordButton.bindRecorder(new VoiceRecorderImpl(), ((ResultView) getActivity()).getPresenter());
        recordButton.setRecordListener(new RecordButton.RecordListener() {
            @Override
            public void onRecordComplete(String filePath, float recordTime) {
                Logger.logDebug("onRecordEnd filePath:%s, recordTime:%s", filePath, recordTime);
                // A finished recording is sent right away as a voice chat.
                sendVoiceMessage(filePath, recordTime);
            }

            @Override
            public void onRecordStart() {
                collapseQuizMenu();
                // Background level 1 marks the recording state; onRecordCancel puts it back to 0.
                recordingView.getBackground().setLevel(1);
            }

            @Override
            public void onRecordCancel() {
                recordingView.getBackground().setLevel(0);
            }
        });
        //refresh
        refreshLayout.setOnRefreshListener(this::loadMoreHistory);
    }

    /**
     * Returns false in every case so the list still scrolls. A drag closes the panel, or else
     * hides the keyboard, unless atInserting is set; a drag while atInserting is set does nothing.
     */
    private boolean onListTouch(View v, MotionEvent event) {
        if (!atInserting && event.getAction() == MotionEvent.ACTION_MOVE) {
            scrollLocked = true;
            if (isBottomVisible()) {
                hideBottomView(false);
            } else {
                DeviceUtils.forceHideKeyboard(getActivity().getWindow());
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            collapseQuizMenu();
            Logger.logDebug("checkevent :ACTION_DOWN");
            atInserting = false;
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            scrollLocked = false;
            collapseQuizMenu();

            Logger.logDebug("checkevent :ACTION_UP or ACTION_CANCEL");
            atInserting = false;
        }

        return false;
    }

    private void onEditClick(View view) {
        rectifySelection();
    }

    /**
     * On finger up, an open bottom panel gives way to the keyboard; if the panel was closed, the
     * list only jumps to the newest row.
     */
    private boolean onInputTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (!hideBottomView(true)) {
                scrollToBottom();
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            collapseQuizMenu();
        }
        return false;
    }

    /**
     * Uses the top row's chat id as the end of the page to fetch. When the list is empty or the
     * top row has no chat, such as a join notice, it falls back to the cached last chat id. A page
     * answered with an empty start id and a set end id is prepended in applyChatPage.
     */
    private void loadMoreHistory() {
        String lastChatId = null;
        if (chatAdapter.getItemCount() > 0) {
            if (chatAdapter.getItem(0).pbGroupChat != null) {
                lastChatId = NullSafe.nullToEmpty(chatAdapter.getItem(0).pbGroupChat.chatId);
            }
        }
        if (StringUtils.isEmpty(lastChatId)) {
            lastChatId = AppContext.component().chatCache().getLastChatId(getGroupId());
        }
        Logger.logDebug("call initListener(): 加载更多数据");
        loadChatRecord(false, null, lastChatId);
    }

    @Override
    public void onClick(View v) {
        // Every button first collapses the quiz menu, so it never stays open over the new panel.
        collapseQuizMenu();
        switch (v.getId()) {
            case R.id.tv_tip_count:
                //打开赢的历史
                ActivityStack.finishActivity(WinQuizAllActivity.class);
                WinQuizAllIntentBuilder.builder().setGroup(getGroup()).start(getActivity());
                break;
            case R.id.btn_voice_msg:
                Logger.logDebug("btn_voice_msg click.");
                // From short-record mode this returns to text input with the keyboard; from any
                // other mode, null included, it switches to recording.
                if (MessageKind.SHORT_RECORD == chatMode) {
                    Logger.logDebug("btn_voice_msg to common, before:%s", chatMode);
                    showCommonInputView();
                    chatMode = MessageKind.COMMON;
                    DeviceUtils.showKeyboard(inputEdit);
                    scrollToBottom();
                } else {
                    Logger.logDebug("btn_voice_msg to short record, before:%s", chatMode);
                    showShortRecordView();
                }
                break;
            case R.id.flip_toggle_red_pack:
                // The gift toggle closes the gift panel if it is open, or opens it for the group's
                // creator.
                if (MessageKind.GIFT == chatMode) {
                    hideBottomView(true);
                } else {
                    showGiftView(group.createUser);
                }
                break;
            case R.id.btn_toggle_voice_live:
                showVoiceLiveView();
                break;
            case R.id.open_notice_view:
                showNoticeView();
                break;
            case R.id.btn_toggle_more2:
                if (MessageKind.MORE == chatMode) {
                    hideBottomView(true);
                } else {
                    showMoreOptionsView();
                }
                break;
            case R.id.flip_toggle:
                hideBottomView(true);
                break;
            case R.id.iv_toggle_more:
                // Same toggle as the second more button: it closes the panel if it is open, or
                // opens the more options panel.
                if (MessageKind.MORE == chatMode) {
                    hideBottomView(true);
                } else {
                    showMoreOptionsView();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts an EmptyEvent, builds the repository, then sets the record buttons for the user's
     * role, schedules the first load, decides the quiz menu, clears tips, restores the draft and
     * watches the ad config.
     */
    @Override
    public void onRelease() {
        EventBus.post(new EmptyEvent());
        chatRepository = new ChatSender(getGroupId(), getGroup().currentMatchId, this);
        if (getGroup() == null) {
            ToastUtils.showRequiredParamsToast("getPBGroup()");
            return;
        }
        Logger.logDebug("mGroup:%s", getGroup());
        shareItem = (ShareData) getArguments().getSerializable("param_share_item");

        refreshRecordButtons();
        scheduleInitialLoad();

        // The quiz menu stays only when the group has a current match, or its current match sport
        // is football or basketball.
        if (getGroup().currentMatch != null || ObjectUtils.equal(getGroup().currentMatchSportType, PBSportType.FOOTBALL_MATCH.getValue())
                || ObjectUtils.equal(getGroup().currentMatchSportType, PBSportType.BASKETBALL_MATCH.getValue())) {
            updateQuizMenu();
        } else {
            quizEnabled = false;
            quizMenu.setVisibility(View.GONE);
        }

        quizBadge.setBackgroundResource(R.drawable.bobo_bg_chat_tip_normal);
        clearTips();
        observeChatRecords();
        observeAdStatus();
    }

    /**
     * Shows the notice button only when at least one system post config targets the chat position.
     */
    private void observeAdStatus() {
        Observable.from(appComponent().configManager().getSystemPosts())
                .filter(ChatFragment::isChatPost)
                .toList()
                .compose(bindLifecycle())
                .subscribe(this::toggleTipButton);
    }

    private static Boolean isChatPost(PBSystemPostConfig pb) {
        return NullSafe.toInt(pb.position) == PBSystemPostPosition.SPP_CHAT.getValue();
    }

    private void toggleTipButton(List<PBSystemPostConfig> pbs) {
        if (pbs.size() > 0) {
            noticeButton.setVisibility(View.VISIBLE);
        } else {
            noticeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the first chat-position post; nothing happens when there is none.
     */
    private void showNoticeView() {
        Logger.logDebug("actionNotice");
        Observable.from(appComponent().configManager().getSystemPosts())
                .filter(ChatFragment::isChatPostForNotice)
                .toList()
                .subscribe(this::openNoticePost);
    }

    private static Boolean isChatPostForNotice(PBSystemPostConfig pb) {
        return NullSafe.toInt(pb.position) == PBSystemPostPosition.SPP_CHAT.getValue();
    }

    private void openNoticePost(List<PBSystemPostConfig> pbs) {
        if (pbs.size() > 0) {
            PBSystemPostConfig pb = pbs.get(0);
            Navigator.openPostById(getActivity(), pb.postId);
        }
    }

    /**
     * Returns the input draft that saveInputDraft stored for this group.
     */
    private String loadCachedChatId() {
        return appComponent().chatCache().getTempChat(getGroupId());
    }

    /**
     * Reads the draft off the main thread and puts it into the input on the main thread.
     */
    private void observeChatRecords() {
        RxThreadUtils.fromSupplierBackground(this::loadCachedChatId)
                .compose(RxThreadUtils.ioToMainThread())
                .compose(bindLifecycle())
                .subscribe(this::applyInputDraft, ChatFragment::logLoadError);
    }

    /**
     * An empty draft leaves the input as it is.
     */
    private void applyInputDraft(String draft) {
        if (StringUtils.isNotEmpty(draft)) {
            inputEdit.setText(draft);
        }
    }

    private static void logLoadError(Throwable ex) {
        Logger.logError(ex, "execution occurs error:" + ex);
    }

    @Override
    public void refreshView() {
    }

    /**
     * 999 is the member picker started by openAtMemberList. A cancel (result 0) shows the keyboard
     * again after 100 ms; any other result inserts the picked user.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.logDebug("call onActivityResult(): requestCode = [%s], resultCode = [%s], data = [%s]", requestCode, resultCode, data);
        if (requestCode == 999) {
            if (resultCode == 0) {
                RxThreadUtils.postDelay(this::hideKeyboardView, 100L, bindLifecycle());
            } else {
                // Passes false for showFirstChar because the '@' that opened the picker is already
                // in the text.
                atSomeone(false, (PBWinUser) data.getSerializableExtra("param_selected_user"), false);
            }
        }
    }

    /**
     * Shows the keyboard on the input again.
     */
    private void hideKeyboardView() {
        DeviceUtils.showKeyboard(inputEdit);
    }

    /**
     * Clears paused and then tries to resume audio-live playback without a tip.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.logDebug("call onResume(): isLastChat: [%s]", appComponent().chatCache().getLastChatId(NullSafe.nullToEmpty(group.groupId)));
        paused = false;
        startAudioLive(false);
    }

    /**
     * Voice players are released unless the proximity wake lock is held, so a message being
     * listened to at the ear keeps playing. Audio live stops, and the panel, keyboard and focus
     * are cleared before the base class pauses.
     */
    @Override
    public void onPause() {
        paused = true;
        if (wakeLock == null || !wakeLock.isHeld()) {
            chatAdapter.releaseAll();
        }
        stopAudioLive(false);
        hideBottomView(false);
        DeviceUtils.hideKeyboardFromView(inputEdit);
        if (inputEdit != null && inputEdit.hasFocus()) {
            inputEdit.clearFocus();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        logState("onStop");
        super.onStop();
    }

    /**
     * Sets up the sensor and headset receiver again on every start.
     */
    @Override
    public void onStart() {
        super.onStart();
        logState("onStart");
        initRecordPlayer();
    }

    /**
     * Releases requests, players, sensors and the wake lock before the base view is destroyed.
     */
    @Override
    public void onDestroyView() {
        Logger.logDebug("onDestroyView, mRequestQueue.size:%s ", pendingRequests.size());
        releaseResources();
        super.onDestroyView();
    }

    /**
     * Waits 200 ms before joining the room and loading the first page.
     */
    private void scheduleInitialLoad() {
        RxThreadUtils.postDelay(this::loadCachedRecord, 200L, bindLifecycle());
    }

    /**
     * Joins with the cached flag set only when a last chat id is cached for the group.
     */
    private void loadCachedRecord() {
        String lastChatId = AppContext.component().chatCache().getLastChatId(getGroupId());
        joinRoom(StringUtils.isNotEmpty(lastChatId), lastChatId);
    }

    /**
     * Fetches chats after the newest row. It does nothing when the list is empty or the newest row
     * has no chat, such as a join notice. A set start id makes applyChatPage append the page.
     */
    private void loadLatestRecord() {
        if (CollectionUtils.isNotEmpty(chatAdapter.getItems())) {
            GroupChatMessage lastItem = chatAdapter.getItem(chatAdapter.getItemCount() - 1);
            if (lastItem != null && lastItem.pbGroupChat != null) {
                loadChatRecord(false, NullSafe.nullToEmpty(lastItem.pbGroupChat.chatId), null);
            }
        }
    }

    /**
     * Asks the repository for the page between the two chat ids in the group's current match. It
     * also sends any pending shared photo once and clears it, so a second load does not send it
     * again.
     */
    private void loadChatRecord(boolean usePacket, String startChatId, String endChatId) {
        Logger.logDebug("call loadChatRecord(): isHasCache = [%s], startChatId = [%s], lastChatId = [%s]", usePacket, startChatId, endChatId);
        if (!isGroupMissing()) {
            chatRepository.fetchGroupChats(startChatId, endChatId, getGroup().currentMatchId, usePacket);
            if (shareItem != null && shareItem.getContent() != null) {
                setData(shareItem.getContent());
                AppContext.component().shareDialogHelper().clearShareData();
                //清除分享
                shareItem = null;
            }
        }
    }

    /**
     * Clears the tips, unless the network is down; then showTips schedules the network error check
     * instead.
     */
    private void clearTips() {
        showTips(null);
    }

    /**
     * True when the socket is disconnected or the device has no network.
     */
    private boolean isNetworkUnavailable() {
        return !appComponent().onlineStatusHolder().isConnected()
                || !NetworkUtils.isConnected(AppContext.me());
    }

    /**
     * Returns false, with a toast, while a file is still uploading.
     */
    private boolean canSendMessage() {
        // While a file upload runs, this shows a warning and returns false, so no other message is
        // sent.
        if (MediaUploadService.isUploading()) {
            ToastUtils.showBottomToast(R.string.chat_send_file_warning);
            return false;
        }
        return true;
    }

    /**
     * joinRoom adds its socket call here so releaseResources can complete it if the view goes away
     * first.
     */
    public void addPendingRequest(SocketCall request) {
        pendingRequests.add(request);
    }

    public void removePendingRequest(SocketCall request) {
        pendingRequests.remove(request);
    }

    /**
     * Passes the reason to the host's onError; nothing happens once the fragment is detached.
     */
    void showWithdrawToast(String reason) {
        if (getActivity() != null) {
            ((ResultView) getActivity()).onError(reason);
        }
    }

    /**
     * Tags the photo with this instance's session id and marks it as not original, then adds the
     * local image row and scrolls down. Saving it and posting PhotoListEvent run off the main
     * thread.
     */
    @Override
    public void setData(PhotoInfo photo) {
        photo.setSessionId(getSessionId());
        photo.setOriginal(false);
        GroupChatMessage chatItem = chatRepository.sendImage(photo);
        addChatItem(chatItem);
        scrollToBottom();
        //图片保存
        ThreadUtils.submit(() -> saveAndPublishPhotos(chatItem));
    }

    /**
     * Saves the image chat and then posts a one-item PhotoListEvent.
     */
    private static void saveAndPublishPhotos(GroupChatMessage item) {
        AppContext.component().chatCache().saveGroupChat(item);

        List<PhotoInfo> photos = Arrays.asList(new PhotoInfo[]{item.photoInfo});
        EventBus.post(new PhotoListEvent(photos));
    }

    /**
     * Computes hashCode once; a value of zero or below is not cached, but each call then returns
     * the same hashCode.
     */
    private int getSessionId() {
        if (sessionId > 0) {
            return sessionId;
        }
        sessionId = hashCode();
        return sessionId;
    }

    /**
     * Empty text or "0" clears the badge to its normal background; any other value, such as a
     * count of 3, shows "3" on the highlight background.
     */
    void setTipsOrNotice(String tips) {
        if (StringUtils.isEmpty(tips) || tips.equals("0")) {
            quizBadge.setText("");
            quizBadge.setBackgroundResource(R.drawable.bobo_bg_chat_tip_normal);
        } else {
            quizBadge.setText(tips);
            quizBadge.setBackgroundResource(R.drawable.bobo_bg_chat_tip_highlight);
        }
    }

    /**
     * Removes the row and notifies its position, then updates the cached copy of the chat off the
     * main thread.
     */
    public void removeChatAt(int index, GroupChatMessage item) {
        chatAdapter.removeAt(index);
        chatAdapter.notifyItemRemoved(index);
        ThreadUtils.submit(() -> cacheGroupChat(item));
    }

    private static void cacheGroupChat(GroupChatMessage item) {
        appComponent().chatCache().cacheGroupChat(item);
    }

    /**
     * Does nothing while a finger is on the list. With six rows or fewer it always scrolls.
     * Otherwise it scrolls when six rows or fewer lie below the last fully visible one, or none is
     * fully visible: with 50 rows and row 44 last, bottomCount is 5 and it scrolls; with row 40
     * last, 9 rows lie below and it stays.
     */
    private void scrollIfNearBottom() {
        if (!scrollLocked) {
            int count = chatAdapter.getItemCount();
            if (count <= 6) {
                scrollToBottom();
            } else {
                int lastVisibleItemPosition = chatLayoutManager.findLastCompletelyVisibleItemPosition();
                int bottomCount = count - 1 - lastVisibleItemPosition;
                Logger.logDebug("lastVisibleItemPosition:%s, bottomCount:%s", lastVisibleItemPosition, bottomCount);
                if (lastVisibleItemPosition < 0 || bottomCount <= 6) {
                    scrollToBottom();
                }
            }
        }
    }


    /**
     * Stops any fling first, or the fling could carry the list away from the position set here.
     */
    public void scrollToBottom() {
        Logger.logDebug("try to scroll to bottom");
        chatList.stopScroll();
        chatLayoutManager.scrollToPosition(chatAdapter.getItemCount() - 1);
    }

    /**
     * Completes each pending socket call, releases the voice players, cancels the tip timer,
     * unregisters the sensor and headset receiver and turns off ear mode. The draft is saved on a
     * background thread.
     */
    private void releaseResources() {
        //取消所有未释放的请求
        while (pendingRequests.peek() != null) {
            pendingRequests.poll().complete();
        }

        chatAdapter.releaseAll();
        chatAdapter.release();

        RxThreadUtils.unsubscribe(new Subscription[]{tipsSubscription});
        DeviceUtils.unregisterSensorListener(sensorManager, this);
        DeviceUtils.unregisterReceiver(getActivity(), headsetReceiver);

        disableEarSpeakerOff();

        ThreadUtils.submit(this::saveInputDraft);
        RxThreadUtils.requestGc();
    }

    /**
     * Saves the trimmed input text as the group's draft, which observeChatRecords restores.
     */
    private void saveInputDraft() {
        appComponent().chatCache().saveTempChat(getGroupId(),
                inputEdit.getText().toString().trim());
    }

    public void hideKeyboardAndBottom() {
        DeviceUtils.hideKeyboard(getActivity());
        hideBottomView(false);
    }


    /**
     * A time not larger than the one stored is ignored. Rows are walked from the newest on a copy
     * of the list, and each row for which toggleQuizTips returns true is rebound, rows already
     * visible included.
     */
    public void setCanViewQuizEndTime(long canViewQuizEndTime) {
        Logger.logDebug("setCanViewQuizEndTime() called 1 canViewQuizEndTime = [%s]", canViewQuizEndTime);
        if (canViewQuizEndTime > this.canViewQuizEndTime) {
            this.canViewQuizEndTime = canViewQuizEndTime;

            List<GroupChatMessage> items = CollectionUtils.copyList(chatAdapter.getItems());
            Logger.logDebug("setCanViewQuizEndTime() called 2 size = [%s]", CollectionUtils.size(items));
            for (int i = items.size() - 1; i >= 0; i--) {
                GroupChatMessage item = items.get(i);
                if (item.hasPbGroupChat()) {
                    Logger.logDebug("setCanViewQuizEndTime:%s", item.pbGroupChat);
                    if (toggleQuizTips(item)) {
                        chatAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /*quiz related*/

    private void loadQuizStats() {
        Logger.logDebug("getGroupId:%s;currentMatchId:%s;getUserId:%s;", getGroupId(), group.currentMatchId, appComponent().userSession().getUserId());

        appComponent().groupService().getMatchSummary(getGroupId(), group.currentMatchId, appComponent().userSession().getUserId(), new ResponseCallback<PBQuizMatchSummary>() {
            @Override
            public void onSuccessResponse(PBQuizMatchSummary quizSummary, int resultCode, String resultMessage) {
                setupQuizMenuIcons();
                scheduleQuizUpdate();
            }

            @Override
            public void onError(PBQuizMatchSummary quizSummary, int code, String message) {
                super.onError(quizSummary, code, message);
                setupQuizMenuIcons();
            }
        });
    }

    /**
     * Fills the bars with the win counts. An error shows 0, 0, 0, which showScoreBars treats as no
     * data and hides the menu.
     */
    final void loadMatchSummary() {

        appComponent().groupService().getMatchSummary(getGroupId(), group.currentMatchId,
                appComponent().userSession().getUserId(), new ResponseCallback<PBQuizMatchSummary>() {
                    @Override
                    public void onSuccessResponse(PBQuizMatchSummary userSummary, int resultCode, String resultMessage) {
                        //更新状态
                        Logger.logDebug("getUserPlacement:%s;%s;%s;",
                                userSummary.homeWinCount,
                                userSummary.drawWinCount, userSummary.awayWinCount);
                        showScoreBars(NullSafe.toInt(userSummary.homeWinCount),
                                NullSafe.toInt(userSummary.drawWinCount),
                                NullSafe.toInt(userSummary.awayWinCount));
                    }

                    @Override
                    public void onError(PBQuizMatchSummary result, int code, String message) {
                        super.onError(result, code, message);
                        showScoreBars(0, 0, 0);
                    }
                });
    }

    /**
     * The config's showZhuKeHe flag decides whether the menu shows; when it does, the menu opens
     * and loads its stats.
     */
    private void updateQuizMenu() {
        quizEnabled = NullSafe.toBoolean(appComponent().configManager().getConfig().showZhuKeHe);
        if (!quizEnabled) {
            quizMenu.setVisibility(View.GONE);
        } else {
            quizMenu.setVisibility(View.VISIBLE);
            showMenu();
            loadQuizStats();
        }
    }

    /**
     * Mode 0 with three icon items, spaced by buttonSpacing.
     */
    final void setupQuizMenuIcons() {
        quizMenu.setup(0, R.drawable.bobo_bg_quiz_menu_red);
        quizMenu.setButtonSpacing(buttonSpacing);

        quizMenu.addItem(R.drawable.bobo_quiz_flip);
        quizMenu.addItem(R.drawable.bobo_ic_quiz_menu_quiz);
        quizMenu.addItem(R.drawable.chat_quiz_menu_button);
    }

    /**
     * Polls every 5 seconds until checkQuizTimer finds the match under five minutes away, and then
     * stops. A date that fails to parse is only logged.
     */
    final void scheduleQuizUpdate() {
        String startTime = group.currentMatch == null ? "" : NullSafe.nullToEmpty(group.currentMatch.matchDate);
        if (startTime != "") {
            try {
                Date startDate = FormatUtils.parseDate(group.currentMatch.matchDate);

                if (startDate != null) {
                    Observable.interval(5L, TimeUnit.SECONDS)
                            .takeUntil(tick -> checkQuizTimer(startDate, tick))
                            .compose(bindLifecycle())
                            .subscribe(ChatFragment::onTimerTickDetail, ChatFragment::logTimerErrorDetail);
                }
            } catch (Exception ex) {
                Logger.logError(ex, "quizUpdate error:" + ex);
            }
        }

    }

    /**
     * Works in whole seconds of server time. A match 400 s away returns false and polling goes on;
     * once it is 290 s away, it loads the summary and returns true, which ends the polling. A
     * match already started ends it at the first tick, 5 s in.
     */
    private Boolean checkQuizTimer(Date startDate, Long tick) {
        secondsToMatch = startDate.getTime() / 1000L
                - AppContext.component().matchManager().getServerTime() / 1000L;
        Logger.logDebug("Observable:%s", secondsToMatch);

        if (secondsToMatch < 300L) { //5min
            loadMatchSummary();
            return true;
        }
        return false;
    }

    private static void onTimerTickDetail(Long tick) {
    }

    private static void logTimerErrorDetail(Throwable ex) {
        Logger.logError(ex, "execution occurs error:" + ex);
    }

    /**
     * Three zero counts hide the menu, but the bars are still built. If any count is zero, all
     * three get +1 so no bar is empty; the loop then raises all counts together until every bar
     * reaches minBarWidth. For example, with barTotalWidth 600, minBarWidth 40 and counts 30, 1,
     * 1, the draw bar is 18 wide so delta is 1, giving 31, 2, 2. The draw bar is then 34, so delta
     * is 2, giving 33, 4, 4, and widths of 482, 58 and 58 end the loop.
     */
    private void showScoreBars(int homeWinCount, int drawWinCount, int awayWinCount) {
        if (homeWinCount == 0 && drawWinCount == 0 && awayWinCount == 0) {
            quizMenu.setVisibility(View.GONE);
        }
        quizMenu.setup(2, R.drawable.bobo_quiz_menu_stats_bg);
        quizMenu.setButtonSpacing(0);

        //-----------------------------
        if (quizResultView == null) {
            quizResultView = View.inflate(getContext(), R.layout.bobo_view_esc, null);
            quizResultView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            homeScoreText = (TextView) quizResultView.findViewById(R.id.v_stats_home_color);
            drawScoreText = (TextView) quizResultView.findViewById(R.id.v_stats_draw_color);
            awayScoreText = (TextView) quizResultView.findViewById(R.id.tv_score_home);

            homeBar = quizResultView.findViewById(R.id.v_stats_draw_text);
            drawBar = quizResultView.findViewById(R.id.iv_avatar);
            awayBar = quizResultView.findViewById(R.id.iv_revoked);
        }
        int homeBarCount;
        int drawBarCount;
        int awayBarCount;
        //假如有一个为0就+1处理
        if (homeWinCount != 0 && drawWinCount != 0 && awayWinCount != 0) {
            awayBarCount = awayWinCount;
            drawBarCount = drawWinCount;
            homeBarCount = homeWinCount;
        } else {
            homeBarCount = homeWinCount + 1;
            drawBarCount = drawWinCount + 1;
            awayBarCount = awayWinCount + 1;
        }

        int awayBarWidth = 0;
        int drawBarWidth = 0;
        int homeBarWidth = 0;

        //-----------------------------------
        //进行按比例调整
        while (homeBarWidth < minBarWidth
                || drawBarWidth < minBarWidth
                || awayBarWidth < minBarWidth) {
            int totalWinCount = homeBarCount + drawBarCount + awayBarCount;
            // A bar's width is its share of the combined counts times barTotalWidth, cut to an
            // int.
            homeBarWidth = (int) (homeBarCount * 1.0f / totalWinCount * barTotalWidth);
            if (homeBarWidth < minBarWidth) {
                int delta = (int) Math.ceil(homeBarCount * (1.0f - homeBarWidth / minBarWidth));
                //所有要成比例增加
                homeBarCount += delta;
                drawBarCount += delta;
                awayBarCount += delta;
                continue;
            }
            drawBarWidth = (int) (drawBarCount * 1.0f / totalWinCount * barTotalWidth);
            if (drawBarWidth < minBarWidth) {
                int delta = (int) (drawBarCount * (1.0f - drawBarWidth / minBarWidth));
                //所有要成比例增加
                homeBarCount += delta;
                drawBarCount += delta;
                awayBarCount += delta;
                continue;
            }
            awayBarWidth = (int) (awayBarCount * 1.0f / totalWinCount * barTotalWidth);
            if (awayBarWidth < minBarWidth) {
                int delta = (int) (awayBarCount * (1.0f - awayBarWidth / minBarWidth));
                //所有要成比例增加
                homeBarCount += delta;
                drawBarCount += delta;
                awayBarCount += delta;
            }
        }

        //------------------------------------
        Logger.logDebug("getUserPlacement2:%s;%s;%s;", homeWinCount,
                drawWinCount,
                awayWinCount);
        //bar
        setBarWidth(homeBar, homeBarWidth);
        setBarWidth(drawBar, drawBarWidth);
        setBarWidth(awayBar, awayBarWidth);

        //-----------------------------------
        ViewUtils.setText(homeScoreText, "主 " + FormatUtils.formatCountShort(homeWinCount));
        ViewUtils.setText(drawScoreText, "和 " + FormatUtils.formatCountShort(drawWinCount));
        ViewUtils.setText(awayScoreText, "客 " + FormatUtils.formatCountShort(awayWinCount));

        quizMenu.addItemView(quizResultView);
    }

    /**
     * The bar's layout params are cast to RelativeLayout, so its parent must be a RelativeLayout.
     */
    private void setBarWidth(View bar, int width) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bar.getLayoutParams();
        params.width = width;
        bar.requestLayout();
    }

    /**
     * Opens the menu with an animation and no forced recheck.
     */
    private void showMenu() {
        toggleMenu(true, true, false);
    }

    /**
     * Does nothing when quizzes are off or the menu is already in the requested state. If the menu
     * has not been measured yet (height 0), it waits for one pre-draw and then runs again with
     * deepCheck. deepCheck skips the state check, which is needed because menuShown was already
     * set, and it skips the height wait. Closing moves the menu down by its height plus its bottom
     * margin: a height of 120 and a margin of 30 give 150 px. Opening moves it back to 0.
     */
    private void toggleMenu(final boolean open, final boolean animate, final boolean deepCheck) {
        int translationY = 0;
        if (quizEnabled) {
            Logger.logDebug("toggleFab");
            if (menuShown != open || deepCheck) {
                menuShown = open;

                final int height = quizMenu.getHeight();
                if (height == 0 && !deepCheck) {
                    ViewTreeObserver viewTreeObserver = quizMenu.getViewTreeObserver();
                    if (viewTreeObserver.isAlive()) {
                        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {

                                ViewTreeObserver obs = quizMenu.getViewTreeObserver();
                                if (obs.isAlive()) {
                                    obs.removeOnPreDrawListener(this);
                                }
                                toggleMenu(open, animate, true);
                                return true;
                            }
                        });
                        return;
                    }
                }
                if (!open) {
                    translationY = ViewUtils.getMarginBottom(quizMenu) + height;
                }
                if (!open) {
                    collapseQuizMenu();
                }

                if (animate) {
                    quizMenu.animate()
                            .setInterpolator(animInterpolator)
                            .setDuration(200L)
                            .translationY(translationY);
                } else {
                    // Y, as the animated branch moves it (X pushed the hidden menu sideways instead).
                    quizMenu.setTranslationY(translationY);
                }
            }
        }
    }

    /**
     * Does nothing before onEnter finds the menu or while quizzes are off.
     */
    public void collapseQuizMenu() {
        if (quizMenu != null && quizEnabled) {
            quizMenu.collapse();
        }
    }

    /**
     * Once a win-quiz chat dated before canViewQuizEndTime is seen, it becomes visible and stays
     * so. With an end time of 1000, a chat dated 900 turns visible and one dated 1100 stays
     * hidden. Returns the row's visibility, not whether it changed.
     */
    @Override
    public boolean toggleQuizTips(GroupChatMessage item) {
        //竞猜结果隐藏
        if (NullSafe.toInt(item.pbGroupChat.type) == PBGroupChatType.WIN_QUIZ_IN_CHAT.getValue()
                && !item.quizVisible && item.pbGroupChat.date < canViewQuizEndTime) {
            //竞猜结果可以查看了
            item.quizVisible = true;
        }
        return item.quizVisible;
    }

    /**
     * Picks the latest chat from the cache and the shown rows off the main thread, then joins
     * again from it on the main thread.
     */
    private void rejoinRoom() {
        Logger.logDebug("call rejoinRoom():");
        Observable.<GroupChatMessage>create(this::fetchChatCheck)
                .compose(RxThreadUtils.ioToMainThread())
                .compose(bindLifecycle())
                .subscribe(this::joinRoomAfter, ChatFragment::logLoginErrorDetail);
    }

    /**
     * Works on a copy of the rows, so the adapter can change while the cache compares them.
     */
    private void fetchChatCheck(Subscriber<? super GroupChatMessage> subscriber) {
        subscriber.onNext(appComponent().chatCache().pickLatestChat(getGroup().groupId, CollectionUtils.copyList(chatAdapter.getItems())));
        subscriber.onCompleted();
    }

    private void joinRoomAfter(GroupChatMessage chatMessage) {
        joinRoom(chatMessage != null, chatMessage == null ? null : chatMessage.pbGroupChat.chatId);
    }

    private static void logLoginErrorDetail(Throwable ex) {
        Logger.logError(ex, "failed to handle SocketLoginSuccessEvent:" + ex);
    }

    /**
     * Loads the latest page first (no start and no end, so applyChatPage appends it), then joins
     * the socket room from lastChatId. The call is kept in pendingRequests until it completes.
     */
    private void joinRoom(boolean usePacket, String lastChatId) {
        Logger.logDebug("call joinRoom(): isHasCache = [%s], lastChatId = [%s]", usePacket, lastChatId);
        loadChatRecord(usePacket, null, null);

        if (!isGroupMissing()) {
            SocketCall request = appComponent().groupChatManager().joinRoom(getGroup().groupId,
                    getGroup().currentMatchId, lastChatId, new ChatFragmentJoinRoomCallback(this));
            addPendingRequest(request);
        }
    }

    /**
     * Not for group managers. When the ack's minimum reward count is above the user's count, the
     * host gets an observable that emits true at most once a day.
     */
    void applyAckResponse(AckResponse ackResponse) {
        if (getActivity() != null && !appComponent().groupCache().isGroupManager(getGroup())) {
            int limit = ChatCache.getMinRewardTimes(ackResponse);
            int times = ChatCache.getUserRewardTimes(ackResponse);
            if (limit > 0 && limit > times) {
                ((ResultView) getActivity()).onResult(buildSocketObservable());
            }
        }
    }

    private Observable buildSocketObservable() {
        return Observable.<Boolean>create(this::checkRejoinWindow)
                .compose(RxThreadUtils.ioToMainThread());
    }

    /**
     * Reads the time of the last showing, then stores now whatever the outcome. It emits true when
     * nothing was stored (-1), or when today is at least 86 400 000 ms (one day) past the start of
     * that showing's day; otherwise it only completes.
     */
    private void checkRejoinWindow(Subscriber<? super Boolean> subscriber) {
        long lastJoinTime = appComponent().groupCache().getLastRewardShowTime(getGroup().groupId);
        appComponent().groupCache().saveLastRewardShowTime(getGroup().groupId, "" + System.currentTimeMillis());
        Logger.logDebug("lastTime:%s", lastJoinTime);
        if (lastJoinTime != -1L) {
            long today = DateUtil.today().getTime();
            long firstMillis = DateUtil.startOfDay(lastJoinTime).getTime();
            //大于一天
            if (today - firstMillis >= 86400000L) {
                subscriber.onNext(true);
            }
        } else {
            subscriber.onNext(true);
        }
        subscriber.onCompleted();
    }

    /**
     * Decides the time header of one new chat against the last header row already in the list;
     * chats with no date keep their flag.
     */
    private void updateShowTime(GroupChatMessage chatItem) {
        long date = NullSafe.toLong(chatItem.pbGroupChat.date);
        if (date != 0L) {
            chatItem.isShowTime = isSameTimeWindow(chatItem, findLastTimeMarker());
        }
    }

    /**
     * Searches from the newest row for the last one that shows a time.
     */
    @Nullable
    private GroupChatMessage findLastTimeMarker() {
        List<GroupChatMessage> items = CollectionUtils.copyList(chatAdapter.getItems());
        if (CollectionUtils.isNotEmpty(items)) {
            for (int i = items.size() - 1; i >= 0; i--) {
                GroupChatMessage item = items.get(i);
                if (item.isShowTime) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Works through a page in order; each chat that shows a time becomes the marker for the chats
     * after it.
     */
    private void markTimeStamps(List<GroupChatMessage> chatList) {
        GroupChatMessage marker = findLastTimeMarker();
        for (GroupChatMessage chatItem : chatList) {
            chatItem.isShowTime = isSameTimeWindow(chatItem, marker);
            // should keep the last one
            marker = chatItem.isShowTime ? chatItem : marker;
        }
    }

    /**
     * True when the chat needs a time header: no marker, a marker with no date, more than five
     * minutes after the marker, or a later calendar day. A chat with no date, or one older than
     * the marker, gets none. With a marker at 10:00, a chat at 10:03 gets none and one at 10:06
     * gets one; a chat at 00:01 after a marker at 23:58 gets one because the day changed.
     */
    private boolean isSameTimeWindow(GroupChatMessage chatItem, GroupChatMessage marker) {
        long date = NullSafe.toLong(chatItem.pbGroupChat.date);
        if (date == 0L) {
            return false;
        } else if (marker == null) {
            return true;
        }

        long markerTime = NullSafe.toLong(marker.pbGroupChat.date);
        if (markerTime == 0L) {
            return true;
        } else if (date < markerTime) {
            return false;
        }

        boolean enableBindTime = DateUtil.compareMillis(date - markerTime, 5L, TimeUnit.MINUTES) > 0;
        if (enableBindTime) {
            return true;
        }
        //超过1天
        boolean isNextDay = DateUtil.compareMillis(DateUtil.startOfDayMillis(date) - DateUtil.startOfDayMillis(markerTime), 1L, TimeUnit.DAYS) >= 0;
        return isNextDay;
    }

    /**
     * Works only when the host is a LiveChatActivity. The danmaku configs are built and the result
     * is delayed by delayTimeMillis before it reaches the activity's play list.
     */
    @SuppressWarnings("unchecked")
    private void delaySendChat(long delayTimeMillis, final GroupChatMessage... chatItems) {
        if (!(getActivity() instanceof LiveChatActivity)) {
            return;
        }
        if (chatItems == null || chatItems.length <= 0) {
            return;
        }
        Observable.just((Object) chatItems)
                .flatMap(items -> buildDanmakuObservable(chatItems, (GroupChatMessage[]) items))
                .compose(RxThreadUtils.ioToIo())
                .compose(bindLifecycle())
                .delay(delayTimeMillis, TimeUnit.MILLISECONDS)
                .subscribe(list -> showLiveDanmaku((List<StreamConfig>) list), throwable -> logDanmakuError((Throwable) throwable));
    }

    /**
     * Only gift, text and red-pack chats produce text; gifts and red packs use the highlight
     * color. Each chat's start time is a random value under 4000 ms times its group of five plus
     * one, so chats 0 to 4 start within 4 s and chats 5 to 9 within 8 s.
     */
    private Observable buildDanmakuObservable(GroupChatMessage[] chatItems, final GroupChatMessage[] barItems) {
        final List<StreamConfig> configList = new ArrayList<>();
        int length = chatItems.length;
        for (int i = 0; i < length; i++) {
            GroupChatMessage chatItem = chatItems[i];
            if (chatItem.hasPbGroupChat()) {
                String text = null;
                int textColor = Color.WHITE;
                if (NullSafe.toInt(chatItem.pbGroupChat.type) == PBGroupChatType.GIFT.getValue()) {
                    if (chatItem.pbGroupChat.toUsers != null && chatItem.pbGroupChat.toUsers.size() > 0) {
                        text = chatItem.pbGroupChat.fromUser.userName + "对" + chatItem.pbGroupChat.toUsers.get(0).userName + "送出" + chatItem.pbGiftType.name;
                    } else {
                        text = chatItem.pbGroupChat.fromUser.userName + "送出" + chatItem.pbGiftType.name;
                    }
                    textColor = highlightColor;
                } else if (NullSafe.toInt(chatItem.pbGroupChat.type) == PBGroupChatType.TEXT.getValue()) {
                    text = chatItem.pbGroupChat.text;
                } else if (NullSafe.toInt(chatItem.pbGroupChat.type) == PBGroupChatType.RED_PACK.getValue()) {
                    text = chatItem.pbGroupChat.fromUser.userName + "发出红包";
                    textColor = highlightColor;
                }

                if (!StringUtils.isEmpty(text)) {
                    StreamConfig config = new StreamConfig(true, text, textColor);
                    int groupOfFive = i / 5;
                    // For i = 7, groupOfFive is 1, so the start time is 2 × a random value from 0
                    // to 3999, at most 7998 ms.
                    config.setTimestamp((groupOfFive + 1) * new Random().nextInt(4 * 1000));
                    configList.add(config);
                }
            }
        }
        return Observable.just((Object) configList);
    }

    private void showLiveDanmaku(List<StreamConfig> list) {
        LiveChatActivity visibleLiveChatActivity = (LiveChatActivity) getActivity();
        visibleLiveChatActivity.updatePlayList(list);
    }

    private static void logDanmakuError(Throwable throwable) {
        Logger.logError(throwable, "failed to sendDanmaku:" + throwable);
    }

    /**
     * Blocked while an upload runs. The local voice row is added at once; saving it and posting
     * SubmitChatVoiceEvent run on the IO thread.
     */
    private void sendVoiceMessage(final String filePath, final float recordTime) {
        if (canSendMessage()) {
            GroupChatMessage chatItemLocal = chatRepository.sendVoice(filePath, recordTime);
            addChatItem(chatItemLocal);
            scrollToBottom();
            RxThreadUtils.runOnIO(() -> postDanmaku(chatItemLocal));
        }
    }

    private static void postDanmaku(GroupChatMessage chatItem) {
        AppContext.component().chatCache().saveGroupChat(chatItem);
        EventBus.post(new SubmitChatVoiceEvent(chatItem));
    }

    private void sendInputText() {
        String messageContent = ViewUtils.getText(inputEdit);
        if (StringUtils.isEmpty(messageContent)) {
            clearInputText();
            return;
        }
        sendTextMessage(messageContent);
    }

    /**
     * collectAtUsers must run before clearInputText, which empties atUsers. The text row is not
     * added here; handleSendResult appends it when the send result comes back.
     */
    private void sendTextMessage(String content) {
        if (!StringUtils.isEmpty(content)) {
            //拼装数据
            GroupChatMessage chatItem = chatRepository.sendText(collectAtUsers(content), content);
            clearInputText();
            delaySendChat(800L, chatItem);
        }
    }

    /**
     * Sends an up-user chat with the mentioned users that are still present in the content.
     */
    public void sendAtText(final String atInfo, final String content) {
        chatRepository.sendUpUser(collectAtUsers(content), atInfo, content);
    }

    /**
     * Gift rows are added at once; handleSendResult later updates this row by localId.
     */
    public void sendUserMessage(final GiftEntity giftEntity, final PBWinUser toUser) {
        GroupChatMessage chatItem = chatRepository.sendGift(giftEntity, toUser);
        addChatItem(chatItem);
    }

    /**
     * Sends a donation only when there is a receiver and a positive bean count.
     */
    public void updateUserStats(PBWinUser toUser, Integer beansCount) {
        if (toUser != null && NullSafe.toInt(beansCount) > 0) {
            chatRepository.sendDonation(toUser, beansCount);
        }
    }

    public void atSomeone(boolean showFirstChar, PBWinUser item, boolean setVisible) {
        if (item == null) {
            return;
        }
        // While set, onListTouch ignores drags, so they do not hide the keyboard that is about to
        // show.
        atInserting = setVisible;

        Logger.logDebug(item);
        int start = inputEdit.getSelectionStart();
        Logger.logDebug("checkevent atSomeone selectionStart:%s", start);
        String at = (showFirstChar ? '@' : "") + item.userName + ' ';
        StringBuilder sb = new StringBuilder(ViewUtils.getText(inputEdit));
        sb.insert(start, at);
        inputEdit.setText(sb);
        inputEdit.setSelection(at.length() + start);

        //用户@信息维护
        atUsers.add(WinUserWrapper.copyBasicUser(item));

        if (isBottomVisible()) {
            hideBottomView(false);
        } else {
            RxThreadUtils.postDelay(this::focusInputAfterAt, 100L, bindLifecycle());
        }
    }

    private void focusInputAfterAt() {
        DeviceUtils.showKeyboard(inputEdit);
    }

    /**
     * Empties the text and the recorded mentions together, so the list never outlives the text.
     */
    private void clearInputText() {
        inputEdit.setText(null);
        if (atUsers != null) {
            atUsers.clear();
        }
    }

    private List<PBWinUser> collectAtUsers(String sendContent) {
        List<PBWinUser> atUsersNew = null;
        if (!CollectionUtils.isEmpty(atUsers)) {
            atUsersNew = new ArrayList<>(atUsers.size());
            for (PBWinUser userSummary : atUsers) {
                if (!atUsersNew.contains(userSummary)
                        && !StringUtils.isEmpty(userSummary.userName)
                        && sendContent.indexOf("@" + userSummary.userName) != -1) {
                    atUsersNew.add(userSummary);
                }
            }
            atUsers.clear();
        }
        return atUsersNew;
    }

    /**
     * Managers get the voice-live button; everyone else gets the gift toggle.
     */
    private void refreshRecordButtons() {
        if (appComponent().groupCache().isGroupManager(getGroup())) {
            voiceToggleButton.setVisibility(View.GONE);
            voiceLiveButton.setVisibility(View.VISIBLE);
        } else {
            voiceToggleButton.setVisibility(View.VISIBLE);
            voiceLiveButton.setVisibility(View.GONE);
        }
    }

    /**
     * The send button fades in over 200 ms when text appears and hides at once when the text is
     * gone.
     */
    private void toggleTipsView(boolean toShow) {
        if (toShow) {
            FadeUtils.fadeIn(switchButton, 200L, false, null);
        } else {
            switchButton.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the voice-live fragment and a 130 dp panel, unless that mode is already showing.
     */
    private void showVoiceLiveView() {
        if (chatMode != MessageKind.VOICE_LIVE) {
            addFragment(R.id.fl_fragment_container, VoiceLiveFragment.class);
            chatMode = MessageKind.VOICE_LIVE;
            showVoiceLiveInput();

            int bottomHeight = ViewUtils.getDimensionPixelSize(R.dimen.dp_130);
            Logger.logDebug("start to showAudioView, voiceHeight:%s", bottomHeight);
            showBottomPanel(bottomHeight);
        }
    }

    /**
     * Leaves short-record mode first, so the text input comes back. An existing gift fragment gets
     * the new receiver, the fragment is added with the receiver in its bundle, the toggle icon
     * switches to level 1, and a 198 dp panel opens.
     */
    public void showGiftView(PBWinUser toUser) {
        Logger.logDebug("showGiftView:%s", toUser);
        if (chatMode == MessageKind.SHORT_RECORD) {
            showCommonInputView();
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_USER_NAME", toUser);

        GiftFragment fragment = findFragment(GiftFragment.class);
        if (fragment != null) {
            fragment.setReceiver(toUser);
        }
        addFragment(R.id.fl_fragment_container, GiftFragment.class, bundle);
        chatMode = MessageKind.GIFT;
        voiceToggleButton.setImageLevel(1);
        int giftHeight = ViewUtils.getDimensionPixelSize(R.dimen.dp_198);
        Logger.logDebug("start to showGiftView, giftHeight:%s", giftHeight);
        showBottomPanel(giftHeight);
    }

    /**
     * Puts the text input back after voice-live, gift or recording, then adds the more options
     * fragment with the group and match ids in a 100 dp panel.
     */
    private void showMoreOptionsView() {
        if (chatMode != MessageKind.MORE) {
            if (chatMode == MessageKind.VOICE_LIVE || chatMode == MessageKind.GIFT || chatMode == MessageKind.SHORT_RECORD) {
                showCommonInputView();
            }

            Bundle bundle = new Bundle();
            bundle.putString("KEY_GROUP_ID", getGroup().groupId);
            bundle.putString("KEY_MATCH_ID", getGroup().currentMatchId);
            addFragment(R.id.fl_fragment_container, MoreOptionsFragment.class, bundle);
            chatMode = MessageKind.MORE;
            int bottomHeight = ViewUtils.getDimensionPixelSize(R.dimen.dp_100);
            Logger.logDebug("start to showMoreOptionsView, bottomHeight:%s", bottomHeight);
            showBottomPanel(bottomHeight);
        }
    }

    /**
     * Clears the text and mentions, closes the panel and keyboard, and shows the record button in
     * place of the input.
     */
    private void showShortRecordView() {
        if (chatMode != MessageKind.SHORT_RECORD) {
            clearInputText();
            hideBottomView(false);
            DeviceUtils.forceHideKeyboard(getActivity().getWindow());
            //设置为短录制模式
            showRecordInputView();
            chatMode = MessageKind.SHORT_RECORD;
        }
    }

    /**
     * Hides the keyboard and stops the window from showing it, sizes and shows the panel, and pins
     * the list area to the screen height less the host's top height and the panel. With a 1920 px
     * screen, a 300 px top and a 594 px panel the list gets 1026 px, so it does not jump while the
     * keyboard goes; the pin is released 200 ms later. The host must implement Countable.
     */
    private void showBottomPanel(int bottomHeight) {
        Logger.logDebug("try to showBottom");
        DeviceUtils.forceHideKeyboard(getActivity().getWindow());

        ViewGroup.LayoutParams bottomLp = bottomContainer.getLayoutParams();
        bottomLp.height = bottomHeight;
        bottomContainer.setVisibility(View.VISIBLE);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        int visibleTopHeight = ((Countable) getActivity()).getCount();
        int lockHeight = DeviceUtils.getScreenHeight(getActivity()) - visibleTopHeight - bottomHeight;
        Logger.logDebug("bottomHeight:%s, visibleTopHeight:%s, lockHeight:%s", bottomHeight, visibleTopHeight, lockHeight);
        lockContainerHeight(lockHeight);
        scrollToBottom();
        RxThreadUtils.postDelay(this::unlockContainerHeight, 200L, bindLifecycle());
    }

    private void unlockContainerHeight() {
        restoreBottomWeight();
    }

    /**
     * Voice-live mode swaps the gift button for the record toggle.
     */
    private void showVoiceLiveInput() {
        giftButton.setVisibility(View.GONE);
        recordToggleView.setVisibility(View.VISIBLE);
    }

    /**
     * Resets both toggle icons and shows the text input in place of the record views.
     */
    private void showCommonInputView() {
        voiceToggleButton.setImageLevel(0);
        recordToggleView.setVisibility(View.GONE);
        giftButton.setVisibility(View.VISIBLE);

        voiceButton.setImageLevel(0);
        recordingView.setVisibility(View.GONE);
        recordButton.setVisibility(View.GONE);
        inputLayout.setVisibility(View.VISIBLE);
        inputEdit.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the text input and shows the record button, with the voice icon at level 1.
     */
    private void showRecordInputView() {
        voiceToggleButton.setImageLevel(0);
        recordToggleView.setVisibility(View.GONE);
        giftButton.setVisibility(View.VISIBLE);
        voiceButton.setImageLevel(1);
        inputLayout.setVisibility(View.GONE);
        inputEdit.setVisibility(View.GONE);

        recordingView.setVisibility(View.VISIBLE);
        recordButton.setVisibility(View.VISIBLE);
    }

    /**
     * Scales the bar with the recording time over 18 seconds, kept between the adapter's min and
     * max lengths. With a max of 600 and a min of 100, 9 s gives 300, 2 s gives 66 and so 100, and
     * 30 s gives 1000 and so 600.
     */
    @Override
    public int calculateBarWidth(PBGroupChat item) {
        int itemTotalLength = (int) (NullSafe.toFloat(item.recordTime) / 18.0F * chatAdapter.getMaxVoiceLength());
        return Math.max(chatAdapter.getMinVoiceLength(), Math.min(itemTotalLength, chatAdapter.getMaxVoiceLength()));
    }

    /**
     * Returns false and changes nothing when the panel is not open. Otherwise it puts the text
     * input back. With showKeyboard, the list area is pinned to the screen height less the top and
     * the remembered keyboard height, the window resizes for the keyboard again and the pin is
     * released after 200 ms; without it, the pin is released at once.
     */
    private boolean hideBottomView(boolean showKeyboard) {
        Logger.logDebug("try to hideBottomView");
        if (!isBottomVisible()) {
            Logger.logDebug("ignore hideBottomView cause bottom is not visible");
            return false;
        }

        showCommonInputView();
        chatMode = MessageKind.COMMON;
        if (showKeyboard) {
            int visibleTopHeight = ((Countable) getActivity()).getCount();
            int keyboardHeight = KeyboardHeightHelper.getKeyboardHeight();
            int lockHeight = DeviceUtils.getScreenHeight(getActivity()) - visibleTopHeight - keyboardHeight;
            Logger.logDebug("visibleTopHeight:%s, keyboardHeight:%s, lockHeight:%s", visibleTopHeight, keyboardHeight, lockHeight);
            lockContainerHeight(lockHeight);

            bottomContainer.setVisibility(View.GONE);
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            DeviceUtils.showKeyboard(inputEdit);

            scrollToBottom();
            RxThreadUtils.postDelay(this::restoreBottomWeight, 200L, bindLifecycle());
        } else {
            bottomContainer.setVisibility(View.GONE);
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            restoreBottomWeight();
        }
        return true;
    }

    private boolean isBottomVisible() {
        return bottomContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * Weight 0 makes the LinearLayout use this fixed height instead of sharing space by weight.
     */
    private void lockContainerHeight(int lockHeight) {
        Logger.logDebug("start to lockContainerHeight, paramInt:%s", lockHeight);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lockContainer.getLayoutParams();
        layoutParams.height = lockHeight;
        layoutParams.weight = 0.0F;
    }

    /**
     * Weight 1 lets the area share the remaining space again.
     */
    private void restoreBottomWeight() {
        ((LinearLayout.LayoutParams) lockContainer.getLayoutParams()).weight = 1.0F;
    }

    /**
     * Unregisters the old sensor listener and headset receiver and releases the wake lock before
     * making new ones, so repeated onStart calls do not stack registrations. Volume keys control
     * the music stream, and registration runs on the IO thread.
     */
    private void initRecordPlayer() {
        logState("initRecordPlayer");
        DeviceUtils.unregisterSensorListener(sensorManager, this);
        DeviceUtils.unregisterReceiver(getActivity(), headsetReceiver);
        DeviceUtils.releaseWakeLock(wakeLock);

        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        audioManager = (AudioManager) getActivity()
                .getSystemService(Context.AUDIO_SERVICE);
        sensorManager = (SensorManager) getActivity()
                .getSystemService(Context.SENSOR_SERVICE);
        headsetReceiver = new HeadsetReceiver();
        RxThreadUtils.runOnIO(this::registerSensorAndHeadset, bindLifecycle());
    }

    /**
     * Listens to the proximity sensor, and to headset plug and audio-becoming-noisy broadcasts.
     */
    private void registerSensorAndHeadset() {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);

        IntentFilter intentFilter = new IntentFilter();
        // 监听是否插入或拔出耳机
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        // 监听是否拔出耳机(绑定音频类设备被断开,例如：拔出耳机等)
        intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        getActivity().registerReceiver(headsetReceiver, intentFilter);
    }

    /**
     * Ignored while a headset is plugged in. A near reading (0 ≤ distance < the smaller of 5 and
     * the sensor's maximum range) while a voice message plays turns the screen off and routes to
     * the earpiece; a near reading with nothing playing changes nothing. Any other reading goes
     * back to the speaker. A sensor with a maximum of 1 that reports 0 or 1 is near at 0; one with
     * a maximum of 8 is near at 3.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (headsetReceiver.isHeadsetPlugged()) { // 如果耳机已插入则返回
            return;
        }

        Sensor mSensor = event.sensor;
        float distance = event.values[0];
        if (distance >= 0.0F && distance < Math.min(5.0F, mSensor.getMaximumRange())) {
            if (chatAdapter.isPlaying()) {
                enableEarSpeakerOff();
                switchToEarMode();
            }
        } else {
            disableEarSpeakerOff();
            switchToSpeakerMode();
        }
    }

    /**
     * Always posts the screen-lock event. The wake lock is made once and is not reference-counted,
     * so a single release undoes any number of acquires. It is acquired, and the overlay shown,
     * only when not already held.
     */
    private void enableEarSpeakerOff() {
        EventBus.post(new ScreenLockChangeEvent(true));

        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG);
            wakeLock.setReferenceCounted(false);
        }
        if (wakeLock != null && !wakeLock.isHeld()) {
            wakeLock.acquire();
            sensorOverlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always posts the unlock event, hides the overlay if shown and releases the wake lock.
     */
    private void disableEarSpeakerOff() {
        EventBus.post(new ScreenLockChangeEvent(false));

        if (sensorOverlay.getVisibility() == View.VISIBLE) {
            sensorOverlay.setVisibility(View.GONE);
        }
        DeviceUtils.releaseWakeLock(wakeLock);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Tracks whether a headset is plugged in: a plug broadcast with state 1 sets the flag and an
     * audio-becoming-noisy broadcast clears it; a plug broadcast with state 0 is only logged.
     */
    class HeadsetReceiver extends BroadcastReceiver {

        boolean headsetPlugged = false;

        private HeadsetReceiver() {
        }

        public boolean isHeadsetPlugged() {
            return this.headsetPlugged;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case Intent.ACTION_HEADSET_PLUG:
                    logState(Intent.ACTION_HEADSET_PLUG);
                    // A missing state extra counts as 0, which is only logged.
                    int state = intent.getIntExtra("state", 0);
                    if (state == 1) {
                        headsetPlugged = true;
                        logState("耳机已插入");
                        switchToInnerMode();
                    } else if (state == 0) {
                        logState("音乐恢复播放");
                    }
                    break;
                case AudioManager.ACTION_AUDIO_BECOMING_NOISY:
                    headsetPlugged = false;
                    logState(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
                    logState("耳机触发拔出动作");
                    logState("音乐已暂停");
                    switchToSpeakerMode();
                    break;
                default:
                    break;
            }
        }
    }

    private void logState(String msg) {
        Logger.logDebug("tps:%s", msg);
    }

    /**
     * Sets the music stream for the volume keys, turns the Voice speaker flag off and the
     * speakerphone on; any error is logged and reported.
     */
    private void switchToInnerMode() {
        Logger.logDebug("mode: to inner");
        try {
            getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
            Voice.getInstance().setSpeaker(false);
            audioManager.setSpeakerphoneOn(true);
        } catch (Exception e) {
            Logger.logError(e, "execution occurs error:" + e);
            Analytics.reportError(BaseApp.me(), e);
        }
    }

    /**
     * Turns the Voice speaker flag off and the speakerphone on; the stream is set only while
     * attached, and errors are logged and reported.
     */
    private void switchToSpeakerMode() {
        try {
            Voice.getInstance().setSpeaker(false);
            audioManager.setSpeakerphoneOn(true);
            if (getActivity() != null) {
                getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
            }
        } catch (Exception e) {
            Logger.logError(e, "execution occurs error:" + e);
            Analytics.reportError(BaseApp.me(), e);
        }
    }

    /**
     * Turns the Voice speaker flag on, the speakerphone off and uses the voice-call stream for the
     * volume keys; errors are logged and reported.
     */
    private void switchToEarMode() {
        Logger.logDebug("mode: to ear");
        try {
            Voice.getInstance().setSpeaker(true);
            audioManager.setSpeakerphoneOn(false);
            if (getActivity() != null) {
                getActivity().setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
            }
        } catch (Exception e) {
            Logger.logError(e, "execution occurs error:" + e);
            Analytics.reportError(BaseApp.me(), e);
        }
    }

    /**
     * Asks the repository to remove the chat for the current user, then adds a local withdraw
     * notice row.
     */
    public void withdrawMessage(String chatId) {
        Logger.logDebug("call withdrawMessage(): chatId = [%s]", chatId);
        chatRepository.removeChat(group.groupId, chatId, AppContext.component().userSession().getUserId());
        // The note names the user by userName, before "撤回一条消息".
        addChatItem(chatRepository.sendWithdraw(NullSafe.nullToEmpty(AppContext.component().userSession().getCurrentUserProto().userName) + "撤回一条消息"));
    }

    /**
     * Starts only when audio live is on, the screen is not paused, the user is not the group
     * manager and nothing is playing yet. The presenter is told first, then playback starts from
     * the configured server URL for the group, with automatic retry.
     */
    private void startAudioLive(boolean showTip) {
        if (!audioLiveOn
                || paused
                || appComponent().groupCache().isGroupManager(getGroup())
                || appComponent().audioLiveRecorder().isPlaying()) {
            return;
        }

        ((ResultView) getActivity()).getPresenter().onAudioLiveStarted(showTip);

        appComponent().audioLiveRecorder().startPlay(appComponent().configManager().getConfig().audioLiveServerUrl, getGroup().groupId, bindLifecycle());
        appComponent().audioLiveRecorder().startAutoRetry();
    }

    /**
     * Stops and releases the player whether or not it played, then tells the presenter.
     */
    private void stopAudioLive(boolean showTip) {
        appComponent().audioLiveRecorder().stopPlay();
        appComponent().audioLiveRecorder().release();

        ((ResultView) getActivity()).getPresenter().onAudioLiveStopped(showTip);
    }

    /**
     * Takes the audio-live state from the ack and starts playback with a tip when it is on.
     */
    void showGiftTip(AckResponse ackResponse) {
        if (getActivity() != null) {
            audioLiveOn = ChatCache.isAudioLive(ackResponse);
            startAudioLive(true);
        }
    }

    /**
     * Cancels the pending network check first. When the network is down it checks again after 10 s
     * and only then shows the error tip. A null tips clears the strip. Otherwise a tip equal to
     * one shown, by Tips.findIndex, replaces it in place, and a new one is added only while fewer
     * than two are shown, so a third is dropped.
     */
    void showTips(Tips tips) {
        boolean networkUnavailable = isNetworkUnavailable();

        Logger.logDebug("socket connected:%s, network:%s, type:%s", appComponent().onlineStatusHolder().isConnected(),
                NetworkUtils.isConnected(AppContext.me()), NetworkUtils.getNetworkType(AppContext.me()));
        Logger.logDebug("call showTips(): isNetworkError = [%s], tips:%s", networkUnavailable, tips);
        RxThreadUtils.unsubscribe(new Subscription[]{tipsSubscription});
        if (networkUnavailable) {
            this.tipsSubscription = RxThreadUtils.postDelay(this::showNetworkErrorTips, 10000L, bindLifecycle());
        } else if (tips == null) {
            tipsAdapter.clear();
            tipsAdapter.notifyDataSetChanged();
        } else {
            int index = Tips.findIndex(tipsAdapter.getItems(), tips);
            if (index < 0) {
                Logger.logDebug("do not contains:%s", tips);
                if (tipsAdapter.getItemCount() < 2) {
                    tipsAdapter.add(tips);
                    tipsAdapter.notifyItemInserted(tipsAdapter.getItemCount() - 1);
                }
            } else {
                Logger.logDebug("contains at %s, %s", index, tips);
                tipsAdapter.getItems().set(index, tips);
                tipsAdapter.notifyItemChanged(index);
            }
        }
    }

    /**
     * Runs only if the network is still down. The type -1 error tip is added to an empty strip, or
     * replaces every tip when it is not among them already.
     */
    private void showNetworkErrorTips() {
        if (isNetworkUnavailable()) {
            Logger.logDebug("SocketStatusChangedEvent call networkErrorTips(): ");
            Tips networkErrorTips = new Tips(-1, ViewUtils.getString(R.string.chat_network_failure));
            if (CollectionUtils.isEmpty(tipsAdapter.getItems())) {
                tipsAdapter.add(networkErrorTips);
                tipsAdapter.notifyItemInserted(tipsAdapter.getItemCount() - 1);
            } else if (!tipsAdapter.getItems().contains(networkErrorTips)) {
                tipsAdapter.clear();
                tipsAdapter.add(networkErrorTips);
                tipsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Assigns the field as well as returning it. Types 0, 1 and 2 use the clickable count layout;
     * other types, such as the -1 network tip, use the plain one.
     */
    @NonNull
    private ItemListAdapter<Tips> createTipsAdapter() {
        return tipsAdapter = new ItemListAdapter<Tips>(getContext()) {
            @Override
            public BaseViewHolder<Tips> newHolder(Context context, ViewGroup parent, int viewType) {
                switch (viewType) {
                    case 0:
                    case 1:
                    case 2:
                        return createClickableHolder(parent, viewType);
                    default:
                        return new BaseViewHolder<>(View.inflate(parent.getContext(), R.layout.bobo_item_chat_tip, null));
                }
            }

            @NonNull
            private BaseViewHolder<Tips> createClickableHolder(ViewGroup parent, final int viewType) {
                // A click removes the tip. A type 2 tip opens group settings for the manager, an
                // assistant or a guest. In every other case the list scrolls to the chat whose id
                // is the tip's extra, searching from the newest row; an empty or unknown id does
                // nothing more.
                final BaseViewHolder<Tips> holder = new BaseViewHolder<>(View.inflate(parent.getContext(), R.layout.bobo_item_chat_tip_count, null));
                holder.itemView.setOnClickListener(new ButtonClickListener() {
                    @Override
                    public void onButtonClick(View v) {
                        int position = holder.getPosition();
                        tipsAdapter.removeAt(position);
                        tipsAdapter.notifyItemRemoved(position);

                        if (viewType == 2 && (appComponent().groupCache().isGroupManager(getGroup())
                                || appComponent().groupCache().isCurrentUserAssistant(getGroup())
                                || appComponent().groupCache().isCurrentUserGuest(getGroup()))) {
                            Intent intent = new Intent(getActivity(), GroupSettingsOwnerActivity.class);
                            intent.putExtra("param_pbgroup_item", getGroup());
                            Navigator.launch(getActivity(), intent);
                        } else {
                            final String chatId = holder.getItem().extra;
                            if (!StringUtils.isEmpty(chatId)) {
                                List<GroupChatMessage> chatMessageList = CollectionUtils.copyList(chatAdapter.getItems());
                                //查找
                                for (int i = chatMessageList.size() - 1; i >= 0; i--) {
                                    GroupChatMessage chatMessage = chatMessageList.get(i);
                                    if (chatMessage.hasPbGroupChat() && StringUtils.isEqual(chatMessage.pbGroupChat.chatId, chatId)) {
                                        chatList.stopScroll();
                                        chatLayoutManager.scrollToPosition(i);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                });
                return holder;
            }

            @Override
            public void bindItem(BaseViewHolder<Tips> holder, int position, Tips item) {
                ViewUtils.setText((TextView) holder.findView(R.id.tv_content), item.text);
            }

            // The view type is the tip's type: 0 for an @-mention of the user, 1 for a large gift
            // to the user, -1 for the network error.
            @Override
            public int getItemViewType(int position) {
                return getItem(position).type;
            }

        };
    }

    @Nullable
    private synchronized Boolean handleInputDelete() {
        if (CollectionUtils.isEmpty(atUsers)) {
            return false;
        }

        String content = inputEdit.getText().toString();
        if (StringUtils.isEmpty(content)) {
            return false;
        }

        int selectionStart = inputEdit.getSelectionStart();
        int selectionEnd = inputEdit.getSelectionEnd();
        if (selectionStart > 0 && selectionStart == selectionEnd) {
            boolean isDeleteSpacing = false;
            if (content.charAt(selectionStart - 1) == ' ') {
                isDeleteSpacing = true;
            }
            Logger.logDebug("content:%s, selectionStart:%s, isDeleteSpacing:%s, mAtUsers:%s", content, selectionStart, isDeleteSpacing, atUsers);

            // 判断之前有没有这个@用户名
            try {
                deletedAtIndexes.clear();
                for (int i = 0; i < atUsers.size(); i++) {
                    PBWinUser userSummary = atUsers.get(i);
                    if (userSummary.userName != null) {
                        // lastPos stays 0 only when the tag was never found, since a match at 0
                        // still moves it past the tag.
                        int lastPos = 0; //查找是从首位置
                        String atTag = isDeleteSpacing ? "@" + userSummary.userName + " " : "@" + userSummary.userName;
                        while (content.indexOf(atTag, lastPos) != -1) {
                            int pos = content.indexOf(atTag, lastPos);
                            int endPos = pos + atTag.length();
                            Logger.logDebug("lastPos:%s, endPos:%s", pos, endPos);
                            if (selectionStart > pos && selectionStart <= endPos) {
                                //删除之
                                String begin = content.substring(0, pos);
                                String after = content.substring(endPos);
                                Logger.logDebug("content:%s, lastPos:%s, endPos:%s, after:%s", content, pos, endPos, begin + after);
                                inputEdit.setText(begin + after);
                                inputEdit.setSelection(pos);
                                deletedAtIndexes.add(i);
                                return true;
                            }
                            lastPos = pos + atTag.length();
                        }
                        if (lastPos == 0) {
                            Logger.logDebug("can not found tag:%s, delete it.", atTag);
                            deletedAtIndexes.add(i);
                        }
                    }
                }
            } catch (Throwable ex) {
                Logger.logError(ex, "handle onInputDelete failed:" + ex);
            } finally {
                if (!deletedAtIndexes.isEmpty()) {
                    Logger.logDebug("mAtUsers before size:%s, deleteSize:%s", atUsers.size(), deletedAtIndexes.size());
                    // By index, highest first, so earlier removals do not shift the later ones
                    // (remove(Integer) looked for an Integer among the users and removed none).
                    List<Integer> indexes = new ArrayList<>(deletedAtIndexes);
                    java.util.Collections.sort(indexes, java.util.Collections.reverseOrder());
                    for (Integer index : indexes) {
                        if (index < atUsers.size()) {
                            atUsers.remove(index.intValue());
                        }
                    }
                }
            }
            // null reaches shouldBlockDelete as false, so the key deletes one character as usual.
            return null;
        }
        return false;
    }

    private void rectifySelection() {
        if (CollectionUtils.isEmpty(atUsers)) {
            return;
        }
        String content = inputEdit.getText().toString();
        if (StringUtils.isEmpty(content)) {
            return;
        }

        int selectionStart = inputEdit.getSelectionStart();
        int selectionEnd = inputEdit.getSelectionEnd();
        if (selectionStart > 0 && selectionStart == selectionEnd && selectionStart != content.length()) {
            Logger.logDebug("content:%s, selectionStart:%s, selectionEnd:%s, mAtUsers:%s", content, selectionStart, selectionEnd, atUsers);
            // 判断之前有没有这个@用户名
            for (int i = 0; i < atUsers.size(); i++) {
                PBWinUser userSummary = atUsers.get(i);
                if (userSummary.userName != null) {
                    int lastPos = 0; //查找是从首位置
                    String atTag = "@" + userSummary.userName;
                    while (content.indexOf(atTag, lastPos) != -1) {
                        int pos = content.indexOf(atTag, lastPos);
                        int endPos = pos + atTag.length();
                        Logger.logDebug("lastPos:%s, endPos:%s", pos, endPos);
                        if (selectionStart > pos && selectionStart <= endPos) {
                            Logger.logDebug("rectify selection with start.");
                            if (endPos + 1 <= content.length() && content.charAt(endPos) == ' ') {
                                inputEdit.setSelection(endPos + 1);
                            } else {
                                inputEdit.setSelection(endPos);
                            }
                            return;
                        }
                        lastPos = pos + atTag.length();
                    }
                }
            }
        }
    }

    /**
     * Opens the member list in @-only mode; the pick comes back in onActivityResult under 999.
     */
    private void openAtMemberList() {
        if (getActivity() != null) {
            Intent intent = new Intent();
            intent.putExtra("param_pbgroup_item", getGroup());
            intent.putExtra("param_only_to_at_user", true);
            intent.setClass(getActivity(), GroupMemberListActivity.class);
            startActivityForResult(intent, 999);
        }
    }

    /**
     * Compares the sender's user id with each assistant of the group; rows with no chat are never
     * assistants.
     */
    private boolean isAssistant(GroupChatMessage chatItemNew) {
        boolean isAssistant = false;
        for (int i = 0; i < CollectionUtils.size(getGroup().assistants); i++) {
            PBWinUser assistant = getGroup().assistants.get(i);
            if (chatItemNew.pbGroupChat != null && StringUtils.isEqual(chatItemNew.pbGroupChat.fromUser.userId, assistant.userId)) {
                isAssistant = true;
                break;
            }
        }
        return isAssistant;
    }

    /**
     * Compares the sender's user id with each guest of the group; rows with no chat are never
     * guests.
     */
    private boolean isGuest(GroupChatMessage chatItemNew) {
        boolean isGuest = false;
        for (int i = 0; i < CollectionUtils.size(getGroup().guests); i++) {
            PBWinUser guest = getGroup().guests.get(i);
            if (chatItemNew.pbGroupChat != null && StringUtils.isEqual(chatItemNew.pbGroupChat.fromUser.userId, guest.userId)) {
                isGuest = true;
                break;
            }
        }
        return isGuest;
    }

    /**
     * Skips a chat already in the list. A mention of the user gives a type 0 tip after 400 ms, and
     * a gift of 2000 coins or more to the user a type 1 tip. A donation with no donation data is
     * dropped altogether; one to the user adds coins off the main thread. The row itself is added
     * 50 ms later.
     */
    private void handleRealTimeMsg(final GroupChatMessage item) {
        Logger.logDebug("call handleRealTimeMsg(): chatMessage = [%s]", item);
        if (item != null) {
            try {
                if (CollectionUtils.copyList(chatAdapter.getItems()).contains(item)) {
                    return;
                }
            } catch (Exception e) {
                Logger.logError(e, "execution occurs error:" + e);
            }

            if (CollectionUtils.isNotEmpty(item.pbGroupChat.atUsers)) {
                for (PBWinUser at : item.pbGroupChat.atUsers) {
                    if (appComponent().userSession().isSameUserId(at.userId)) {
                        //有人@你
                        RxThreadUtils.postDelay(() -> showGiftTipOf(item), 400L, bindLifecycle());
                        break;
                    }
                }
            }
            if (NullSafe.toInt(item.pbGroupChat.type) == PBGroupChatType.GIFT.getValue()
                    && NullSafe.toLong(item.pbGiftType.winCoins) >= 2000L && item.pbGroupChat.toUsers != null) {
                for (PBWinUser toUser : item.pbGroupChat.toUsers) {
                    if (toUser.userId.equals(appComponent().userSession().getUserId())) {
                        RxThreadUtils.postDelay(() -> showNoticeTip(item), 400L, bindLifecycle());
                        break;
                    }
                }
            }
            if (ObjectUtils.equal(item.pbGroupChat.type, PBGroupChatType.DONATE_WIN_COIN.getValue())) {
                //送人赢币
                if (item.pbGroupChat.donation == null) {
                    return;
                }
                // Only the receiver's balance grows (every viewer in the room got the amount added).
                if (isDonatedToMe(item.pbGroupChat)) {
                    ThreadUtils.submit(() -> addDonateCoins(item));
                }
            }
            RxThreadUtils.postDelay(() -> onSendChatDone(item), 50L, bindLifecycle());
        }
    }

    /**
     * Type 0 tip naming the sender, with the chat id so a click scrolls to it.
     */
    private void showGiftTipOf(GroupChatMessage event) {
        showTips(new Tips(0, ViewUtils.getString(R.string.chat_send_gift_notice, new Object[]{event.pbGroupChat.fromUser.userName}), event.pbGroupChat.chatId));
    }

    /**
     * Type 1 tip naming the sender and the gift, with the chat id so a click scrolls to it.
     */
    private void showNoticeTip(GroupChatMessage chatItem) {
        showTips(new Tips(1, ViewUtils.getString(R.string.chat_receive_gift_notice, new Object[]{chatItem.pbGroupChat.fromUser.userName, chatItem.pbGiftType.name}), chatItem.pbGroupChat.chatId));
    }

    /** Whether the current user receives the donation: its receiveUser, else one of the chat's toUsers. */
    private static boolean isDonatedToMe(PBGroupChat chat) {
        // With no logged-in user id nothing matches. A set receiveUser decides alone, even when
        // toUsers also names the user.
        String me = appComponent().userSession().getUserId();
        if (StringUtils.isEmpty(me)) {
            return false;
        }
        if (chat.donation != null && chat.donation.receiveUser != null) {
            return me.equals(chat.donation.receiveUser.userId);
        }
        if (chat.toUsers != null) {
            for (PBWinUser user : chat.toUsers) {
                if (user != null && me.equals(user.userId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Adds the donated amount to the stored balance: 500 plus 100 gives 600. Then it saves the
     * user and posts WinCoinsChangedEvent.
     */
    private static void addDonateCoins(GroupChatMessage chatItem) {
        long winCoins = appComponent().userSession().getWinCoins() + NullSafe.toInt(chatItem.pbGroupChat.donation.amount);
        PBWinUser oldWinUser = appComponent().userSession().getCurrentUserProto();
        PBWinUser newWinUser = new PBWinUser.Builder(oldWinUser).winCoins(winCoins).build();
        appComponent().userSession().storeUser(newWinUser);
        EventBus.post(new WinCoinsChangedEvent());
    }

    /**
     * The time header is decided before the add, so the marker search sees only earlier rows.
     * Scrolling happens only when near the bottom, and the danmaku follows 800 ms later.
     */
    private void onSendChatDone(GroupChatMessage chatItem) {
        updateShowTime(chatItem);
        addChatItem(chatItem);
        scrollIfNearBottom();
        delaySendChat(800L, chatItem);
    }

    /**
     * Text, quiz and up-user chats are not in the list before this point, so they are appended; a
     * quiz also refreshes the bars. Other chats, donations included, are found from the newest row
     * by localId, copied over, timed again and rebound, and a successful one gets its follow-up in
     * handleSendDetail. A null type does nothing.
     */
    private void handleSendResult(final GroupChatMessage sendChatItem, PBUserSendChatRsp ack) {
        Integer type = sendChatItem.pbGroupChat.type;
        if (type != null) {
            if (type == PBGroupChatType.TEXT.getValue()) {
                addChatItem(sendChatItem);
                scrollToBottom();
            } else if (type == PBGroupChatType.QUIZ.getValue()) {
                addChatItem(sendChatItem);
                loadMatchSummary();
                scrollToBottom();
            } else if (type == PBGroupChatType.UP_USER_IN_CHAT.getValue()) {
                addChatItem(sendChatItem);
                scrollToBottom();
            } else {
                if (type == PBGroupChatType.DONATE_WIN_COIN.getValue()) {
                    //送人赢币
                    addChatItem(sendChatItem);
                    scrollToBottom();
                }

                List<GroupChatMessage> list = CollectionUtils.copyList(chatAdapter.getItems());
                for (int i = list.size() - 1; i >= 0; i--) {
                    GroupChatMessage item = list.get(i);
                    if (StringUtils.isEqual(item.localId, sendChatItem.localId)) {
                        GroupChatMessage.copyFrom(sendChatItem, item);
                        updateShowTime(item);
                        chatAdapter.notifyItemChanged(i);
                        break;
                    }
                }
                if (sendChatItem.state == GroupChatMessage.MessageState.C_SUCCESS.getValue()) {
                    handleSendDetail(type, sendChatItem, ack);
                }
            }
        }
    }

    /**
     * For a gift, the balance from the ack is saved off the main thread, and canViewQuizEndTime
     * advances to the ack's view time; 0 or a time not larger changes nothing. For a donation with
     * data, the amount comes off the balance.
     */
    private void handleSendDetail(Integer type, GroupChatMessage sendChatItem, PBUserSendChatRsp ack) {
        if (type == PBGroupChatType.GIFT.getValue()) {
            ThreadUtils.submit(() -> updateWinCoins(ack, sendChatItem));
            scrollToBottom();

            //可以查看竞猜结果时间
            long endTime = 0L;
            try {
                endTime = ObjectUtils.unboxLong(ack.userCanViewWinQuizTime);
            } catch (Exception ex) {
                Logger.logError("get time error:%s", ex);
            }
            setCanViewQuizEndTime(endTime);
        } else if (type == PBGroupChatType.DONATE_WIN_COIN.getValue() && sendChatItem.pbGroupChat.donation != null) {
            ThreadUtils.submit(() -> subtractDonateCoins(sendChatItem));
        }
    }

    /**
     * Stores the ack's winCoins as the new balance, not as a change, then posts
     * WinCoinsChangedEvent and schedules the danmaku.
     */
    private void updateWinCoins(PBUserSendChatRsp ack, GroupChatMessage chatItem) {
        // An ack without winCoins leaves the balance as it is.
        String strWincoins = ack == null || ack.winCoins == null ? null : ack.winCoins.toString();
        if (strWincoins != null) {
            PBWinUser oldWinUser = appComponent().userSession().getCurrentUserProto();
            PBWinUser newWinUser = new PBWinUser.Builder(oldWinUser).winCoins(ObjectUtils.parseLong(strWincoins, 0L)).build();
            appComponent().userSession().storeUser(newWinUser);
            EventBus.post(new WinCoinsChangedEvent());
            delaySendChat(800L, chatItem);
        }
    }

    /**
     * Takes the donated amount off the stored balance: 600 less 100 gives 500.
     */
    private static void subtractDonateCoins(GroupChatMessage chatItem) {
        long winCoins = appComponent().userSession().getWinCoins() - NullSafe.toInt(chatItem.pbGroupChat.donation.amount);
        PBWinUser oldWinUser = appComponent().userSession().getCurrentUserProto();
        PBWinUser newWinUser = new PBWinUser.Builder(oldWinUser).winCoins(winCoins).build();
        appComponent().userSession().storeUser(newWinUser);
        EventBus.post(new WinCoinsChangedEvent());
    }


    /**
     * Appends one row and notifies only its position.
     */
    private void addChatItem(GroupChatMessage chatItem) {
        chatAdapter.add(chatItem);
        chatAdapter.notifyItemInserted(chatAdapter.getItemCount() - 1);
    }

    // Every subscriber here is delivered on the main thread: the socket's events (chats, status,
    // joins) are posted from its own threads, and the handlers touch the list and the tips.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendDonateEvent(WinUserEvent event) {
        // The event's rank goes in as the bean count, so a rank of 0 or below sends nothing.
        updateUserStats(event.winUser, event.rank);
    }

    /** The update type of the value, or null for a value no type has. */
    private static PBAudioLiveStatusUpdateType toAudioLiveStatusUpdateType(int value) {
        // Linear search over all enum values.
        for (PBAudioLiveStatusUpdateType type : PBAudioLiveStatusUpdateType.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioLiveStatusUpdateEvent(AudioLiveStatusUpdateEvent event) {
        // Start and heartbeat set audio live on and try to start, which does nothing if playback
        // already runs. Every other known type stops it, and an unknown value is ignored.
        if (isForeignGroup(event.req.groupId)) {
            return;
        }
        PBAudioLiveStatusUpdateType type = toAudioLiveStatusUpdateType(NullSafe.toInt(event.req.updateType));
        if (type != null) {
            if (type == PBAudioLiveStatusUpdateType.START_AUDIO_LIVE || type == PBAudioLiveStatusUpdateType.HEARTBEAT_AUDIO_LIVE) {
                audioLiveOn = true;
                startAudioLive(true);
            } else {
                audioLiveOn = false;
                stopAudioLive(true);
            }
        }
    }

    /**
     * The host (LiveChatActivity.onRestart) calls this when the screen comes back from the
     * background: stale tips go and the messages that came meanwhile are fetched, the same
     * catch-up as after a reconnect.
     */
    public void syncPendingBubble() {
        // Uses the fields directly, so before the group or the adapter exists there is nothing to
        // do.
        if (group == null || chatAdapter == null) {
            return;
        }
        clearTips();
        loadLatestRecord();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketStatusChangedEvent(SocketStatusChangedEvent event) {
        // Any status change clears the tips, or schedules the network check. Only a connected
        // status loads the chats missed while offline.
        Logger.logDebug("call onSocketStatusChangedEvent(): event = [%s]", event);
        //连接建立,清除现场错误状态提示
        clearTips();
        //用户连接成功,执行补漏机制
        if (event.status == PBGroupChatOnlineUserStatus.CONNECTED.getValue()) {
            loadLatestRecord();
        }
    }

    //====================================================
    // 广播事件区
    //====================================================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendChatCompleteEvent(SendChatCompleteEvent event) {
        // Reconciles the sent chat with no ack.
        Logger.logDebug("SendChat_CompleteEvent, event:%s", event);
        handleSendResult(event.chatMessage, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetGroupChatListEvent(GroupChatListEvent event) {
        // Lists that are empty, or whose first chat belongs to another group, are ignored.
        if (CollectionUtils.isEmpty(event.chatList.groupChats)) {
            return;
        }
        if (isForeignGroup(event.chatList.groupChats.get(0).groupId)) {
            return;
        }
        PBGroupChat[] groupChats = new PBGroupChat[event.chatList.groupChats.size()];
        for (int i = 0; i < event.chatList.groupChats.size(); i++) {
            groupChats[i] = event.chatList.groupChats.get(i);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRealtimeGroupChatMsgEvent(GroupChatEvent event) {
        if (isForeignGroup(event.groupChat.groupId)) {
            return;
        }
        // The chat id is saved as the group's last before handling, so a later join or history
        // load starts after it.
        GroupChatMessage messageItem = chatRepository.buildMessage(event.groupChat,
                GroupChatMessage.MessageState.C_SUCCESS, true);
        //加入缓存
        if (messageItem != null && messageItem.pbGroupChat != null) {
            AppContext.component().chatCache().saveLastChatId(messageItem.pbGroupChat.chatId, getGroupId());
        }
        handleRealTimeMsg(messageItem);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOthersJoinedGroupEvent(OthersJoinedGroupEvent event) {
        if (isForeignGroup(event.req.groupId)) {
            return;
        }
        // A row holding only the join request; it is not the user's, so it gets no time header and
        // no scroll.
        GroupChatMessage chatItemNew = new GroupChatMessage();
        chatItemNew.othersJoinGroup = event.req;
        chatItemNew.isMine = false;
        addChatItem(chatItemNew);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketLoginSuccessEvent(IdleEvent event) {
        // A login rejoins after 500 ms; the newest delayed rejoin is handed to rejoinFilter.
        rejoinFilter.setSubscription(RxThreadUtils.postDelay(this::rejoinRoom, 500L, bindLifecycle()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        // Only a change that leaves the device connected rejoins, after 2000 ms.
        if (NetworkUtils.isConnected(AppContext.me())) {
            rejoinFilter.setSubscription(RxThreadUtils.postDelay(this::rejoinRoom, 2000L, bindLifecycle()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupLoadedEvent(final GroupChangedEvent event) {
        // Takes the new group only when it is this group.
        if (event.group == null || isForeignGroup(event.group.groupId)) {
            return;
        }
        group = event.group;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayMessageEvent(ErrorMessageEvent event) {
        Logger.logDebug("Record PlayMessageEvent %s", event.message);
        ToastUtils.showBottomToast(event.message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeRecordViewEvent(final RecordingStateEvent event) {
        synchronized (RecordingStateEvent.class) {
            if (recordEnabled == null || recordEnabled != event.recording) {
                if (event.recording) {
                    recordButton.setEnabled(false);
                    ViewUtils.setText(recordButton, R.string.recording);
                    ((ResultView) getActivity()).getPresenter().onRecordingStarted();
                } else {
                    recordButton.setEnabled(true);
                    ViewUtils.setText(recordButton, R.string.record);
                    ((ResultView) getActivity()).getPresenter().onRecordingStopped();
                }
                recordEnabled = event.recording;
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordMessageEvent(final RecordMessageEvent event) {
        Logger.logDebug("Record RecordMessageEvent %s", event.message);
        // Shows the status text only for this group.
        if (!isForeignGroup(event.groupId)) {
            recordText.setText(event.message);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBeKickedEvent(final BeKickedEvent event) {
        Logger.logDebug("on onBeKickedEvent %s", event);
        if (isForeignGroup(event.kickUserReq.groupId)) {
            return;
        }
        // The kick reason is shown through the host's onError.
        showWithdrawToast(GroupCache.kickReasonText(NullSafe.toInt(event.kickUserReq.kickReason)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatDeletedEvent(final ChatDeletedEvent event) {
        if (isForeignGroup(event.deleteGroupChatReq.groupId)) {
            return;
        }

        List<GroupChatMessage> messages = CollectionUtils.copyList(chatAdapter.getItems());
        if (CollectionUtils.isEmpty(messages)) {
            return;
        }
        for (int i = 0; i < messages.size(); i++) {
            GroupChatMessage item = messages.get(i);
            if (item.pbGroupChat != null && StringUtils.isEqual(item.pbGroupChat.chatId, event.deleteGroupChatReq.chatId)) {
                removeChatAt(i, item);
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWinQuizSuccessEvent(final CountEvent event) {
        // Sets the badge to the new count, then reloads chats from the newest one.
        Logger.logDebug("onWinQuizSuccessEvent event: [%s]", event.count);
        setTipsOrNotice(String.valueOf(event.count));
        // Reloads from the newest chat onward; an empty room (or a last row without a chat, such as
        // a join notice) loads the latest page.
        GroupChatMessage last = chatAdapter.getItemCount() > 0 ? chatAdapter.getItem(chatAdapter.getItemCount() - 1) : null;
        loadChatRecord(false, last != null && last.pbGroupChat != null ? NullSafe.nullToEmpty(last.pbGroupChat.chatId) : "", null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddChatMessageEvent(final AddChatMessageEvent event) {
        // Ignores other groups, and image chats whose photo carries another instance's session id;
        // anything else goes to the repository to send.
        if (isForeignGroup(event.chatMessage.pbGroupChat.groupId)) {
            return;
        }
        Logger.logDebug("call onAddChatMessageEvent(): event = [%s]", event);
        final GroupChatMessage chatItem = event.chatMessage;
        if (chatItem.pbGroupChat.type.intValue() == PBGroupChatType.IMAGE.getValue() && chatItem.photoInfo.getSessionId() != getSessionId()) {
            Logger.logDebug("call onAddChatMessageEvent(): not what we need, maybe other groups need");
            return;
        }
        chatRepository.sendMessage(event.chatMessage);
    }

    //====================================================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyAssistantEvent(ModifyAssistantEvent event) {
        // Adds or removes the assistant in a copy of the list and rebuilds the group, then resets
        // each row's isSystem to whether its sender is an assistant, rebinding only rows that
        // change.
        if (StringUtils.isNotEmpty(event.setUserId)) {
            List<PBWinUser> pbUserSummary = CollectionUtils.copyList(getGroup().assistants);
            pbUserSummary.add(new PBWinUser.Builder().userId(event.setUserId).build());
            setGroup(new PBGroup.Builder(getGroup()).assistants(pbUserSummary).build());
        }
        if (StringUtils.isNotEmpty(event.cancelUserId)) {
            List<PBWinUser> pbUserSummary = CollectionUtils.copyList(getGroup().assistants);
            for (int i = 0; i < CollectionUtils.size(pbUserSummary); i++) {
                if (StringUtils.isEqual(pbUserSummary.get(i).userId, event.cancelUserId)) {
                    pbUserSummary.remove(i);
                }
            }
            setGroup(new PBGroup.Builder(getGroup()).assistants(pbUserSummary).build());
        }
        for (int i = 0; i < chatAdapter.getItemCount(); i++) {
            GroupChatMessage chatItem = chatAdapter.getItem(i);
            boolean checkIsAssistant = isAssistant(chatItem);
            if (checkIsAssistant != chatItem.isSystem) {
                chatItem.isSystem = checkIsAssistant;
                chatAdapter.notifyItemChanged(i);
            }
        }
    }


    //=============================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyGuestEvent(GuestChangedEvent event) {
        Logger.logDebug("onModifyGuestEvent:%s", event);
        // Adds or removes the guest in a copy of the list and rebuilds the group, then sets each
        // row's isDeleted to whether its sender is a guest, rebinding only rows that change.
        if (StringUtils.isNotEmpty(event.addedUserId)) {
            List<PBWinUser> pbUserSummary = CollectionUtils.copyList(getGroup().guests);
            pbUserSummary.add(new PBWinUser.Builder().userId(event.addedUserId).build());
            setGroup(new PBGroup.Builder(getGroup()).guests(pbUserSummary).build());
        }
        if (StringUtils.isNotEmpty(event.removedUserId)) {
            List<PBWinUser> pbUserSummary = CollectionUtils.copyList(getGroup().guests);
            for (int i = 0; i < CollectionUtils.size(pbUserSummary); i++) {
                if (StringUtils.isEqual(pbUserSummary.get(i).userId, event.removedUserId)) {
                    pbUserSummary.remove(i);
                }
            }
            setGroup(new PBGroup.Builder(getGroup()).guests(pbUserSummary).build());
        }
        for (int i = 0; i < chatAdapter.getItemCount(); i++) {
            GroupChatMessage chatItem = chatAdapter.getItem(i);
            boolean checkIsGuest = isGuest(chatItem);
            if (checkIsGuest != chatItem.isDeleted) {
                chatItem.isDeleted = checkIsGuest;
                chatAdapter.notifyItemChanged(i);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendGiftEvent(GiftWinUserEvent event) {
        // Sends the gift to the event's user and adds its row at once.
        sendUserMessage(event.gift, event.winUser);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendMessageEvent(TextEvent event) {
        // Sends the event's text the same way as typed text; empty text is ignored.
        sendTextMessage(event.text);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupAdOfflineOnlineEvent(GroupAdOfflineOnlineEvent event) {
        Logger.logDebug("onGroupAdOfflineOnlineEvent:%s", event);
        // With no ad yet, any ad for this group is taken; with one shown, only an update with the
        // same adPublishId for this group replaces it.
        if (adPublish == null && event.pbAdPublish.group != null && StringUtils.isEqual(getGroupId(), event.pbAdPublish.group.groupId)) {
            setAdPublish(event.pbAdPublish);
        } else if (adPublish != null && ObjectUtils.equal(event.pbAdPublish.adPublishId, adPublish.adPublishId) && event.pbAdPublish.group != null && StringUtils.isEqual(getGroupId(), event.pbAdPublish.group.groupId)) {
            setAdPublish(event.pbAdPublish);
        }
    }

    /**
     * Sends a shared photo waiting in the share helper once, then clears it.
     */
    public void showBottomPanelCheck() {
        ShareData item = AppContext.component().shareDialogHelper().getShareData();
        if (item != null && item.getContent() != null) {
            setData(item.getContent());
            AppContext.component().shareDialogHelper().clearShareData();
        }
    }

    @Override
    public void onSendSuccess(final GroupChatMessage sendChatItem, PBUserSendChatRsp ack) {
        if (sendChatItem != null && sendChatItem.pbGroupChat != null) {
            sendChatItem.localId = NullSafe.nullToEmpty(sendChatItem.pbGroupChat.chatId);
            sendChatItem.pbGroupChat = new PBGroupChat.Builder(sendChatItem.pbGroupChat).chatId(NullSafe.nullToEmpty(ack.chatId)).build();
            AppContext.component().chatCache().saveLastChatId(ack.chatId, getGroupId());
        }
        handleSendResult(sendChatItem, ack);
    }

    @Override
    public void onSendFailure(GroupChatMessage sendChatItem, String reason, int errorCode) {
        if (errorCode == TVError.WINCOIN_BALANCE_NOT_ENOUGH.getValue()) {
            new CoreDialog.CoreDialogBuilder(getActivity())
                    .setMessage(reason)
                    .setPositiveButton("充值", this::onRechargeClick)
                    .create()
                    .show();
        } else if (StringUtils.isNotEmpty(reason)) {
            ToastUtils.showBottomToast(reason);
        } else {
            handleSendResult(sendChatItem, null);
        }
    }

    /**
     * Closes the dialog, then opens the recharge screen; a failure to start it is logged.
     */
    private void onRechargeClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        try {
            Intent intent = new Intent(getActivity(), WinActivity.class);
            getActivity().startActivity(intent);
        } catch (Exception e) {
            Logger.logError(e, "execution occurs error:" + e);
        }
    }

    //处理聊天记录
    @Override
    public void showChatList(PBGroupChatList chatList) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (!CollectionUtils.isEmpty(chatList.groupChats)) {
            Observable.from(chatList.groupChats)
                    .flatMap(this::buildChatObservable)
                    .filter(ChatFragment::isRedPackVisible)
                    .filter(this::isNewChat)
                    .toList()
                    .compose(bindLifecycle())
                    .compose(RxThreadUtils.ioToMainThread())
                    .subscribe(messages -> applyChatPage(chatList, messages), ChatFragment::logGroupChatListErrorDetail);
        }
    }

    private Observable<GroupChatMessage> buildChatObservable(final PBGroupChat chat) {
        return Observable.just(chatRepository.buildMessage(chat, GroupChatMessage.MessageState.C_SUCCESS, true));
    }

    /**
     * Drops null rows. A red-pack notice with no recipients is shown; otherwise it is shown only
     * when the user is its first recipient or its sender. Every other type passes.
     */
    private static Boolean isRedPackVisible(GroupChatMessage chatItem) {
        if (chatItem == null || chatItem.pbGroupChat == null) {
            return false;
        }
        if (chatItem.pbGroupChat.type.intValue() == PBGroupChatType.RED_PACK_NOTICE.getValue()) {
            List<PBWinUser> toUsers = chatItem.pbGroupChat.toUsers;
            if (toUsers.size() <= 0) {
                return true;
            }
            if (!toUsers.get(0).userId.equals(AppContext.component().userSession().getUserId())
                    && !chatItem.pbGroupChat.fromUser.userId.equals(AppContext.component().userSession().getUserId())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Relies on the row's equals, on a copy of the list.
     */
    private Boolean isNewChat(final GroupChatMessage chatItem) {
        return !CollectionUtils.copyList(chatAdapter.getItems()).contains(chatItem);
    }

    private void applyChatPage(PBGroupChatList chatList, List<GroupChatMessage> messageList) {
        if (!CollectionUtils.isEmpty(messageList)) {
            // An empty start with a set end means an older page (start "" and end "abc" prepend);
            // anything else, such as start "xyz" or both empty, is appended with time headers and
            // scrolls to the bottom.
            boolean replaceAll = !(StringUtils.isEmpty(chatList.requestStartChatId)
                    && StringUtils.isNotEmpty(chatList.requestEndChatId));
            if (replaceAll) {
                markTimeStamps(messageList);
                chatAdapter.addAll(messageList);
                chatAdapter.notifyDataSetChanged();
                //滚到最后
                scrollToBottom();
            } else {
                //增加顶部的聊天记录
                chatAdapter.getItems().addAll(0, messageList);
                int chatMessageLen = CollectionUtils.size(messageList);
                chatAdapter.notifyItemRangeInserted(0, chatMessageLen);

                // When the page is the whole list it scrolls to the bottom; otherwise it keeps the
                // page's last row in view, so the reading position holds.
                if (chatMessageLen == chatAdapter.getItemCount()) {
                    scrollToBottom();
                } else {
                    chatLayoutManager.scrollToPosition(chatMessageLen - 1);
                }
            }
            // Sends any shared photo still waiting, once a page is shown.
            showBottomPanelCheck();
        }
    }

    private static void logGroupChatListErrorDetail(Throwable ex) {
        Logger.logError(ex, "failed to handle GetGroupChatListEvent:" + ex);
    }

    @Override
    public void showLoading() {
        Logger.logDebug("call onChatWithdrawSuccess():");
    }

    @Override
    public void refreshList() {
        Logger.logDebug("call onChatWithdrawFailed():");
    }

    @Override
    public void clearMessages() {
        Logger.logDebug("call onGroupChatListFailed():");
    }

    /**
     * Turns off change animations and always reuses the holder, so notifyItemChanged rebinds a row
     * in place without a cross-fade.
     */
    static class NoChangeItemAnimator extends DefaultItemAnimator {
        NoChangeItemAnimator() {
            setSupportsChangeAnimations(false);
        }

        @Override
        public boolean canReuseUpdatedViewHolder(@NonNull RecyclerView.ViewHolder viewHolder) {
            return true;
        }

        @Override
        public boolean canReuseUpdatedViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull List<Object> payloads) {
            return true;
        }
    }
}
