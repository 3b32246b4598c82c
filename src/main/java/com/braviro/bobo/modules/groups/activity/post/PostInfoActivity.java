/*
 * Shows one group post with its header, reward list, paid section and promotion tag, and sends
 * user actions to a PostContract presenter whose callbacks update the screen. initAdapter reads
 * either the whole post or only its id from the launching intent and builds a RecyclerView whose
 * header is the inflated top binding and whose rows are gift transactions. loadData wires the
 * header listeners, and releaseResources asks the presenter to load the post by id. onPostLoaded
 * replaces the shared post and view model that the click handlers read, then rebinds the header,
 * reward list, gift fragment and paid section. Outcomes also go out as EventBus posts, and two
 * @Subscribe handlers feed rewards and id changes back into the presenter.
 */
package com.braviro.bobo.modules.groups.activity.post;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.galleryfinal.PhotoPreviewActivity;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.core.base.BaseBDFragmentActivity;
import com.braviro.bobo.modules.groupchat.activity.GiftFragment;
import com.braviro.bobo.modules.groups.activity.report.GroupReportActivity;
import com.braviro.bobo.protocol.gift.PBGiftType;
import com.braviro.bobo.protocol.group.PBGroupMemberRole;
import com.braviro.bobo.protocol.group.PBUserGroupRelation;
import com.braviro.bobo.protocol.message.TVError;
import com.braviro.bobo.protocol.order.PBGiftTransaction;
import com.braviro.bobo.protocol.post.PBPost;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.braviro.common.autoannotation.Layout;
import com.qiniu.R;

import java.util.ArrayList;
import java.util.List;

import com.mob.MobSDK;
import unnamed.ItemAdapter;
import unnamed.ItemDelegate;
import unnamed.ItemViewHolder;
import unnamed.LoadingDialogHelper;
import unnamed.CenteredImageSpan;
import unnamed.ChoiceDialogs;
import unnamed.CollectionUtils;
import unnamed.CoreDialog;
import unnamed.DateUtil;
import unnamed.DeviceUtils;
import unnamed.EventBus;
import unnamed.FormatUtils;
import unnamed.GiftTransactionViewModel;
import unnamed.GroupPostInfoBinding;
import unnamed.GroupPostInfoRewardItemBinding;
import unnamed.GroupPostInfoTopBinding;
import unnamed.GroupPostPaidInfoItemBinding;
import unnamed.HeaderRecyclerAdapter;
import unnamed.IdEvent;
import unnamed.FloatingTextPopup;
import unnamed.GroupPostChangedEvent;
import unnamed.Logger;
import unnamed.NamePair;
import unnamed.Navigator;
import unnamed.NullSafe;
import unnamed.PlayerSettings;
import unnamed.PostContract;
import unnamed.PostInfoPaidLayoutBinding;
import unnamed.PostItemViewModel;
import unnamed.PostPraiseEvent;
import unnamed.PostPresenterImpl;
import unnamed.PostRewardEvent;
import unnamed.PostTitleModel;
import unnamed.PromotionDialog;
import unnamed.PromotionDurationModel;
import unnamed.ReconnectEvent;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.RxThreadUtils;
import unnamed.ToastUtils;
import unnamed.UiUtils;
import unnamed.UrlHolder;
import unnamed.ViewUtils;
import rx.Observable;
import unnamed.PhotoInfo;

