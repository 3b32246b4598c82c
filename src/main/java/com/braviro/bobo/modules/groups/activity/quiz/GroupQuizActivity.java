/*
 * Places a fixed-stake quiz bet on one result of a match inside a group chat. The match id, group
 * id and picked result come from the launching intent, and they must be present before the submit
 * button can build a bet. Tapping submit checks the stake against the user's coin balance. If
 * coins are short, it offers a recharge screen. Otherwise it builds a QUIZ-type group chat
 * message, caches and broadcasts it on a worker thread, and closes the screen. A summary of total
 * participants and rules is fetched on start and again whenever a refresh event arrives.
 */
package com.braviro.bobo.modules.groups.activity.quiz;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.modules.user.activity.win.WinActivity;
import com.braviro.bobo.protocol.chat.PBGroupChat;
import com.braviro.bobo.protocol.chat.PBGroupChatType;
import com.braviro.bobo.protocol.quiz.PBQuizMatchSummary;
import com.braviro.bobo.protocol.quiz.PBQuizResultType;
import com.squareup.wire.Message;

import unnamed.ResponseCallback;
import unnamed.AddChatMessageEvent;
import unnamed.CoreDialog;
import unnamed.DeviceUtils;
import unnamed.EventBus;
import unnamed.GroupCache;
import unnamed.GroupChatMessage;
import unnamed.Logger;
import unnamed.Navigator;
import unnamed.NullSafe;
import org.greenrobot.eventbus.Subscribe;
import unnamed.PostRefreshEvent;
import unnamed.RemoteConfig;
import unnamed.StringUtils;
import unnamed.ThreadUtils;
import unnamed.ToastUtils;
import unnamed.ChatCache;

public class GroupQuizActivity extends BaseActivity {

    private TextView titleView;
    private TextView totalCountView;
    private TextView ruleView;
    private Button submitButton;

    private String matchId;
    private String groupId;
    /**
     * Picked outcome from the QUIZ_RESULT_TYPE extra, defaulting to the home-win value; it goes
     * into the chat proto and the screen title.
     */
    private int placeResult;

    /**
     * Fixed stake: it is compared with the user's coin balance and sent as placeAmount.
     */
    private long placeAmount = 600;

    @Override
    public void setupToolbar() {
        setContentView(R.layout.activity_group_quiz);
    }

    @Override
    public void initAdapter() {
        topBarHandler.setTitle(R.string.quiz);
        DeviceUtils.setTranslucentStatusBar(this);

        titleView = (TextView) findViewById(R.id.title);
        totalCountView = (TextView) findViewById(R.id.total_count);
        ruleView = (TextView) findViewById(R.id.rule);
        submitButton = (Button) findViewById(R.id.submit_button);
    }

    @Override
    public void loadData() {

        submitButton.setOnClickListener(this::submitQuiz);
    }

    /**
     * Rejects the bet with a recharge dialog when the 600-coin stake exceeds the balance, for
     * example 600 against 500 coins; an equal balance passes.
     */
    private void submitQuiz(View v) {
        //检查是否够足够的win币
        if (placeAmount > appComponent().userSession().getWinCoins()) {
            new CoreDialog.CoreDialogBuilder(this)
                    .setMessage("竞猜失败，余额不足。")
                    .setPositiveButton("充值", this::onRechargeDialogClick)
                    .create().show();
        } else {
            // Blocks a second tap while the message is being built and queued.
            submitButton.setEnabled(false);
            // One generated id serves both as the proto's chatId and the wrapper's localId, so the
            // cached entry and the proto refer to the same message.
            final String chatId = ChatCache.generateLocalId();
            final PBGroupChat pbPlaceChat = new PBGroupChat.Builder()
                    .date(System.currentTimeMillis())
                    .type(PBGroupChatType.QUIZ.getValue())
                    .fromUser(appComponent().userSession().getCurrentUserProto())
                    .chatId(chatId)
                    .placeAmount(placeAmount)
                    .placeResult(placeResult)
                    .groupId(groupId)
                    .matchId(matchId)
                    .build();
            GroupChatMessage placeChatMessage = convertChat(pbPlaceChat, GroupChatMessage.MessageState.C_SENDING);
            if (placeChatMessage != null) {
                placeChatMessage.localId = chatId;
                // Caching and event posting run on a worker thread, and the activity finishes
                // right after queuing without waiting for them.
                ThreadUtils.submit(() -> publishChat(placeChatMessage));
                submitButton.setEnabled(true);
                finish();
            }
        }
    }

