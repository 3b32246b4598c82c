/*
 * Handles the server's answer to a ChatFragment's join-room request and drives that fragment from
 * it. On success it reads tip, expiry and quiz-end-time values from the ack, hands the ack to the
 * fragment and shows any gift tip. On failure it picks a reaction by result code: a reward toast,
 * a blocking dialog that closes the activity, or the server's own message. The static dispatch
 * methods let code outside the class reach the private handlers with a given instance.
 */
package com.braviro.bobo.modules.groupchat.activity;

import android.content.DialogInterface;

import com.braviro.bobo.R;
import com.braviro.bobo.protocol.match.PBSportType;
import com.braviro.bobo.protocol.message.TVError;

import unnamed.AckResponse;
import unnamed.CoreDialog;
import unnamed.ChatJoinDialogListener;
import unnamed.ChatJoinTipTask;
import unnamed.NullSafe;
import unnamed.ObjectUtils;
import unnamed.RxThreadUtils;
import unnamed.ViewUtils;
import unnamed.SocketAckCallback;
import unnamed.SocketCall;
import unnamed.StringArrayUtil;
import unnamed.TokenEvent;
import unnamed.Tips;
import unnamed.EventBus;
import unnamed.Logger;

/**
 * A callback class specifically written for ChatFragment
 */
public class ChatFragmentJoinRoomCallback extends SocketAckCallback {
    /**
     * Fragment that each handler reads from and updates; set once in the constructor.
     */
    final ChatFragment chatFragment;

    ChatFragmentJoinRoomCallback(ChatFragment fragment) {
        this.chatFragment = fragment;
    }

    @Override
    public void onSuccess(String reqId, AckResponse ack) {
        Logger.logDebug("joinRoom send command onSuccess, ack:%s", ack);
        // Everything in this try is best effort. A failure here is only logged, and applyAckResponse
        // and showGiftTip below still run.
        try {
            // Only non-basketball matches take the winQuizPeopleCount value as the fragment's tip
            // text and broadcast it in a TokenEvent; a missing value becomes an empty string.
            if (NullSafe.toInt(chatFragment.getGroup().currentMatchSportType) != PBSportType.BASKETBALL_MATCH.getValue()) {
                String tokensStr = NullSafe.nullToEmpty(ack.getValue("winQuizPeopleCount"));
                chatFragment.setTipsOrNotice(tokensStr);
                EventBus.post(new TokenEvent(tokensStr));
            }

            String leftDaysFromExpire = NullSafe.nullToEmpty(ack.getValue("groupLeftDaysFromExpire"));
            String groupExpireNotice = NullSafe.nullToEmpty(ack.getValue("groupExpireNotice"));

            // show the expire notice when the group expires within five days
            if (StringArrayUtil.isAllNotEmpty(leftDaysFromExpire)) {
                // For example "5" passes and the notice is posted 200 ms later, bound to the
                // fragment's lifecycle; "6", or an empty notice text, posts nothing.
                if (ObjectUtils.parseInt(leftDaysFromExpire) <= 5) {
                    if (StringArrayUtil.isAllNotEmpty(groupExpireNotice)) {
                        RxThreadUtils.postDelay(ChatJoinTipTask.create(this, groupExpireNotice), 200L, chatFragment.bindLifecycle());
                    }
                }
            }

            // The userCanViewWinquizEndTime value, read as a long, goes straight to
            // setCanViewQuizEndTime.
            long adapterPosition = ObjectUtils.parseLong(ack.getValue("userCanViewWinquizEndTime"));

            chatFragment.setCanViewQuizEndTime(adapterPosition);
        } catch (Exception e) {
            Logger.logError(e, "execution occurs error:" + e, new Object[0]);
        }
        // These two calls sit outside the try, so they run even when the reads above throw, and
        // any exception they raise leaves this method.
        chatFragment.applyAckResponse(ack);
        chatFragment.showGiftTip(ack);
    }

    private void showTip(String tip) {
        chatFragment.showTips(new Tips(2, tip, null));
    }

    /**
     * Static entry point to the private showTip, which wraps the text in a Tips object for the
     * fragment.
     */
    public static void dispatchTip(ChatFragmentJoinRoomCallback callback, String tip) {
        callback.showTip(tip);
    }

    @Override
    public void onFailure(AckResponse ack) {
        Logger.logDebug("joinRoom fail:%s", ack);
        super.onFailure(ack);
        // When the reward is not enough, non-basketball matches also reset the tip text to "0" and
        // post a TokenEvent carrying null instead of a string.
        if (ack.getResultCode() == TVError.GROUP_REMOVE_NOT_ENOUGH_REWARD.getValue()) {
            chatFragment.showWithdrawToast(ViewUtils.getString(R.string.chat_join_reward_not_enough));
            if (NullSafe.toInt(chatFragment.getGroup().currentMatchSportType) != PBSportType.BASKETBALL_MATCH.getValue()) {
                chatFragment.setTipsOrNotice("0");
                EventBus.post(new TokenEvent(null));
            }
        } else if (ack.getResultCode() == TVError.USER_NOT_GROUP_MEMBER.getValue()
                || ack.getResultCode() == TVError.GROUP_NOT_EXIST.getValue()
                || ack.getResultCode() == TVError.GROUP_ALREADY_EXPIRED.getValue()) {
            // Lost membership, a missing group or an expired group gets a dialog with only a
            // positive button that cannot be cancelled, so the listener built for this callback is
            // the only way out.
            new CoreDialog.CoreDialogBuilder(chatFragment.getActivity())
                    .setMessage("进入房间失败")
                    .setPositiveListener(ChatJoinDialogListener.create(this))
                    .setNegativeVisible(false)
                    .setCancelable(false)
                    .create()
                    .show();
        } else {
            // Any other result code shows the server's message as a toast.
            chatFragment.showWithdrawToast(ack.getMessage());
        }
    }

    /**
     * Dismisses the dialog and finishes the activity hosting the fragment.
     */
    private void onDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        chatFragment.getActivity().finish();
    }

    public static void dispatchDialogClick(ChatFragmentJoinRoomCallback callback, DialogInterface dialog, int which) {
        callback.onDialogClick(dialog, which);
    }

    @Override
    public void onComplete(SocketCall socketCall) {
        // Drops the finished call from the fragment's pending requests.
        chatFragment.removePendingRequest(socketCall);
    }
}
