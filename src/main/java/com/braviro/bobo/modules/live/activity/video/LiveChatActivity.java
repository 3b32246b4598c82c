/*
 * Shows a group chat screen that, when the group has a current match, adds a video player above a
 * tab pager holding a chat fragment and, later, match fragments. setupToolbar reads the group from
 * the intent and sizes the title bar, and initAdapter looks up views, builds the player and starts
 * the score timer; both rely on group and titleBarHeight being set first. loadData then wires the
 * listeners. The group field is shared state that server responses, event-bus merges and score
 * updates replace, and refreshMatchState picks the playback or no-match layout from it. Expanding
 * and collapsing slide the container under the video between titleBarHeight and videoHeight while
 * the player's collapsing flag tracks which one is in effect.
 */
package com.braviro.bobo.modules.live.activity.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.core.base.BaseFragmentActivity;
import com.braviro.bobo.livevoice.Voice;
import com.braviro.bobo.modules.audiolive.AudioLiveRecordService;
import com.braviro.bobo.modules.groupchat.activity.ChatFragment;
import com.braviro.bobo.modules.groupchat.activity.GiftFragment;
import com.braviro.bobo.modules.kingpan.activity.index.KingPanFragment;
import com.braviro.bobo.modules.live.activity.data.MatchDataFragment;
import com.braviro.bobo.protocol.group.FastEnterGroupMatchRsp;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.match.PBSportType;
import com.braviro.bobo.protocol.message.TVError;
import com.braviro.bobo.view.ResizeFrameLayout;
import com.braviro.bobo.view.VideoPlayer;
import com.braviro.commonui.view.tab.SmartTabLayout;
import com.qiniu.R;
import com.squareup.wire.Message;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.grantland.widget.AutofitTextView;

import unnamed.AckResponse;
import unnamed.Navigator;
import unnamed.ActivityStack;
import unnamed.AnimationFactory;
import unnamed.ChatRefreshEvent;
import unnamed.ClearChatEvent;
import unnamed.NullSafe;
import unnamed.CollectionUtils;
import unnamed.ContextWrapperUtils;
import unnamed.CountEvent;
import unnamed.Countable;
import unnamed.DeviceUtils;
import unnamed.ErrorMessages;
import unnamed.EventBus;
import unnamed.FadeUtils;
import unnamed.FullScreenUtils;
import unnamed.GiftWinUserEvent;
import unnamed.GroupChangeEvent;
import unnamed.GroupSyncEvent;
import unnamed.KeyboardHeightHelper;
import unnamed.RxThreadUtils;
import unnamed.Logger;
import unnamed.MainTab;
import unnamed.MatchListItem;
import unnamed.MatchScoreChangedEvent;
import unnamed.MatchVideoPresenter;
import unnamed.ModifyAssistantEvent;
import unnamed.NavigationBarHeight;
import unnamed.NetworkChangeEvent;
import unnamed.PageItem;
import unnamed.PageItemList;
import unnamed.VoicePlayer;
import unnamed.RefreshEvent;
import unnamed.ViewUtils;
import unnamed.ResponseCallback;
import unnamed.ResultView;
import unnamed.ScreenLockChangeEvent;
import unnamed.SimpleAnimationListener;
import unnamed.SimpleClickListener;
import unnamed.SocketAckCallback;
import unnamed.SocketCall;
import unnamed.StreamConfig;
import unnamed.StringArrayUtil;
import unnamed.TabPagerAdapter;
import unnamed.TextEvent;
import unnamed.ToastUtils;
import unnamed.TokenEvent;
import unnamed.RemoteConfig;
import unnamed.ValueChangeEvent;
import unnamed.SubmitQuizEvent;
import unnamed.VideoView;
import unnamed.VisibilityCallback;
import unnamed.UiUtils;
import org.greenrobot.eventbus.Subscribe;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * Acts as the view for VoicePlayer and MatchVideoPresenter through ResultView and VideoView, and
 * as a Countable that reports how far down the chat content starts.
 */
public class LiveChatActivity extends BaseFragmentActivity implements ResultView, Countable, VideoView, View.OnClickListener {
    private VideoPlayer videoPlayer;
    private MatchVideoPresenter playController;
    private AutofitTextView titleText;
    private View loadingView;
    private View newPostDot;
    private View leftMenuView;
    private SmartTabLayout tabLayout;
    private ViewPager viewPager;

    private View backButton;
    private ImageView newPostIcon;
    private View menuView;
    private View videoContainer;
    private TextView videoPathText;

    private TextView rewardText;
    private View matchStatusView;
    private View winQuizOverlay;

    private PowerManager powerManager;

    private VoicePlayer playerHelper;
    View maskView;
    TabPagerAdapter tabAdapter;
    /**
     * Keyboard listener attached to root_resize_layout; onInputMethodChangeEvent resets its state.
     */
    private KeyboardHeightHelper.KeyboardLayoutListener inputMethodHelper;
    /**
     * Status-bar and keyboard helper built in initStatusBar; on pre-KitKat devices showEmpty
     * disables it and hideEmpty enables it again.
     */
    private KeyboardHeightHelper immersiveHelper;
    private NavigationBarHeight statusBarHelper;
    /**
     * Subscription for the three-second title refresh; it is only created when a match exists at
     * start-up, and onDestroy unsubscribes it.
     */
    private Subscription timerSubscription;
    /**
     * Height of the top area in pixels; it includes the status bar height only when a translucent
     * status bar is used.
     */
    int titleBarHeight;
    /**
     * Starts as dp_210, then initVideoPlayer replaces it with a value scaled from the screen
     * height; the expanded container's top margin equals this value.
     */
    int videoHeight;
    ImageButton toggleButton;
    private ResizeFrameLayout resizeLayout;
    /**
     * Starts as dp_34 and is replaced once by the measured height of the bottom menu on its first
     * global layout.
     */
    private int menuHeight;
    /**
     * False until the first onResume; onStop clears it again when the screen is off, so the resume
     * that follows does not report a chat switch.
     */
    private boolean resumedOnce = false;
    /**
     * Current group; almost every method dereferences it, so it must be non-null from setupToolbar
     * onward.
     */
    PBGroup group;
    /**
     * Index of the tab selected last, read in onResume and by the page listener to notify the
     * previous page.
     */
    int lastSelectedPosition = 0;
    /**
     * Mirrors ScreenLockChangeEvent; while true, clicks and the top-bar back action are ignored.
     */
    private boolean screenLocked = false;

    @Override
    public Activity getContext() {
        return getActivity();
    }