    /**
     * Dismisses the dialog in every case, but opens the recharge screen, flagged with
     * QUIZ_RECHARGE_BACK, only outside the special channel.
     */
    private void onRechargeDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (!RemoteConfig.isSpecialChannel()) {
            Intent intent = new Intent(GroupQuizActivity.this, WinActivity.class);
            intent.putExtra("QUIZ_RECHARGE_BACK", true);
            Navigator.launch(GroupQuizActivity.this, intent);
        }
    }

    /**
     * Static and driven only by its argument, so the background task reads no activity fields; the
     * cache write happens before the event is posted.
     */
    private static void publishChat(GroupChatMessage chatMessage) {
        appComponent().chatCache().saveGroupChat(chatMessage);
        EventBus.post(new AddChatMessageEvent(chatMessage));
    }

    @Override
    public void releaseResources() {
        // A logged-out user is sent away before any extras are read or any request is made.
        if (!appComponent().userSession().isLoggedIn()) {
            ToastUtils.showBottomToast("你还没有登录，请先登录才能参与竞猜");
            finish();
            return;
        }

        Intent intent = getIntent();
        matchId = intent.getStringExtra("KEY_MATCH_ID");
        groupId = intent.getStringExtra("KEY_GROUP_ID");
        placeResult = intent.getIntExtra("QUIZ_RESULT_TYPE", PBQuizResultType.QUIZ_HOME_WIN.getValue());

        Logger.logDebug("initData mMatchId:%s;mGroupId:%s;mResult:%s", matchId, groupId, placeResult);
        // A null or empty match or group id closes the screen, because the bet and the summary
        // request both need them.
        if (NullSafe.nullToEmpty(matchId).isEmpty() || NullSafe.nullToEmpty(groupId).isEmpty()) {
            ToastUtils.showBottomToast("数据出错，无法参与竞猜");
            finish();
            return;
        }

        titleView.setText("竞猜" + GroupCache.quizResultText(placeResult));

        loadMatchSummary();
    }

    /**
     * Requests the summary by group, match and current user id; a null response leaves the count
     * and rule views unchanged.
     */
    private void loadMatchSummary() {
        appComponent().groupService().getMatchSummary(groupId, matchId, appComponent().userSession().getUserId(), new ResponseCallback() {
            @Override
            public void onSuccessResponse(Message message, int rc, String rs) {
                showSummary((PBQuizMatchSummary) message, rc, rs);
            }

            public void showSummary(PBQuizMatchSummary splitPBQuizMatchSummary, int rc, String rs) {
                if (splitPBQuizMatchSummary != null) {
                    Logger.logDebug("pbQuizMatchSummary3:%s", splitPBQuizMatchSummary);
                    totalCountView.setText("" + splitPBQuizMatchSummary.totalCount);
                    // The rule text arrives as HTML and is rendered through Html.fromHtml.
                    ruleView.setText(Html.fromHtml(splitPBQuizMatchSummary.rule));
                }
            }
        });
    }


    /**
     * Each PostRefreshEvent re-requests the summary so the totals shown are reloaded.
     */
    @Subscribe
    public void rechargeBack(PostRefreshEvent event) {
        loadMatchSummary();
    }


    /**
     * Wraps a proto in the cacheable message type; isMine is true only when the sender id equals
     * the session user id.
     */
    private GroupChatMessage convertChat(PBGroupChat pbGroupChat, GroupChatMessage.MessageState state) {
        Logger.logVerbose("start to convert chat:" + pbGroupChat);
        GroupChatMessage groupChatMessage = new GroupChatMessage();
        groupChatMessage.isMine = StringUtils.isEqual(pbGroupChat.fromUser.userId, appComponent().userSession().getUserId());
        groupChatMessage.pbGroupChat = pbGroupChat;
        groupChatMessage.state = state.getValue();
        Logger.logVerbose("finish convert chat:" + groupChatMessage);
        return groupChatMessage;
    }

}