@Layout(R.layout.group_post_info)
public class PostInfoActivity extends BaseBDFragmentActivity<GroupPostInfoBinding> implements PostContract.PostView {
    /**
     * Created in initAdapter. Every server call in this class goes through it, and its results
     * come back through the PostView callbacks below.
     */
    private PostContract.PostPresenter presenter;
    /**
     * Taken from the intent's post, or from the id extra when no post was passed. releaseResources
     * requires it to be non-empty, and onPostUpdateEvent replaces it.
     */
    private String postId;
    /**
     * Stays null until a post is known, so the photo, profile and topic handlers check it before
     * use.
     */
    private PostItemViewModel postModel;
    /**
     * Overwritten from a loaded post only when that post's value is nonzero, so an earlier value
     * survives a reload that sends zero. It becomes the duration limit of the dialog shown for an
     * already promoted post.
     */
    private long promotionEndDate = 0;
    private GroupPostInfoTopBinding topBinding;
    private ItemAdapter<GiftTransactionViewModel, GroupPostInfoRewardItemBinding> giftAdapter;
    private HeaderRecyclerAdapter adapter;
    /**
     * Package-private so PaidPhotoDelegate can read its items. It is null until showPaidImages
     * finds tags.
     */
    ItemAdapter<NamePair, GroupPostPaidInfoItemBinding> photoAdapter;
    /**
     * Hours chosen in the promotion dialog. onActionSuccess reuses it to compute the new end date.
     */
    private int promotionIndex = 0;
    /**
     * Raw post used by the menus, permission checks and events. It is replaced on load and rebuilt
     * when the top flag changes.
     */
    private PBPost post;

    // Lets the paid photo item delegate open the preview.
    static void openPhotoPreview(PostInfoActivity activity, int position, List<PhotoInfo> photoInfoList) {
        activity.showPhotoPreview(position, photoInfoList);
    }

    @Override public void setupToolbar() {
        DeviceUtils.setTranslucentStatusBar(this);
    }

