/*
 * Screen where the user composes a red pack for a group chat and posts it. On setup it reads the
 * group and match IDs from the intent, loads the red pack config or builds a default one, and
 * prefills the inputs from a cached pack. Text watchers check the count and amount against that
 * config and enable the send button only when both pass. A send checks the balance, builds a
 * PBRedPack, caches it on an IO thread and posts it as a RED_PACK group chat message through
 * ChatSender, which reports back through onSendSuccess or onSendFailure.
 */
package com.braviro.bobo.modules.live.activity.video;

import android.content.DialogInterface;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.protocol.chat.PBGroupChat;
import com.braviro.bobo.protocol.chat.PBGroupChatType;
import com.braviro.bobo.protocol.chat.PBUserSendChatRsp;
import com.braviro.bobo.protocol.config.PBRedPackConfig;
import com.braviro.bobo.protocol.redpack.PBRedPack;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.qiniu.R;

import unnamed.ChatSender;
import unnamed.CoreDialog;
import unnamed.DeviceUtils;
import unnamed.RedPackDialogClickListener;
import unnamed.GroupChatContract;
import unnamed.GroupChatMessage;
import unnamed.Navigator;
import unnamed.NullSafe;
import unnamed.ObjectUtils;
import unnamed.RedPackSendClickListener;
import unnamed.RedPackCacheTask;
import unnamed.SimpleTextWatcher;
import unnamed.StringUtils;
import unnamed.RxThreadUtils;
import unnamed.ToastUtils;
import unnamed.ViewUtils;

/**
 * 发送红包页
 */
public class RedPackActivity extends BaseActivity implements GroupChatContract.SendCallback {

    private EditText countInput;
    private EditText amountInput;
    private EditText greetingsInput;
    private Button sendButton;

    /**
     * Limits and default greeting used by the validators and by onSendClick; it must be set in
     * releaseResources before any input is checked.
     */
    private PBRedPackConfig redPackConfig;

    private String groupId;
    private String matchId;	// 比赛ID

    /**
     * Last count and amount that passed validation; an invalid edit leaves the old value here, so
     * only the flags below tell whether the current input is valid.
     */
    private int packCount;
    private long packAmount;

    /**
     * Refreshed by the text watchers; updateSendButton enables sending only when both are true.
     */
    private boolean countValid;
    private boolean amountValid;

    private ChatSender chatSender;

    @Override
    public void setupToolbar() {
        setContentView(R.layout.activity_red_pack);
        DeviceUtils.setTranslucentStatusBar(this);
    }

    @Override
    public void initAdapter() {
        topBarHandler.setTitleText(R.string.title_send_red_pack);
        countInput = (EditText) findViewById(R.id.count_input);
        amountInput = (EditText) findViewById(R.id.amount_input);
        greetingsInput = (EditText) findViewById(R.id.greetings_input);
        sendButton = (Button) findViewById(R.id.send_button);
    }

