/*
 * Runs the second step of creating a group, or edits an existing group when a PBGroup is passed in
 * the intent. setupToolbar reads the extras, initAdapter binds views, loadData wires clicks and
 * length limits, and releaseResources fills defaults and builds the tag and charge pickers. On
 * submit, isInputValid captures the name, description, tag and charge product into fields.
 * AvatarUploader then uploads, and createOrEditGroup confirms the win-coin cost in a dialog,
 * checks the user's balance, and calls groupService to create or update. Success is posted on
 * EventBus and the create screens are finished, so validation must always run before
 * createOrEditGroup reads those fields.
 */
package com.braviro.bobo.modules.groups.activity.create;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.modules.groups.activity.index.GroupIndexActivity;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.group.PBGroupAccessType;
import com.braviro.bobo.protocol.group.PBGroupChargeProduct;
import com.braviro.bobo.protocol.group.PBGroupTypeTagList;
import com.braviro.bobo.protocol.group.PBGroupTypeValue;
import com.braviro.bobo.protocol.group.PBTag;
import com.squareup.wire.Message;

import java.util.ArrayList;

import rx.functions.Action0;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import unnamed.ActivityStack;
import unnamed.AvatarUploader;
import unnamed.LoadingDialogHelper;
import unnamed.ChoiceDialogs;
import unnamed.CollectionUtils;
import unnamed.CoreDialog;
import unnamed.DeviceUtils;
import unnamed.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.GroupAccessHelper;
import unnamed.GroupChangeEvent;
import unnamed.GroupEvent;
import unnamed.GroupItem;
import unnamed.ImageLoader;
import unnamed.ImageType;
import unnamed.LoadingDialog;
import unnamed.Logger;
import unnamed.Navigator;
import unnamed.ResponseCallback;
import unnamed.NullSafe;
import unnamed.ObjectUtils;
import unnamed.PhotoCompleteEvent;
import unnamed.StringUtils;
import unnamed.RxThreadUtils;
import unnamed.ToastUtils;
import unnamed.UiUtils;
import unnamed.ViewUtils;

/**
 * 创建群组 - 2 填写信息
 */
public class GroupsCreateSecondActivity extends BaseActivity implements View.OnClickListener, AvatarUploader.Callback2 {

    /**
     * View references bound in initAdapter; they stay null until then, so the hooks that touch
     * them must run after it.
     */
    private TextView titleText;
    private TextView subtitleText;
    private ImageView avatarImage;
    private EditText nameInput;
    private EditText descInput;
    private CheckBox agreementCheckBox;
    private TextView accessTypeText;
    private TextView agreementText;
    private TextView winCoinHintText;

    private LinearLayout tagSectionLayout;
    private LinearLayout tagContainer;
    private LinearLayout tollSectionLayout;
    private LinearLayout tollContainer;

    /**
     * Name passed in the intent; when it is non-empty, releaseResources copies it into nameInput.
     */
    private String keyword;
    /**
     * Non-null means edit mode (see isEditMode); it is replaced by a merged copy after a
     * successful update or a matching GroupChangeEvent.
     */
    private PBGroup group;
    /**
     * Set only by onAvatarUploaded; in create mode an empty value makes isInputValid reject the
     * form.
     */
    private String avatarUrl;
    /**
     * Trimmed texts written by isInputValid and read later by createOrEditGroup and confirmCreate.
     */
    private String groupName;
    private String groupDesc;
    /**
     * Cleared on every tag check change and re-read from the views by captureSelectedTag during
     * validation.
     */
    private PBTag selectedTag;

    /**
     * Kept in the same order as the children added to tagContainer and tollContainer; the capture
     * methods scan these lists.
     */
    private List<GroupTagView<PBTag>> tagViews = new ArrayList<>();
    private List<GroupTagView<PBGroupChargeProduct>> tollViews = new ArrayList<>();

    /**
     * Held as the raw int so it can be compared directly with group.accessType when building an
     * edit.
     */
    private int accessType = PBGroupAccessType.ALLOW_ALL.getValue();
    private AvatarUploader avatarUploader;

    /**
     * Follows the same reset-then-capture pattern as selectedTag, but from the toll views.
     */
    private PBGroupChargeProduct selectedChargeProduct;

