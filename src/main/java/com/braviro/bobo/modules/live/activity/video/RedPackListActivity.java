/*
 * Detail screen for one red pack. It reads the pack, group and match IDs from the intent, asks the
 * group service for the pack info and shows a loading view until the callback returns. On success
 * it fills a header with the sender and claim totals, lists each user's claim, and shows a resend
 * panel only to the sender while some packs are unclaimed. Resending posts the loaded pack again
 * as a RED_PACK_AGAIN group chat message through ChatSender, which reports back through
 * onSendSuccess or onSendFailure.
 */
package com.braviro.bobo.modules.live.activity.video;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.protocol.chat.PBGroupChat;
import com.braviro.bobo.protocol.chat.PBGroupChatType;
import com.braviro.bobo.protocol.chat.PBUserSendChatRsp;
import com.braviro.bobo.protocol.redpack.PBRedPack;
import com.braviro.bobo.protocol.redpack.PBRedPackInfoRsp;
import com.braviro.bobo.protocol.redpack.PBUserRedPack;
import com.braviro.commons.ui.widget.LoadingView;
import com.qiniu.R;
import com.squareup.wire.Message;

import unnamed.ResponseCallback;
import unnamed.BaseListAdapter;
import unnamed.AdapterViewHolderFactory;
import unnamed.ChatSender;
import unnamed.DeviceUtils;
import unnamed.GroupChatContract;
import unnamed.GroupChatMessage;
import unnamed.ImageLoader;
import unnamed.RedPackListAdapter;
import unnamed.RedPackListSendClickListener;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.BaseViewHolder;

public class RedPackListActivity extends BaseActivity implements GroupChatContract.SendCallback {

    private String groupId;
    private String matchId;
    private LoadingView loadingView;
    private RelativeLayout sendPanel;
    private ImageView avatarImage;
    private TextView countText;
    private Button sendButton;
    private ListView packList;
    private BaseListAdapter<PBUserRedPack> adapter;
    private TextView senderNameText;
    private TextView greetingsText;
    /**
     * Set from the last successful info response; until then it is null and onSendClick ignores
     * clicks.
     */
    private PBRedPack redPack;
    /**
     * Holds a ChatSender but uses it only through the MessageHandler interface to send the resend
     * message.
     */
    private GroupChatContract.MessageHandler presenter;

    @Override
    public void setupToolbar() {
        setContentView(R.layout.activity_red_pack_list);
    }

    @Override
    public void initAdapter() {
        DeviceUtils.setTranslucentStatusBar(this);
        topBarHandler.setTitleText(R.string.title_red_pack_detail);
        avatarImage = (ImageView) findViewById(R.id.avatar_image);
        countText = (TextView) findViewById(R.id.red_packs_tv);
        senderNameText = (TextView) findViewById(R.id.sender_name_text);
        greetingsText = (TextView) findViewById(R.id.greetings_tv);
        packList = (ListView) findViewById(R.id.red_pack_list);
        sendPanel = (RelativeLayout) findViewById(R.id.send_panel);
        sendButton = (Button) findViewById(R.id.send_red_pack_btn);
        loadingView = (LoadingView) findViewById(R.id.loading_view);
        // The adapter is created and attached once; each info response replaces its data.
        adapter = createAdapter();
        packList.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        sendButton.setOnClickListener(RedPackListSendClickListener.create(this));
    }

    private void onSendClick(View v) {
        // Resending needs both a group and a loaded pack, so clicks before the response arrives do
        // nothing.
        if (StringUtils.isEmpty(groupId) || redPack == null) return;
        sendAgain(redPack);
    }

