/*
 * Runs the screen for writing a post to one group: text with emoji and attached photos. The draft
 * text is loaded from the group store by group id and saved back on back or top-bar-left. The
 * input area switches between the soft keyboard and an emoji panel by swapping the input container
 * between a fixed height and weight 1. PostKeyboardListener reads keyboardPlaceholder and
 * emotionContainer. Sending first lets PostPhotoManager upload the photos, then builds a PBPost
 * and hands it to PostSendCallback. Event-bus handlers react to keyboard, input-method and
 * photo-upload events.
 */
package com.braviro.bobo.modules.groups.activity.publish;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.braviro.bobo.core.base.BaseFragmentActivity;
import com.braviro.bobo.protocol.model.PBGroup;
import com.braviro.bobo.protocol.model.PBPost;
import com.qiniu.R;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.GroupUtils;
import unnamed.InputMethodChangeEvent;
import unnamed.KeyboardChangeEvent;
import unnamed.KeyboardOffset;
import unnamed.KeyboardWatcher;
import unnamed.LoadingDialogs;
import unnamed.Logger;
import unnamed.PostImgCompleteEvent;
import unnamed.PostPhoto;
import unnamed.PostPhotoManager;
import unnamed.PostState;
import unnamed.RxUtils;
import unnamed.ScreenUtils;
import unnamed.SimpleTextWatcher;
import unnamed.StatusBarCompat;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.ViewUtils;

/**
 * 描  述：发帖界面
 */