    @Override
    public void setupToolbar() {
        // The layout must be set here, because initAdapter looks up every view with findViewById.
        setContentView(R.layout.activity_group_create_second);
        DeviceUtils.setTranslucentStatusBar(this);
        keyword = getIntent().getStringExtra("param_create_group_keyword");
        group = (PBGroup) getIntent().getSerializableExtra("param_pbgroup_item");
    }


    @Override
    public void initAdapter() {
        titleText = (TextView) findViewById(R.id.titleText);
        subtitleText = (TextView) findViewById(R.id.subtitleText);
        avatarImage = (ImageView) findViewById(R.id.avatarImage);
        nameInput = (EditText) findViewById(R.id.nameInput);
        descInput = (EditText) findViewById(R.id.descInput);
        agreementCheckBox = (CheckBox) findViewById(R.id.agreementCheckBox);
        accessTypeText = (TextView) findViewById(R.id.accessTypeText);
        agreementText = (TextView) findViewById(R.id.agreementText);
        tagSectionLayout = (LinearLayout) findViewById(R.id.tagSectionLayout);
        tagContainer = (LinearLayout) findViewById(R.id.tagContainer);
        tollSectionLayout = (LinearLayout) findViewById(R.id.tollSectionLayout);
        tollContainer = (LinearLayout) findViewById(R.id.tollContainer);
        winCoinHintText = (TextView) findViewById(R.id.winCoinHintText);

        // The title depends on whether an existing group was passed in.
        if (group != null) {
            topBarHandler.setTitle(R.string.label_modify_success);
        } else {
            topBarHandler.setTitle(R.string.label_create_group);
        }
        topBarHandler.setRightText(R.string.label_next);
    }

    @Override
    public void loadData() {
        agreementText.setOnClickListener(this);
        accessTypeText.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
        findViewById(R.id.nextTextView).setOnClickListener(this);
        findViewById(R.id.nextTextView2).setOnClickListener(this);
        findViewById(R.id.avatarTextView2).setOnClickListener(this);
        // The limits are passed to ViewUtils as byte lengths: 16 for the name and 100 for the
        // description.
        ViewUtils.limitByteLengthTrimming(nameInput, 16);
        ViewUtils.limitByteLength(descInput, 100);
    }

    @Override
    public void onClickTopBarRightText(View view) {
        // Passes a null onComplete, so nothing extra runs after the request finishes.
        super.onClickTopBarRight(view);
        submit(null);
    }

    /**
     * Only reorders the arguments for createOrEditGroup; the upload callback supplies the avatar
     * URLs.
     */
    private void submitWithAvatars(Action0 onComplete, List<String> avatars) {
        createOrEditGroup(avatars, onComplete);
    }

    private void hideKeyboard() {
        DeviceUtils.hideKeyboard(getActivity());
    }

    @Override
    public void onClick(View v) {
        // Briefly disables the tapped view so that a double tap does not start two actions.
        ViewUtils.disableClickBriefly(v);
        switch (v.getId()) {
            case R.id.nextTextView:
            case R.id.nextTextView2:
                // Posts a keyboard hide 150 ms later, bound to this activity's lifecycle through
                // bindLifecycle.
                submitWithDelay();
                break;
            case R.id.avatarTextView2:
            case R.id.avatarImage:
                // Relies on releaseResources having already created avatarUploader.
                avatarUploader.showPicker();
                break;
            case R.id.accessTypeText:
                DeviceUtils.forceHideKeyboard(getWindow());
                ChoiceDialogs.showGroupAccessDialog(this, type -> onAccessTypeSelected(type));
                break;
            case R.id.agreementText:
                openServiceAgreement();
                break;
        }
    }

    private void onAccessTypeSelected(PBGroupAccessType accessType) {
        applyAccessType(accessType);
    }

    /**
     * Shared by the access dialog and fillEditData, so the stored int and the visible label change
     * together.
     */
    private void applyAccessType(PBGroupAccessType accessType) {
        this.accessType = accessType.getValue();
        Logger.logDebug("mAccessType:%s", this.accessType);
        accessTypeText.setText(GroupAccessHelper.describeAccessType(accessType));
    }