    @Override
    public void releaseResources() {
        String redPackId = getIntent().getStringExtra("KEY_RED_PACK_ID");
        groupId = getIntent().getStringExtra("KEY_GROUP_ID");
        matchId = getIntent().getStringExtra("KEY_MATCH_ID");
        // The sender is created before the pack ID check, so it exists even when the screen closes
        // at once.
        presenter = new ChatSender(groupId, matchId, this);

        // Without a pack ID no details can be requested, so the screen shows an error and closes.
        if (StringUtils.isEmpty(redPackId)) {
            ToastUtils.showBottomToast("获取红包详情错误");
            finish();
            return;
        }

        loadingView.showLoading();

        appComponent().groupService().getRedPackInfo(redPackId, new ResponseCallback(){
            @Override
            public void onError(Message src, int code, String msg) {
                // The base callback runs first, then the loading view switches to its error state.
                super.onError(src, code, msg);
                loadingView.showError();
            }

            @Override
            public void onSuccessResponse(Message src, int code, String msg) {
                PBRedPackInfoRsp response = (PBRedPackInfoRsp) src;
                // A null response is treated like a missing pack: toast and close.
                if (response == null) {
                    ToastUtils.showBottomToast("获取红包详情错误");
                    finish();
                    return;
                }

                RedPackListActivity.this.redPack = response.redPack;

                ImageLoader.displayCover(response.redPack.user.avatar, avatarImage);
                senderNameText.setText(response.redPack.user.userName);
                greetingsText.setText(response.redPack.greetings);
                // Claimed counts are totals minus remainders; with totalNum 10, leftNum 4,
                // totalAmount 5000 and leftAmount 2000 it shows "已领取6/10个，共3000/5000win币".
                countText.setText(String.format("已领取%s/%s个，共%s/%swin币",
                        response.redPack.totalNum - response.redPack.leftNum,
                        response.redPack.totalNum,
                        response.redPack.totalAmount - response.redPack.leftAmount,
                        response.redPack.totalAmount
                ));

                // Replaces the list data and then notifies the adapter so the ListView redraws.
                adapter.setData(response.userRedPacks);
                adapter.notifyDataSetChanged();

                // The panel shows only when the current user sent the pack and leftNum is above
                // zero; once leftNum reaches 0 it is hidden even for the sender.
                if (response.redPack.userId.equals(appComponent().userSession().getUserId())
                        && response.redPack.leftNum > 0) {
                    sendPanel.setVisibility(View.VISIBLE);
                } else {
                    sendPanel.setVisibility(View.GONE);
                }

                // Passes the number of claims to the loading view.
                loadingView.handleResult(response.userRedPacks.size(), false);
            }
        });
    }

    /**
     * Builds the claim list adapter: each row inflates the item layout, and binding fills the
     * claimer's avatar, name and received amount.
     */
    private RedPackListAdapter<PBUserRedPack> createAdapter() {
        return new RedPackListAdapter<>(this, new AdapterViewHolderFactory<PBUserRedPack>() {
            @Override
            public BaseViewHolder<PBUserRedPack> createViewHolder(Context context, int position, PBUserRedPack item) {
                // The row is inflated with no parent, so the list attaches it itself.
                View root = View.inflate(context, R.layout.item_user_red_pack, null);
                return new BaseViewHolder<>(root);
            }

            @Override
            public void bindViewHolder(BaseViewHolder<PBUserRedPack> holder, int position, PBUserRedPack item) {
                ImageView avatar = (ImageView) holder.findView(R.id.user_avatar_iv);
                ImageLoader.displayCover(item.user.avatar, avatar);
                TextView userName = (TextView) holder.findView(R.id.nick_name_tv);
                userName.setText(item.user.userName);
                TextView amount = (TextView) holder.findView(R.id.amount_tv);
                // The amount is shown with a "win币" suffix, for example 300 becomes "300win币".
                amount.setText(item.receiveAmount + "win币");
            }
        });
    }

    /**
     * Builds the same kind of message as RedPackActivity but with type RED_PACK_AGAIN, reusing the
     * loaded pack as it is and stamping the current time.
     */
    private void sendAgain(PBRedPack redPack) {
        PBGroupChat groupChat = new PBGroupChat.Builder()
                .date(System.currentTimeMillis())
                .text(redPack.greetings)
                .type(PBGroupChatType.RED_PACK_AGAIN.getValue())
                .fromUser(appComponent().userSession().getCurrentUserProto())
                .groupId(groupId)
                .matchId(matchId)
                .redPack(redPack)
                .build();

        GroupChatMessage chatMessage = new GroupChatMessage();
        chatMessage.pbGroupChat = groupChat;
        presenter.sendMessage(chatMessage);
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
        // A server message is shown when present, otherwise a generic text; the screen stays open
        // for another try.
        if (StringUtils.isNotEmpty(errorMsg)) {
            ToastUtils.showBottomToast(errorMsg);
        } else {
            ToastUtils.showBottomToast("发送红包失败");
        }
    }

    /**
     * Static entry point that lets the click listener reach the private handler.
     */
    public static void dispatchSendClick(RedPackListActivity activity, View v) {
        activity.onSendClick(v);
    }
    
}