public class GroupSendPostActivity extends BaseFragmentActivity
        implements View.OnClickListener, PostPhotoManager.Host, EmojiconsFragment.a {

    // 群组数据
    PBGroup group;

    // 输入控件
    View keyboardPlaceholder;
    /**
     * Holds the post text; its changes enable or disable the send button through updateSendState.
     */
    private EmojiconEditText contentEdit;
    private LinearLayout inputContainer;
    RelativeLayout emotionContainer;
    private EmojiconsFragment emojiconsFragment;
    /**
     * The emoji panel's height in pixels; it is used both for the fragment and for sizing the
     * input area above the panel.
     */
    private int panelHeight;
    /**
     * The top bar's right view, which acts as the send button in this screen.
     */
    private View sendButton;

    // 图片
    private PostPhotoManager postAdapter;

    // 软键盘状态效果
    private KeyboardOffset keyboardHelper;

    /**
     * Returned by KeyboardWatcher.attachRoot for root_view; onInputMethodChangeEvent calls adjust
     * on it.
     */
    private KeyboardWatcher.LayoutAdjuster keyboardListener;

    @Override
    public Context getHostContext() {
        return getActivity();
    }

    @Override
    public void setupToolbar() {
        if (StatusBarCompat.isTranslucentSupported()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            StatusBarCompat.setTranslucent(getWindow().getDecorView());
        }
        setContentView(R.layout.activity_group_send_post);
        ScreenUtils.setupStatusBar(this);

        // The status bar height dimension seeds the top offset that KeyboardWatcher later uses.
        keyboardHelper = new KeyboardOffset(getResources().getDimensionPixelSize(R.dimen.commons_status_bar_height));

        mTopBarView.setTitle(R.string.dialog_group_post_content_send);
        mTopBarView.setRightText(R.string.dialog_group_common_cancel);

        // This group's groupId is the key for loading, saving and removing the draft, so the
        // intent must carry this extra.
        group = (PBGroup) getIntent().getSerializableExtra("param_pbgroup_item");

        panelHeight = ViewUtils.getDimensionPixel(R.dimen.dp_258);
    }

    @Override
    public void initAdapter() {
        sendButton = mTopBarView.getRightView();

        keyboardPlaceholder = findViewById(R.id.keyboard_placeholder);
        contentEdit = (EmojiconEditText) findViewById(R.id.et_content);
        inputContainer = (LinearLayout) findViewById(R.id.input_container);
        emotionContainer = (RelativeLayout) findViewById(R.id.emotion_container);

        setupEmojiPanel();
    }

    @Override
    public void loadData() {
        findViewById(R.id.iv_emotion).setOnClickListener(this);
        findViewById(R.id.et_content).setOnClickListener(this);
        contentEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(final Editable s) {
                updateSendState();
            }
        });

        // The watcher is given the helper's top offset and the status bar height. Its visibility
        // changes are handled by PostKeyboardListener.
        final KeyboardWatcher keyboard = new KeyboardWatcher(this, keyboardHelper.getTopOffset(),
                ScreenUtils.getStatusBarHeight(this));
        keyboard.start();
        keyboard.setListener(new PostKeyboardListener(this));

        keyboardListener = KeyboardWatcher.attachRoot(this, R.id.root_view);
    }

    @Override
    public void releaseResources() {
        // The draft load is async and reaches the UI later, while postAdapter is set right away;
        // updateSendState still checks postAdapter for null.
        loadInitialData();
        postAdapter = new PostPhotoManager(this);
    }

    private void loadInitialData() {
        RxUtils.runAsync(() -> checkGroupState());
    }

    @Override
    public void onClickTopBarRightText(final View view) {
        // The loading dialog stays up until submitPost rejects empty content or
        // PostSendCallback.onFinish dismisses it.
        ViewUtils.preventDoubleClick(view);
        LoadingDialogs.show(this);

        // Photos are uploaded first; submitPost runs with the resulting list and posts their
        // upload URLs.
        postAdapter.submitPhotos(photos -> submitPost(photos));
    }

    @Override
    @Instrumented
    public void onClick(final View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // Tapping the text field while the emoji panel is open closes the panel and brings
            // back the keyboard.
            case R.id.et_content:
                toggleEmojiPanel(true);
                break;
            case R.id.iv_emotion:
                // The emoji icon toggles: if the panel is open it switches back to the keyboard,
                // otherwise it opens the panel.
                if (emotionContainer.getVisibility() == View.VISIBLE) {
                    toggleEmojiPanel(true);
                } else {
                    showEmojiPanel();
                }
                break;
        }
    }

    private void checkGroupState() {
        // This runs in the background; the draft is then applied on the UI thread, bound to the
        // activity's lifecycle.
        final String groupState = appComponent().groupStore().getDraft(group.groupId);
        RxUtils.runOnUi(() -> setContentText(groupState), bindToLifeCycle());
    }

    private void setContentText(String text) {
        contentEdit.setText(text);
        // The cursor is placed after the restored draft so typing continues at its end.
        ViewUtils.moveCursorToEnd(contentEdit);
    }

    private void setupEmojiPanel() {
        // The fragment is created with panelHeight so its size matches the container height set in
        // showEmojiPanel.
        emojiconsFragment = EmojiconsFragment.a(false, panelHeight);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.emotion_container, emojiconsFragment, "EmotionFragment").commit();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ScreenUtils.showSoftInput(contentEdit);
        // After 200 ms, while the keyboard opens, the input container goes back to weight 1 so it
        // fills the space left above the keyboard.
        RxUtils.runOnUiDelayed(() -> setInputWeightFull(), 200, bindToLifeCycle());
    }

    // region Emoji

    @Override
    public void onEmojiconBackspaceClicked(final View v) {
        EmojiconsFragment.a(contentEdit);
    }

    @Override
    public void a(final Emojicon emojicon) {
        EmojiconsFragment.a(contentEdit, emojicon);
    }

    private void showEmojiPanel() {
        ScreenUtils.hideSoftInput(contentEdit);
        // The panel is sized to panelHeight and the input gets the rest of the screen; with a 1920
        // px screen and a 774 px panel the input is fixed at 1146 px.
        emotionContainer.getLayoutParams().height = panelHeight;
        emotionContainer.setVisibility(View.VISIBLE);
        // ALWAYS_HIDDEN replaces ADJUST_RESIZE so the window no longer resizes for the keyboard
        // while the panel is shown.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setInputHeight(ScreenUtils.getScreenHeight(getCurrentActivity()) - panelHeight);
    }

    private void setInputHeight(int inputHeight) {
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) inputContainer.getLayoutParams();
        layoutParams.height = inputHeight;
        // Weight 0 makes LinearLayout use the fixed height instead of dividing spare space.
        layoutParams.weight = 0;
    }

    private void setInputWeightFull() {
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) inputContainer.getLayoutParams();
        // Weight 1 lets the container take the remaining space; the height set earlier stays in
        // the params.
        layoutParams.weight = 1;
    }

    private void toggleEmojiPanel(boolean showKeboard) {
        if (emotionContainer.getVisibility() == View.VISIBLE) {
            // With showKeboard, the input is first fixed at the height it will have once the
            // keyboard is up, for example 1920 − 800 − 60 = 1060 px, and is set back to weight 1
            // after 200 ms. Without it, the panel just closes and the weight returns at once. If
            // the panel is hidden, nothing changes.
            if (showKeboard) {
                final int screenHeight = ScreenUtils.getScreenHeight(this);
                final int keyboardHeight = KeyboardWatcher.getKeyboardHeight();
                final int lockHeight = screenHeight - keyboardHeight - ScreenUtils.getStatusBarHeight(this);
                setInputHeight(lockHeight);

                Logger.logDebug("screenHeight:%s, keyboardHeight:%s, lockHeight:%s",
                        screenHeight, keyboardHeight, lockHeight);

                emotionContainer.setVisibility(View.GONE);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                ScreenUtils.showSoftInput(contentEdit);
                RxUtils.runOnUiDelayed(() -> setInputWeightFull(), 200, bindToLifeCycle());
            } else {
                emotionContainer.setVisibility(View.GONE);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                setInputWeightFull();
            }
        }
    }

    // endregion

    @Override
    protected void onPause() {
        super.onPause();
        // On pause the keyboard is hidden, the panel is closed without reopening the keyboard, and
        // the placeholder is hidden but keeps its layout space.
        ScreenUtils.hideSoftInput(contentEdit);
        toggleEmojiPanel(false);
        keyboardPlaceholder.setVisibility(View.INVISIBLE);
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Both back and top-bar-left store the current text as the group's draft.
        sendPost();
    }

    @Override
    public void onClickTopBarLeft(final View butLeft) {
        super.onClickTopBarLeft(butLeft);
        sendPost();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoadingDialogs.dismiss();

        // The photo manager created in releaseResources is released here.
        postAdapter.release();
    }

    /* region 发送帖子 */

    private void sendPost() {
        final String content = ViewUtils.getText(contentEdit);
        // The store write runs in the background and is bound to the activity's lifecycle.
        RxUtils.runAsyncBound(() -> saveDraft(content), bindToLifeCycle());
    }

    private void saveDraft(final String content) {
        appComponent().groupStore().saveDraft(group.groupId, content);
    }

    @Override
    public void updateSendState() {
        // Send stays disabled only when there are no photos and the text is empty; a single photo
        // or a single character enables it.
        final int imgCnt = postAdapter == null ? 0 : postAdapter.getPhotoCount();
        if (imgCnt == 0 && StringUtils.isEmpty(ViewUtils.getText(contentEdit))) {
            sendButton.setAlpha(0.3f);
            sendButton.setEnabled(false);
        } else {
            sendButton.setAlpha(1f);
            sendButton.setEnabled(true);
        }
    }

    /**
     * 发布文字和图片内容
     */
    public void submitPost(List<PostPhoto> imgList) {
        List<String> imgIdList = new ArrayList<>();
        boolean isQRCode = false;
        // Upload URLs keep the order of the photo list. isQRCode becomes true once any photo is a
        // QR code and stays true; for photos flagged false, true, false it ends as true.
        if (imgList != null) {
            for (PostPhoto photoInfo : imgList) {
                imgIdList.add(photoInfo.getUploadUrl());
                isQRCode = photoInfo.isQrCode() ? photoInfo.isQrCode() : isQRCode;
            }
        }
        Logger.logDebug("imgs:" + (imgIdList == null ? 0 : imgIdList.size()) + ", list:" + imgIdList);
        final String content = contentEdit.getText().toString();
        // Empty text with no images shows a toast, closes the loading dialog opened for sending,
        // and returns without sending.
        if (StringUtils.isEmpty(content) && CollectionUtils.isEmpty(imgIdList)) {
            ToastUtils.show("\u5185\u5bb9\u4e0d\u53ef\u4e3a\u7a7a");

            LoadingDialogs.dismiss();
            return;
        }
        // The post carries the group converted by GroupUtils, the raw text, the image URLs, the
        // current user and the QR flag.
        final PBPost.Builder postBuilder = new PBPost.Builder()
                .group(GroupUtils.toPostGroup(group))
                .text(content)
                .images(imgIdList)
                .user(appComponent().userStore().getUser())
                .isQRCode(isQRCode);

        appComponent().groupService().sendPost(postBuilder.build(), new PostSendCallback(this));
    }

    @Subscribe
    public void onPostImgCompleteEvent(final PostImgCompleteEvent event) {
        Logger.logDebug("m onPostImgCompleteEvent :" + event + ", im:" + this);
        // Completed uploads only resubmit while PostState reports a submit in progress; otherwise
        // the event is ignored.
        if (!PostState.isSubmitting()) {
            return;
        }
        postAdapter.resubmitPhotos(photos -> submitPost(photos), false);
    }
    /* endregion */

    // region 键盘显示事件

    @Subscribe
    public void onKeyboardChangeEvent(final KeyboardChangeEvent event) {
        Logger.logDebug("KeyboardChangeEvent:" + event.visible);
        // Keyboard events carry a class name, and only those naming this activity refresh the
        // keyboard offset, and only when the keyboard is shown.
        if (StringUtils.isEqual(event.className, this.getClass().getName())) {
            if (event.visible) {
                KeyboardWatcher.refreshOffset(keyboardHelper, getCurrentActivity());
            }
        }
    }

    @Subscribe
    public void onInputMethodChangeEvent(final InputMethodChangeEvent event) {
        keyboardListener.adjust();
    }

    // endregion
}