    @Override
    public void releaseResources() {
        Logger.logDebug("mGroup:%s, mKeyword:%s", group, keyword);
        if (StringUtils.isNotEmpty(keyword)) {
            nameInput.setText(keyword);
        }
        // Defaults to 200 and takes the winCoin of the first 30-day product. For example, products
        // for 7 and 30 days, where the 30-day one has winCoin 300, give a hint of 300. A null
        // winCoin on that product, or no 30-day product at all, leaves 200.
        int winCoins = 200;
        if (appComponent().configManager().getConfig().groupChargeProducts != null) {
            for (PBGroupChargeProduct groupChargeProduct : appComponent().configManager().getConfig().groupChargeProducts) {
                if (groupChargeProduct.days == 30) {
                    winCoins = NullSafe.toIntOrDefault(groupChargeProduct.winCoin, 200);
                    break;
                }
            }
        }
        winCoinHintText.setText(ViewUtils.getString(R.string.text_group_pay_win_coins, winCoins));

        // Created before the mode split because both the create and edit paths upload through it.
        avatarUploader = new AvatarUploader(this, ImageType.TYPE_GROUP_AVATAR.getValue());
        // In edit mode the tag and charge pickers are hidden and never built, so isInputValid also
        // skips those checks there.
        if (isEditMode()) {
            tollSectionLayout.setVisibility(View.GONE);
            tagSectionLayout.setVisibility(View.GONE);
            fillEditData();
        } else {
            buildTagViews();
            buildTollViews();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the uploader along with the activity.
        avatarUploader.release();
    }

    private boolean isEditMode() {
        return group != null;
    }

    private void fillEditData() {
        Logger.logDebug("initEditData mGroup:%s", group);
        findViewById(R.id.tagSectionView).setVisibility(View.GONE);
        titleText.setText(R.string.label_edit_group_title);
        subtitleText.setText(R.string.label_edit_group_sub_title);
        // Shows the current avatar while avatarUrl stays empty; the empty value is allowed because
        // the avatar check applies only in create mode.
        ImageLoader.displayCover(group.avatar, avatarImage);
        nameInput.setText(group.name);
        descInput.setText(group.desc);

        ViewUtils.moveCursorToEnd(nameInput);
        ViewUtils.moveCursorToEnd(descInput);

        // Converts the stored int to the enum so that the field and the label start from the
        // group's current value.
        applyAccessType(UiUtils.fromAccessValue(group.accessType));
    }

    private void buildTagViews() {
        // Clears both the list and the container so that a rebuild does not duplicate views.
        tagViews.clear();
        tagContainer.removeAllViews();

        // keeps a single tag checked at a time
        GroupTagView.CheckChangeListener listener = new GroupTagView.CheckChangeListener() {

            // Checked views in the order they were checked. After each check the loop trims it
            // back to the newest one. For example, checking A gives [A]; checking B gives [A, B],
            // then A is polled and unchecked, leaving [B].
            private Queue<GroupTagView> checkedViews = new LinkedList<>();

            @Override
            public synchronized void onCheckChanged(GroupTagView view, boolean isChecked) {
                // The selection is not stored here; it is read from the views at submit time.
                selectedTag = null;
                // The contains check stops a view that is already queued from being added a second
                // time.
                if (isChecked && !checkedViews.contains(view)) {
                    checkedViews.add(view);
                    while (checkedViews.size() > 1) {
                        GroupTagView checkedView = checkedViews.poll();
                        checkedView.setCheckedState(false);
                    }
                }
            }
        };
        PBGroupTypeTagList groupTypeTagList = null;
        // Takes the first tag list whose type equals the FOOTBALL value.
        for (PBGroupTypeTagList list : appComponent().configManager().getConfig().groupTypeTags) {
            if (ObjectUtils.isEqual(list.type, PBGroupTypeValue.FOOTBALL.getValue())) {
                groupTypeTagList = list;
                break;
            }
        }
        // With no matching list or no tags, the picker stays empty, selectedTag stays null, and
        // isInputValid will reject the form.
        if (groupTypeTagList == null || groupTypeTagList.tags == null) {
            return;
        }
        for (PBTag tag : groupTypeTagList.tags) {
            GroupTagView<PBTag> tagView = new GroupTagView<>(this);
            // Each view carries its PBTag as its tag value and shows the tag name as its label.
            tagView.bind(tag, tag.name, listener);
            tagContainer.addView(tagView);
            tagViews.add(tagView);
        }

    }

    private void buildTollViews() {
        tollViews.clear();
        tollContainer.removeAllViews();

        // keeps a single charge product checked at a time
        GroupTagView.CheckChangeListener listener = new GroupTagView.CheckChangeListener() {

            private Queue<GroupTagView> checkedViews = new LinkedList<>();

            @Override
            public synchronized void onCheckChanged(GroupTagView view, boolean isChecked) {
                // The same single-choice queue as in buildTagViews, applied to charge products.
                selectedChargeProduct = null;
                Logger.logDebug("change, tollView:%s, isChecked:%s", view, isChecked);
                if (isChecked && !checkedViews.contains(view)) {
                    checkedViews.add(view);
                    Logger.logDebug("change, queue:%s", checkedViews.size());
                    while (checkedViews.size() > 1) {
                        checkedViews.poll().setCheckedState(false);
                    }
                }
            }
        };
        List<PBGroupChargeProduct> tolls = appComponent().configManager().getConfig().groupChargeProducts;
        Logger.logDebug("initTollMenu, tolls:%s", tollViews);
        if (tolls == null) {
            return;
        }
        for (PBGroupChargeProduct toll : tolls) {
            GroupTagView<PBGroupChargeProduct> tollView = new GroupTagView<>(this);
            // The label is the product's day count followed by "日".
            tollView.bind(toll, toll.days + "日", listener);
            tollContainer.addView(tollView);
            tollViews.add(tollView);

            // When the group being edited has a charge product, the view whose productId equals it
            // starts checked.
            if (isEditMode() && group.chargeProduct != null) {
                Logger.logDebug("chargeProduct:%s;%s;", toll.productId, group.chargeProduct.productId);
                if (toll.productId.equals(group.chargeProduct.productId)) {
                    tollView.setCheckedState(true);
                }

            }
        }
    }

    private void captureSelectedToll() {
        // The last checked view in list order wins. If none is checked, the field keeps its
        // earlier value, which each check change resets to null.
        for (GroupTagView<PBGroupChargeProduct> view : tollViews) {
            if (view.isChecked()) {
                selectedChargeProduct = view.getTag();
            }
        }
    }

    private void captureSelectedTag() {
        for (GroupTagView<PBTag> view : tagViews) {
            if (view.isChecked()) {
                selectedTag = view.getTag();
            }
        }
    }

    private void submitWithDelay() {
        // Runs hideKeyboard on a delay and does nothing else.
        RxThreadUtils.postDelay(() -> hideKeyboard(), 150L, bindLifecycle());
    }

    private void submit(final Action0 onComplete) {
        // Upload starts only after validation passes; the uploaded URLs then flow into
        // createOrEditGroup.
        if (isInputValid()) {
            avatarUploader.upload(avatars -> submitWithAvatars(onComplete, avatars));
        }
    }

    /**
     * Checks run in a fixed order: avatar (create only), name, description, tag and charge product
     * (create only), then the agreement box. The first failure shows a toast and returns false. It
     * also writes groupName, groupDesc, selectedTag and selectedChargeProduct as a side effect.
     */
    private boolean isInputValid() {
        boolean isValid = false;
        groupName = ViewUtils.getTrimmedText(nameInput);
        groupDesc = ViewUtils.getTrimmedText(descInput);
        if (!isEditMode() && StringUtils.isEmpty(avatarUrl)) {
            ToastUtils.showBottomToast("请上传群组头像");
        } else if (!GroupItem.isValidNickname(groupName)) {
            ToastUtils.showBottomToast(R.string.tips_group_name_invalid);
        } else if (!GroupItem.isValidGroupName(ViewUtils.getTrimmedText(descInput))) {
            ToastUtils.showBottomToast(R.string.tips_group_desc_invalid);
        } else {
            if (!isEditMode()) {
                captureSelectedTag();
                if (selectedTag == null) {
                    ToastUtils.showBottomToast("请选择群组标签类型");
                    return isValid;
                }
                captureSelectedToll();
                if (selectedChargeProduct == null) {
                    ToastUtils.showBottomToast("请选择群组资费类型");
                    return isValid;
                }
            }
            if (!agreementCheckBox.isChecked()) {
                ToastUtils.showBottomToast("请确认已阅读服务协议");
            } else {
                isValid = true;
            }
        }
        return isValid;
    }

    /**
     * Both methods return this activity.
     */
    public Activity getActivity2() {
        return this;
    }

    @Override
    public Context getContext() {
        return getActivity2();
    }

    @Override
    public void onAvatarUploaded(String url) {
        // Stores the URL that isInputValid checks in create mode and displays it.
        avatarUrl = url;
        ImageLoader.displayWithDefault(avatarImage, url);
    }

    public void createOrEditGroup(List<String> avatars, final Action0 onComplete) {
        // Uses the first uploaded URL, or null when the list is null or empty.
        String avatar = CollectionUtils.isEmpty(avatars) ? null : avatars.get(0);
        if (group != null) {
            // An edit sends only groupId plus the changed fields. For example, changing only the
            // description gives a builder with groupId and desc.
            final PBGroup.Builder builder = new PBGroup.Builder();
            builder.groupId(group.groupId);

            if (!StringUtils.isEqual(group.desc, groupDesc)) {
                builder.desc(groupDesc);
            }
            if (accessType != group.accessType) {
                builder.accessType(accessType);
            }
            if (StringUtils.isNotEmpty(avatar)) {
                builder.avatar(avatar);
            }

            // Renaming costs groupNamePrice win coins, so it goes through a confirmation dialog;
            // other edits are sent straight away.
            if (!StringUtils.isEqual(group.name, groupName)) {
                builder.name(groupName);

                final int amount = appComponent().configManager().getConfig().groupNamePrice;
                new CoreDialog.CoreDialogBuilder(this)
                        .setMessage("更改群组名称需支付" + amount + "win币？")
                        .setPositiveListener((dialog, which) -> confirmWithCoins(amount, builder, onComplete, dialog, which)).create().show();
            } else {
                editGroup(builder, onComplete);
            }
        } else {
            // Creating always asks for confirmation of the selected product's winCoin price;
            // isInputValid guarantees the product is non-null here.
            new CoreDialog.CoreDialogBuilder(this).setMessage("支付" + selectedChargeProduct.winCoin + "win币？").setPositiveListener((dialog, which) -> confirmCreate(avatar, onComplete, dialog, which)).create().show();
        }
    }

    private void confirmWithCoins(final int amount, final PBGroup.Builder builder, final Action0 onComplete, DialogInterface dialog, int which) {
        dialog.dismiss();
        // The balance is read as a long; a null balance is handled by NullSafe.toLong. For
        // example, a balance of 50 against a price of 100 shows the recharge prompt instead of
        // sending the edit.
        if (NullSafe.toLong(appComponent().userSession().getCurrentUserProto().winCoins) < amount) {
            new CoreDialog.CoreDialogBuilder(this).setMessage("win币不足，请充值？").setPositiveListener((rechargeDialog, rechargeWhich) -> onRechargeDeclined(rechargeDialog, rechargeWhich)).create().show();
        } else {
            editGroup(builder, onComplete);
        }
    }

    /**
     * Dismisses the prompt and opens the page named "Win".
     */
    private void onRechargeDeclined(DialogInterface dialog, int which) {
        dialog.dismiss();
        Navigator.openPage(this, "Win");
    }

    private void confirmCreate(String avatar, Action0 onComplete, DialogInterface dialog, int which) {
        dialog.dismiss();
        // A null product price counts as 0 in this comparison.
        if (NullSafe.toLong(appComponent().userSession().getCurrentUserProto().winCoins) < NullSafe.toIntOrDefault(selectedChargeProduct.winCoin, 0)) {
            new CoreDialog.CoreDialogBuilder(this).setMessage("win币不足，请充值？").setPositiveListener((rechargeDialog, rechargeWhich) -> onRechargeCancelled(rechargeDialog, rechargeWhich)).create().show();
        } else {
            // Paired with LoadingDialogHelper.dismissLoading in the request's onFinish.
            LoadingDialogHelper.showLoading(this);
            // A new group gets every field: type 0, and a tag list holding only the selected tag's
            // id.
            final PBGroup.Builder builder = new PBGroup.Builder();
            builder.name(groupName);
            builder.desc(groupDesc);
            builder.accessType(accessType);
            builder.chargeProduct(selectedChargeProduct);
            builder.type(0);
            List<Integer> tags = new ArrayList<>();
            tags.add(selectedTag.tagId);
            builder.tags(tags);

            if (StringUtils.isNotEmpty(avatar)) {
                builder.avatar(avatar);
            }
            // The current user's proto is attached as the creator.
            builder.createUser(appComponent().userSession().getCurrentUserProto());
            createGroup(builder, onComplete);
        }
    }

    private void onRechargeCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
        Navigator.openPage(this, "Win");
    }