    @Override
    public int getCount() {
        // Zero with a translucent status bar, because titleBarHeight already includes the status
        // bar height in that case.
        int androidStatusBar = DeviceUtils.shouldUseTranslucentStatusBar(AppContext.me()) ? 0 : DeviceUtils.getVisibleFrameTop(this);

        Logger.logDebug("mTitleBarHeight:%s, androidStatusBar:%s", titleBarHeight, androidStatusBar);
        // Three cases, e.g. with titleBarHeight 120, menuHeight 34 and videoHeight 630: no match
        // gives 120, a collapsed player gives 154, and an expanded player gives 664, before the
        // status bar term is added.
        if (!hasMatch()) {
            return titleBarHeight + androidStatusBar;
        } else if (getVideoPlayer().isCollapsing()) {
            return titleBarHeight + menuHeight + androidStatusBar;
        } else {
            return videoHeight + menuHeight + androidStatusBar;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped before the framework stores it, so every resource lookup in
        // this activity goes through the wrapper.
        super.attachBaseContext(ContextWrapperUtils.wrap(newBase));
    }

    public PBGroup getCurrentGroup() {
        return group;
    }

    @Override
    public void setupToolbar() {
        // Drops the window title and hides the system UI when FullScreenUtils asks for it;
        // requestWindowFeature has to run before setContentView.
        if (FullScreenUtils.needsFullScreen(AppContext.me())) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            FullScreenUtils.hideSystemUi(getWindow().getDecorView());
        }
        appComponent().userSession().saveCurrentServer();

        setContentView(R.layout.activity_live_chat2);
        topBarHandler.setLeftIcon(R.mipmap.ic_commons_white_back);
        // Later lines dereference this value without a check, so callers must pass a group under
        // this key.
        group = (PBGroup) getIntent().getSerializableExtra("param_pbgroup_item");
        // Placeholder heights; initVideoPlayer and the menu layout listener replace both.
        videoHeight = getResources().getDimensionPixelSize(R.dimen.dp_210);
        menuHeight = getResources().getDimensionPixelSize(R.dimen.dp_34);

        playerHelper = new VoicePlayer();
        // Registers with ActivityStack only when the activity was launched from a notification.
        if (getIntent().getBooleanExtra("param_is_from_notification", false)) {
            ActivityStack.register(LiveChatActivity.class, this);
        }

        initStatusBar();

        // Stores the current match in the match manager only if its id is not already there, so an
        // entry that is already present is left alone.
        if (group.currentMatch != null) {
            //保存比赛到详情页
            if (!appComponent().matchManager().containsMatch(group.currentMatch.matchId)) {
                appComponent().matchManager().putMatch(group.currentMatch.matchId,
                        new MatchListItem(new PBMatch.Builder(group.currentMatch)));
            }
        }
    }

    private void initStatusBar() {
        // ADJUST_RESIZE lets the window shrink when the keyboard appears, so the resize layout
        // gets the size change that updateVideoRect forwards.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //状态栏处理
        if (DeviceUtils.shouldUseTranslucentStatusBar(AppContext.me())) {
            titleBarHeight = getResources().getDimensionPixelSize(R.dimen.commons_status_bar_height) +
                    getResources().getDimensionPixelSize(R.dimen.dp_top_bar_height);
            DeviceUtils.setTranslucentStatusBar(this);
            statusBarHelper = new NavigationBarHeight(getResources().getDimensionPixelSize(R.dimen.commons_status_bar_height));
            immersiveHelper = new KeyboardHeightHelper(this, statusBarHelper.getCustomHeight(), 0).handleTranslucentBar();

        } else {
            titleBarHeight = getResources().getDimensionPixelSize(R.dimen.dp_top_bar_height);
            findViewById(R.id.view_status_bar).setVisibility(View.GONE);

            statusBarHelper = new NavigationBarHeight(0);
            immersiveHelper = new KeyboardHeightHelper(this,
                    statusBarHelper.getCustomHeight(),
                    DeviceUtils.getStatusBarHeightFromResources())
                    .handleTranslucentBar();
        }
        // Must run after setContentView, since it looks up root_resize_layout.
        inputMethodHelper = KeyboardHeightHelper.attachListener(this, R.id.root_resize_layout);
    }

    @Override
    public void initAdapter() {
        topBarHandler.setBackgroundColor(Color.WHITE);
        maskView = findViewById(R.id.mask_view);
        titleText = (AutofitTextView) findViewById(R.id.top_title);
        // Lets the autofit title shrink to 14 so that long match titles built by refreshTitle
        // still fit.
        titleText.setMinTextSize(14);
        titleText.setText("");
        loadingView = findViewById(R.id.loadingView);
        newPostDot = findViewById(R.id.newPostDot);
        tabLayout = (SmartTabLayout) findViewById(R.id.pagerTab);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        leftMenuView = findViewById(R.id.layout_menu_left);

        matchStatusView = findViewById(R.id.live_match_view);
        toggleButton = (ImageButton) findViewById(R.id.menu_image_btn);
        menuView = findViewById(R.id.video_bottom_menu);
        videoContainer = findViewById(R.id.layout_right_menu);

        rewardText = (TextView) findViewById(R.id.tv_quiz);
        videoPathText = (TextView) findViewById(R.id.tvDesc);
        winQuizOverlay = findViewById(R.id.rl_reward);
        backButton = findViewById(R.id.bt_quiz);
        newPostIcon = (ImageView) findViewById(R.id.right_icon);
        resizeLayout = (ResizeFrameLayout) findViewById(R.id.root_resize_layout);

        // Cached for onStop's screen-on check; onStop fetches it again if this is null.
        powerManager = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);

        // Must run after the view lookups above, because initVideoPlayer uses videoContainer, and
        // after setupToolbar, because it reads group and titleBarHeight.
        initVideoPlayer();

