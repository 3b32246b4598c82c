/*
 * Renders a group chat as a list with one view holder class per message kind and side, and drives
 * voice-message playback through the shared Voice engine. getItemViewType turns each message's
 * chat type and isMine flag into a code, newHolder builds the matching holder, and bindItem calls
 * refresh, which fills the views from the current item. Voice taps go through postPlayRunnable and
 * a single-thread executor, and the engine's begin and end events update playingCount and either
 * run a queued play or pause and auto-advance to the next unheard incoming voice. Other taps open
 * image previews, user and message menus, resend dialogs and the red-pack check flow, and most
 * first call notifyFragmentTouch and notifyFragmentRelease on the owning fragment. release
 * unregisters the voice callback and drops the fragment and context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.livevoice.Voice;
import com.braviro.bobo.modules.groupchat.activity.ChatFragment;
import com.braviro.bobo.modules.groupchat.activity.DonateActivity;
import com.braviro.bobo.modules.groups.activity.quiz.GroupRedListActivity;
import com.braviro.bobo.modules.kingpan.activity.person.ui.KingPanPersonActivity;
import com.braviro.bobo.modules.live.activity.video.RedPackListActivity;
import com.braviro.bobo.protocol.chat.PBGroupChat;
import com.braviro.bobo.protocol.chat.PBGroupChatType;
import com.braviro.bobo.protocol.common.PBMessageResponse;
import com.braviro.bobo.protocol.gift.PBGiftType;
import com.braviro.bobo.protocol.group.PBDonation;
import com.braviro.bobo.protocol.group.PBGroupMemberRole;
import com.braviro.bobo.protocol.group.PBQuitGroupReasonType;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.message.TVError;
import com.braviro.bobo.protocol.quiz.PBPwUserBetType;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.braviro.preview_image.PreviewImageActivity;
import com.qiniu.R;
import com.squareup.wire.Message;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import rx.Observable;

public class ChatAdapter extends ItemListAdapter<GroupChatMessage> implements VoicePlayer.PlayCallback {

    /**
     * Owning chat fragment. release sets it to null; notifyFragmentTouch and notifyFragmentRelease
     * check for that, while other callers such as showUserMenu and the resend methods use it
     * directly.
     */
    private ChatFragment fragment;
    /**
     * Set through setVoicePlayer. onVoiceEvent starts it on a begin event and the delayed
     * stopPlayRunnable pauses it, both without a null check, so it has to be set before any file
     * starts playing.
     */
    private VoicePlayer voicePlayer;
    /**
     * Incremented on each file-play begin event and decremented on each end event; isPlaying reads
     * it.
     */
    private AtomicInteger playingCount = new AtomicInteger();
    private Voice.EventCallback voiceCallback;
    /**
     * One background thread, so playVoice tasks and FilePlayClose calls run strictly in submit
     * order and never overlap each other.
     */
    private ExecutorService singleExecutor = Executors.newSingleThreadExecutor();
    /**
     * Pause posted 600 ms after an end event when nothing is queued. cancelStopRunnable removes it
     * when the next begin event arrives, so a clip that starts right away is not paused by the
     * previous clip's stop.
     */
    private Runnable stopPlayRunnable;
    /**
     * When true, playNextVoice continues with the next unheard incoming voice after a clip ends.
     * Right-side taps always clear it, left-side taps set it only for a message not yet clicked,
     * and releaseAll clears it.
     */
    boolean autoPlay = false;
    /**
     * List position where playNextVoice starts its search, set to the tapped row's position. The
     * tapped message already has hasClicked set by then, so the search passes over it.
     */
    int nextIndex = 0;
    /**
     * Play action held back while a file is still playing. The end event posts it to the main
     * handler instead of pausing, and postPlayRunnable replaces any earlier one, so only the
     * latest request survives.
     */
    private Runnable nextPlayRunnable;
    /**
     * Last playVoice task submitted to singleExecutor; playVoiceAsync and releaseAll cancel it
     * with interrupt if it has not finished.
     */
    private Future playFuture;
    private int avatarSize;
    private int textMaxWidth;
    private int imageMaxWidth;

    @Override
    public Context getContext() {
        return getActivity();
    }

    public ChatAdapter(Activity context, ChatFragment fragment) {
        super(context);
        this.fragment = fragment;
        // Text bubbles are capped at 65% of the screen width and images at 47%. On a 1080 px wide
        // screen that is 702 px and 507 px, since the int cast drops the .6.
        textMaxWidth = (int) (DeviceUtils.getScreenWidth(context) * 0.65f);
        imageMaxWidth = (int) (DeviceUtils.getScreenWidth(context) * 0.47f);
        avatarSize = ViewUtils.getDimensionPixelSize(R.dimen.dp_60);
        // Keeps the handle returned by the shared Voice instance so release can remove exactly
        // this callback.
        voiceCallback = Voice.getInstance().addOnEventCallback(this::onVoiceEvent);
    }

    // 4000 is the file playback event: 201 begin, 202 end, 407 error
    private void onVoiceEvent(int msgType, int msgcode) {
        if (msgType == 4000 && msgcode == 201) {
            Logger.logDebug("EVT_FILEPLAY begin.");
            // Drops a pause still pending from the previous clip's end, so the player started next
            // is not paused 600 ms later.
            cancelStopRunnable();
            voicePlayer.start();
            playingCount.incrementAndGet();
        } else if (msgType == 4000 && msgcode == 202) {
            Logger.logDebug("EVT_FILEPLAY end.");
            playingCount.decrementAndGet();
            // A queued play takes priority over auto-advance: it is posted to the main thread and
            // cleared, and the player is neither paused nor reset.
            if (nextPlayRunnable != null) {
                ThreadUtils.getMainHandler().post(nextPlayRunnable);
                nextPlayRunnable = null;
            } else {
                // With nothing queued, the player is paused after 600 ms unless another begin
                // event cancels that first, and on the UI thread resetPlayback clears the playing
                // mark and looks for the next voice.
                stopPlayRunnable = this::pauseVoice;
                ThreadUtils.getMainHandler().postDelayed(stopPlayRunnable, 600L);
                RxThreadUtils.runOnUi(this::resetPlayback);
            }
        } else if (msgType == 4000 && msgcode == 407) {
            // An engine error only shows a toast; playingCount and the item's playing mark are not
            // touched here.
            ToastUtils.showBottomToast("音频异常");
        }
    }

    /**
     * Run by the delayed stopPlayRunnable posted after an end event.
     */
    final void pauseVoice() {
        voicePlayer.pause();
    }

    /**
     * Clears the animation on the row marked as playing, then, only if autoPlay is set, queues the
     * next unheard voice. Also reached from playVoice when no file can be played or playback
     * throws.
     */
    final void resetPlayback() {
        stopLastPlaying();
        playNextVoice();
    }

    /**
     * Success hides the status icon, failure shows the failed icon (holders that listen on it
     * offer a resend), and any other state shows the loading drawable, which is cast to Animatable
     * and started, so loading_small must resolve to an animatable drawable.
     */
    private static void setSendStatus(GroupChatMessage message, ImageView statusIcon) {
        if (message.state == GroupChatMessage.MessageState.C_SUCCESS.getValue()) {
            statusIcon.setImageResource(R.drawable.chat_send_success);
            statusIcon.setVisibility(View.GONE);
        } else if (message.state == GroupChatMessage.MessageState.C_FAILED.getValue()) {
            statusIcon.setImageResource(R.drawable.chat_send_failed);
            statusIcon.setVisibility(View.VISIBLE);
        } else {
            statusIcon.setImageResource(R.drawable.loading_small);
            ((Animatable) statusIcon.getDrawable()).start();
            statusIcon.setVisibility(View.VISIBLE);
        }
    }

    public int getImageMaxWidth() {
        return imageMaxWidth;
    }

    public int getAvatarSize() {
        return avatarSize;
    }

    /** The widest voice bubble: as wide as the widest text bubble. */
    public int getMaxVoiceLength() {
        return textMaxWidth;
    }

    /** The narrowest voice bubble: one avatar wide plus half again. */
    public int getMinVoiceLength() {
        // Multiplies before dividing so integer division loses at most one pixel; an avatar of 91
        // px gives 136.
        return avatarSize * 3 / 2;
    }

    public Activity getActivity() {
        // The constructor passes an Activity to the base adapter, so this cast matches what was
        // stored.
        return (Activity) super.getContext();
    }

    private void cancelStopRunnable() {
        if (stopPlayRunnable != null) {
            // Removing the callback and clearing the field keeps a stale pause from firing on a
            // newer clip.
            ThreadUtils.getMainHandler().removeCallbacks(stopPlayRunnable);
            stopPlayRunnable = null;
        }
    }

    public void setVoicePlayer(VoicePlayer voicePlayer) {
        this.voicePlayer = voicePlayer;
        // Registers this adapter as the player's PlayCallback; isPlaying and releaseAll below are
        // its side of that contract.
        voicePlayer.setCallback(this);
    }

    // begin and end events alternate the counter, so an odd value means a file is playing
    @Override
    public boolean isPlaying() {
        return playingCount.get() % 2 == 1;
    }

    public void release() {
        // Unregistering first stops further engine events from reaching the adapter. The pending
        // pause, player, fragment and context are dropped next, and the voice download task's
        // executor is shut down last.
        Voice.getInstance().removeOnEventCallback(voiceCallback);
        cancelStopRunnable();
        voicePlayer = null;
        fragment = null;
        context = null;
        AppContext.component().downloadVoiceTask().shutdownExecutor();
    }

    @Override
    public int getItemViewType(int i) {
        // Outgoing and incoming messages get different codes so each side gets its own layout: an
        // outgoing TEXT is 0 and an incoming TEXT is 4. POST is 22 on both sides, RED_PACK_NOTICE
        // is 8 on both, and any unmatched type gives -1, which newHolder turns into an empty row.
        GroupChatMessage groupChatMessage = getItem(i);
        if (groupChatMessage.isMine) {
            if (groupChatMessage.pbGroupChat.type == PBGroupChatType.TEXT.getValue()) {
                return 0;
            } else if (groupChatMessage.pbGroupChat.type == PBGroupChatType.VOICE.getValue()) {
                return 1;
            } else if (groupChatMessage.pbGroupChat.type == PBGroupChatType.GIFT.getValue()) {
                return 2;
            } else if (groupChatMessage.pbGroupChat.type == PBGroupChatType.IMAGE.getValue()) {
                return 3;
            } else if (groupChatMessage.pbGroupChat.type == PBGroupChatType.QUIZ.getValue()) {
                return 9;
            } else if (groupChatMessage.pbGroupChat.type == PBGroupChatType.UP_USER_IN_CHAT.getValue()) {
                return 12;
            } else if (groupChatMessage.pbGroupChat.type == PBGroupChatType.WIN_QUIZ_IN_CHAT.getValue()) {
                return 14;
            } else if (groupChatMessage.pbGroupChat.type == PBGroupChatType.RED_PACK.getValue()) {
                return 16;
            } else if (groupChatMessage.pbGroupChat.type == PBGroupChatType.RED_PACK_NOTICE.getValue()) {
                return 8;
            } else if (groupChatMessage.pbGroupChat.type == PBGroupChatType.DONATE_WIN_COIN.getValue()) {
                return 18;
            } else if (groupChatMessage.pbGroupChat.type == PBGroupChatType.WITHDRAW.getValue()) {
                return 20;
            } else if (groupChatMessage.pbGroupChat.type == PBGroupChatType.POST.getValue()) {
                return 22;
            } else {
                return -1;
            }
        } else {
            // For incoming messages a join notice wins over the chat type and uses the notice row.
            // QUIZ_RESULT (11) exists only on this side; an outgoing QUIZ_RESULT falls through to
            // -1.
            if (groupChatMessage.hasOthersJoinGroup() || groupChatMessage.pbGroupChat.type == PBGroupChatType.RED_PACK_NOTICE.getValue()) {
                return 8;
            } else if (groupChatMessage.pbGroupChat.type == PBGroupChatType.TEXT.getValue()) {
                return 4;
            } else if (groupChatMessage.pbGroupChat.type == PBGroupChatType.VOICE.getValue()) {
                return 5;
            } else if (groupChatMessage.pbGroupChat.type == PBGroupChatType.GIFT.getValue()) {
                return 6;
            } else if (groupChatMessage.pbGroupChat.type == PBGroupChatType.IMAGE.getValue()) {
                return 7;
            } else if (groupChatMessage.pbGroupChat.type == PBGroupChatType.QUIZ.getValue()) {
                return 10;
            } else if (groupChatMessage.pbGroupChat.type == PBGroupChatType.QUIZ_RESULT.getValue()) {
                return 11;
            } else if (groupChatMessage.pbGroupChat.type == PBGroupChatType.UP_USER_IN_CHAT.getValue()) {
                return 13;
            } else if (groupChatMessage.pbGroupChat.type == PBGroupChatType.WIN_QUIZ_IN_CHAT.getValue()) {
                return 15;
            } else if (groupChatMessage.pbGroupChat.type == PBGroupChatType.RED_PACK.getValue()) {
                return 17;
            } else if (groupChatMessage.pbGroupChat.type == PBGroupChatType.DONATE_WIN_COIN.getValue()) {
                return 19;
            } else if (groupChatMessage.pbGroupChat.type == PBGroupChatType.WITHDRAW.getValue()) {
                return 21;
            } else if (groupChatMessage.pbGroupChat.type == PBGroupChatType.POST.getValue()) {
                return 22;
            } else {
                return -1;
            }
        }
    }

    @Override
    public BaseViewHolder<GroupChatMessage> newHolder(Context context, ViewGroup parent, int viewType) {
        // Every code getItemViewType can return has a case here. Quiz and up-user rows share
        // holder classes that take the chat type to choose their wording, and 8, 20 and 21 all
        // reuse RedPackNoticeHolder on the notice layout. A new code has to be added in both
        // methods, or the default case throws.
        BaseViewHolder holder;
        switch (viewType) {
            case 0:
                holder = new ChatAdapter.TextRightHolder(View.inflate(context, R.layout.chat_item_text_right, null));
                break;
            case 1:
                holder = new ChatAdapter.VoiceRightHolder(View.inflate(context, R.layout.chat_item_voice_right, null));
                break;
            case 2:
                holder = new ChatAdapter.GiftRightHolder(View.inflate(context, R.layout.chat_item_gift_right, null));
                break;
            case 3:
                holder = new ChatAdapter.ImageRightHolder(View.inflate(context, R.layout.chat_item_image_right, null));
                break;
            case 4:
                holder = new ChatAdapter.TextLeftHolder(View.inflate(context, R.layout.chat_item_text_left, null));
                break;
            case 5:
                holder = new ChatAdapter.VoiceLeftHolder(View.inflate(context, R.layout.chat_item_voice_left, null));
                break;
            case 6:
                holder = new ChatAdapter.GiftLeftHolder(View.inflate(context, R.layout.chat_item_gift_left, null));
                break;
            case 7:
                holder = new ChatAdapter.ImageLeftHolder(View.inflate(context, R.layout.chat_item_image_left, null));
                break;
            case 8:
                holder = new ChatAdapter.RedPackNoticeHolder(View.inflate(context, R.layout.chat_item_notice, null));
                break;
            case 9:
                // The second argument tells the holder which wording refresh renders; 12 builds
                // the same class with UP_USER_IN_CHAT.
                holder = new ChatAdapter.QuizRightHolder(View.inflate(context, R.layout.chat_item_quiz_right, null), PBGroupChatType.QUIZ.getValue());
                break;
            case 10:
                holder = new ChatAdapter.QuizUpLeftHolder(View.inflate(context, R.layout.chat_item_quiz_left, null), PBGroupChatType.QUIZ.getValue());
                break;
            case 11:
                holder = new ChatAdapter.RedListHolder(View.inflate(context, R.layout.chat_item_red_list, null));
                break;
            case 12:
                holder = new ChatAdapter.QuizRightHolder(View.inflate(context, R.layout.chat_item_quiz_right, null), PBGroupChatType.UP_USER_IN_CHAT.getValue());
                break;
            case 13:
                holder = new ChatAdapter.QuizUpLeftHolder(View.inflate(context, R.layout.chat_item_quiz_left, null), PBGroupChatType.UP_USER_IN_CHAT.getValue());
                break;
            case 14:
                holder = new ChatAdapter.WinQuizRightHolder(View.inflate(context, R.layout.chat_item_win_quiz_right, null));
                break;
            case 15:
                holder = new ChatAdapter.WinQuizLeftHolder(View.inflate(context, R.layout.chat_item_win_quiz_left, null));
                break;
            case 16:
                holder = new ChatAdapter.RedPackRightHolder(View.inflate(context, R.layout.chat_item_red_pack_right, null));
                break;
            case 17:
                holder = new ChatAdapter.RedPackLeftHolder(View.inflate(context, R.layout.chat_item_red_pack_left, null));
                break;
            case 18:
                holder = new ChatAdapter.DonateHolder(View.inflate(context, R.layout.chat_item_donate, null));
                break;
            case 19:
                holder = new ChatAdapter.DonateNoticeHolder(View.inflate(context, R.layout.chat_item_donate_notice, null));
                break;
            case 20:
                holder = new ChatAdapter.RedPackNoticeHolder(View.inflate(context, R.layout.chat_item_notice, null));
                break;
            case 21:
                holder = new ChatAdapter.RedPackNoticeHolder(View.inflate(context, R.layout.chat_item_notice, null));
                break;
            case 22:
                holder = new ChatAdapter.PostHolder(View.inflate(context, R.layout.chat_item_post, null));
                break;
            case -1:
                holder = new ChatAdapter.EmptyHolder(View.inflate(context, R.layout.chat_item_empty, null));
                break;
            default:
                // Only reachable if getItemViewType returns a code that has no case here.
                throw new RuntimeException("unsupported chat type.");
        }
        return holder;
    }

    @Override
    public void bindItem(BaseViewHolder<GroupChatMessage> holder, int position, GroupChatMessage item) {
        // Every holder newHolder builds implements Refreshable, so the cast holds; binding is only
        // refresh, which reads the row's item through getItem.
        Logger.logDebug("notify_test call updateView(): holder = [%s], position = [%s], item = [%s]", holder, position, item);
        ((ChatAdapter.Refreshable) holder).refresh();
    }

    /**
     * Drops any earlier queued action first, so only the latest tap plays. If a file is playing,
     * the action is stored and the current file is closed on the executor; the resulting end event
     * then posts the stored action. Otherwise it runs on the UI thread right away.
     */
    private void postPlayRunnable(Runnable runnable) {
        if (nextPlayRunnable != null) {
            ThreadUtils.getMainHandler().removeCallbacks(nextPlayRunnable);
            nextPlayRunnable = null;
        }
        // Tapping voice B while A plays: B's task becomes nextPlayRunnable, A's file is closed,
        // and A's end event posts B's task instead of pausing.
        if (isPlaying()) {
            nextPlayRunnable = runnable;
            submitNextTask();
        } else {
            RxThreadUtils.runOnUi(runnable);
        }
    }

    /**
     * A tap on the row body only collapses the quiz menu and hides the keyboard and bottom panel.
     */
    private void setClickHandler(View view) {
        view.setOnClickListener(new ButtonClickListener() {
            @Override
            public void onButtonClick(View view) {
                notifyFragmentTouch();
                notifyFragmentRelease();
            }
        });
    }

    class ImageLeftHolder extends ChatAdapter.BaseMessageHolder {
        /**
         * Field initializers run right after the super constructor, so findView already sees
         * bodyView here.
         */
        ImageView imageView = (ImageView) findView(R.id.image_content);

        public ImageLeftHolder(View bodyView) {
            super(bodyView);
            imageView.setOnClickListener(new ButtonClickListener() {
                @Override
                public void onButtonClick(View view) {
                    notifyFragmentTouch();
                    notifyFragmentRelease();
                    // The preview opens from this image's on-screen bounds, shifted by the status
                    // bar height.
                    startPreview(getItem(), getVisibleRect(view));
                }
            });
            imageView.setOnLongClickListener(this::onImageLongPress);
        }

        private boolean onImageLongPress(View view) {
            notifyFragmentTouch();
            notifyFragmentRelease();
            // The menu is built for this row's current adapter position, read at press time.
            showMessageMenu(getItemPosition());
            return true;
        }

        @Override
        public void refresh() {
            super.refresh();
            // Only the small image URL is loaded into the row.
            ImageLoader.displayWithDefault(imageView, getItem().imgSmall);
        }
    }

    class GiftLeftHolder extends ChatAdapter.BaseMessageHolder {
        TextView userNameView;
        TextView giftNameView;
        ImageView giftImageView = (ImageView) findView(R.id.gift_image);

        public GiftLeftHolder(View bodyView) {
            super(bodyView);
            giftImageView.setOnLongClickListener(this::onLongClick);
            giftImageView.setOnClickListener(new ButtonClickListener() {
                @Override
                public void onButtonClick(View view) {
                    notifyFragmentTouch();
                    notifyFragmentRelease();
                }
            });
            userNameView = (TextView) findView(R.id.tv_receiver_name);
            giftNameView = (TextView) findView(R.id.gift_name);
        }

        private boolean onLongClick(View view) {
            notifyFragmentTouch();
            notifyFragmentRelease();
            showMessageMenu(getItemPosition());
            return true;
        }

        @Override
        public void refresh() {
            super.refresh();

            Logger.logDebug("LeftGiftHolder:%s", getItem().pbGiftType.image);
            ImageLoader.displayWithDefault(giftImageView, getItem().pbGiftType.image);
            // Only the first receiver's name is shown; a null or empty receiver list hides the
            // name view.
            if (getItem().pbGroupChat.toUsers != null && getItem().pbGroupChat.toUsers.size() > 0) {
                userNameView.setVisibility(View.VISIBLE);
                ViewUtils.setText(userNameView, getItem().pbGroupChat.toUsers.get(0).userName);
            } else {

                userNameView.setVisibility(View.GONE);
            }
            ViewUtils.setText(giftNameView, getItem().pbGiftType.name);
        }
    }

    /**
     * refresh binds nothing. The match and group ids are read from the item only when the list is
     * clicked.
     */
    class RedListHolder extends BaseViewHolder<GroupChatMessage> implements ChatAdapter.Refreshable {
        LinearLayout redListLayout;

        public RedListHolder(View bodyView) {
            super(bodyView);
            redListLayout = (LinearLayout) findView(R.id.ll_red_list);
            redListLayout.setOnClickListener(this::onRedListClick);
        }

        private void onRedListClick(View view) {
            notifyFragmentTouch();
            notifyFragmentRelease();
            openRedList();
        }

        private void openRedList() {
            PBGroupChat groupChat = getItem().pbGroupChat;
            Intent intent = new Intent(getActivity(), GroupRedListActivity.class);
            intent.putExtra("KEY_MATCH_ID", groupChat.matchId);
            intent.putExtra("KEY_GROUP_ID", groupChat.groupId);
            Navigator.launch(getActivity(), intent);
        }

        @Override
        public void refresh() {
        }
    }

    class RedPackLeftHolder extends ChatAdapter.BaseMessageHolder {
        LinearLayout redPackLayout;
        TextView redPackText;

        public RedPackLeftHolder(View bodyView) {
            super(bodyView);
            redPackLayout = (LinearLayout) findView(R.id.ll_root);
            redPackText = (TextView) findView(R.id.tv_red_pack_text);
            redPackLayout.setOnClickListener(this::onRedPackClick);
        }

        private void onRedPackClick(View view) {
            notifyFragmentTouch();
            notifyFragmentRelease();
            // A null matchId becomes an empty string before the check; redPack is read directly,
            // so red-pack messages must carry one.
            checkRedPack(getItem().pbGroupChat.groupId, NullSafe.nullToEmpty(getItem().pbGroupChat.matchId), getItem().pbGroupChat.redPack.redPackId);
        }

        @Override
        public void refresh() {
            super.refresh();

            redPackText.setText(getItem().pbGroupChat.text);
        }
    }

    class RedPackRightHolder extends ChatAdapter.BaseMessageHolder {
        LinearLayout redPackLayout;
        TextView redPackText;

        public RedPackRightHolder(View bodyView) {
            super(bodyView);
            redPackLayout = (LinearLayout) findView(R.id.ll_root);
            redPackText = (TextView) findView(R.id.tv_red_pack_text);
            redPackLayout.setOnClickListener(this::onRedPackClick);
        }

        private void onRedPackClick(View view) {
            notifyFragmentTouch();
            notifyFragmentRelease();
            // Same click flow as RedPackLeftHolder; the two differ only in the layout newHolder
            // inflates for them.
            checkRedPack(getItem().pbGroupChat.groupId, NullSafe.nullToEmpty(getItem().pbGroupChat.matchId), getItem().pbGroupChat.redPack.redPackId);
        }

        @Override
        public void refresh() {
            super.refresh();

            redPackText.setText(getItem().pbGroupChat.text);
        }
    }

    class QuizRightHolder extends ChatAdapter.BaseMessageHolder {
        /**
         * Chat type fixed at construction. newHolder uses different view codes for quiz and
         * up-user messages, so a recycled holder keeps the wording that matches its rows.
         */
        int quizTypeRightView;
        TextView quizTextView;
        TextView quizResultView;

        public QuizRightHolder(View bodyView, int type) {
            super(bodyView);
            quizTypeRightView = type;
            quizTextView = (TextView) findView(R.id.tv_quiz_query);
            quizResultView = (TextView) findView(R.id.tv_quiz_result);
        }

        @Override
        public void refresh() {
            super.refresh();

            // Up-user rows show the chat text; quiz rows show the text GroupCache.quizResultText
            // gives for placeResult.
            if (quizTypeRightView == PBGroupChatType.UP_USER_IN_CHAT.getValue()) {
                ViewUtils.setText(quizTextView, "我 点赞了");
                ViewUtils.setText(quizResultView, getItem().pbGroupChat.text);
            } else {
                ViewUtils.setText(quizTextView, "我 猜");
                ViewUtils.setText(quizResultView, GroupCache.quizResultText(getItem().pbGroupChat.placeResult));
            }

        }
    }

    class QuizUpLeftHolder extends ChatAdapter.BaseMessageHolder {
        /**
         * The constructor always overwrites this default with its argument.
         */
        int quizTypeView = PBGroupChatType.UP_USER_IN_CHAT.getValue();
        TextView quizTextView;
        TextView quizResultView;

        public QuizUpLeftHolder(View view, int type) {
            super(view);
            quizTypeView = type;
            quizTextView = (TextView) findView(R.id.tv_quiz_query);
            quizResultView = (TextView) findView(R.id.tv_quiz_result);
        }

        @Override
        public void refresh() {
            super.refresh();
            // Same split as QuizRightHolder; only the prefix text differs for incoming rows.
            if (quizTypeView == PBGroupChatType.UP_USER_IN_CHAT.getValue()) {
                ViewUtils.setText(quizTextView, " 点赞了");
                ViewUtils.setText(quizResultView, getItem().pbGroupChat.text);
            } else {
                ViewUtils.setText(quizTextView, " 猜");
                ViewUtils.setText(quizResultView, GroupCache.quizResultText(getItem().pbGroupChat.placeResult));
            }

        }
    }

    class WinQuizLeftHolder extends ChatAdapter.BaseMessageHolder {
        TextView quizInfoView;
        TextView quizTextView;
        TextView quizResultView;

        public WinQuizLeftHolder(View bodyView) {
            super(bodyView);
            quizInfoView = (TextView) findView(R.id.tv_match_info);
            quizTextView = (TextView) findView(R.id.tv_win_quiz_text);
            quizResultView = (TextView) findView(R.id.tv_win_quiz_result);
        }

        @Override
        public void refresh() {
            super.refresh();

            Logger.logDebug("call WIN_QUIZ_IN_CHAT left refresh():isShowQuizDetail = [%s] match = [%s]",
                    getItem().isPlayed,
                    getItem().pbGroupChat.userWinQuiz);

            // Both texts come from userWinQuiz; see buildMatchTitle and buildQuizResultText for
            // the empty cases.
            ViewUtils.setText(quizInfoView, buildMatchTitle(getItem().pbGroupChat));
            ViewUtils.setText(quizTextView, getItem().pbGroupChat.text);

            // On incoming rows the bet line is shown only when isPlayed is set; the outgoing
            // holder always shows it.
            if (getItem().isPlayed) {
                ViewUtils.setText(quizResultView, buildQuizResultText(getItem().pbGroupChat));
                quizResultView.setVisibility(View.VISIBLE);
            } else {
                quizResultView.setVisibility(View.GONE);
            }

        }
    }

    class WinQuizRightHolder extends ChatAdapter.BaseMessageHolder {
        TextView quizInfoView;
        TextView quizTextView;
        TextView quizResultView;

        public WinQuizRightHolder(View bodyView) {
            super(bodyView);
            quizInfoView = (TextView) findView(R.id.tv_match_info);
            quizTextView = (TextView) findView(R.id.tv_win_quiz_text);
            quizResultView = (TextView) findView(R.id.tv_win_quiz_result);
        }

        @Override
        public void refresh() {
            super.refresh();
            Logger.logDebug("call WIN_QUIZ_IN_CHAT right refresh(): userWinQuiz = [%s]", getItem().pbGroupChat.userWinQuiz);

            ViewUtils.setText(quizInfoView, buildMatchTitle(getItem().pbGroupChat));
            ViewUtils.setText(quizTextView, getItem().pbGroupChat.text);
            // Outgoing rows always show the bet line, which is empty when userWinQuiz is null.
            ViewUtils.setText(quizResultView, buildQuizResultText(getItem().pbGroupChat));
            quizResultView.setVisibility(View.VISIBLE);
        }
    }

    class VoiceRightHolder extends ChatAdapter.BaseMessageHolder {
        View voiceView;
        ImageView voiceIconView;

        public VoiceRightHolder(View bodyView) {
            super(bodyView);
            voiceView = findView(R.id.chat_voice);
            voiceIconView = (ImageView) findView(R.id.voice_icon);

            // The tap goes to a static listener class that holds this holder and the adapter
            // explicitly.
            voiceView.setOnClickListener(new ChatAdapter.VoiceRightClickListener(this, ChatAdapter.this));

            findView(R.id.chat_send_status).setOnClickListener(new ButtonClickListener() {
                @Override
                public void onButtonClick(View view) {
                    notifyFragmentTouch();
                    notifyFragmentRelease();
                    // Tapping the status icon offers a resend only when the send failed; otherwise
                    // it just collapses menus.
                    if (getItem().state == GroupChatMessage.MessageState.C_FAILED.getValue()) {
                        showRetryDialog(getItem());
                    }
                }
            });

            voiceView.setOnLongClickListener(this::onLongClick);
        }

        private boolean onLongClick(View view) {
            notifyFragmentTouch();
            notifyFragmentRelease();
            showMessageMenu(getItemPosition());
            return true;
        }

        /**
         * Swaps in the animated right-side icon and starts it, which needs the drawable to be
         * Animatable.
         */
        final void startVoiceAnimation(int position) {
            voiceIconView.setImageResource(R.drawable.chat_voice_right_anim);
            ((Animatable) voiceIconView.getDrawable()).start();
        }

        private void stopVoiceAnimation(int position) {
            voiceIconView.setImageResource(R.drawable.chat_voice_right_still);
        }

        @Override
        public void refresh() {
            super.refresh();

            // setSendStatus is static; the qualifier only names the enclosing class.
            ChatAdapter.this.setSendStatus(getItem(), (ImageView) findView(R.id.chat_send_status));

            // The duration shows only after a successful send. recordTime is truncated toward zero
            // and followed by a double quote, so 3.8 shows as 3".
            if (getItem().state == GroupChatMessage.MessageState.C_SUCCESS.getValue()) {
                ViewUtils.setText((TextView) findView(R.id.chat_voce_duration), (int) NullSafe.toFloat(getItem().pbGroupChat.recordTime) + "\"");
                findView(R.id.chat_voce_duration).setVisibility(View.VISIBLE);
            } else {
                findView(R.id.chat_voce_duration).setVisibility(View.GONE);
            }

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) voiceView.getLayoutParams();
            // Bubble width comes from voiceInfo, which must be non-null here; the right layout's
            // parent is a LinearLayout, hence these params.
            params.width = getItem().voiceInfo.getWidth();
            voiceView.setLayoutParams(params);

            // The icon follows isVoicePlaying, which playVoice and markPlaying set and
            // stopLastPlaying clears, so a recycled row never keeps another message's animation.
            if (getItem().isVoicePlaying) {
                startVoiceAnimation(getItemPosition());
            } else {
                stopVoiceAnimation(getItemPosition());
            }
            // Each refresh hands the item to the voice download task, including every rebind of
            // the same row.
            AppContext.component().downloadVoiceTask().submit(getItem());
        }
    }

    class VoiceLeftHolder extends ChatAdapter.BaseMessageHolder {
        View voiceView;
        ImageView voiceIconView;

        public VoiceLeftHolder(View bodyView) {
            super(bodyView);
            voiceView = findView(R.id.chat_voice);
            voiceIconView = (ImageView) findView(R.id.voice_icon);
            voiceView.setOnClickListener(new ChatAdapter.VoiceLeftClickListener(this, ChatAdapter.this));
            voiceView.setOnLongClickListener(this::onLongClick);
        }

        private boolean onLongClick(View view) {
            notifyFragmentTouch();
            notifyFragmentRelease();
            showMessageMenu(getItemPosition());
            return true;
        }

        final void startVoiceAnimation(int position) {
            voiceIconView.setImageResource(R.drawable.chat_voice_left_anim);
            ((Animatable) voiceIconView.getDrawable()).start();
        }

        private void stopVoiceAnimation(int position) {
            voiceIconView.setImageResource(R.drawable.chat_voice_left_still);
        }

        @Override
        public void refresh() {
            super.refresh();

            ViewUtils.setText((TextView) findView(R.id.chat_voce_duration), (int) NullSafe.toFloat(getItem().pbGroupChat.recordTime) + "\"");
            // The new-voice badge shows until hasClicked is true. playVoice and markPlaying set
            // hasClicked, and the left click task also hides the badge at once without waiting for
            // a refresh.
            findView(R.id.chat_voice_new).setVisibility(NullSafe.toBoolean(getItem().pbGroupChat.hasClicked) ? View.GONE : View.VISIBLE);
            // The left layout puts the bubble in a RelativeLayout, unlike the right layout, so the
            // cast type must match each layout's parent.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) voiceView.getLayoutParams();
            params.width = getItem().voiceInfo.getWidth();
            voiceView.setLayoutParams(params);

            if (getItem().isVoicePlaying) {
                startVoiceAnimation(getItemPosition());
            } else {
                stopVoiceAnimation(getItemPosition());
            }
            AppContext.component().downloadVoiceTask().submit(getItem());
        }
    }

    class DonateNoticeHolder extends ChatAdapter.BaseMessageHolder {
        TextView donorNameView;
        TextView amountView;

        public DonateNoticeHolder(View bodyView) {
            super(bodyView);
            donorNameView = (TextView) findView(R.id.tv_receiver_name);
            amountView = (TextView) findView(R.id.tv_donor_amount);
        }


        @Override
        public void refresh() {
            super.refresh();

            // With no donation nothing is set; when the receiver name is missing only the amount
            // is set.
            PBDonation donation = getItem().pbGroupChat.donation;
            if (donation != null) {
                if (donation.receiveUser != null && StringUtils.isNotEmpty(donation.receiveUser.userName)) {
                    ViewUtils.setText(donorNameView, donation.receiveUser.userName);
                }
                // The amount is written straight in front of the currency suffix, so 100 becomes
                // "100win币".
                ViewUtils.setText(amountView, String.format("%swin币", donation.amount));
            }
        }
    }

    class RedPackNoticeHolder extends BaseViewHolder<GroupChatMessage> implements ChatAdapter.Refreshable {
        TextView noticeView;

        public RedPackNoticeHolder(View bodyView) {
            super(bodyView);
            noticeView = (TextView) findView(R.id.tv_red_pack_notice);
            setClickHandler(bodyView);
        }

        @Override
        public void refresh() {
            // A join notice comes first. Otherwise, with winners listed, the text depends on who
            // sent the pack and who won it compared with the current user; with no winners the row
            // is a withdraw notice.
            if (getItem().othersJoinGroup != null) {
                ViewUtils.setText(noticeView, R.string.chat_join_group_notice, getItem().othersJoinGroup.user.userName);
            } else {
                // toUsers is read without a null check; an empty list is treated as a withdrawn
                // message, which covers the WITHDRAW rows (20 and 21) that share this holder.
                if (getItem().pbGroupChat.toUsers.size() > 0) {
                    PBWinUser winUser = getItem().pbGroupChat.toUsers.get(0);
                    Logger.logDebug("RED_PACK_NOTICE1:%s;", winUser);
                    Logger.logDebug("RED_PACK_NOTICE2:%s;", getItem().pbGroupChat.fromUser);
                    // Current user sent the pack: another winner gets the won_by text with their
                    // escaped, colored name; the sender winning their own pack gets won_by with a
                    // fixed phrase.
                    if (getItem().pbGroupChat.fromUser.userId.equals(AppContext.component().userSession().getUserId())) {
                        if (!winUser.userId.equals(getItem().pbGroupChat.fromUser.userId)) {
                            // The name is HTML-escaped before being wrapped in a font tag for
                            // Html.fromHtml, so markup in a name shows literally. For example,
                            // "a<b" becomes "a&lt;b".
                            String toUserNameText = String.format("<font color='#5899fd'>%s</font>",
                                    TextUtils.htmlEncode(String.valueOf(winUser.userName)));
                            noticeView.setText(Html.fromHtml(String.format(ViewUtils.getString(R.string.chat_red_pack_won_by),
                                    " " + toUserNameText + " ")));
                        } else {
                            ViewUtils.setText(noticeView, R.string.chat_red_pack_won_by, "自己发");
                        }
                    } else {
                        // Someone else's pack: if the current user won, won_by_me is shown with
                        // the sender's escaped, colored name.
                        if (winUser.userId.equals(AppContext.component().userSession().getUserId())) {
                            String fromUserNameText = String.format("<font color='#5899fd'>%s</font>",
                                    TextUtils.htmlEncode(String.valueOf(getItem().pbGroupChat.fromUser.userName)));
                            noticeView.setText(Html.fromHtml(String.format(ViewUtils.getString(R.string.chat_red_pack_won_by_me),
                                    fromUserNameText)));
                        } else {
                            // A pack neither sent nor won by the current user shows empty text.
                            noticeView.setText("");
                        }
                    }
                } else {
                    Logger.logDebug("call refresh(): item: %s", getItem());
                    // Names fromUser as the one who withdrew the message.
                    String noticeText = String.format("%s 撤回了一条信息", getItem().pbGroupChat.fromUser.userName);
                    noticeView.setText(noticeText);
                }
            }
        }
    }

    class GiftRightHolder extends ChatAdapter.BaseMessageHolder {
        ImageView giftImageView;

        public GiftRightHolder(View bodyView) {
            super(bodyView);
            giftImageView = (ImageView) findView(R.id.gift_image);
            // One listener covers both the gift image and the status icon; a failed gift goes to
            // the dialog that checks coins before resending.
            View.OnClickListener clickListener = new ButtonClickListener() {
                @Override
                public void onButtonClick(View view) {
                    notifyFragmentTouch();
                    notifyFragmentRelease();
                    if (getItem().state == GroupChatMessage.MessageState.C_FAILED.getValue()) {
                        showSendFailedDialog(getItem());
                    }
                }
            };
            findView(R.id.chat_send_status).setOnClickListener(clickListener);
            giftImageView.setOnClickListener(clickListener);
            giftImageView.setOnLongClickListener(this::onLongClick);
        }

        private boolean onLongClick(View view) {
            notifyFragmentTouch();
            // Long press only collapses the quiz menu before showing the message menu.
            showMessageMenu(getItemPosition());
            return true;
        }

        @Override
        public void refresh() {
            super.refresh();
            // Small gift image, then the send-state icon.
            Logger.logDebug("LeftGiftHolder:%s", getItem().pbGiftType.image);
            ImageLoader.displayWithDefault(giftImageView, getItem().pbGiftType.image);
            ChatAdapter.this.setSendStatus(getItem(), (ImageView) findView(R.id.chat_send_status));
        }
    }

    class ImageRightHolder extends ChatAdapter.BaseMessageHolder {
        ImageView imageView;

        public ImageRightHolder(View bodyView) {
            super(bodyView);
            imageView = (ImageView) findView(R.id.image_content);
            imageView.setOnClickListener(new ButtonClickListener() {
                @Override
                public void onButtonClick(View view) {
                    notifyFragmentTouch();
                    notifyFragmentRelease();
                    // A failed image offers a resend instead of the preview; any other state opens
                    // the preview.
                    if (getItem().state == GroupChatMessage.MessageState.C_FAILED.getValue()) {
                        showImageRetryDialog(getItem());
                    } else {
                        startPreview(getItem(), getVisibleRect(view));
                    }
                }
            });
            imageView.setOnLongClickListener(this::onImageLongPress);
        }

        private boolean onImageLongPress(View view) {
            notifyFragmentTouch();
            notifyFragmentRelease();
            showMessageMenu(getItemPosition());
            return true;
        }

        @Override
        public void refresh() {
            super.refresh();
            Logger.logDebug("notify_test call refresh(): item.localId = [%s], state = [%s]", getItem().localId,
                    getItem().state);
            ImageLoader.displayWithDefault(imageView, getItem().imgSmall);
            ChatAdapter.this.setSendStatus(getItem(), (ImageView) findView(R.id.chat_send_status));
        }
    }

    /**
     * Row for chat types getItemViewType does not map; it binds nothing and body taps only close
     * menus.
     */
    class EmptyHolder extends BaseViewHolder<GroupChatMessage> implements ChatAdapter.Refreshable {
        public EmptyHolder(View bodyView) {
            super(bodyView);
            setClickHandler(bodyView);
        }

        @Override
        public void refresh() {
        }
    }

    /**
     * Static nested listener that holds both the holder and the adapter in its fields.
     */
    static class VoiceRightClickListener extends ButtonClickListener {
        final VoiceRightHolder holder;
        final ChatAdapter adapter;

        VoiceRightClickListener(ChatAdapter.VoiceRightHolder voiceRightHolder, ChatAdapter chatAdapter) {
            holder = voiceRightHolder;
            adapter = chatAdapter;
        }

        /**
         * Order matters: clear the old row's animation, start this row's, then submit playback to
         * the executor.
         */
        private void runTask() {
            adapter.stopLastPlaying();
            holder.startVoiceAnimation(holder.getItemPosition());
            adapter.playVoiceAsync(holder.getItem());
        }

        @Override
        public void onButtonClick(View view) {
            adapter.notifyFragmentTouch();
            adapter.notifyFragmentRelease();
            // A failed outgoing voice offers a resend instead of playing.
            if (holder.getItem().state == GroupChatMessage.MessageState.C_FAILED.getValue()) {
                adapter.showRetryDialog(holder.getItem());
            } else if (!holder.getItem().isVoicePlaying) {
                adapter.autoPlay = false;
                adapter.nextIndex = holder.getItemPosition();
                adapter.postPlayRunnable(this::runTask);
            } else {
                // Tapping the row that is playing closes the file; the end event then pauses and
                // resets with autoPlay already off, so nothing else starts.
                adapter.autoPlay = false;
                adapter.submitNextTask();
            }
        }
    }

    static class VoiceLeftClickListener extends ButtonClickListener {
        final VoiceLeftHolder holder;
        final ChatAdapter adapter;

        VoiceLeftClickListener(ChatAdapter.VoiceLeftHolder voiceLeftHolder, ChatAdapter chatAdapter) {
            holder = voiceLeftHolder;
            adapter = chatAdapter;
        }

        private void runTask() {
            adapter.stopLastPlaying();
            // Hides the new-voice badge at once instead of waiting for the next refresh.
            holder.findView(R.id.chat_voice_new).setVisibility(View.GONE);
            holder.startVoiceAnimation(holder.getItemPosition());
            adapter.playVoiceAsync(holder.getItem());
        }

        @Override
        public void onButtonClick(View view) {
            adapter.notifyFragmentTouch();
            adapter.notifyFragmentRelease();
            if (!holder.getItem().isVoicePlaying) {
                // Auto-play is on only for the first listen: tapping an unheard voice plays it and
                // then continues with later unheard incoming voices, while re-tapping a heard one
                // plays it alone.
                adapter.autoPlay = !NullSafe.toBoolean(holder.getItem().pbGroupChat.hasClicked);
                adapter.nextIndex = holder.getItemPosition();
                adapter.postPlayRunnable(this::runTask);
            } else {
                // Same as the right listener: close the current file with auto-advance switched
                // off.
                adapter.autoPlay = false;
                adapter.submitNextTask();
            }
        }
    }

    class PostHolder extends BaseViewHolder<GroupChatMessage> implements Refreshable {
        TextView titleView;
        TextView nameView;
        CircleImageView avatarView;

        public PostHolder(View bodyView) {
            super(bodyView);
            this.titleView = (TextView) bodyView.findViewById(R.id.tv_post_title);
            nameView = (TextView) bodyView.findViewById(R.id.tv_name);
            avatarView = (CircleImageView) bodyView.findViewById(R.id.chat_norma_header);
            bodyView.setOnClickListener(new ButtonClickListener() {
                @Override
                public void onButtonClick(View view) {
                    // Opens the chat's post; the check covers only pbGroupChat, and post is passed
                    // as it is.
                    if (getItem().pbGroupChat != null) {
                        Navigator.openPost(getActivity(), getItem().pbGroupChat.post);
                    }
                }
            });
        }

        @Override
        public void refresh() {
            // Views are filled only when the chat carries a post; title comes from the chat text
            // and name and avatar from fromUser, with nulls turned into empty strings.
            if (getItem().pbGroupChat.post != null) {
                titleView.setText(NullSafe.nullToEmpty(getItem().pbGroupChat.text));
                nameView.setText(NullSafe.nullToEmpty(getItem().pbGroupChat.fromUser.userName));
                ImageLoader.displayCover(NullSafe.nullToEmpty(getItem().pbGroupChat.fromUser.avatar), avatarView);
            }
        }
    }

    class DonateHolder extends ChatAdapter.BaseMessageHolder {
        TextView donorView;
        TextView receiverView;
        TextView amountView;

        public DonateHolder(View bodyView) {
            super(bodyView);
            donorView = (TextView) findView(R.id.tv_donor);
            receiverView = (TextView) findView(R.id.tv_receiver_name);
            amountView = (TextView) findView(R.id.gift_name);
        }

        @Override
        public void refresh() {
            super.refresh();

            PBDonation donation = getItem().pbGroupChat.donation;
            // The donor label and receiver name are shown or hidden together, depending on whether
            // the receiver has a name.
            if (donation != null) {
                if (donation.receiveUser != null && StringUtils.isNotEmpty(donation.receiveUser.userName)) {
                    ViewUtils.setText(receiverView, donation.receiveUser.userName);
                    donorView.setVisibility(View.VISIBLE);
                    receiverView.setVisibility(View.VISIBLE);
                } else {
                    donorView.setVisibility(View.GONE);
                    receiverView.setVisibility(View.GONE);
                }
                ViewUtils.setText(amountView, String.format("%swin币", donation.amount));
            }
        }
    }

    class TextLeftHolder extends ChatAdapter.BaseMessageHolder {
        /**
         * Initialized right after the super constructor, so the lookup sees the inflated view.
         */
        TextView textView = (TextView) findView(R.id.chat_message);

        public TextLeftHolder(View view) {
            super(view);
            // Caps the bubble at textMaxWidth, 65% of the screen width.
            textView.setMaxWidth(textMaxWidth);
            textView.setOnLongClickListener(this::onLongClick);
            textView.setOnClickListener(new ButtonClickListener() {
                @Override
                public void onButtonClick(View view) {
                    notifyFragmentTouch();
                    notifyFragmentRelease();
                }
            });
        }

        private boolean onLongClick(View view) {
            notifyFragmentTouch();
            notifyFragmentRelease();
            showMessageMenu(getItemPosition());
            return true;
        }

        @Override
        public void refresh() {
            super.refresh();
            ViewUtils.setText(textView, getItem().pbGroupChat.text);
        }
    }

    class TextRightHolder extends ChatAdapter.BaseMessageHolder {
        TextView textView;

        public TextRightHolder(View view) {
            super(view);
            View.OnClickListener clickListener = new ButtonClickListener() {
                @Override
                public void onButtonClick(View view) {
                    notifyFragmentTouch();
                    notifyFragmentRelease();
                    // Shared by the text and status icon: only a failed message offers a resend.
                    if (getItem().state == GroupChatMessage.MessageState.C_FAILED.getValue()) {
                        showRetryDialog(getItem());
                    }
                }
            };
            findView(R.id.chat_message).setOnClickListener(clickListener);
            findView(R.id.chat_send_status).setOnClickListener(clickListener);
            textView = (TextView) findView(R.id.chat_message);
            textView.setMaxWidth(textMaxWidth);
            textView.setOnLongClickListener(this::onLongClick);
        }

        private boolean onLongClick(View view) {
            notifyFragmentTouch();
            notifyFragmentRelease();
            showMessageMenu(getItemPosition());
            return true;
        }

        @Override
        public void refresh() {
            super.refresh();
            // Own text goes through span processing at 13 dp and null text becomes empty; incoming
            // text uses plain setText.
            textView.setText(TextSpanUtils.applySpans(new SpannableStringBuilder(NullSafe.nullToEmpty(getItem().pbGroupChat.text)),
                    ViewUtils.getDimensionPixelSize(R.dimen.dp_13)));
            ChatAdapter.this.setSendStatus(getItem(), (ImageView) findView(R.id.chat_send_status));
        }
    }

    /**
     * Adds sender name, role label, medals and the super icon on top of BaseHolder's avatar and
     * time; subclasses call super.refresh first.
     */
    abstract class BaseMessageHolder extends ChatAdapter.BaseHolder {
        ImageView levelIconView;
        ImageView avatarView;
        TextView roleView;
        ImageView superIconView;

        public BaseMessageHolder(View bodyView) {
            super(bodyView);
            avatarView = (ImageView) findView(R.id.chat_admin_header);
            levelIconView = (ImageView) findView(R.id.chat_admin_level_icon);
            superIconView = (ImageView) findView(R.id.iv_super_icon);
            roleView = (TextView) findView(R.id.chat_admin_level_icon_text);
        }

        @Override
        public void refresh() {
            super.refresh();

            // Precedence owner, then system, then deleted; the first match sets the label, so an
            // owner never gets the assistant label.
            if (getItem().isOwner) {
                roleView.setVisibility(View.VISIBLE);
                UiUtils.setRoleLabel(roleView, PBGroupMemberRole.GROUP_MEMBER_ROLE_OWNER.getValue());
            } else if (getItem().isSystem) {
                roleView.setVisibility(View.VISIBLE);
                UiUtils.setRoleLabel(roleView, PBGroupMemberRole.GROUP_MEMBER_ROLE_ASSISTANTS.getValue());
            } else if (getItem().isDeleted) {
                roleView.setVisibility(View.VISIBLE);
                UiUtils.setRoleLabel(roleView, PBGroupMemberRole.GROUP_MEMBER_ROLE_GUEST.getValue());
            } else {
                roleView.setVisibility(View.GONE);
            }

            // Must run after the role block because it reads roleView's visibility: the master
            // icon shows only when no role label does, and then only for isSuper senders.
            if (roleView.getVisibility() == View.GONE) {
                findView(R.id.iv_master).setVisibility(NullSafe.toBoolean(getItem().pbGroupChat.fromUser.isSuper) ? View.VISIBLE : View.GONE);
            } else {
                findView(R.id.iv_master).setVisibility(View.GONE);
            }

            ViewUtils.setText((TextView) findView(R.id.chat_norma_name), getItem().pbGroupChat.fromUser.userName);
            // This view is chat_admin_header and shows the pride medal, separate from BaseHolder's
            // avatar; an empty URL hides it.
            if (StringUtils.isEmpty(getItem().prideMedalImage)) {
                avatarView.setVisibility(View.GONE);
            } else {
                ImageLoader.displayWithDefault(avatarView, getItem().prideMedalImage);
                avatarView.setVisibility(View.VISIBLE);
            }

            if (StringUtils.isEmpty(getItem().upMedalImage)) {
                levelIconView.setVisibility(View.GONE);
            } else {
                ImageLoader.displayWithDefault(levelIconView, getItem().upMedalImage);
                levelIconView.setVisibility(View.VISIBLE);
            }

            // For top users, the icon depends on hasPwQuiz; everyone else has it hidden.
            if (NullSafe.toBoolean(getItem().pbGroupChat.fromUser.isPwTopUser)) {
                superIconView.setVisibility(View.VISIBLE);
                if (NullSafe.toBoolean(getItem().pbGroupChat.fromUser.hasPwQuiz)) {
                    ImageLoader.displayWithDefault(superIconView, ImageLoader.getResourceUrl(R.drawable.chat_super_quiz));
                } else {
                    ImageLoader.displayWithDefault(superIconView, ImageLoader.getResourceUrl(R.drawable.chat_super_noquiz));
                }
            } else {
                superIconView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * bindItem casts every holder to this, so each holder class has to implement it.
     */
    interface Refreshable {
        void refresh();
    }

    abstract class BaseHolder extends BaseViewHolder<GroupChatMessage> implements ChatAdapter.Refreshable {
        /**
         * Found during field initialization; avatar and name may be absent in some layouts, which
         * is why the constructor checks them for null.
         */
        ImageView avatarImage = (ImageView) findView(R.id.chat_norma_header);
        View nameView = findView(R.id.chat_norma_name);
        TextView timeView = (TextView) findView(R.id.timeline_time);

        public BaseHolder(View bodyView) {
            super(bodyView);
            View.OnClickListener onClickListener = new ButtonClickListener() {
                @Override
                public void onButtonClick(View view) {
                    notifyFragmentTouch();
                    notifyFragmentRelease();
                    // One listener serves avatar and name; only those two open the user menu,
                    // other views given it just close menus.
                    if (view == avatarImage || view == nameView) {
                        showUserMenu();
                    }
                }
            };

            View.OnLongClickListener onLongClickListener = this::onLongClick;
            if (avatarImage != null) {
                avatarImage.setOnClickListener(onClickListener);
                avatarImage.setOnLongClickListener(onLongClickListener);
            }
            if (nameView != null) {
                nameView.setOnClickListener(onClickListener);
                nameView.setOnLongClickListener(onLongClickListener);
            }
            // Body taps only collapse the quiz menu and hide the keyboard.
            setClickHandler(bodyView);
        }

        private boolean onLongClick(View view) {
            notifyFragmentTouch();
            // Long press on another user's avatar or name mentions them through atSomeone; on own
            // messages it only collapses the quiz menu.
            if (!getItem().isMine) {
                fragment.atSomeone(true, getItem().pbGroupChat.fromUser, true);
            }
            return true;
        }

        @Override
        public void refresh() {
            ImageLoader.displayCover(getItem().pbGroupChat.fromUser.avatar, avatarImage);
            // The time text is formatted only when shown; the visibility is then set for both
            // cases so recycled rows hide stale times.
            if (getItem().isShowTime) {
                Logger.logDebug("checkTimeAtEnd real date:%s", getItem().pbGroupChat.date);
                timeView.setText(new TimeFormatter(getItem().pbGroupChat.date).format(true));
            }
            timeView.setVisibility(getItem().isShowTime ? View.VISIBLE : View.GONE);
        }

        private void showUserMenu() {
            // Without a sender there is nothing to act on, so no menu appears.
            if (getItem().pbGroupChat == null || getItem().pbGroupChat.fromUser == null) {
                return;
            }
            final PBWinUser fromUser = getItem().pbGroupChat.fromUser;
            Logger.logDebug("onUserClick() called fromUser = [%s]", fromUser);
            // isMe, isCreator, isAdmin, isSuper and isGuest describe the sender; isAssistant and
            // isMeAdmin describe the current user; canReport is whether the current user is a
            // super user.
            boolean isMe = StringUtils.isEqual(AppContext.component().userSession().getUserId(), fromUser.userId);
            boolean isCreator = fragment.getGroup().createUser != null && StringUtils.isEqual(fragment.getGroup().createUser.userId, fromUser.userId);
            boolean isAdmin = AppContext.component().groupCache().isAssistant(fragment.getGroup(), fromUser.userId);
            boolean isSuper = NullSafe.toBoolean(fromUser.isSuper);
            boolean isGuest = AppContext.component().groupCache().isGuest(fragment.getGroup(), fromUser.userId);
            boolean isAssistant = AppContext.component().groupCache().isCurrentUserAssistant(fragment.getGroup());
            boolean canReport = AppContext.component().groupCache().isSuperUser();
            boolean isMeAdmin = AppContext.component().groupCache().isAssistant(fragment.getGroup(), AppContext.component().userSession().getUserId());
            ChoiceDialogs.showMessageActionMenu(getActivity(),
                    isMe, isCreator, isSuper, isAdmin, isGuest, isAssistant, canReport, isMeAdmin,
                    which -> onMenuClick(fromUser, which));
        }

        private void onMenuClick(PBWinUser winUser, Integer index) {
            // Dispatches on the string resource id of the chosen entry. By this code, chat_delete
            // opens the sender's person center, chat_revoke mentions the sender, chat_forward
            // opens the donate screen for them, chat_pin_message opens the gift view and copy
            // opens KingPanPersonActivity.
            switch (index) {
                case R.string.chat_delete:
                    Navigator.openPersonCenter(getActivity(), getItem().pbGroupChat.fromUser.userId);
                    break;
                case R.string.chat_revoke:
                    fragment.sendAtText(getItem().pbGroupChat.fromUser.userId, getItem().pbGroupChat.fromUser.userName);
                    break;
                case R.string.chat_forward: {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("key_receive_user", winUser);
                    Navigator.startActivityWithBundle(getActivity(), DonateActivity.class, bundle);
                    break;
                }
                case R.string.chat_pin_message:
                    fragment.showGiftView(getItem().pbGroupChat.fromUser);
                    break;
                case R.string.gag_speak:
                    // Silence confirmation; the day count comes from config, with 10 used when
                    // toIntOrDefault finds no value.
                    new CoreDialog.CoreDialogBuilder(getActivity())
                            .setMessage(String.format("是否禁言%s天", NullSafe.toIntOrDefault(AppContext.component().configManager().getConfig().groupMemberSilencedDays, 10)))
                            .setPositiveListener(this::confirmGag)
                            .create()
                            .show();
                    break;
                case R.string.chat_translation:
                    // The chat_translation entry asks to confirm locking the user.
                    new CoreDialog.CoreDialogBuilder(getActivity())
                            .setMessage("是否锁定该用户")
                            .setPositiveListener(this::confirmLock)
                            .create()
                            .show();
                    break;
                case R.string.kick_out_room:
                    new CoreDialog.CoreDialogBuilder(getActivity())
                            .setMessage("是否从群组中移除用户")
                            .setPositiveListener(this::confirmRemove)
                            .create()
                            .show();
                    break;
                case R.string.copy:
                    Navigator.startActivityWithString(getActivity(), KingPanPersonActivity.class, "KEY_USER_ID", getItem().pbGroupChat.fromUser.userId);
                    break;
                default:
                    break;
            }
        }

        /**
         * Each confirm handler dismisses the dialog before starting the request.
         */
        private void confirmLock(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
            lockMember();
        }

        final void confirmGag(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
            gagMember();
        }

        private void confirmRemove(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
            removeMember();
        }

        private void removeMember() {
            Logger.logDebug("remove group(%s) member %s:%s", getItem().pbGroupChat.groupId, getItem().pbGroupChat.fromUser.userId, getItem().pbGroupChat.fromUser.userName);
            // Removal uses QUIT_BY_GROUP_OWNER_REMOVE, and the server's message is shown as a
            // toast on a success response.
            AppContext.component().groupService().quitGroup(getItem().pbGroupChat.groupId, getItem().pbGroupChat.fromUser.userId, PBQuitGroupReasonType.QUIT_BY_GROUP_OWNER_REMOVE, new ResponseCallback<PBMessageResponse>() {
                public void handleResponse(PBMessageResponse pBMessageResponse, int i, String str) {
                    ToastUtils.showBottomToast(str);
                }

                @Override
                public void onSuccessResponse(PBMessageResponse pBMessageResponse, int i, String str) {
                    handleResponse(pBMessageResponse, i, str);
                }
            });
        }

        private void lockMember() {
            Logger.logDebug("lock member: %s", getItem().pbGroupChat.fromUser);
            AppContext.component().groupService().lockUser(getItem().pbGroupChat.fromUser.userId, this::onLockResult);
        }

        void onLockResult(Integer num, String str) {
            // num is unboxed for the comparison; only the success code shows a toast.
            if (num == TVError.SUCCESS.getValue()) {
                ToastUtils.showBottomToast("锁定用户成功");
            }
        }

        private void gagMember() {
            Logger.logDebug("gag member: %s", getItem().pbGroupChat.fromUser);
            AppContext.component().groupService().setMemberSilenced(getItem().pbGroupChat.fromUser.userId, getItem().pbGroupChat.groupId, this::onGagResult);
        }

        private void onGagResult(Integer num, String str) {
            if (num == TVError.SUCCESS.getValue()) {
                ToastUtils.showBottomToast("用户禁言成功");
            }
        }

    }

    final void showRetryDialog(final GroupChatMessage chatMessage) {
        // The resend runs only after the user confirms.
        ChoiceDialogs.showConfirmMenu(getActivity(), () -> retrySendMessage(chatMessage));
    }

    final void retrySendMessage(GroupChatMessage message) {
        // Resets to sending with a zero send counter, moves the message to the end of the list,
        // redraws and scrolls, then saves it and posts an AddChatMessageEvent on the IO thread.
        message.state = GroupChatMessage.MessageState.C_SENDING.getValue();
        message.sendTimes.set(0);
        // Remove then add moves the message to the end: a failed message at position 3 of 10 ends
        // at position 9.
        getItems().remove(message);
        add(message);
        notifyDataSetChanged();
        fragment.scrollToBottom();
        RxThreadUtils.runOnIO(() -> persistMessage(message));
    }

    static void persistMessage(GroupChatMessage msg) {
        AppContext.component().chatCache().saveGroupChat(msg);
        EventBus.post(new AddChatMessageEvent(msg));
    }

    private void showImageRetryDialog(final GroupChatMessage chatMessage) {
        ChoiceDialogs.showConfirmMenu(getActivity(), () -> retrySendGift(chatMessage));
    }

    final void retrySendGift(GroupChatMessage chatMessage) {
        chatMessage.state = GroupChatMessage.MessageState.C_SENDING.getValue();
        // Used for failed images: clears the photo's checked flag, then on the IO thread saves the
        // chat and posts a PhotoListEvent with just this photo.
        chatMessage.photoInfo.setChecked(false);
        chatMessage.sendTimes.set(0);
        getItems().remove(chatMessage);
        add(chatMessage);
        notifyDataSetChanged();
        fragment.scrollToBottom();
        RxThreadUtils.runOnIO(() -> persistGift(chatMessage));
    }

    static void persistGift(GroupChatMessage chatMessage) {
        AppContext.component().chatCache().saveGroupChat(chatMessage);
        List<PhotoInfo> photoInfos = Arrays.asList(chatMessage.photoInfo);
        EventBus.post(new PhotoListEvent(photoInfos));
    }

    private void showSendFailedDialog(final GroupChatMessage chatMessage) {
        ChoiceDialogs.showConfirmMenu(getActivity(), () -> retryGift(chatMessage));
    }

    final void retryGift(GroupChatMessage chatMessage) {
        // Resends only if the user has enough coins; otherwise the toast in hasEnoughCoins is the
        // only effect.
        if (hasEnoughCoins(chatMessage)) {
            chatMessage.state = GroupChatMessage.MessageState.C_SENDING.getValue();
            chatMessage.sendTimes.set(0);
            getItems().remove(chatMessage);
            add(chatMessage);
            notifyDataSetChanged();
            fragment.scrollToBottom();
            RxThreadUtils.runOnIO(() -> persistGiftMessage(chatMessage));
        }
    }

    static void persistGiftMessage(GroupChatMessage chatMessage) {
        AppContext.component().chatCache().saveGroupChat(chatMessage);
        EventBus.post(new AddChatMessageEvent(chatMessage));
    }

    private boolean hasEnoughCoins(GroupChatMessage chatMessage) {
        boolean hasEnough = true;
        final long userCoins = AppContext.component().userSession().getWinCoins();
        PBGiftType giftType = chatMessage.pbGiftType;
        Logger.logDebug("try to send:%s", giftType == null ? null : giftType.name);
        // A gift costing 50 with 30 coins returns false with a toast; costing exactly the balance
        // passes.
        if (giftType.winCoins > userCoins) {
            ToastUtils.showBottomToast(R.string.chat_coins_not_enough);
            hasEnough = false;
        }
        return hasEnough;
    }

    private Rect getVisibleRect(View view) {
        // Both edges move down by the status bar height, so the height stays the same and only the
        // position shifts.
        Rect visibleRect = new Rect();
        view.getGlobalVisibleRect(visibleRect);
        visibleRect.top += DeviceUtils.getStatusBarHeightFromResources();
        visibleRect.bottom += DeviceUtils.getStatusBarHeightFromResources();
        return visibleRect;
    }

    private void startPreview(final GroupChatMessage msg, final Rect rect) {
        // rects is filled inside flatMap in step with the photo infos, so rects and photo list
        // share indexes. The stream runs on a copy of the items, hands results to the main thread
        // and is tied to the fragment's lifecycle.
        final List<Rect> rects = new ArrayList<>();

        Observable.from(CollectionUtils.copyList(getItems()))
                .filter(ChatAdapter::isImageChat)
                .flatMap(item -> buildPhotoInfo(rect, msg, rects, item))
                .toList()
                .compose(RxThreadUtils.ioToMainThread())
                .compose(fragment.bindLifecycle())
                .subscribe(photoInfos -> openPreviewActivity(msg, rects, photoInfos), ChatAdapter::logPreviewError);
    }

    /**
     * Null type or chat means not an image.
     */
    static Boolean isImageChat(GroupChatMessage chatMessage) {
        return chatMessage.pbGroupChat != null
                && chatMessage.pbGroupChat.type != null
                && chatMessage.pbGroupChat.type == PBGroupChatType.IMAGE.getValue();
    }

    static Observable<PhotoInfo> buildPhotoInfo(Rect rect, GroupChatMessage clickedMsg, List<Rect> rects, GroupChatMessage groupChatMessage) {
        // the clicked image opens from its own bounds, the others from the screen center
        if (rect != null && StringUtils.isEqual(clickedMsg.pbGroupChat.chatId, groupChatMessage.pbGroupChat.chatId)) {
            rects.add(rect);
        } else {
            // A zero-size rect at the screen center: on 1080 x 1920 that is (540, 960, 540, 960).
            rects.add(new Rect(DeviceUtils.getScreenWidth(AppContext.me()) / 2,
                    DeviceUtils.getScreenHeight(AppContext.me()) / 2,
                    DeviceUtils.getScreenWidth(AppContext.me()) / 2,
                    DeviceUtils.getScreenHeight(AppContext.me()) / 2));
        }
        // chatId is what openPreviewActivity matches to find the clicked photo's index.
        PhotoInfo info = new PhotoInfo();
        info.setThumbUrl(groupChatMessage.imgSmall);
        info.setLargeUrl(groupChatMessage.imgLarge);
        info.setChatId(groupChatMessage.pbGroupChat.chatId);
        return Observable.just(info);
    }

    private void openPreviewActivity(GroupChatMessage clickedMsg, List<Rect> rects,
                                     List<PhotoInfo> photoInfos) {
        // Linear search by chatId; if the clicked message is not found, index 0 is used.
        final int photoSize = photoInfos.size();
        int clickPosition = 0;
        for (int i = 0; i < photoSize; ++i) {
            PhotoInfo curPhotoInfo = photoInfos.get(i);
            if (StringUtils.isEqual(curPhotoInfo.getChatId(), clickedMsg.pbGroupChat.chatId)) {
                clickPosition = i;
                break;
            }
        }

        final Intent intent = new Intent(getActivity(), PreviewImageActivity.class);
        intent.putExtra("photo_index", clickPosition);
        intent.putExtra("photoInfo_list", new ArrayList<>(photoInfos));
        // Passed in the same order as the photo list, so index i is photo i's start bounds.
        intent.putParcelableArrayListExtra("photo_rects", new ArrayList<>(rects));

        getActivity().startActivity(intent);
    }

    private static void logPreviewError(Throwable throwable) {
        Logger.logError(throwable, "failed to handle actionPreview:" + throwable);
    }

    final void playVoiceAsync(final GroupChatMessage message) {
        // A still-running previous play is cancelled with interrupt; since the executor has one
        // thread, the new task waits until that one exits.
        if (playFuture != null && !playFuture.isDone()
                && !playFuture.isCancelled()) {
            playFuture.cancel(true);
        }
        playFuture = singleExecutor.submit(() -> playVoice(message));
    }

    final void playVoice(GroupChatMessage message) {
        // Marks the message as playing and clicked before anything else, rebuilding the
        // pbGroupChat message through its Builder to set hasClicked.
        RxThreadUtils.setBackgroundPriority();
        message.isVoicePlaying = true;
        message.pbGroupChat = new PBGroupChat.Builder(message.pbGroupChat).hasClicked(true).build();
        Logger.logDebug("play item:%s", message);
        try {
            // A cancel from playVoiceAsync or releaseAll interrupts this sleep; the catch then
            // logs and resets playback.
            Thread.sleep(200);
            // Voice ids containing "amr" or "a_m_r" are rejected with an exception, which the
            // catch turns into a reset.
            if (StringUtils.isNotEmpty(message.pbGroupChat.voice) && (message.pbGroupChat.voice.contains("amr")
                    || message.pbGroupChat.voice.contains("a_m_r"))) {
                throw new IllegalArgumentException("数据格式已过期, 请重新录制.");
            }
            // A local file is played first; otherwise the file is downloaded on this worker thread
            // and its path saved in voiceInfo.
            if (message.voiceInfo != null && FileUtils.isFile(message.voiceInfo.getLocalPath())) {
                Voice.getInstance().FilePlay(message.voiceInfo.getLocalPath());
            } else {
                if (StringUtils.isNotEmpty(message.pbGroupChat.voice)) {
                    String voiceId = message.pbGroupChat.voice;
                    String voiceUrl = ChatVoiceUrls.getChatVoiceUrl(voiceId);
                    File file = AppContext.component().downloadVoiceTask().downloadFile(voiceUrl, voiceId);
                    if (file != null) {
                        message.voiceInfo.setLocalPath(file.getAbsolutePath());
                        Voice.getInstance().FilePlay(file.getAbsolutePath());
                        // Returning skips the reset; the end of playback arrives later as an
                        // engine event.
                        return;
                    }
                }
                // No local file and no download result: the playing mark is cleared on the UI
                // thread and auto-advance may pick the next voice.
                RxThreadUtils.runOnUi(this::resetPlayback);
            }
        } catch (Throwable e) {
            Logger.logError(e, "failed to play music:" + e);
            RxThreadUtils.runOnUi(this::resetPlayback);
        }
    }

    final void submitNextTask() {
        // Closing on the same executor makes it run after any play still queued there.
        singleExecutor.submit(ChatAdapter::closeVoiceFile);
    }

    static void closeVoiceFile() {
        Voice.getInstance().FilePlayClose();
    }

    @Override
    public void releaseAll() {
        // PlayCallback hook: clears auto-play and any queued action, clears the playing mark,
        // cancels a running play and closes the file on a general background thread rather than
        // singleExecutor.
        autoPlay = false;
        nextPlayRunnable = null;
        stopLastPlaying();
        if (playFuture != null && !playFuture.isDone()
                && !playFuture.isCancelled()) {
            playFuture.cancel(true);
        }
        ThreadUtils.submit(ChatAdapter::releaseVoice);
    }

    static void releaseVoice() {
        Voice.getInstance().FilePlayClose();
    }

    final void stopLastPlaying() {
        Logger.logDebug("try to stop last one");
        // Scans a copy from the end and clears only the last item marked playing, then redraws
        // that position.
        final List<GroupChatMessage> copyList = CollectionUtils.copyList(getItems());
        for (int i = copyList.size() - 1; i >= 0; --i) {
            if (copyList.get(i).isVoicePlaying) {
                Logger.logDebug("notifyItem found item, i:%s", i);
                copyList.get(i).isVoicePlaying = false;
                notifyItemChanged(i);
                break;
            }
        }
    }

    private void playNextVoice() {
        Logger.logDebug("start to next.");
        // Searches from nextIndex for the first incoming, unclicked VOICE message. With nextIndex
        // 5, item 5 just played (clicked), item 6 outgoing and item 7 an unheard incoming voice,
        // item 7 plays. nextIndex is not moved here.
        if (autoPlay) {
            final List<GroupChatMessage> copyList = CollectionUtils.copyList(getItems());
            int size = copyList.size();
            for (int i = nextIndex; i < size; ++i) {
                GroupChatMessage message = copyList.get(i);
                if (!message.isMine
                        && !NullSafe.toBoolean(message.pbGroupChat.hasClicked)
                        && message.pbGroupChat.type == PBGroupChatType.VOICE.getValue()) {
                    Logger.logDebug("found next, i:%s", i);
                    final int index = i;
                    // Goes through postPlayRunnable, so it waits behind a file that is still
                    // playing.
                    postPlayRunnable(() -> markPlaying(message, index));
                    break;
                }
            }
        }
    }

    private void markPlaying(GroupChatMessage groupChatMessage, int i) {
        // Same marking as playVoice, done on the UI thread so the row shows the animation before
        // playback starts.
        groupChatMessage.isVoicePlaying = true;
        groupChatMessage.pbGroupChat = new PBGroupChat.Builder(groupChatMessage.pbGroupChat).hasClicked(true).build();
        notifyItemChanged(i);
        playVoiceAsync(groupChatMessage);
    }

    private void showMessageMenu(int position) {
        final List<GroupChatMessage> items = getItems();
        // Reads the live list at the given position; copy is offered only for plain text messages.
        GroupChatMessage chatMessage = items.get(position);
        final String id = chatMessage.pbGroupChat.chatId;
        boolean isAdmin = AppContext.component().groupCache().isCurrentUserAssistant(fragment.getGroup());
        boolean canReport = AppContext.component().groupCache().isSuperUser();
        boolean isPlainText = chatMessage.hasPbGroupChat() && NullSafe.toInt(chatMessage.pbGroupChat.type) == PBGroupChatType.TEXT.getValue();
        ChoiceDialogs.showMediaOptionsMenu(getActivity(), isPlainText, chatMessage.isMine, isAdmin, canReport,
                which -> onMenuItemClick(isPlainText, chatMessage, position, id, which));
    }

    final void onMenuItemClick(boolean isPlainText, GroupChatMessage chatMessage, int position, String id, Integer which) {
        // By this code, ocr_result copies plain text, translate_result withdraws the message if it
        // is recent enough, and revoke_message deletes it.
        switch (which) {
            case R.string.ocr_result:
                if (isPlainText) {
                    DeviceUtils.copyToClipboard(AppContext.me(), "BoBoChat", chatMessage.pbGroupChat.text);
                }
                break;
            case R.string.translate_result:
                // A message sent 90 seconds ago is removed locally and withdrawn on the server;
                // one sent three minutes ago only gets a toast.
                if (ChatTimeUtils.isWithinTwoMinutes(chatMessage.pbGroupChat.date)) {
                    fragment.removeChatAt(position, chatMessage);
                    fragment.withdrawMessage(id);
                } else {
                    ToastUtils.showBottomToast("仅可以撤销两分钟内的消息");
                }
                break;
            case R.string.revoke_message:
                recallMessage(chatMessage, id, position);
                break;
            default:
                break;
        }
    }

    private void recallMessage(GroupChatMessage chatMessage, String id, int position) {
        // Empty ids or ids starting with localId_ have no server copy, so they are removed locally
        // only; others are removed after the server reports success.
        if (StringUtils.isEmpty(id) || id.startsWith("localId_")) {
            fragment.removeChatAt(position, chatMessage);
        } else {
            AppContext.component().groupChatManager().deleteChat(id, chatMessage.pbGroupChat.groupId,
                    AppContext.component().userSession().getUserId(),
                    new AbstractResponseListener<Message>() {
                        @Override
                        public void onSuccessResponse(Message pbMessageResponse, int i, String s) {
                            fragment.removeChatAt(position, chatMessage);
                        }
                    });
        }
    }

    final void notifyFragmentTouch() {
        // release sets fragment to null, so taps after that do nothing here.
        if (fragment != null) {
            fragment.collapseQuizMenu();
        }
    }

    final void notifyFragmentRelease() {
        if (fragment != null) {
            fragment.hideKeyboardAndBottom();
        }
    }

    private void checkRedPack(String groupId, String matchId, long redPackId) {
        // Asks the server for this pack's state for the current user; RedPackCheckCallback chooses
        // the next step.
        AppContext.component().groupService().checkRedPack(AppContext.component().userSession().getUserId(), redPackId,
                new RedPackCheckCallback(this, groupId, matchId, redPackId));
    }

    final void openRedPackList(String groupId, String matchId, long redPackId) {
        Intent intent = new Intent(getActivity(), RedPackListActivity.class);
        // The pack id travels as a string extra, so 42 becomes "42".
        intent.putExtra("KEY_RED_PACK_ID", "" + redPackId);
        intent.putExtra("KEY_GROUP_ID", groupId);
        intent.putExtra("KEY_MATCH_ID", matchId);
        Navigator.launch(getActivity(), intent);
    }

    private String buildQuizResultText(PBGroupChat pBGroupChat) {
        // No quiz gives an empty string. Otherwise two spaces, a side character, and for handicap
        // or over/under bets a space and the handicap: RANGQIU_HOME with handicap 0.5 gives "  主
        // 0.5". An unmatched bet gives just the two spaces.
        if (pBGroupChat.userWinQuiz == null) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append("  ");
            int userBet = NullSafe.toInt(pBGroupChat.userWinQuiz.userBet);
            if (userBet == PBPwUserBetType.RANGQIU_HOME.getValue()) {
                builder.append("主");
                builder.append(" ");
                builder.append(pBGroupChat.userWinQuiz.handicap);
            } else if (userBet == PBPwUserBetType.RANGQIU_AWAY.getValue()) {
                builder.append("客");
                builder.append(" ");
                builder.append(pBGroupChat.userWinQuiz.handicap);
            } else if (userBet == PBPwUserBetType.DAXIAO_BIG.getValue()) {
                builder.append("大");
                builder.append(" ");
                builder.append(pBGroupChat.userWinQuiz.handicap);
            } else if (userBet == PBPwUserBetType.DAXIAO_SMALL.getValue()) {
                builder.append("小");
                builder.append(" ");
                builder.append(pBGroupChat.userWinQuiz.handicap);
            } else if (userBet == PBPwUserBetType.WIN_HOME_WIN.getValue()) {
                builder.append("主");
            } else if (userBet == PBPwUserBetType.WIN_AWAY_WIN.getValue()) {
                builder.append("客");
            } else if (userBet == PBPwUserBetType.WIN_DRAW.getValue()) {
                builder.append("和");
            }

            return builder.toString();
        }
    }

    private String buildMatchTitle(PBGroupChat pBGroupChat) {
        // Empty when there is no quiz or no match; otherwise home and away names joined by " VS ".
        if (pBGroupChat.userWinQuiz == null) {
            return "";
        } else {
            PBMatch match = pBGroupChat.userWinQuiz.match;
            return match == null ? "" : String.format("%s VS %s", MatchListItem.getHomeTeamName(match), MatchListItem.getAwayTeamName(match));

        }
    }
}