    private void createGroup(final PBGroup.Builder builder, final Action0 onComplete) {
        // Built once, and the same object is logged and sent.
        final PBGroup mPBGroup_create = builder.build();
        Logger.logDebug("mPBGroup_create:%s", mPBGroup_create);
        appComponent().groupService().createChargeGroup(mPBGroup_create, new ResponseCallback<PBGroup>() {

            @Override
            public void onSuccessResponse(PBGroup pbGroup, int code, String message) {
                onCreateSuccess(pbGroup, code, message);
            }

            public void onCreateSuccess(PBGroup pbGroup, int code, String message) {
                Logger.logDebug("postCreateForm success:%s", pbGroup);

                // The new id is added to the cache of the user's own groups before the event is
                // posted and the index page opens.
                appComponent().groupCache().addOwnGroupId(pbGroup.groupId);

                EventBus.post(new GroupEvent(pbGroup));

                Intent intent = new Intent(GroupsCreateSecondActivity.this, GroupIndexActivity.class);
                intent.putExtra("param_pbgroup_item", pbGroup);
                startActivity(intent);

                // Finishes both create steps, so that going back from the new group's page does
                // not return to the form.
                ActivityStack.finishActivity(GroupsCreateSecondActivity.class);
                ActivityStack.finishActivity(GroupsCreateFirstActivity.class);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Dismisses the loading dialog shown in confirmCreate, whether or not the request
                // succeeded, then runs onComplete when one was given.
                LoadingDialogHelper.dismissLoading();
                if (onComplete != null) {
                    onComplete.call();
                }
            }
        });
    }