        startScoreTimer();
    }

    private void initVideoPlayer() {
        videoPlayer = (VideoPlayer) findViewById(R.id.video_player);
        // The player starts hidden and collapsed; showMatchPlayback makes it visible and may run a
        // short expand.
        videoPlayer.setVisibility(View.GONE);
        videoPlayer.setIsCollapsing(true);
        initVideoFragments();
        playerHelper.attach(videoPlayer);
        // Tells the presenter about the collapsed state so that it matches the player flag set
        // just above.
        getPresenter().onCollapsed();
        playController = new MatchVideoPresenter(this);

        int contentHeight = DeviceUtils.getScreenHeight(this);
        Logger.logDebug("contentHeight:%s, getScreenHeight:%s, getStatusBarHeight:%s, " +
                        "getNavigationBarHeight:%s", contentHeight, DeviceUtils.getScreenHeight(this),
                DeviceUtils.getStatusBarHeightFromResources(), DeviceUtils.getNavigationBarHeight(this));

        // Scales the video to 420/1280 of the screen height, e.g. a 1920 px screen gives 1920 *
        // 420 / 1280 = 630 px.
        videoHeight = (int) (contentHeight * 420.0f / 1280.0f);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoPlayer.getLayoutParams();
        params.height = videoHeight;
        videoPlayer.setLayoutParams(params);
        ((FrameLayout.LayoutParams) videoContainer.getLayoutParams()).topMargin = titleBarHeight - menuHeight;
        videoContainer.requestLayout();
        // Any touch the player intercepts collapses the chat quiz menu and hides the keyboard; the
        // event itself is not used.
        videoPlayer.setOnInterceptTouchListener(event -> handleTouch(event));

        // The gift entry is hidden when the signed-in user created the group.
        videoPlayer.setGiftVisible(!StringArrayUtil.isEqual(group.createUser.userId, appComponent().userSession().getUserId()));

    }

    private void handleTouch(MotionEvent ev) {
        pauseChatFragment();
        resumeChatFragment();
    }


    /**
     * Quiz text is shown only while the group has a current match; otherwise the text is cleared
     * with null.
     */
    private void updateVideoTitle(String tokenTitle) {
        if (getCurrentGroup().currentMatch != null) {
            // 有比赛
            videoPlayer.setQuizText(tokenTitle);
        } else {
            // 没有比赛
            videoPlayer.setQuizText((String) null);
        }
    }

    @Subscribe
    public void onWinQuizCountChangeEvent(TokenEvent event) {
        updateVideoTitle(event.token);
    }

    @Subscribe
    public void onWinQuizSuccessEvent(CountEvent event) {
        Logger.logDebug("onWinQuizSuccessEvent");
        updateVideoTitle(String.valueOf(event.count));
    }

    /**
     * Gives the player the fragment manager before handing it the right-drawer quiz fragment
     * (match and group id) and the bottom gift fragment (creator and full-screen flag).
     */
    private void initVideoFragments() {
        videoPlayer.setFragmentManager(getSupportFragmentManager());
        WinQuizFragment rightFragment = new WinQuizFragment();
        rightFragment.setVideoPlayer(videoPlayer);
        Bundle rightBundle = new Bundle();
        rightBundle.putSerializable("KEY_MATCH", group.currentMatch);
        rightBundle.putString("KEY_GROUP_ID", group.groupId);
        rightFragment.setArguments(rightBundle);
        videoPlayer.setDrawerRightFragment(rightFragment);


        GiftFragment bottomFragment = new GiftFragment();
        Bundle bottomBundle = new Bundle();
        bottomBundle.putSerializable("KEY_USER_NAME", group.createUser);
        bottomBundle.putBoolean("KEY_FULLSCREEN", true);
        bottomFragment.setArguments(bottomBundle);
        videoPlayer.setBottomFragment(bottomFragment);
    }

    /**
     * Closes the player's bottom panel once a gift has been sent.
     */
    @Subscribe
    public void onSendGiftEvent(GiftWinUserEvent event) {
        videoPlayer.closeBottomView();
    }

    @Override
    public void loadData() {
        videoPathText.setOnClickListener(this);

        leftMenuView.setOnClickListener(this);
        toggleButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // Hides the keyboard 500 ms after each page change, through a delay tied to
        // bindLifecycle().
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                RxThreadUtils.postDelay(() -> hideKeyboard(), 500L, bindLifecycle());
            }

            private void hideKeyboard() {
                DeviceUtils.forceHideKeyboard(getWindow());
            }
        });
        // Runs once: it records the measured menu height, then removes itself so that later
        // layouts do not change menuHeight again; getCount and later margins use the measured
        // value.
        menuView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                Logger.logDebug("mMenuHeight original:%s", menuHeight);
                menuHeight = menuView.getMeasuredHeight();
                Logger.logDebug("mMenuHeight after:%s", menuHeight);
                ViewUtils.removeLayoutListener(menuView, this);
            }
        });
        maskView.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                pauseChatFragment();
                resumeChatFragment();
            }
        });
        // Forwards root layout size changes, such as the keyboard opening, to the player.
        resizeLayout.setSizeChangeImp((w, h, oldw, oldh) -> updateVideoRect(w, h, oldw, oldh));
    }

    private void updateVideoRect(int w, int h, int oldw, int oldh) {
        if (videoPlayer != null) {
            videoPlayer.onParentSizeChanged(w, h, oldw, oldh);
        }
    }

    /**
     * Only tab index 1 can show the badge, and only when the copied flag map holds true for the
     * current match id; every other tab hides it.
     */
    private void updateTabBadge(int index) {
        View tabView = tabLayout.getTabAt(index);
        if (tabView != null) {
            ImageView badgeView = (ImageView) tabView.findViewById(R.id.iv_top_user_badge);
            if (1 == index) {
                Map<String, Boolean> list = CollectionUtils.copyMap(AppContext.myApp().getPwHasTopUserList());
                if (list.containsKey(getCurrentGroup().currentMatchId) && list.get(getCurrentGroup().currentMatchId)) {
                    badgeView.setVisibility(View.VISIBLE);
                } else {
                    badgeView.setVisibility(View.GONE);
                }
            } else {
                badgeView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each click first collapses the chat quiz menu and hides the keyboard, then acts on the
        // view id.
        if (!screenLocked) {
            pauseChatFragment();
            resumeChatFragment();
            switch (v.getId()) {
                case R.id.layout_menu_left:
                    openGroupAndHideNewPost();
                    break;
                case R.id.menu_image_btn:
                    // Expands with resume when collapsed, otherwise collapses; the toggle is
                    // disabled while either animation runs.
                    if (getVideoPlayer().isCollapsing()) {
                        expandAnimate(videoContainer, false);
                    } else {
                        collapseAnimate(videoContainer);
                    }
                    break;
                case R.id.bt_quiz:
                    // After onError has run, this case still fires, but the listener onError set
                    // on the same button also finishes the activity.
                    winQuizOverlay.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void releaseResources() {
        // Reloads the group from the server; updateGroup calls this after switching groups.
        fetchGroupDetailInternal();
        Logger.logDebug(group);
    }

    @Override
    public void onClickTopBarRight(View view) {
        // Hides the new-post dot before opening the group index for the current group.
        newPostDot.setVisibility(View.GONE);
        Navigator.openGroupIndex(this, group);
    }

    @Override
    public void onResult(Observable result) {
        // The result's value is not used: success shows the reward overlay and errors are only
        // logged.
        result.compose(bindLifecycle())
                .subscribe(value -> showRewardTimes(value),
                        error -> logObjectError(error));
    }

    private void showRewardTimes(Object result) {
        DeviceUtils.hideKeyboard(this);
        // Fills the congratulation text with the group's minRewardTimes.
        rewardText.setText(ViewUtils.getString(R.string.video_congratulation, group.minRewardTimes));
        winQuizOverlay.setVisibility(View.VISIBLE);
    }

    private static void logObjectError(Object throwable) {
        Logger.logError(throwable, "execution occurs error:" + throwable);
    }

    @Override
    public void onError(String msg) {
        // Only users who are not group managers see the message overlay; its button is rebound so
        // that pressing it finishes the activity.
        if (!appComponent().groupCache().isGroupManager(group)) {
            DeviceUtils.hideKeyboard(this);
            ViewUtils.setText(rewardText, msg);
            // Posts the current group so other subscribers can sync it.
            EventBus.post(new GroupSyncEvent(group));
            backButton.setOnClickListener(new SimpleClickListener() {
                @Override
                public void onViewClick(View view) {
                    finish();
                }
            });
            winQuizOverlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public VoicePlayer getPresenter() {
        return playerHelper;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.logDebug("onNewIntent, activity count:%s, current:%s", ActivityStack.getActivityCount(), getClass().getSimpleName());
        PBGroup newGroup = (PBGroup) intent.getSerializableExtra("param_pbgroup_item");
        // A new intent for the same group id does nothing; for a different one, the current room
        // is left first and the group is swapped only after the leave call completes.
        if (!StringArrayUtil.isEqual(newGroup.groupId, group.groupId)) {
            fetchGroupInfo(() -> updateGroup(newGroup));
        }
    }

    private void updateGroup(PBGroup newGroup) {
        this.group = newGroup;
        Logger.logDebug("mGroup:%s", group);
        releaseResources();
    }

    private void fetchGroupInfo(final Action0 callback) {
        if (isGroupNull()) {
            return;
        }
        // The callback runs from onComplete, not onSuccess; with a null callback no socket
        // callback is passed, as onDestroy does.
        SocketAckCallback socketCallback = callback != null ? new SocketAckCallback() {
            @Override
            public void onSuccess(String message, AckResponse response) {

            }

            @Override
            public void onComplete(SocketCall socketCall) {
                callback.call();
            }
        } : null;
        // Leaves the room for the current group and match id, so this must run before group is
        // replaced.
        appComponent().groupChatManager().leaveRoom(group.groupId, group.currentMatchId, socketCallback);
    }

    private boolean isGroupNull() {
        if (group == null) {
            Logger.logDebug("mGroup cannot be null");
            return true;
        }
        return false;
    }

    /**
     * Slides the container down by videoHeight - titleBarHeight; the duration is that distance in
     * dp as milliseconds, e.g. (630 - 120) px at density 3 gives 170 ms.
     */
    private void expandAnimate(final View view, final boolean skipResume) {
        final int initialMT = videoHeight - titleBarHeight;
        Logger.logDebug("call video_change expand(): targetMT = [%s], isCollapsing:%s", initialMT, getVideoPlayer().isCollapsing());
        // Integer truncation: at density 2.75 a 510 px move gives 185 ms.
        int durationMillis = (int) (initialMT / view.getContext().getResources().getDisplayMetrics().density);
        // Hardware layer during the animation only; it is cleared to LAYER_TYPE_NONE once the
        // animation ends.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        Animation animation = new TranslateAnimation(0, 0, 0, initialMT);
        // fillAfter keeps the moved position until the end handler swaps it for a real top margin.
        animation.setFillAfter(true);
        animation.setDuration(durationMillis);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                super.onAnimationStart(animation);
                toggleButton.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                // End work is posted through RxThreadUtils.runOnUi with bindLifecycle().
                RxThreadUtils.runOnUi(() -> onExpandFinished(view, skipResume), bindLifecycle());
            }

            private void onExpandFinished(View view, boolean skipResume) {
                view.setLayerType(View.LAYER_TYPE_NONE, null);
                // Replaces the finished animation with a zero translation, so the kept offset is
                // not added on top of the new margin.
                view.setAnimation(new TranslateAnimation(0, 0, 0, 0));

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                // Starting from a margin of titleBarHeight, this equals the animated end point,
                // titleBarHeight + (videoHeight - titleBarHeight).
                params.topMargin = videoHeight;
                // -1 is MATCH_PARENT for both width and height.
                params.width = -1;
                params.height = -1;
                view.requestLayout();
                maskView.setVisibility(View.GONE);
                Logger.logDebug("video_change expand to:%s", params.topMargin);
                getVideoPlayer().setIsCollapsing(false);
                // skipResume is true for the automatic preview from showMatchPlayback, so playback
                // is not resumed there.
                if (!skipResume) {
                    resumePlayer();
                }
                getPresenter().onExpanded();

                toggleButton.setImageResource(R.mipmap.ic_opearte_collapse);
                toggleButton.setEnabled(true);
            }
        });
        view.setAnimation(animation);

        // The mask fades out over the same duration as the slide and is set to GONE at the end.
        final AlphaAnimation outAnimation = AnimationFactory.createFadeOut(durationMillis);
        maskView.setAnimation(outAnimation);
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(animation);
        set.addAnimation(outAnimation);
        set.start();
    }


    private void collapseAnimate(final View view) {
        // Hides the path text first, since showLoading only shows it while the player is expanded.
        videoPathText.setVisibility(View.GONE);
        // The duration comes from the current top margin in dp, e.g. 630 px at density 3 gives 210
        // ms.
        final int initialMT = ((FrameLayout.LayoutParams) view.getLayoutParams()).topMargin;
        Logger.logDebug("call video_change collapse(): initialMT = [%s], isCollapsing:%s", initialMT, getVideoPlayer().isCollapsing());
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        int durationMillis = (int) (initialMT / view.getContext().getResources().getDisplayMetrics().density);
        ((FrameLayout.LayoutParams) view.getLayoutParams()).height = DeviceUtils.getScreenHeight(this) - titleBarHeight - DeviceUtils.getStatusBarHeight(this);
        view.requestLayout();

        // Moves up by videoHeight - titleBarHeight, ending at titleBarHeight when the margin was
        // videoHeight.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -(videoHeight - titleBarHeight));
        animation.setFillAfter(true);
        animation.setDuration(durationMillis);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                super.onAnimationStart(animation);
                toggleButton.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                RxThreadUtils.runOnUi(() -> onCollapseFinished(view), bindLifecycle());
            }

            private void onCollapseFinished(View view) {
                view.setLayerType(View.LAYER_TYPE_NONE, null);
                view.setAnimation(new TranslateAnimation(0, 0, 0, 0));

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                params.topMargin = titleBarHeight;
                params.width = -1;
                params.height = -1;
                view.requestLayout();
                Logger.logDebug("video_change collapse to:%s", params.topMargin);

                // Applies ADJUST_RESIZE again once the collapse has finished.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                if (getVideoPlayer() != null) {
                    getVideoPlayer().setIsCollapsing(true);
                }
                // Stops playback and shows the thumbnail of the current match, then tells the
                // presenter about the collapsed state.
                pausePlayer();
                getPresenter().onCollapsed();

                toggleButton.setImageResource(R.mipmap.ic_opearte_expand);
                toggleButton.setEnabled(true);
            }
        });
        view.setAnimation(animation);
        // The mask is made visible and fades in over the same duration as the slide.
        final AlphaAnimation inAnimation = AnimationFactory.createFadeIn(durationMillis);
        maskView.setAnimation(inAnimation);
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(animation);
        set.addAnimation(inAnimation);
        maskView.setVisibility(View.VISIBLE);
        set.start();
    }

    private Bundle buildGroupArguments() {
        Bundle chatBundle = new Bundle();
        chatBundle.putSerializable("param_fragment_pbgroup_item", group);
        return chatBundle;
    }

    /**
     * Builds a new adapter holding only the chat tab; loadMatchTabs appends the match tabs later.
     * Each successful group fetch calls this again, which replaces the previous adapter.
     */
    final void initTabs() {
        Logger.logDebug("call initTagBar(): mGroup = [%s]", group);
        tabLayout.setCustomTabView(R.layout.tab_item_red_dot, R.id.tab_title);
        PageItemList.Builder builder = new PageItemList.Builder(this);
        builder.add(PageItem.create("群聊", 1.0f,
                ChatFragment.class, buildGroupArguments()));
        tabAdapter = new TabPagerAdapter(getSupportFragmentManager(),
                builder.build());
        viewPager.setAdapter(tabAdapter);
        // Keeps up to four pages on each side of the current one alive in the ViewPager.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setViewPager(viewPager);
        tabAdapter.notifyDataSetChanged();
        tabLayout.setOnTabClickListener(position -> onTabChanged(position));
        tabLayout.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // lastSelectedPosition starts at 0 and is only set to page positions, so the
                // previous page is notified on every selection.
                if (lastSelectedPosition >= 0) {
                    Fragment lastSelectedFragment = tabAdapter.getFragment(lastSelectedPosition);
                    if (lastSelectedFragment != null && lastSelectedFragment instanceof VisibilityCallback) {
                        ((VisibilityCallback) lastSelectedFragment).onPageShown();
                    }
                }
                Fragment current = tabAdapter.getFragment(position);
                Logger.logDebug("call onPageSelected(): current = [%s], position = [%s]", current, position);
                if (current != null && current instanceof VisibilityCallback) {
                    ((VisibilityCallback) current).showLoading();
                }
                // Selecting the chat fragment reports a chat switch to the server.
                if (current != null && current instanceof ChatFragment) {
                    reportChatSwitch();
                }
                lastSelectedPosition = position;
                // Badge handling applies only to football groups, where loadMatchTabs puts the Pan
                // tab at index 1.
                if (NullSafe.toInt(group.currentMatchSportType) == PBSportType.FOOTBALL_MATCH.getValue()) {
                    if (position == 1 && getCurrentGroup().currentMatch != null) {
                        // 如果当前在赛况，点击后则移除上方点点
                        Map<String, Boolean> list = CollectionUtils.copyMap(AppContext.myApp().getPwHasTopUserList());
                        // Asks the server to clear the top-user flag only when the local map holds
                        // true for this match; onTopUserRemoved then updates the local state.
                        if (list.containsKey(getCurrentGroup().currentMatch.matchId)) {
                            if (list.get(getCurrentGroup().currentMatch.matchId)) {
                                appComponent().pwQuizApi().clearTopUserQuizMsg(getCurrentGroup().currentMatch.matchId,
                                        (resultCode, resultMessage) -> onTopUserRemoved(resultCode, resultMessage));
                            }
                        }
                    } else {
                        // 不在赛况页时，更新红点
                        updateTabBadge(position);
                    }
                }
            }

            // On success, removes the local flag for currentMatchId and refreshes the badge on the
            // Pan tab's index; any other result code leaves the badge as it is.
            private void onTopUserRemoved(Integer resultCode, String resultMessage) {
                if (resultCode == TVError.SUCCESS.getValue()) {
                    AppContext.myApp().removePwHasTopUserListItem(getCurrentGroup().currentMatchId);
                    updateTabBadge(MainTab.Pan.getCode());
                }
            }
        });
    }

    /**
     * The clicked position is not used; it does the same keyboard and menu cleanup as a touch on
     * the player.
     */
    private void onTabChanged(int position) {
        pauseChatFragment();
        resumeChatFragment();
    }


    /**
     * Runs once per adapter: more than one item means the match tabs are already there. Football
     * with neither RemoteConfig flag set gives chat, Pan, Data, Analyze; with the second flag set,
     * any sport gives only chat and Data.
     */
    private void loadMatchTabs() {
        if (CollectionUtils.size(tabAdapter.getItems()) > 1) {
            Logger.logDebug("exists match fragments, skip.");
        } else {
            if (NullSafe.toInt(group.currentMatchSportType) == PBSportType.FOOTBALL_MATCH.getValue() && !RemoteConfig.isVivo() && !RemoteConfig.isReviewMode()) {
                // An empty path makes buildMatchArguments skip the data type, sport and team keys.
                PageItem balancePage = PageItem.create(MainTab.Pan.getLabel(), 1.0f, KingPanFragment.class, buildMatchArguments("", false));
                tabAdapter.getItems().add(balancePage);
            }
            PageItem statusFragment = PageItem.create(MainTab.Data.getLabel(), 1.0f, MatchDataFragment.class, buildMatchArguments("data", false));
            tabAdapter.getItems().add(statusFragment);

            if (!RemoteConfig.isReviewMode()) {
                PageItem aiFragment = PageItem.create(MainTab.Analyze.getLabel(), 1.0f, MatchDataFragment.class, buildMatchArguments("analysis", false));
                tabAdapter.getItems().add(aiFragment);
            }
            tabAdapter.notifyDataSetChanged();
            // Binds the tab strip to the pager again so the added tabs get views.
            tabLayout.setViewPager(viewPager);
        }
    }


    private void fetchGroupDetailInternal() {
        // Enters the group's match through the group service; success replaces the whole group
        // with the server copy.
        appComponent().groupService().fastEnterGroupMatch(appComponent().userSession().getUserId(), group.groupId, new ResponseCallback<FastEnterGroupMatchRsp>() {
            @Override
            public void onSuccessResponse(FastEnterGroupMatchRsp response, int resultCode, String resultMessage) {
                Logger.logDebug("fastEnterGroupMatch_pbGroup.hasNewPost:%s, pbGroup:%s", response.group.hasNewPost, response.group);
                group = response.group;
                // Must come before refreshMatchState, because loadMatchTabs adds to the adapter
                // this creates.
                initTabs();
                updateNewPostState(response.group);
                refreshMatchState();
                if (NullSafe.toInt(group.currentMatchSportType) == PBSportType.FOOTBALL_MATCH.getValue()) {
                    // For football, the top-user badge is set 50 ms later, once the tabs have been
                    // rebuilt.
                    RxThreadUtils.postDelay(() -> addTopUserItem(), 50L, bindLifecycle());
                }
                // Index 0 is the ChatFragment that initTabs just added; the cast relies on it.
                ChatFragment chatFragment = (ChatFragment) tabAdapter.getFragment(0);
                // Copies only the creator and assistants from the server group into the chat
                // fragment's own group, leaving its other fields as they were.
                PBGroup updated = new PBGroup.Builder(chatFragment.getGroup())
                        .createUser(group.createUser)
                        .assistants(group.assistants)
                        .build();
                chatFragment.setGroup(updated);
                chatFragment.setAdPublish(response.adPublish);

                EventBus.post(new ModifyAssistantEvent(null, null));
            }

            private void addTopUserItem() {
                if (group.currentMatch != null && group.currentMatch.hasTopUserQuizMsg) {
                    AppContext.myApp().addPwHasTopUserListItem(group.currentMatch.matchId, true);
                    updateTabBadge(MainTab.Pan.getCode());
                }
            }

            @Override
            public void onError(FastEnterGroupMatchRsp response, int resultCode, String resultMessage) {
                Logger.logDebug("call onFailure(): fastEnterGroupMatchRsp = [%s], resultCode = [%s], resultMessage = [%s]", response, resultCode, resultMessage);
                // A locked group shows the error and closes the screen; any other failure redraws
                // the match state from the group already held.
                if (resultCode == TVError.GROUP_IS_LOCKED.getValue()) {
                    ErrorMessages.showErrorToast(resultCode, resultMessage);
                    finish();
                } else {
                    refreshMatchState();
                }
            }
        });
    }


    /**
     * Icon and dot follow hasNewPost read through NullSafe.toBoolean, and a true value also asks
     * the chat to refresh.
     */
    private void updateNewPostState(PBGroup group) {
        newPostIcon.setVisibility(
                NullSafe.toBoolean(group.hasNewPost) ? View.VISIBLE : View.GONE);
        newPostDot.setVisibility(
                NullSafe.toBoolean(group.hasNewPost) ? View.VISIBLE : View.GONE);
        if (NullSafe.toBoolean(group.hasNewPost)) {
            EventBus.post(new ChatRefreshEvent());
        }
    }

    /**
     * Returns an empty bundle when there is no current match. With one, it always holds the match
     * id, group id and flag, and a non-empty path adds the data type, sport type and team names,
     * e.g. "data" adds all of them.
     */
    private Bundle buildMatchArguments(String path, boolean isShowVideo) {
        Bundle chatBundle = new Bundle();
        if (getCurrentGroup() != null && getCurrentGroup().currentMatch != null) {
            chatBundle.putString("KEY_MATCH_ID", group.currentMatch.matchId);
            if (StringArrayUtil.isNotEmpty(path)) {
                chatBundle.putString("KEY_MATCH_DATA_TYPE", path);
                chatBundle.putInt("KEY_MATCH_SPORT_TYPE", NullSafe.toInt(group.currentMatchSportType));

                chatBundle.putString("KEY_MATCH_HOME_NAME", MatchListItem.getHomeTeamName(getCurrentGroup().currentMatch));
                chatBundle.putString("KEY_MATCH_AWAY_NAME", MatchListItem.getAwayTeamName(getCurrentGroup().currentMatch));
            }
            chatBundle.putString("KEY_GROUP_ID", group.groupId);
            chatBundle.putBoolean("KEY_SHOW_OTHER_VIEW", isShowVideo);
        }
        return chatBundle;
    }


    /**
     * Chooses the layout from group.currentMatch alone; hasMatch and the code under it assume
     * group is non-null.
     */
    final void refreshMatchState() {
        if (hasMatch()) {
            showMatchPlayback();
        } else {
            showNoMatch();
        }
    }

    private boolean hasMatch() {
        return group.currentMatch != null;
    }

    /**
     * Needs a current match whose hasLive flag is true according to NullSafe.toBoolean.
     */
    private boolean hasLiveChannel() {
        return group.currentMatch != null && NullSafe.toBoolean(group.currentMatch.hasLive);
    }


    /**
     * Adds the match tabs, then either shows the collapsed view without loading video (first
     * RemoteConfig check true) or starts the match.
     */
    private void showMatchPlayback() {
        Logger.logDebug("call hasMatch(): ");
        loadMatchTabs();
        matchStatusView.setVisibility(View.GONE);

        if (RemoteConfig.isReviewVersion()) {
            // 审核中不加载视频
            Logger.logDebug("isReviewing");
            getVideoPlayer().setIsCollapsing(true);
            matchStatusView.setVisibility(View.GONE);
            showCollapsedVideo();
        } else {
            playMatch(group.currentMatch);
            // The automatic preview only runs on the call that first makes the player visible;
            // later refreshes only call playMatch.
            if (videoPlayer.getVisibility() != View.VISIBLE) {
                videoPlayer.setVisibility(View.VISIBLE);
                if (hasLiveChannel() && MatchListItem.hasLiveChannel(group.currentMatch) && MatchListItem.isInPlay(group.currentMatch)) {
                    // For a live, in-play match: expands without resuming at 500 ms, then at 1200
                    // ms collapseVideo only hides the loading view; the container stays expanded.
                    RxThreadUtils.postDelay(() -> expandVideo(), 500L, bindLifecycle());
                    RxThreadUtils.postDelay(() -> collapseVideo(), 1200L, bindLifecycle());
                } else {
                    Logger.logDebug("cannot play right now.");
                    getVideoPlayer().setIsCollapsing(true);
                    showCollapsedVideo();
                }
            }
        }
    }

    private void expandVideo() {
        expandAnimate(videoContainer, true);
    }

    /**
     * Refreshes the title and makes the loading view INVISIBLE at once; the layout is left
     * unchanged.
     */
    private void collapseVideo() {
        setLoadingVisible(false);
    }

    /**
     * Puts the container at titleBarHeight, which matches the collapsed position, and fades the
     * loading view out.
     */
    private void showCollapsedVideo() {
        toggleButton.setImageResource(R.mipmap.ic_opearte_expand);
        ((FrameLayout.LayoutParams) videoContainer.getLayoutParams()).topMargin = titleBarHeight;
        videoContainer.requestLayout();
        setLoadingVisible(true);
    }

    private void refreshTitle() {
        String displayTitle = null;
        PBMatch currentMatch = group.currentMatch;
        // A started match shows "<status>  Home 2:1 Away", otherwise "<time>  Home VS Away"; with
        // no match or a missing team name the group name is used.
        if (currentMatch != null && currentMatch.homeTeamName != null && currentMatch.awayTeamName != null) {
            // The store is chosen by match type; status is unboxed here, so a match that has both
            // team names needs a status.
            if (AppContext.component().matchManager().getStore(NullSafe.toInt(currentMatch.type)).isStartedStatus(currentMatch.status.intValue())) {
                displayTitle = String.format("%s  %s %s:%s %s", MatchListItem.getStatusDisplay(currentMatch),
                        MatchListItem.getHomeTeamName(currentMatch), NullSafe.toInt(currentMatch.homeScore), NullSafe.toInt(currentMatch.awayScore),
                        MatchListItem.getAwayTeamName(currentMatch));
            } else {
                displayTitle = String.format("%s  %s VS %s", MatchListItem.getMatchTime(currentMatch),
                        MatchListItem.getHomeTeamName(currentMatch), MatchListItem.getAwayTeamName(currentMatch));
            }
        }
        if (displayTitle == null) {
            displayTitle = group.name;
        }
        titleText.setText(displayTitle);
        // The player gets the same title string.
        getVideoPlayer().setMatch(displayTitle, null);
    }

    /**
     * Only status and scores come from the event; every other match field is kept, and group is
     * rebuilt around the updated match.
     */
    private void updateMatch(PBMatch newMatch) {
        PBMatch updated = new PBMatch.Builder(group.currentMatch)
                .status(newMatch.status)
                .homeScore(newMatch.homeScore)
                .awayScore(newMatch.awayScore)
                .build();
        group = new PBGroup.Builder(group).currentMatch(updated).build();
    }

    private void startScoreTimer() {
        if (group.currentMatch != null) {
            // Ticks every 3 s on the main thread and redraws the title; a match that is added
            // after start-up does not start the timer.
            timerSubscription = Observable.interval(3L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onTimerTick,
                            LiveChatActivity::logThrowableError);
        }
    }


    private void onTimerTick(Long aLong) {
        refreshTitle();
    }

    private static void logThrowableError(Throwable throwable) {
        Logger.logWarn(throwable, "execution occurs error:" + throwable);
    }

    /**
     * true fades the loading view out and false hides it at once; both paths first redraw the
     * title.
     */
    private void setLoadingVisible(boolean canPlay) {
        refreshTitle();
        if (canPlay) {
            FadeUtils.fadeOut(loadingView);
        } else {
            loadingView.setVisibility(View.INVISIBLE);
        }
    }

    private void showNoMatch() {
        Logger.logDebug("call noMatch(): ");
        // Only acts when the player is not already GONE: it hides and stops the player and puts
        // the container back at titleBarHeight - menuHeight.
        if (videoPlayer.getVisibility() != View.GONE) {
            videoPlayer.setVisibility(View.GONE);
            ((FrameLayout.LayoutParams) videoContainer.getLayoutParams()).topMargin = titleBarHeight - menuHeight;
            videoContainer.requestLayout();
            videoPlayer.stopPlayAndHide();
        }
        refreshTitle();

        // Whatever the player's state, the title is redrawn and faded in and the loading view is
        // shown.
        FadeUtils.fadeIn(titleText);
        loadingView.setVisibility(View.VISIBLE);
    }

    private void playMatch(PBMatch pbMatch) {
        refreshTitle();
        // Three cases: no match only logs, a match without a live channel stops the player and
        // shows a no-video tip, and anything else is loaded by the presenter.
        if (pbMatch == null) {
            Logger.logDebug("call playMatch(), current match is null, mgroup:%s", group);
        } else if (!MatchListItem.hasLiveChannel(pbMatch)) {
            Logger.logDebug("have no liveChannel, stop play.");
            getVideoPlayer().stopPlayAndHide();
            getVideoPlayer().showTips("暂无视频", true, false, true);
        } else {
            playController.loadMatch(pbMatch);

        }
    }

    /**
     * Acts on tab 0, assumed to be the ChatFragment; nothing happens before initTabs has created
     * the adapter.
     */
    private void pauseChatFragment() {
        if (tabAdapter != null) {
            ChatFragment fragment = (ChatFragment) tabAdapter.getFragment(0);
            if (fragment != null) {
                fragment.collapseQuizMenu();
            }
        }
    }

    private void resumeChatFragment() {
        if (tabAdapter != null) {
            ChatFragment fragment = (ChatFragment) tabAdapter.getFragment(0);
            if (fragment != null) {
                fragment.hideKeyboardAndBottom();
            }
        }
    }

    /**
     * Passes the stream list on to the presenter's addDanmaku.
     */
    public void updatePlayList(List<StreamConfig> streamConfigList) {
        playController.addDanmaku(streamConfigList);
    }

    @Override
    public VideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    public void hideVideoContainer() {
        videoContainer.setVisibility(View.GONE);
    }

    public void showVideoContainer() {
        videoContainer.setVisibility(View.VISIBLE);
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public void hideControls() {
        // Reloads the group detail 1500 ms later through a delay tied to bindLifecycle().
        RxThreadUtils.postDelay(() -> fetchGroupDetailInternal(), 1500L, bindLifecycle());

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void onVideoPrepared() {

    }

    @Override
    public void showLoading(boolean isVisible, String msg) {
        Logger.logDebug("showVideoPath isShowVideoPath = [%s] path = [%s]", isVisible, msg);
        // The message appears only while the player is expanded and hides the reward text; any
        // other call hides the path text.
        if (isVisible && !getVideoPlayer().isCollapsing()) {
            rewardText.setVisibility(View.GONE);
            videoPathText.setText(msg);
            videoPathText.setVisibility(View.VISIBLE);
        } else {
            videoPathText.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmpty() {
        // Enters full-screen playback: it hides the container, sets the player orientation flag
        // and sizes the player to the whole screen, minus the status bar on pre-KitKat devices.
        if (DeviceUtils.isPreKitKat()) {
            immersiveHelper.setEnabled(false);
        }
        hideVideoContainer();
        getVideoPlayer().setOrientation(true);
        getWindow().getDecorView().invalidate();
        getVideoPlayer().getLayoutParams().width = DeviceUtils.getScreenWidth(this);
        if (DeviceUtils.isPreKitKat()) {
            getVideoPlayer().getLayoutParams().height = DeviceUtils.getScreenHeight(this) - DeviceUtils.getStatusBarHeightFromResources();
        } else {
            getVideoPlayer().getLayoutParams().height = DeviceUtils.getScreenHeight(this);
        }
        getVideoPlayer().requestLayout();
    }

    /**
     * Undoes showEmpty: the container comes back, the player returns to screen width by
     * getVideoHeight(), and FLAG_LAYOUT_NO_LIMITS is cleared.
     */
    @Override
    public void hideEmpty() {
        showVideoContainer();
        getVideoPlayer().setOrientation(false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getVideoPlayer().getLayoutParams().width = DeviceUtils.getScreenWidth(this);
        getVideoPlayer().getLayoutParams().height = getVideoHeight();
        getVideoPlayer().requestLayout();
        if (DeviceUtils.isPreKitKat()) {
            immersiveHelper.setEnabled(true);
        }
    }

    @Override
    public void showVideo(String path, int w, int h) {
        // Forwards the path and size as a SubmitQuizEvent on the event bus.
        EventBus.post(new SubmitQuizEvent(path, w, h));
    }

    @Override
    public void showTitle(String title) {
        Logger.logDebug("sendMessage() called message = [%s]", title);
        EventBus.post(new TextEvent(title));
    }

    @Override
    public <T> Observable.Transformer<T, T> createTransformer() {
        return bindLifecycle();
    }

    public Activity getActivity() {
        return this;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards to the presenter only once the player exists, that is after initAdapter.
        if (videoPlayer != null) {
            playController.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the live volume to normal and resumes playback each time the screen comes back.
        Voice.getInstance().setLiveVolumeNormal();
        resumePlayer();
        // The top-user flag is set only for a signed-in user; onPause and onDestroy clear it.
        if (appComponent().userSession().isLoggedIn()) {
            // 登录状态下才显示
            AppContext.bHasTopUser = true;
        }
        // The first resume only marks the flag; later resumes report a chat switch if the chat tab
        // is selected.
        if (!resumedOnce) {
            resumedOnce = true;
        } else {
            if (tabAdapter != null) {
                Fragment current = tabAdapter.getFragment(lastSelectedPosition);
                Logger.logDebug("call onResume(): current = [%s], mLastSelectedFragment = [%s]", current, lastSelectedPosition);
                if (current != null && current instanceof ChatFragment) {
                    reportChatSwitch();
                }
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.logDebug("call onRestart():");
        // When the activity restarts, the chat fragment runs syncPendingBubble, if the chat
        // fragment exists.
        if (tabAdapter != null) {
            ChatFragment chatFragment = (ChatFragment) tabAdapter.getFragment(0);
            if (chatFragment != null) {
                chatFragment.syncPendingBubble();
            }
        }
    }

    final void reportChatSwitch() {
        Logger.logDebug("call chatSwitchStatistic():");
        // Reports a chat-tab switch for the group; the response is only logged.
        appComponent().groupService().groupChatSwitchStatistic(group.groupId, new ResponseCallback<Message>() {
            @Override
            public void onSuccessResponse(Message response, int resultCode, String resultMessage) {
                Logger.logDebug("call onSuccess(): message = [%s], resultCode = [%s], resultMessage = [%s]", response, resultCode, resultMessage);
            }

            @Override
            public void onError(Message response, int resultCode, String resultMessage) {
                super.onError(response, resultCode, resultMessage);
                Logger.logDebug("call onFailure(): message = [%s], resultCode = [%s], resultMessage = [%s]", response, resultCode, resultMessage);
            }
        });
    }

    final void resumePlayer() {
        // Null-guarded because onResume may run before initAdapter has found the player.
        if (videoPlayer != null) {
            Logger.logDebug("resumePlayer");
            videoPlayer.resumePlay();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 后台录音提示
        if (getCurrentGroup() != null && AudioLiveRecordService.isRecordingRoom(getCurrentGroup().groupId)) {
            ToastUtils.showBottomToast("正在后台录音");
        }
        AppContext.bHasTopUser = false;
    }

    final void pausePlayer() {
        if (videoPlayer != null) {
            videoPlayer.stopPlay();
            // After stopping, shows the thumbnail for the current match id, or for an empty id
            // when there is none.
            videoPlayer.showThumbnail(NullSafe.nullToEmpty(getCurrentGroup().currentMatchId));
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        pausePlayer();
        if (powerManager == null) {
            powerManager = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
        }
        // Only a stop with the screen off resets resumedOnce, so the next resume does not count as
        // a return to the chat.
        if (powerManager != null && !powerManager.isScreenOn()) {
            resumedOnce = false;
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, the first back press returns to portrait; only the next one leaves.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Leaves the room without a callback before the player and presenter are torn down.
        fetchGroupInfo(null);
        // The player teardown is caught so that the presenter detach, flag reset and timer cleanup
        // still run.
        try {
            videoPlayer.onDestroyView();
        } catch (Throwable e) {
            Logger.logWarn(e, "close player failed:" + e);
        }
        playController.onDetach();
        AppContext.bHasTopUser = false;

        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void openGroupAndHideNewPost() {
        // Hides the new-post icon and opens the group index, but only when a group is set.
        if (group != null) {
            newPostIcon.setVisibility(View.GONE);
            Navigator.openGroupIndex(this, group);
        }
    }

    @Subscribe
    public void onGroupChangeEvent(GroupChangeEvent event) {
        //再同步一次
        if (StringArrayUtil.isEqual(event.group.groupId, group.groupId) && event.type != getClass()) {
            group = UiUtils.mergeGroup(event.group, group);
        }
    }

    @Subscribe
    public void onKeyboardChangeEvent(ValueChangeEvent event) {
        Logger.logDebug("KeyboardChangeEvent:%s", event.changed);
        // Reacts only when the event names this activity class and reports a change.
        if (StringArrayUtil.isEqual(event.value, getClass().getName()) && event.changed) {
            KeyboardHeightHelper.postKeyboardCheck(statusBarHelper, this);
        }
    }

    @Subscribe
    public void onInputMethodChangeEvent(RefreshEvent event) {
        inputMethodHelper.resetState();
    }


    @Subscribe
    public void onMatchScoreChangedEvent(MatchScoreChangedEvent event) {
        Logger.logDebug("call onMatchScoreChangedEvent(): event = [%s] \ncurrentMatch = [%s]", event, group.currentMatch);
        // Applies score updates only for the current match id, then redraws the title at once
        // instead of waiting for the next timer tick.
        if (group.currentMatch != null && event.pbMatch != null && StringArrayUtil.isEqual(event.pbMatch.matchId, group.currentMatch.matchId)) {
            updateMatch(event.pbMatch);
            refreshTitle();
        }
    }

    @Override
    public void onClickTopBarLeft(View view) {
        // While the screen lock flag is set, the top-bar back action does nothing.
        if (!screenLocked) {
            super.onClickTopBarLeft(view);
        }
    }

    @Subscribe
    public void onScreenLockChangeEvent(ScreenLockChangeEvent event) {
        screenLocked = event.isScreenOff;
    }

    @Subscribe
    public void onKingPanTopUserEvent(ClearChatEvent event) {
        // Index 1 is the Pan tab only for football, so the badge refresh is limited to that sport.
        if (NullSafe.toInt(group.currentMatchSportType) == PBSportType.FOOTBALL_MATCH.getValue()) {
            updateTabBadge(1);
        }
    }

    @Subscribe
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        if (playController != null) {
            // Asks the presenter to check the network and show a toast, once it exists.
            playController.checkNetworkToast(true);
        }
    }

}