    @Override public void initAdapter() {
        topBarHandler.setTitle(R.string.bb_post);
        topBarHandler.setRightIcon(R.drawable.img_share);
        presenter = new PostPresenterImpl(this);
        // When the full post is passed, the view model is built at once, so header clicks work
        // before the server reply arrives.
        post = (PBPost) getIntent().getSerializableExtra("POST_INFO_PARAM_POST");
        if (post != null) {
            postId = NullSafe.nullToEmpty(post.postId);
            postModel = new PostItemViewModel(post);
        } else {
            postId = getIntent().getStringExtra("POST_INFO_PARAM_POST_ID");
        }
        giftAdapter = createGiftAdapter();
        // Inflated with no parent and without attaching, because HeaderRecyclerAdapter places the
        // view itself as the list header.
        topBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.group_post_info_top, null, false);
        adapter = new HeaderRecyclerAdapter(giftAdapter);
        adapter.addHeaderView(topBinding.getRoot());
        getBinding().recyclerView.setLayoutManager(ViewUtils.createVerticalLayoutManager(this));
        getBinding().recyclerView.setAdapter(adapter);
    }
    private ItemAdapter<GiftTransactionViewModel, GroupPostInfoRewardItemBinding> createGiftAdapter() {
        return new ItemAdapter<>(this, new ItemDelegate<GiftTransactionViewModel, GroupPostInfoRewardItemBinding>() {
            @Override public int getLayoutId() {
                return R.layout.group_post_info_reward_item;
            }
        });
    }
    @Override public void onClickTopBarRight(View v) {
        super.onClickTopBarRight(v);
        // Owner status needs both the relation at or above the owner relation value and the owner
        // role. Null fields count as 0 through NullSafe.toInt and fail the test.
        boolean isCurrentGroupOwner = post != null
                                      && post.group != null
                                      && NullSafe.toInt(post.group.userRelation) >= PBUserGroupRelation.OWNER_RELATION.getValue()
                                      && NullSafe.toInt(post.group.userMemberRole) == PBGroupMemberRole.GROUP_MEMBER_ROLE_OWNER.getValue();

        boolean isCurrentPlayerPost = post != null && post.user != null
                                      && StringUtils.isEqual(post.user.userId, appComponent().userSession().getUserId());
        // Users who are neither group owner nor author get the short menu. In the else branch post
        // is non-null, since either flag required it.
        if (!isCurrentGroupOwner && !isCurrentPlayerPost) {
            ChoiceDialogs.showMoreMenu(this, this::handleMoreMenu);
        } else {
            // Promotion is offered only when offDate is not positive (null counts as 0) and the
            // paid gift type equals the default type.
            boolean isShowPromotion = NullSafe.toLong(post.offDate) <= 0
                                      && (post.paidGiftType.intValue() == PBGiftType.DEFAULT_TYPE.intValue());
            ChoiceDialogs.showPostMenu(this, post.isTop, isShowPromotion, isCurrentGroupOwner, isCurrentPlayerPost, this::handleTopBarSelection);
        }
    }

    private void handleTopBarSelection(Integer selection) {
        // Selections are string resource ids returned by the menu dialog. An id with no case does
        // nothing.
        switch (selection) {
            case R.string.bb_top:
                presenter.setTop(postId);
                break;
            case R.string.bb_cancel_top:
                presenter.cancelTop(postId);
                break;
            case R.string.bb_edit:
                // The editor receives both the post and its group.
                Intent intent = new Intent(this, PostSendActivity.class);
                intent.putExtra("PARAM_POST", post);
                intent.putExtra("param_pbgroup_item", post.group);
                Navigator.launch(this, intent);
                break;
            case R.string.bb_delete:
                // Deletion waits for the positive button. The negative button only closes the
                // dialog.
                new CoreDialog.CoreDialogBuilder(this)
                        .setMessage("确定删除这一条动态吗？")
                        .setCancelable(true)
                        .setPositiveListener(this::onDeleteConfirm)
                        .setNegativeListener(PostInfoActivity::onDialogCancel)
                        .create()
                        .show();
                break;
            case R.string.bb_post_club_index:
                Navigator.openGroupIndex(this, post.group);
                break;
        }
    }

    private void onDeleteConfirm(DialogInterface dialog, int which) {
        // On success the presenter calls onPostDeleted, which closes this screen.
        presenter.deletePost(postId);
        dialog.dismiss();
    }

    private static void onDialogCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void handleMoreMenu(Integer selection) {
        switch (selection) {
            case R.string.bb_post_club_index:
               Navigator.openGroupIndex(this, post.group);
                break;
            case R.string.bb_report:
                openReportPage();
                break;
            default:
                break;
        }
    }

    /**
     * Only listeners are set here. The load itself starts in releaseResources.
     */
    @Override @SuppressLint("ClickableViewAccessibility") public void loadData() {
        topBinding.relationText.setOnClickListener(this::onGroupClick);
        topBinding.statusText.setOnClickListener(this::onPraiseClick);
        topBinding.extraText.setOnClickListener(this::onRewardClick);
        topBinding.rootLayout.setOnTouchListener(this::onBottomBarTouch);
        topBinding.firstImage.setOnClickListener(this::onFirstPhotoClick);
        topBinding.secondImage.setOnClickListener(this::onSecondPhotoClick);
        topBinding.thirdImage.setOnClickListener(this::onThirdPhotoClick);
        topBinding.avatarImage.setOnClickListener(this::onUserProfileClick);
        topBinding.infoText.setOnClickListener(this::onFeedClick);
        topBinding.actionButton.setOnClickListener(this::onTopicClick);
    }

    private void onGroupClick(View v) {
        // When requireLogin reports true the click is dropped. The same guard opens the praise,
        // reward and paid handlers.
        if (UiUtils.requireLogin("Mine")) {
            return;
        }
        if (post.group != null) {
            // The loading dialog goes up before the join request. Relation and access type are
            // sent as ints, with null as 0.
            LoadingDialogHelper.showLoading(this);
            presenter.joinGroup(
                NullSafe.nullToEmpty(post.group.groupId),
                appComponent().userSession().getUserId(),
                NullSafe.toInt(post.group.userRelation),
                NullSafe.toInt(post.group.accessType));
        }
    }

    private void onPraiseClick(View v) {
        if (UiUtils.requireLogin("Mine")) {
            return;
        }
        // The reply arrives at onPostRefreshed, which shows the +1 popup.
        presenter.refreshPost(postId);
    }

    private void onRewardClick(View v) {
        if (UiUtils.requireLogin("Mine")) {
            return;
        }
        if (post.group != null) {
            // The author gets a toast instead of the gift bar. Nothing happens at all when the
            // post has no group.
            if (post.user != null && StringUtils.isEqual(NullSafe.nullToEmpty(post.user.userId), appComponent().userSession().getUserId())) {
                ToastUtils.showBottomToast("自己不能给自己打赏");
            } else {
                setBottomBarVisible(View.VISIBLE);
            }
        }
    }

    private boolean onBottomBarTouch(View v, MotionEvent event) {
        // Any press on the header hides the gift bar. The method returns false so child views
        // still receive the touch, and performClick is called for the accessibility lint that the
        // annotation suppresses.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setBottomBarVisible(View.GONE);
        }
        v.performClick();
        return false;
    }

    private void onFirstPhotoClick(View view) {
        if (postModel != null) {
            // Indices 0, 1 and 2 map the three header thumbnails to their places in the image
            // list, which is where the preview starts.
            showPhotoPreview(0, postModel.getImages());
        }
    }

    private void onSecondPhotoClick(View view) {
        if (postModel != null) {
            showPhotoPreview(1, postModel.getImages());
        }
    }

    private void onThirdPhotoClick(View view) {
        if (postModel != null) {
            showPhotoPreview(2, postModel.getImages());
        }
    }

    private void onUserProfileClick(View view) {
        if (postModel != null) {
            Navigator.openGroupIndex(this, postModel.getGroup());
        }
    }

    private void onFeedClick(View view) {
        if (postModel != null) {
            Navigator.openGroupIndex(this, postModel.getGroup());
        }
    }

    private void onTopicClick(View view) {
        if (postModel != null) {
            Navigator.openGroup(this, postModel.getGroup());
        }
    }

    private void setBottomBarVisible(int visible) {
        // Animates only on a real change. A second touch while the bar is already GONE does not
        // replay the down animation.
        if (visible != getBinding().frameLayout.getVisibility()) {
            Animation anim = visible == View.VISIBLE ?
                    AnimationUtils.loadAnimation(this, R.anim.ppw_up) :
                    AnimationUtils.loadAnimation(this, R.anim.ppw_down);
            getBinding().frameLayout.startAnimation(anim);
            getBinding().frameLayout.setVisibility(visible);
        }
    }

    @Override public void releaseResources() {
        // A missing id shows a toast and closes the screen, so no request is made with an empty
        // id.
        if (StringUtils.isEmpty(postId)) {
            ToastUtils.showBottomToast("参数错误，请重试");
            finish();
            return;
        }
        presenter.loadPost(postId);
    }

    @Override public void onPostLoaded(PBPost pbPost) {
        Logger.logDebug("call onGetSuccess(): pbPost = [%s]", pbPost);
        // A null reply leaves the current screen as it is and only shows a toast.
        if (pbPost == null) {
            ToastUtils.showBottomToast("获取数据失败，请重试");
            return;
        }
        post = pbPost;
        postModel = new PostItemViewModel(pbPost);
        // Re-enables the header buttons that onError disabled.
        setButtonsEnabled(true);

        topBinding.setPostInfo(postModel);
        if (NullSafe.toLong(pbPost.promotionEndDate) != 0) {
            promotionEndDate = NullSafe.toLong(pbPost.promotionEndDate);
        }
        showPromotionSpan(NullSafe.toBoolean(pbPost.isPromotion));

        // A null or empty transaction list ends up hiding the reward section.
        loadGiftTransactions(pbPost.transactions);
        // Adds the gift fragment into frameLayout, the bar that setBottomBarVisible shows and
        // hides.
        showRewardGiftFragment();
        bindPaidContent(pbPost);
    }

    @Override public void onError(int code, String msg) {
        // Any error disables the header buttons. Only the already-deleted code also closes the
        // screen, with no exit animation.
        setButtonsEnabled(false);
        if (code == TVError.POST_ALREADY_DELETED.getValue()) {
            overridePendingTransition(0, 0);
            finish();
        }
    }

    private void setButtonsEnabled(boolean enabled) {
        topBinding.firstImage.setEnabled(enabled);
        topBinding.secondImage.setEnabled(enabled);
        topBinding.thirdImage.setEnabled(enabled);
        topBinding.actionButton.setEnabled(enabled);
        topBinding.relationText.setEnabled(enabled);
        topBinding.relationText.setEnabled(enabled);
        topBinding.avatarImage.setEnabled(enabled);
    }

    private void showPromotionSpan(boolean isTop) {
        // The tag appears only for a member with at least the guest role, on a post with a known
        // user and a non-positive offDate, when the viewer is the author or an assistant of the
        // group.
        if (appComponent().groupCache().hasMemberRoleAtLeast(post.group, PBGroupMemberRole.GROUP_MEMBER_ROLE_GUEST.getValue())
                && post.user != null
                && NullSafe.toLong(post.offDate) <= 0
                && (StringUtils.isEqual(NullSafe.nullToEmpty(post.user.userId), AppContext.component().userSession().getUserId())
                || AppContext.component().groupCache().isCurrentUserAssistant(post.group))) {
            Drawable icon = isTop ? getResources().getDrawable(R.drawable.ic_post_top)
                                  : getResources().getDrawable(R.drawable.ic_post_normal);
            // The title gets two spaces and a fixed label appended. Both spans cover just the
            // label: for the title "Hi" the prefix has length 4, so the spans run from 4 to 6.
            String prefix = post.postTitle + "  ";
            SpannableString span = new SpannableString(prefix + "推广");
            // The icon is drawn 10 px narrower than its natural width and dp_16 tall.
            icon.setBounds(0, 0, icon.getIntrinsicWidth() - 10, (int) getResources().getDimension(R.dimen.dp_16));
            span.setSpan(
                    new CenteredImageSpan(icon),
                    prefix.length(),
                    prefix.length() + "推广".length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(
                    new ClickableSpan() {
                        @Override public void onClick(View widget) {
                            showPromotionDialog(isTop);
                        }
                    },
                    prefix.length(),
                    prefix.length() + "推广".length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpan.
            topBinding.descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
            postModel.setTitleText(span);
        }
    }

    private void showPromotionDialog(boolean isTop) {
        // Mode 1 is for an already promoted post. It sets only the end-date limit and no button
        // listener, so nothing is submitted from it.
        PromotionDialog.Builder builder = new PromotionDialog.Builder(this, isTop ? 1 : 0);
        if (isTop) {
            builder.setDurationLimit(promotionEndDate);
        } else {
            builder.setOnButtonClickListener(this::onPromotionDialogResult);
        }
        builder.build().show();
    }

    private void onPromotionDialogResult(
            PromotionDialog dialog, int which, PromotionDurationModel durationModel) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // Empty hours text gives 0. For "24", submitAction receives the post id and 24. The
            // dialog closes on any button.
            promotionIndex = StringUtils.isEmpty(durationModel.getHoursText()) ? 0 : Integer.valueOf(durationModel.getHoursText());
            presenter.submitAction(post.postId, promotionIndex);
        }
        dialog.dismiss();
    }

    private void bindPaidContent(PBPost pbPost) {
        // The footer becomes an unlock button when the gift type is the default or the viewer
        // lacks view priority. Otherwise the paid content is shown right away.
        if (pbPost.paidGiftType.intValue() == PBGiftType.DEFAULT_TYPE.intValue() || !pbPost.hasViewPaidPriority) {
            topBinding.footerText.setOnClickListener(v -> onPaidClick(pbPost, v));
        } else {
            showPaidImages(pbPost.paidText, pbPost.paidImages);
        }
    }

    private void onPaidClick(PBPost pbPost, View v) {
        if (UiUtils.requireLogin("simple_back")) {
            return;
        }
        showPaidGiftDialog(pbPost);
    }

    private void showPaidGiftDialog(PBPost pbPost) {
        TextView textView = new TextView(this);
        PBGiftType type = AppContext.component().configManager().findGiftType(pbPost.paidGiftType);
        // The gift name is followed by its coin price in parentheses. This string is what gets
        // colored inside the localized unlock text.
        String content = type.name + "(" +  type.winCoins + "win币)";
        String text = ViewUtils.getString(R.string.unlock_paid_text, content);

        // Both indices come from the same search, so the red span runs from the first match to
        // that match plus the content length. A match at 12 with length 8 colors 12 to 20.
        int start = text.indexOf(content);
        int end = text.indexOf(content);

        CharSequence charSequence = FormatUtils.colorSpan(text, Color.RED, start, end + content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(charSequence);

        CoreDialog.CoreDialogBuilder builder = new CoreDialog.CoreDialogBuilder(this);
        // Only the positive button is wired. It requests the unlock, and a successful unlock comes
        // back in onPostUnlocked.
        builder.setContentView(textView).setPositiveListener(this::onFavoriteConfirm).create().show();
    }

    private void onFavoriteConfirm(DialogInterface dialog, int which) {
        presenter.unlockPost(postId);
        dialog.dismiss();
    }

    private void showPaidImages(String title, List<String> urlList) {
        // Clears the old paid view first, so calling this again after load and then unlock does
        // not stack layouts.
        topBinding.badgeLayout.removeAllViews();
        PostInfoPaidLayoutBinding paidLayoutBinding = DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.post_info_paid_layout, null, false);
        PostTitleModel model = new PostTitleModel(title, urlList);
        paidLayoutBinding.setViewModel(model);
        topBinding.badgeLayout.addView(
                paidLayoutBinding.getRoot(),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // The thumbnail strip is built only when there are tags. The adapter is recreated on each
        // call, and PaidPhotoDelegate reads its items.
        if (!CollectionUtils.isEmpty(model.getTags())) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            paidLayoutBinding.recyclerView.setLayoutManager(layoutManager);
            photoAdapter = createPhotoAdapter();
            paidLayoutBinding.recyclerView.setAdapter(photoAdapter);
            photoAdapter.setItems(model.getTags());
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override public void onJoinSuccess() {
        // Hides the join text once the presenter reports a successful join.
        topBinding.relationText.setVisibility(View.GONE);
    }

    @Override public void onPostRefreshed(PBPost pbPost) {
        Logger.logDebug("call onPraiseSuccess(): pbPost = [%s]", pbPost);
        FloatingTextPopup floatingText = new FloatingTextPopup(this);
        // Shows a blue "+1" at size 12, floating over the praise button.
        floatingText.setText("+1", ViewUtils.getColor(R.color.blue), 12);
        floatingText.show(topBinding.statusText);
        // Uses the server's count, not the old value plus one.
        postModel.setUpCount(NullSafe.toInt(pbPost.upCount));
        EventBus.post(new PostPraiseEvent(pbPost));
        // Nothing in this class re-enables the praise button, so only one praise can be sent per
        // screen visit.
        topBinding.statusText.setEnabled(false);
    }

    @Override public void onRewardSent(PBGiftTransaction giftTransaction) {
        ToastUtils.showBottomToast("打赏成功");
        FloatingTextPopup floatingText = new FloatingTextPopup(this);
        floatingText.setText(String.valueOf(NullSafe.toLong(giftTransaction.coinAmount)), ViewUtils.getColor(R.color.blue), 12);
        floatingText.show(topBinding.extraText);
        // Shows the reward section in case it was hidden because the list was empty.
        if (topBinding.contentLayout.getVisibility() == View.GONE) {
            topBinding.contentLayout.setVisibility(View.VISIBLE);
        }
        // Adds the coin amount to the displayed total. A total of 100 plus a 20-coin gift gives
        // 120.
        postModel.setRewardAmount(NullSafe.toInt(Integer.valueOf(postModel.getRewardAmount())) + (int) NullSafe.toLong(giftTransaction.coinAmount));
        giftAdapter.addItem(new GiftTransactionViewModel(giftTransaction));
        // Notifies the header adapter, so the new row's position is worked out with the header
        // counted.
        adapter.notifyDataSetChanged();
        PlayerSettings settings = new PlayerSettings();
        // The coin amount travels in the retryCount field of the published settings.
        settings.setRetryCount((int) NullSafe.toLong(giftTransaction.coinAmount));
        publishRefreshEvent(settings);
        // Runs after 200 ms and is tied to the activity lifecycle.
        RxThreadUtils.postDelay(() -> updateWinCoins(giftTransaction), 200, bindLifecycle());
    }

    private static void updateWinCoins(PBGiftTransaction giftTransaction) {
        // Subtracts the gift from the stored balance and clamps at zero. A balance of 50 minus 80
        // stores 0.
        long winCoins = appComponent().userSession().getCurrentUserProto().winCoins - giftTransaction.coinAmount;
        PBWinUser prevUser = appComponent().userSession().getCurrentUserProto();
        PBWinUser newUser = new PBWinUser.Builder(prevUser).winCoins(winCoins <= 0 ? 0 : winCoins).build();
        appComponent().userSession().storeUser(newUser);
        // Stores the rebuilt user, then posts a ReconnectEvent.
        EventBus.post(new ReconnectEvent());
    }

    private void publishRefreshEvent(PlayerSettings settings) {
        // Fills the url field with the post id and the room id with the group id before posting.
        // This needs post.group to be non-null.
        settings.setUrl(postId);
        settings.setRoomId(post.group.groupId);
        EventBus.post(settings);
    }

    @Override public void onTopChanged(PBPost pbPost, boolean isTopPost) {
        Logger.logDebug("call onActionTopSuccess(): post = [%s], isTop = [%s]", pbPost, isTopPost);
        ToastUtils.showBottomToast(isTopPost ? "置顶成功" : "取消置顶成功");
        // Rebuilds the local post with the new flag, so the next menu offers the opposite top
        // action.
        post = new PBPost.Builder(post).isTop(isTopPost).build();
        EventBus.post(new GroupPostChangedEvent(post.group.groupId, true));
    }

    @Override public void onPostDeleted() {
        Logger.logDebug("call onDeleteSuccess():");
        ToastUtils.showBottomToast("删除成功");
        // The change event is posted before finish, with the group id and true.
        EventBus.post(new GroupPostChangedEvent(post.group.groupId, true));
        finish();
    }

    @Override public void onPostUnlocked(PBPost pbPost) {
        showPaidImages(pbPost.paidText, pbPost.paidImages);
        // Marks the model as viewable and publishes settings with autoRetry set.
        postModel.setHasViewPriority(true);
        PlayerSettings settings = new PlayerSettings();
        settings.setAutoRetry(true);
        publishRefreshEvent(settings);
    }

    @Override public void onActionSuccess() {
        // Redraws the tag in top mode, so a tap now opens the limited-duration dialog.
        showPromotionSpan(true);
        // The end date becomes server time plus the chosen hours. With 24 chosen, it is the server
        // time 24 hours ahead.
        promotionEndDate = DateUtil.getServerTimeAfterHours(promotionIndex);
        UrlHolder holder = new UrlHolder();
        holder.setUrl(postId);
        EventBus.post(holder);
    }

    @Override public void onBalanceNotEnough() {
        // The positive button closes the dialog and opens the "Win" page.
        new CoreDialog
                .CoreDialogBuilder(getActivity())
                .setMessage("你的账户win币余额不足，请先充值")
                .setPositiveListener(this::onRechargeConfirm)
                .create()
                .show();
    }
    private void onRechargeConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        Navigator.openPage(getActivity(), "Win");
    }

    private void showRewardGiftFragment() {
        Bundle args = new Bundle();
        // Passes the post author and a reward flag to the fragment. This runs again on every
        // successful load.
        args.putSerializable("KEY_USER_NAME", post.user);
        args.putBoolean("PARAM_POST_REWARD", true);
        addFragment(R.id.frameLayout, GiftFragment.class, args);
    }

    private void loadGiftTransactions(List<PBGiftTransaction> transactionList) {
        // Turns the list into single items, maps each to a view model, switches from io to the
        // main thread, and collects them back into one list. Errors are only logged.
        Observable
                .<List<PBGiftTransaction>>just(transactionList)
                .flatMap(PostInfoActivity::toRxList)
                .map(GiftTransactionViewModel::new)
                .compose(RxThreadUtils.ioToMainThread())
                .compose(bindLifecycle())
                .toList()
                .subscribe(this::updateGiftList, PostInfoActivity::logError);
    }

    private static Observable<PBGiftTransaction> toRxList(List<PBGiftTransaction> transactionList) {
        // Null or empty input becomes an empty stream, so toList still emits an empty list.
        return transactionList == null || CollectionUtils.isEmpty(transactionList)
               ? Observable.from(new ArrayList<PBGiftTransaction>())
               : Observable.from(transactionList);
    }

    private void updateGiftList(List<GiftTransactionViewModel> transactionList) {
        // When the list is empty the section is hidden, but the adapter keeps whatever items it
        // had before.
        if (transactionList.size() > 0) {
            topBinding.contentLayout.setVisibility(View.VISIBLE);
            giftAdapter.setItems(transactionList);
            giftAdapter.notifyDataSetChanged();
        } else {
            topBinding.contentLayout.setVisibility(View.GONE);
        }
    }


    private static void logError(Throwable throwable) {
        Logger.logError(throwable, "execution occurs error:" + throwable);
    }

    private void openReportPage() {
        // Logged-out users get a toast and no report page. The report receives the post's group.
        if (!appComponent().userSession().isLoggedIn()) {
            ToastUtils.showBottomToast("请先登录");
            return;
        }
        Intent intent = new Intent();
        intent.setClass(MobSDK.getContext(), GroupReportActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_GROUP_REPORT", post.group);
        intent.putExtras(bundle);
        Navigator.launch(this, intent);
    }

    private void showPhotoPreview(int position, List<PhotoInfo> photoInfoList) {
        Intent intent = new Intent(MobSDK.getContext(), PhotoPreviewActivity.class);
        // The list is wrapped in an ArrayList so it can go into the intent as a serializable
        // extra. The position selects the first photo shown.
        intent.putExtra("photo_list", new ArrayList<>(photoInfoList));
        intent.putExtra("param_photo_position", position);
        Navigator.launch(this, intent);
    }

    @Subscribe public void onPostRewardEvent(PostRewardEvent event) {
        Logger.logDebug("call onPostRewardEvent(): event = [%s]", event);
        // Sends the event's gift type with the group and post ids. Success comes back in
        // onRewardSent.
        presenter.rewardPost(post.group.groupId, postId, event.giftEntity.giftType.type);
    }

    @Subscribe public void onPostUpdateEvent(IdEvent event) {
        // Any IdEvent switches this screen to that id and reloads it. onPostLoaded then rebuilds
        // the whole view.
        postId = event.id;
        presenter.loadPost(event.id);
    }

    private ItemAdapter<NamePair, GroupPostPaidInfoItemBinding> createPhotoAdapter() {
        return new ItemAdapter<>(this, new PaidPhotoDelegate(this));
    }

    /**
     * Rows of the horizontal paid-photo strip. Tapping a row's icon previews every tag in
     * photoAdapter, starting at the tapped row: tapping the second of three tags opens three
     * photos at position 1.
     */
    public static class PaidPhotoDelegate extends ItemDelegate<NamePair, GroupPostPaidInfoItemBinding> {
        final PostInfoActivity activity;

        PaidPhotoDelegate(PostInfoActivity activity) {
            this.activity = activity;
        }

        @Override public int getLayoutId() {
            return R.layout.group_post_paid_info_item;
        }

        private void loadPhotosForItem(ItemViewHolder<NamePair> item, View v) {
            // No scheduler is applied, so the list is built on the thread that handled the click.
            Observable
                    .from(activity.photoAdapter.getItems())
                    .map(PaidPhotoDelegate::fetchPhotoUrl)
                    .toList()
                    .subscribe(photos -> onPhotosLoaded(item, photos));
        }

        @Override public void bindClicks(ItemViewHolder<NamePair> item,
                                            GroupPostPaidInfoItemBinding holder) {
            holder.iconImage.setOnClickListener(v -> loadPhotosForItem(item, v));
        }

        private static PhotoInfo fetchPhotoUrl(NamePair e) {
            // Builds a PhotoInfo through the group cache from the item's target name.
            return BaseBDFragmentActivity.appComponent().groupCache().buildItem(e.getTargetName());
        }

        private void onPhotosLoaded(ItemViewHolder<NamePair> item, List<PhotoInfo> photos) {
            PostInfoActivity.openPhotoPreview(activity, item.getHolderPosition(), photos);
        }
    }
}