    private void editGroup(final PBGroup.Builder builder, final Action0 onComplete) {
        // Unlike createGroup, this method shows the loading dialog itself.
        LoadingDialogHelper.showLoading(this);
        final PBGroup mPBGroup_edit = builder.build();
        Logger.logDebug("mPBGroup_edit:%s", mPBGroup_edit);
        appComponent().groupService().updateGroup(mPBGroup_edit, new ResponseCallback<PBGroup>() {

            @Override
            public void onSuccessResponse(PBGroup pbGroup, int code, String message) {
                onEditSuccess(pbGroup, code, message);
            }

            public void onEditSuccess(PBGroup pbGroup, int code, String message) {
                Logger.logDebug("postEditForm success:%s", pbGroup);
                // Merges the sent partial group into the local copy. The event is tagged with this
                // class so that this activity's own onGroupChangeEvent ignores it.
                group = UiUtils.mergeGroup(mPBGroup_edit, group);
                EventBus.post(new GroupChangeEvent(GroupsCreateSecondActivity.class, mPBGroup_edit));
                ActivityStack.finishActivity(GroupsCreateSecondActivity.class);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialogHelper.dismissLoading();
                if (onComplete != null) {
                    onComplete.call();
                }
            }
        });
    }

    private void openServiceAgreement() {
        DeviceUtils.forceHideKeyboard(getWindow());
        String url = appComponent().configManager().getConfig().serviceAgreementUrl;
        // With no agreement URL in the config, a toast is shown instead of opening a web view.
        if (StringUtils.isEmpty(url)) {
            ToastUtils.showBottomToast("服务协议正在完善当中");
        } else {
            Navigator.openWebView(this, url, "");
        }
    }

    @Subscribe
    public void onPhotoCompleteEvent(PhotoCompleteEvent event) {
        Logger.logDebug("onGroupAvatarCompleteEvent :%s, im:%s", event, this);
        // Acts only while a loading dialog is visible, and then submits through createOrEditGroup
        // with no completion callback.
        if (LoadingDialog.isLoadingVisible()) {
            avatarUploader.uploadPending(avatars -> submitAvatars(avatars), false);
        }
    }

    private void submitAvatars(List<String> avatars) {
        createOrEditGroup(avatars, null);
    }

    @Subscribe
    public void onGroupChangeEvent(GroupChangeEvent event) {
        // 通过别的页面更改群组事件
        // In create mode there is no group yet.
        if (group != null && event.group != null && event.type != getClass()
                && StringUtils.isEqual(event.group.groupId, group.groupId)) {
            // Applies changes made on other screens only when the event is about this same group.
            group = UiUtils.mergeGroup(event.group, group);
        }
    }

}