    @Override
    public void loadData() {
        countInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                countValid = isCountValid();
                updateSendButton();
            }
        });

        amountInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                amountValid = isAmountValid();
                updateSendButton();
            }
        });

        // The listener reaches the private onSendClick through dispatchSendClick.
        sendButton.setOnClickListener(RedPackSendClickListener.create(this));
    }

    /**
     * Validates the greeting and balance, then caches and sends the pack using the packCount and
     * packAmount stored by the last successful validation.
     */
    private void onSendClick(View v) {
        String greetings = greetingsInput.getText().toString().trim();

        // The limit counts characters after trimming, so up to 30 Chinese characters pass and 31
        // show the toast.
        if (greetings.length() > 30) {
            ToastUtils.showBottomToast("祝福语最多可输入30个中文字符");
            return;
        }

        // A blank greeting falls back to the config greeting, which createDefaultConfig reads from
        // a string resource.
        if (StringUtils.isEmpty(greetings)) greetings = redPackConfig.greetings;
        // The balance must cover the whole pack; for example a balance of 800 against an amount of
        // 1000 shows the dialog, whose positive button runs onInsufficientDialogClick to open the
        // "Win" page.
        if (NullSafe.toLong(appComponent().userSession().getCurrentUserProto().winCoins) < packAmount) {
            new CoreDialog.CoreDialogBuilder(getActivity())
                    .setMessage("你的余额不足,请先充值")
                    .setPositiveListener(RedPackDialogClickListener.create(this))
                    .create().show();
            return;
        }

        PBRedPack redPack= new PBRedPack.Builder()
                .userId(appComponent().userSession().getUserId())
                .groupId(groupId)
                .totalAmount(packAmount)
                .totalNum(packCount)
                .greetings(greetings)
                .user(appComponent().userSession().getCurrentUserProto())
                .build();

        // The cache task runs on the IO thread, and sendChatMessage does not wait for it.
        RxThreadUtils.runOnIO(RedPackCacheTask.create(redPack));
        sendChatMessage(redPack);
    }

    private void onInsufficientDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Navigator.openPage(getActivity(), "Win");
    }

    /**
     * Stores the pack in the chat cache that releaseResources reads to prefill the form;
     * sendRedPack reaches it from outside.
     */
    private static void cacheRedPack(PBRedPack redPack) {
        appComponent().chatCache().cacheRedPack(redPack);
    }

    @Override
    public void releaseResources() {
        // The ChatSender is created before the checks below, so it exists even when the screen
        // closes right away.
        groupId = getIntent().getStringExtra("KEY_GROUP_ID");
        matchId = getIntent().getStringExtra("KEY_MATCH_ID");

        chatSender = new ChatSender(groupId, matchId, this);

        PBWinUser user = appComponent().userSession().getCurrentUserProto();

        // Without a group ID or a current user no pack can be built, so the screen shows an error
        // and closes.
        if (StringUtils.isEmpty(groupId) || user == null) {
            ToastUtils.showBottomToast("数据出错");
            finish();
            return;
        }

        redPackConfig = appComponent().configManager().getConfig().redPackConfig;
        if (redPackConfig == null) {
            createDefaultConfig();
        }

        // 查询是否有红包缓存
        PBRedPack redPack = appComponent().chatCache().getRedPack(user.userId);
        // The cached amount is capped at the balance: with 5000 cached and a balance of 3000 the
        // field shows 3000; with a balance of 9000 it shows 5000.
        if (redPack != null) {
            long amount = NullSafe.toLong(redPack.totalAmount);
            if (NullSafe.toLong(user.winCoins) > amount) {
                amountInput.setText(amount + "");
            } else {
                amountInput.setText(NullSafe.toLong(user.winCoins) + "");
            }
            countInput.setText(NullSafe.toInt(redPack.totalNum) + "");
            greetingsInput.setText(NullSafe.nullToEmpty(redPack.greetings));
        } else {
            // Without a cached pack the count field hints at the allowed range, for example "1-20"
            // with the default config.
            countInput.setHint(NullSafe.toInt(redPackConfig.min_num)
                    + "-" + NullSafe.toInt(redPackConfig.max_num));
            greetingsInput.setHint(redPackConfig.greetings);
        }
    }

    /**
     * Wraps the pack in a RED_PACK group chat message, stamped with the current time, for the
     * current user, group and match, and hands it to ChatSender.
     */
    private void sendChatMessage(PBRedPack redPack) {
        PBGroupChat groupChat = new PBGroupChat.Builder()
                .date(System.currentTimeMillis())
                .text(redPack.greetings)
                .type(PBGroupChatType.RED_PACK.getValue())
                .fromUser(appComponent().userSession().getCurrentUserProto())
                .groupId(groupId)
                .matchId(matchId)
                .redPack(redPack)
                .build();

        GroupChatMessage chatMessage = new GroupChatMessage();
        chatMessage.pbGroupChat = groupChat;
        chatSender.sendMessage(chatMessage);
    }

    /**
     * Fallback limits: 1 to 20 packs and at least 1000 in total; the validators in this class do
     * not check the daily maximum.
     */
    private void createDefaultConfig() {
        redPackConfig = new PBRedPackConfig.Builder()
                .min_num(1)
                .max_num(20)
                .min_amount(1000)
                .max_amount_perday(50000)
                .greetings(ViewUtils.getString(R.string.red_pack_greetings_default))
                .build();
    }

    /**
     * Parses the trimmed count and accepts it only within min_num and max_num inclusive, storing
     * it in packCount; with the defaults "0" and "21" fail and "20" passes.
     */
    private boolean isCountValid() {
        boolean valid = false;
        String text = countInput.getText().toString().trim();

        if (!StringUtils.isEmpty(text)) {
            int value = ObjectUtils.parseInt(text);
            if (redPackConfig.min_num <= value && redPackConfig.max_num >= value) {
                packCount = value;
                valid = true;
            }
        }

        return valid;
    }

    /**
     * Checks only the lower bound, storing the value in packAmount; with the defaults 999 fails
     * and 1000 passes, and the balance is checked later in onSendClick.
     */
    private boolean isAmountValid() {
        boolean valid = false;
        String text = amountInput.getText().toString().trim();

        if (!StringUtils.isEmpty(text)) {
            long value = ObjectUtils.parseLong(text);
            if (value >= redPackConfig.min_amount) {
                packAmount = value;
                valid = true;
            }
        }

        return valid;
    }

    private void updateSendButton() {
        if (countValid && amountValid) {
            sendButton.setEnabled(true);
        } else {
            sendButton.setEnabled(false);
        }
    }

    /**
     * Closes the screen only after ChatSender reports success.
     */
    @Override
    public void onSendSuccess(GroupChatMessage message, PBUserSendChatRsp rsp) {
        ToastUtils.showBottomToast("发送红包成功");
        finish();
    }

    @Override
    public void onSendFailure(GroupChatMessage message, String errorMsg, int errorCode) {
        // A server message is shown when present, otherwise a generic failure text; the screen
        // stays open so the user can retry.
        if (StringUtils.isNotEmpty(errorMsg)) {
            ToastUtils.showBottomToast(errorMsg);
        } else {
            ToastUtils.showBottomToast("发送红包失败");
        }
    }

    /**
     * Static entry points that let the click listeners reach the private handlers.
     */
    public static void dispatchDialogClick(RedPackActivity activity, DialogInterface dialog, int which) {
        activity.onInsufficientDialogClick(dialog, which);
    }

    public static void dispatchSendClick(RedPackActivity activity, View v) {
        activity.onSendClick(v);
    }

    /**
     * Only caches the pack through cacheRedPack; it posts no chat message.
     */
    public static void sendRedPack(PBRedPack redPack) {
        cacheRedPack(redPack);
    }

}
