/*
 * Screen for writing a group post, either a new one or an edit of the post passed in the intent.
 * It keeps two horizontal photo lists, main and paid, and the paid one exists only for new posts.
 * An emoji panel takes the keyboard's place under the editors, and the chosen gift type makes the
 * paid fields required. Submitting shows a loading dialog, checks pending photos through
 * ImageUploader, validates the fields and hands them to the presenter; a photo-complete event
 * retries the submit only while that dialog is shown. Leaving a new post passes the typed text to
 * the presenter's shareGroup.
 */
package com.braviro.bobo.modules.groups.activity.post;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import cn.finalteam.galleryfinal.PhotoPreviewActivity;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.core.base.BaseBDFragmentActivity;
import com.braviro.bobo.protocol.config.PBSystemPostConfig;
import com.braviro.bobo.protocol.gift.PBGiftType;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.post.PBPost;
import com.braviro.common.autoannotation.Layout;
import com.braviro.common.autoannotation.OnClick;
import com.qiniu.R;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChoiceDialogs;
import unnamed.ClickBinder;
import unnamed.LoadingDialogHelper;
import unnamed.CollectionUtils;
import rx.Observable;
import unnamed.DeviceUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.GiftEntity;
import unnamed.PostSendViewModel;
import unnamed.GroupInviteContract;
import unnamed.GroupItem;
import unnamed.GroupPostPresenter;
import unnamed.GroupPostSendActivityBinding;
import unnamed.ImageType;
import unnamed.ImageUploader;
import unnamed.ItemAdapter;
import unnamed.KeyboardHeightHelper;
import unnamed.LoadingDialog;
import unnamed.Logger;
import unnamed.Navigator;
import unnamed.NavigationBarHeight;
import unnamed.NullSafe;
import unnamed.PhotoCompleteEvent;
import unnamed.GroupPostSendPhotoItemBinding;
import unnamed.PhotoInfo;
import unnamed.RefreshEvent;
import unnamed.SelectedItemModel;
import unnamed.SimpleTextWatcher;
import unnamed.StringUtils;
import unnamed.RxThreadUtils;
import unnamed.ToastUtils;
import unnamed.ValueChangeEvent;
import unnamed.ViewUtils;

@Layout(R.layout.group_post_send_activity)
public class PostSendActivity extends BaseBDFragmentActivity<GroupPostSendActivityBinding>
        implements GroupInviteContract.GroupInviteCallback, ImageUploader.UploadCallback, EmojiconsFragment.OnEmojiconListener {
    private PBGroup group;
    private ItemAdapter<SelectedItemModel, GroupPostSendPhotoItemBinding> photoAdapter;
    private GroupInviteContract.GroupInviteView postPresenter;

    /**
     * Tags naming the two photo lists; removePhoto, previewPhoto, onImagesUploaded and the pick
     * calls compare against them to choose between photoAdapter and paidPhotoAdapter.
     */
    private final String photoTag = "PHOTO_TAG";

    private ImageUploader sender;
    private PBPost post;
    /**
     * Created only for a new post and left null when editing, which is why the paid-photo paths
     * check for null.
     */
    private ItemAdapter<SelectedItemModel, GroupPostSendPhotoItemBinding> paidPhotoAdapter;
    private final String paidPhotoTag = "PHOTO_PAID_TAG";
    private PostSendViewModel postData;
    private NavigationBarHeight statusBarParams;
    /**
     * Cap per list: when a list reaches 3 items its add button is hidden, and dropping below 3
     * shows it again.
     */
    private final int maxPhotoCount = 3;
    /**
     * Gift type last stored by setGift; any value other than the default makes submitPost require
     * paid text or paid photos.
     */
    private int giftType;
    private View sendButton;
    private PBSystemPostConfig systemPostConfig;
    /**
     * Pixel height of the emoji panel, read once in initEmotionPanel and reused whenever the panel
     * opens.
     */
    private int emotionPanelHeight;

    @Override
    public void setupToolbar() {
        // Immersive mode is applied only on devices the helper selects; the translucent status bar
        // is set on all of them.
        if (DeviceUtils.shouldUseTranslucentStatusBar(AppContext.me())) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            DeviceUtils.setImmersiveMode(getWindow().getDecorView());
        }
        DeviceUtils.setTranslucentStatusBar(this);
    }

    @Override
    public void initAdapter() {
        topBarHandler.setTitleText(R.string.post_send_title);
        topBarHandler.setLeftText(R.string.post_send_cancel);
        // The send action is the top bar's right text (onClickTopBarRightText submits, and
        // sendButton below is getRightView); the shared top bar keeps it hidden until it has a
        // label.
        topBarHandler.setRightText(com.braviro.bobo.R.string.post_send_submit);
        // Both extras are read as Serializable; a null PARAM_POST means a new post, and that null
        // check steers the rest of the screen.
        post = (PBPost) getIntent().getSerializableExtra("PARAM_POST");
        this.group = (PBGroup) getIntent().getSerializableExtra("param_pbgroup_item");
        // May be null; the hint then becomes empty and the privacy link does nothing.
        systemPostConfig = appComponent().configManager().getPostRule();
        sender = new ImageUploader(this);
        postPresenter = new GroupPostPresenter(PostSendActivity.this);
        sendButton = topBarHandler.getRightView();
        // 用给定的Hint
        getBinding().hintText.setText(systemPostConfig != null ? systemPostConfig.title : "");
        initEmotionPanel();
        EmojiconEditText titleEditor = getBinding().tagEdit;
        // Limits tagEdit, which submitPost reads as the post title, to 60 characters.
        ViewUtils.limitInputLength(titleEditor, 60);
        initPhotoAdapters();
    }

    private void initPhotoAdapters() {
        photoAdapter = setupPhotoList(getBinding().imageList, photoTag);
        // Editing a post skips the paid list, so pictureButton does nothing and the paid photo
        // count reads as zero.
        if (post == null) {
            paidPhotoAdapter = setupPhotoList(getBinding().tagList, paidPhotoTag);
        }
    }

    private ItemAdapter<SelectedItemModel, GroupPostSendPhotoItemBinding> setupPhotoList(RecyclerView list, String tag) {
        LinearLayoutManager manager = new LinearLayoutManager(PostSendActivity.this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        list.setLayoutManager(manager);
        ItemAdapter<SelectedItemModel, GroupPostSendPhotoItemBinding> adapter = createPhotoAdapter(tag);
        list.setAdapter(adapter);
        return adapter;
    }

    private ItemAdapter<SelectedItemModel, GroupPostSendPhotoItemBinding> createPhotoAdapter(String tag) {
        return new ItemAdapter<>(getActivity(), new PhotoItemBinder(this, tag));
    }

    void removePhoto(int position, String tag) {
        // Any tag other than photoTag selects the paid list.
        ItemAdapter<SelectedItemModel, GroupPostSendPhotoItemBinding> targetAdapter = tag.equals(photoTag) ? photoAdapter : paidPhotoAdapter;
        targetAdapter.removeAt(position);
        targetAdapter.notifyItemRemoved(position);
        // Example: with 3 photos, removing one leaves 2, which is under the cap of 3, so the
        // list's add button is shown again (backButton for main, pictureButton for paid).
        if (targetAdapter.getItems().size() < maxPhotoCount) {
            showView(tag.equals(photoTag) ? getBinding().backButton : getBinding().pictureButton);
        }
    }

    private void showView(View view) {
        if (!view.isShown()) {
            view.setVisibility(View.VISIBLE);
        }
    }

    void previewPhoto(int position, String tag) {
        List<PhotoInfo> photoList = new ArrayList<>();
        // The preview gets the tapped list's PhotoInfo in adapter order, so position indexes
        // straight into it.
        List<SelectedItemModel> adapterItems = tag.equals(photoTag) ? photoAdapter.getItems() : paidPhotoAdapter.getItems();
        for (SelectedItemModel itemModel : adapterItems) {
            photoList.add(itemModel.getItem());
        }
        startPhotoPreview(position, photoList);
    }

    private void startPhotoPreview(int position, List<PhotoInfo> photoList) {
        // An empty list opens nothing; the preview receives a copy of the list and the start
        // index.
        if (!CollectionUtils.isEmpty(photoList)) {
            Intent intent = new Intent(this, PhotoPreviewActivity.class);
            intent.putExtra("photo_list", new ArrayList<>(photoList));
            intent.putExtra("param_photo_position", position);
            startActivity(intent);
        }
    }

    @Override
    public void loadData() {
        // Both watchers only re-run updateSendButton; only titleEdit's text and the photo counts
        // decide its result.
        addTitleWatcher(getBinding().titleEdit);
        addTitleWatcher(getBinding().contentEdit);
        initKeyboardListeners();
    }

    @Override
    public void releaseResources() {
        // postData is replaced on each call and bound to the layout before either branch writes to
        // it; loadExistingPost also needs photoAdapter from initAdapter.
        postData = new PostSendViewModel();
        getBinding().setModel(postData);
        if (post != null) {
            loadExistingPost();
        } else {
            // For a new post, the presenter supplies the field values through requestGroupInfo.
            RxThreadUtils.runOnIO(this::requestGroupInfo);
        }
    }

    private void requestGroupInfo() {
        // The presenter calls and the field filling run inside the runnable given to runOnUi,
        // bound to the activity lifecycle; group must be non-null here.
        RxThreadUtils.runOnUi(
                () -> fillPostFields(
                        postPresenter.buildShareText(group.groupId),
                        postPresenter.formatName(group.groupId),
                        postPresenter.formatDescription(group.groupId)),
                bindLifecycle());
    }

    private void fillPostFields(String shareText, String title, String description) {
        // The values go to postData in argument order: share text to title, name to content,
        // description to tag text. Cursors then move to the end of each editor, and the gift
        // resets to none with type 0 and 0 coins.
        postData.setTitle(shareText);
        postData.setContent(title);
        postData.setTagText(description);
        ViewUtils.moveCursorToEnd(getBinding().titleEdit);
        ViewUtils.moveCursorToEnd(getBinding().contentEdit);
        ViewUtils.moveCursorToEnd(getBinding().tagEdit);
        setGift(ViewUtils.getString(R.string.post_send_gift_none),0,0);
    }

    private void addTitleWatcher(EditText editor) {
        editor.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateSendButton();
            }
        });
    }

    private void loadExistingPost() {
        // Tag text comes from postTitle and title from text, with nulls read as empty. The content
        // and title areas show only when the post's paid gift type, null read as 0, differs from
        // the default.
        postData.setTagText(NullSafe.nullToEmpty(post.postTitle));
        postData.setContentVisible(NullSafe.toInt(post.paidGiftType) != PBGiftType.DEFAULT_TYPE.intValue());
        postData.setTitle(NullSafe.nullToEmpty(post.text));
        postData.setTitleVisible(NullSafe.toInt(post.paidGiftType) != PBGiftType.DEFAULT_TYPE.intValue());
        setGift(ViewUtils.getString(R.string.post_send_gift_none),0,0);
        // Existing images go only into the main list.
        addPhotosToAdapter(post.images, photoAdapter);
    }

    private void addPhotosToAdapter(List<String> imageUrls, ItemAdapter<SelectedItemModel, GroupPostSendPhotoItemBinding> adapter) {
        if (!CollectionUtils.isEmpty(imageUrls)) {
            // Each URL becomes a model through createPhotoItem, and toList emits them as one list,
            // so the adapter gets a single add and refresh. With no scheduler set, the chain runs
            // on the calling thread.
            Observable.from(imageUrls)
                    .map(PostSendActivity::createPhotoItem)
                    .toList().subscribe(items -> { adapter.addItems(items); adapter.notifyDataSetChanged(); });
        }
    }

    private static SelectedItemModel buildPhotoItem(String path) {
        SelectedItemModel itemModel = new SelectedItemModel();
        // The PhotoInfo is built by the group cache from the path.
        itemModel.setItem(appComponent().groupCache().buildItem(path));
        return itemModel;
    }

    @Override
    public void onClickTopBarRightText(View view) {
        // The loading dialog opened here stays up until a validation failure or onDestroy
        // dismisses it; onPhotoCompleteEvent treats it as the sign that a submit is waiting.
        ViewUtils.disableClickBriefly(view);
        LoadingDialogHelper.showLoading(this);
        checkAndSubmit();
    }

    @OnClick({R.id.emoji, R.id.emotionButton, R.id.titleDesc, R.id.keepImageButton, R.id.privacyAgreement, R.id.pictureButton, R.id.giftType})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pictureButton:
                // Null when editing a post, so the paid picker never opens then; the list's
                // current size is passed to the picker.
                if (paidPhotoAdapter != null) {
                    sender.pickImages(paidPhotoTag, paidPhotoAdapter.getItems().size());
                }
                break;
            case R.id.keepImageButton:
                sender.pickImages(photoTag, photoAdapter.getItems().size());
                break;
            case R.id.emoji:
                // The emoji button toggles: with the panel open it closes the panel and brings the
                // keyboard back on the focused editor; otherwise it opens the panel.
                if (getBinding().inputLayout.getVisibility() == View.VISIBLE) {
                    toggleEmotionPanel(true, getCurrentEditor());
                } else {
                    showEmotionPanel();
                }
                break;
            case R.id.privacyAgreement:
                if (systemPostConfig != null) {
                    Navigator.openPostById(getActivity(), systemPostConfig.postId);
                }
                break;
            case R.id.giftType:
                // The picked gift comes back through applyGift.
                ChoiceDialogs.showGiftTypePicker(this, this::applyGift);
            default:

                break;
        }
    }

    private void applyGift(GiftEntity gift) {
        // The default type hides contentEdit and tagsLayout and any other type shows them; setGift
        // then stores the type and updates the highlight with its name and coin count.
        if (gift.giftType.type == PBGiftType.DEFAULT_TYPE.intValue()) {
            setSendButtonVisibility(View.GONE);
        } else {
            setSendButtonVisibility(View.VISIBLE);
        }
        setGift(gift.giftType.name, gift.giftType.type, gift.giftType.winCoins);
    }

    private void setGift(String hintText,int giftType,long diamond) {
        // Stored for submitPost's paid-content check.
        this.giftType = giftType;
        postData.updateHighlight(hintText,giftType,diamond);
    }

    @Override
    public boolean needsStatusBarFix() {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing hides the keyboard, closes the emoji panel without reopening the keyboard, and
        // hides the bottom bar.
        DeviceUtils.hideKeyboardFromView(getBinding().titleEdit);
        toggleEmotionPanel(false, null);
        getBinding().bottomLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        exitWithConfirm();
    }

    @Override
    public void onClickTopBarLeft(View view) {
        super.onClickTopBarLeft(view);
        exitWithConfirm();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoadingDialogHelper.dismissLoading();
        // With sender null, updateSendButton stops counting photos and judges by titleEdit alone.
        sender = null;
    }

    private void exitWithConfirm() {
        // Only a new post passes its text to shareGroup; leaving an edit of an existing post sends
        // nothing.
        if (post == null) {
            RxThreadUtils.runOnIO(this::updateGroupInfo, bindLifecycle());
        }
    }

    // 处理Group信息
    private void updateGroupInfo() {
        // Passes the group's id with the current text of titleEdit, contentEdit and tagEdit, in
        // that order.
        postPresenter.shareGroup(group.groupId,
                ViewUtils.getText(getBinding().titleEdit),
                ViewUtils.getText(getBinding().contentEdit),
                ViewUtils.getText(getBinding().tagEdit));
    }

    // 表情按钮的相关
    private void initEmotionPanel() {
        // The panel fragment is added into inputLayout with its height fixed at dp_258, the window
        // resizes for the keyboard, and the keyboard opens on tagEdit. After 200 ms the editor's
        // weight is set back to 1 so it fills the space that is left.
        emotionPanelHeight = ViewUtils.getDimensionPixelSize(R.dimen.dp_258);
        EmojiconsFragment emotionFragment = EmojiconsFragment.newInstance(false, emotionPanelHeight);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.inputLayout, emotionFragment, "EmotionFragment")
                .commit();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        DeviceUtils.showKeyboard(getTitleEditor());
        RxThreadUtils.postDelay(this::resetEditorWeightAfterToggle, 200, bindLifecycle());
    }

    private void resetEditorWeightAfterToggle() {
        expandEditor();
    }

    private void restoreEditorWeight() {
        expandEditor();
    }

    // 转发
    public static void forwardResetEditor(PostSendActivity activity) {
        activity.resetEditorWeightAfterToggle();
    }

    /**
     * The static forward methods in this class call the private method of the same name on the
     * given activity.
     */
    public static void forwardExpandEditor(PostSendActivity activity) {
        activity.restoreEditorWeight();
    }

    private void initKeyboardListeners() {
        // The helper gets the status bar height from resources and, only before KitKat, the
        // measured status bar height. Its callback is KeyboardVisibilityListener, which drives
        // bottomLayout.
        statusBarParams = new NavigationBarHeight(getResources().getDimensionPixelSize(R.dimen.commons_status_bar_height));

        KeyboardHeightHelper keyboardHelper = new KeyboardHeightHelper(this, statusBarParams.getCustomHeight(), DeviceUtils.isPreKitKat() ? DeviceUtils.getStatusBarHeight(this) : 0);
        keyboardHelper.handleTranslucentBar();
        keyboardHelper.setCallback(new KeyboardVisibilityListener(this));
        // Kept so that onInputMethodChangeEvent can reset it; it listens on scrollView.
        titleEditorHolder = KeyboardHeightHelper.attachListener(this, R.id.scrollView);

        // Tapping an editor while the emoji panel is open closes the panel and reopens the
        // keyboard on that same editor; tagEdit, titleEdit and contentEdit each pass themselves.
        ClickBinder.bindClick(getBinding().tagEdit, this::showTitleEditor);
        ClickBinder.bindClick(getBinding().titleEdit, this::showContentEditor);
        ClickBinder.bindClick(getBinding().contentEdit, this::showPaidEditor);
    }


    // 事件的处理
    public static void forwardFillPostFields(PostSendActivity activity, String shareText, String title, String description) {
        activity.fillPostFields(shareText, title, description);
    }

    public static void forwardRequestGroupInfo(PostSendActivity activity) {
        activity.requestGroupInfo();
    }

    private KeyboardHeightHelper.KeyboardLayoutListener titleEditorHolder;

    private void showContentEditor(View view) {
        toggleEmotionPanel(true, getBinding().titleEdit);
    }

    // 内容编辑框处理
    public static void forwardShowContentEditor(PostSendActivity activity, View view) {
        activity.showContentEditor(view);
    }

    private void showTitleEditor(View view) {
        toggleEmotionPanel(true, getBinding().tagEdit);
    }

    public static void forwardShowTitleEditor(PostSendActivity activity, View view) {
        activity.showTitleEditor(view);
    }

    private void showPaidEditor(View view) {
        toggleEmotionPanel(true, getBinding().contentEdit);
    }

    /**
     * Weight 1 lets the scroll view take the space left by the other children; setEditorHeight
     * pins a fixed height instead.
     */
    private void expandEditor() {
        ((LinearLayout.LayoutParams) getBinding().contentScrollView.getLayoutParams()).weight = 1;
    }

    /**
     * Weight 0 makes LinearLayout use the given height instead of sharing out leftover space.
     */
    private void setEditorHeight(int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getBinding().contentScrollView.getLayoutParams();
        params.height = height;
        params.weight = 0;
    }

    public static void forwardShowPaidEditor(PostSendActivity activity, View view) {
        activity.showPaidEditor(view);
    }

    private EmojiconEditText getCurrentEditor() {
        // Focus order decides which editor receives emoji and backspace; when none has focus,
        // tagEdit does.
        if (getBinding().tagEdit.hasFocus()) {
            return getBinding().tagEdit;
        } else if (getBinding().titleEdit.hasFocus()) {
            return getBinding().titleEdit;
        } else if (getBinding().contentEdit.hasFocus()) {
            return getBinding().contentEdit;
        }
        return getTitleEditor();
    }

    private EmojiconEditText getTitleEditor() {
        return getBinding().tagEdit;
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(getCurrentEditor());
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(getCurrentEditor(), emojicon);
    }

    private void toggleEmotionPanel(boolean forceHide, EditText editor) {
        // Does nothing while the panel is closed.
        if (getBinding().inputLayout.getVisibility() == View.VISIBLE) {
            // Example: a 1920 px screen, an 800 px keyboard and 300 px of toolbar heights pin the
            // editor at 820 px; after 200 ms restoreEditorWeight sets weight 1 again.
            if (forceHide) {
                // 计算合适的高度
                setEditorHeight(DeviceUtils.getScreenHeight(this) - KeyboardHeightHelper.getKeyboardHeight() - getToolbarHeights());
                getBinding().inputLayout.setVisibility(View.GONE);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                DeviceUtils.showKeyboard(editor);
                RxThreadUtils.postDelay(this::restoreEditorWeight, 200, bindLifecycle());
            } else {
                // Closing without the keyboard returns the editor straight to weight 1.
                getBinding().inputLayout.setVisibility(View.GONE);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                expandEditor();
            }
        }
    }

    private int getToolbarHeights() {
        // Sum of the status bar, title bar and bottom bar heights; both editor-height formulas
        // subtract it from the screen height.
        return ViewUtils.getDimensionPixelSize(R.dimen.commons_status_bar_height) + ViewUtils.getDimensionPixelSize(R.dimen.g2_title_bar_height) + ViewUtils.getDimensionPixelSize(R.dimen.g2_post_send_bottom_height);
    }

    private void showEmotionPanel() {
        // The keyboard is hidden first and the input mode is set to always hidden so the keyboard
        // stays down under the panel. The editor is then pinned to screen height minus panel
        // height minus toolbar heights, for example 1920 − 700 − 300 = 920 px.
        DeviceUtils.hideKeyboardFromView(getBinding().titleEdit);
        ViewGroup.LayoutParams params = getBinding().inputLayout.getLayoutParams();
        params.height = emotionPanelHeight;
        getBinding().inputLayout.setVisibility(View.VISIBLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setEditorHeight(DeviceUtils.getScreenHeight(this) - emotionPanelHeight - getToolbarHeights());
    }

    private void updateSendButton() {
        // The button is enabled at full opacity when either list has at least one photo or
        // titleEdit has text, and otherwise disabled at 0.3 alpha. Example: no photos and "hi" in
        // titleEdit enables it.
        int photoCount = 0;
        if (sender != null) {
            int publicPhotoCount = photoAdapter.getItems().size();
            int eventPhotoCount = (paidPhotoAdapter == null) ? 0 : paidPhotoAdapter.getItems().size();
            photoCount = publicPhotoCount + eventPhotoCount;
        }
        if (photoCount > 0 || !StringUtils.isEmpty(ViewUtils.getText(getBinding().titleEdit))) {
            sendButton.setAlpha(1.0F);
            sendButton.setEnabled(true);
        } else {
            sendButton.setAlpha(0.3F);
            sendButton.setEnabled(false);
        }
    }

    public static void forwardUpdateGroupInfo(PostSendActivity activity) {
        activity.updateGroupInfo();
    }

    /**
     * Paths keep list order, and a null or empty input gives an empty list. A photo picked here gives the key it was
     * uploaded under (the upload service sets it as url and marks the photo handled); a photo of the post being edited
     * already carries its key as path (GroupCache.buildItem).
     */
    private List<String> collectPhotoPaths(List<SelectedItemModel> photoItems) {
        List<String> localPaths = new ArrayList<>();
        if (!CollectionUtils.isEmpty(photoItems)) {
            for (SelectedItemModel item : photoItems) {
                localPaths.add(item.getItem().isHandled() ? item.getItem().getUrl() : item.getItem().getPath());
            }
        }
        return localPaths;
    }

    /**
     * The title comes from tagEdit and the share text from titleEdit. hasPaidContent is true when
     * any photo in either list is marked. Checks run in this order: title present; share text or
     * main photos; when a paid type is chosen, trimmed paid text or paid photos; agreement
     * checked. Each failure shows a toast and dismisses the loading dialog.
     */
    private void submitPost(List<SelectedItemModel> mainPhotos, List<SelectedItemModel> paidPhotos) {
        // An edit reuses the post's id; a new post sends an empty id.
        boolean isEdit = post != null;

        List<SelectedItemModel> allPhotos = new ArrayList<>();
        if (!CollectionUtils.isEmpty(mainPhotos)) {
            allPhotos.addAll(mainPhotos);
        }
        if (!CollectionUtils.isEmpty(paidPhotos)) {
            allPhotos.addAll(paidPhotos);
        }

        boolean hasPaidContent = false;
        // Both lists are scanned together, and the first marked photo ends the scan.
        if (!CollectionUtils.isEmpty(allPhotos)) {
            for (SelectedItemModel photoItem : allPhotos) {
                if (photoItem.getItem().isQrCode()) {
                    hasPaidContent = true;
                    break;
                }
            }
        }

        String title = getBinding().tagEdit.getText().toString();
        String shareText = getBinding().titleEdit.getText().toString();

        if (StringUtils.isEmpty(title)) {
            ToastUtils.showBottomToast("标题不能为空");
            LoadingDialogHelper.dismissLoading();
        } else if (StringUtils.isEmpty(shareText) && CollectionUtils.isEmpty(mainPhotos)) {
            ToastUtils.showBottomToast("内容不可为空");
            LoadingDialogHelper.dismissLoading();
        } else if (giftType != PBGiftType.DEFAULT_TYPE.intValue() && getBinding().contentEdit.getText().toString().trim().equals("") && CollectionUtils.isEmpty(paidPhotos)) {
            ToastUtils.showBottomToast("付费动态内容不可为空");
            LoadingDialogHelper.dismissLoading();

        } else if (!getBinding().anonymousCheckBox.isChecked()) {
            ToastUtils.showBottomToast("请先同意准则声明");
            LoadingDialogHelper.dismissLoading();
        } else {

            // The photo lists go as paths from collectPhotoPaths, which turns null into an empty
            // list; this path does not dismiss the loading dialog.
            postPresenter.createGroup(isEdit,
                    isEdit ? NullSafe.nullToEmpty(post.postId) : "",
                    title, // 标题
                    GroupItem.idOnlyCopy(group), // 社区信息
                    shareText, // 正文
                    getBinding().contentEdit.getText().toString(),
                    collectPhotoPaths(mainPhotos),
                    collectPhotoPaths(paidPhotos),

                    hasPaidContent,
                    giftType);
        }

    }

    @Subscribe
    public void onPhotoCompleteEvent(PhotoCompleteEvent event) {
        Logger.logDebug("m onPostImgCompleteEvent :%s, im:%s", event, this);
        // Resubmits only while a submit has left its loading dialog up, so photo completions at
        // other times are ignored.
        if (LoadingDialog.isLoadingVisible()) {
            checkAndSubmit();
        }
    }

    // 照片验证
    private void checkAndSubmit() {

        // With both lists empty, the post goes straight to submitPost with nulls; otherwise the
        // uploader checks the photos first and then calls submitWithPhotos.
        boolean noMainPhotos = CollectionUtils.isEmpty(photoAdapter.getItems());
        boolean noPaidPhotos = CollectionUtils.isEmpty((paidPhotoAdapter == null) ? new ArrayList<SelectedItemModel>() : paidPhotoAdapter.getItems());
        if (noMainPhotos && noPaidPhotos) {
            submitPost(null, null);
        } else {
            sender.checkImagesAsync(this::submitWithPhotos, false);
        }
    }

    // 提交
    public static void forwardSubmitWithPhotos(PostSendActivity activity, Boolean checkEnabled) {
        activity.submitWithPhotos(checkEnabled);
    }

    private void submitWithPhotos(Boolean checkEnabled) {
        if (checkEnabled) {
            submitPost(photoAdapter.getItems(),
                    paidPhotoAdapter == null ? new ArrayList<SelectedItemModel>() : paidPhotoAdapter.getItems());
        } else {
            submitPost(photoAdapter.getItems(),
                    paidPhotoAdapter == null ? new ArrayList<SelectedItemModel>() : paidPhotoAdapter.getItems());
        }
    }

    @Subscribe
    public void onKeyboardChangeEvent(ValueChangeEvent event) {
        Logger.logDebug("KeyboardChangeEvent:%s", event.changed);
        // Reacts only to events addressed to this class by name and only when changed is true;
        // statusBarParams comes from initKeyboardListeners.
        if (StringUtils.isEqual(event.value, this.getClass().getName())) {
            if (event.changed) {
                KeyboardHeightHelper.postKeyboardCheck(statusBarParams, getActivity());
            }
        }
    }

    @Subscribe
    public void onInputMethodChangeEvent(RefreshEvent event) {
        // titleEditorHolder is set in initKeyboardListeners, so this relies on loadData having
        // run.
        titleEditorHolder.resetState();
    }

    @Override
    public void onComplete() {
        // Clears the uploader's post image list before closing the screen.
        AppContext.component().qiniuUploader().clearImageList(ImageType.TYPE_POST_IMG.getValue());
        finish();
    }

    @Override
    public void onImagesUploaded(String tag, List<PhotoInfo> selected) {
        // Tags other than the two known ones are ignored.
        if (tag.equals(photoTag)) {
            refreshPhotoAdapter(selected, photoAdapter, getBinding().backButton);
        } else if (tag.equals(paidPhotoTag)) {
            refreshPhotoAdapter(selected, paidPhotoAdapter, getBinding().pictureButton);
        }
    }

    private void setSendButtonVisibility(int visibility) {
        // Sets both contentEdit and tagsLayout, and only when contentEdit's visibility differs
        // from the one requested.
        if (visibility != getBinding().contentEdit.getVisibility()) {
            getBinding().contentEdit.setVisibility(visibility);
            getBinding().tagsLayout.setVisibility(visibility);
        }
    }

    private void refreshPhotoAdapter(List<PhotoInfo> selected, ItemAdapter adapter, ImageButton uploadButton) {
        if (!CollectionUtils.isEmpty(selected)) {
            List<SelectedItemModel> itemModels = new ArrayList<>();
            for (PhotoInfo info : selected) {
                SelectedItemModel itemModel = new SelectedItemModel();
                itemModel.setItem(info);
                itemModels.add(itemModel);
            }
            adapter.addItems(itemModels);
            adapter.notifyDataSetChanged();
            // Example: 2 photos plus 2 uploaded gives 4, which is at or over 3, so the add button
            // is hidden; the list itself is not cut.
            if (adapter.getItems().size() >= maxPhotoCount) {
                uploadButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Public static wrapper used as the map function in addPhotosToAdapter.
     */
    public static SelectedItemModel createPhotoItem(String path) {
        return buildPhotoItem(path);
    }


    public  static void forwardApplyGift(PostSendActivity postSendActivity,GiftEntity giftType) {
        postSendActivity.applyGift(giftType);
    }
}
