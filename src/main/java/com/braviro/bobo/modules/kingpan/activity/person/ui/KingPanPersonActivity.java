/*
 * Shows one user's personal page: a header with that user's data, follow and reminder controls,
 * and a tab pager of record fragments. The user id comes from the intent, and when it is empty the
 * signed-in user's id is used and a second tab and the tab panel appear. Header clicks go to a
 * QuizContract.WinUserPresenter, which answers through the WinUserView callbacks below. Those
 * callbacks update the header's PersonCenterHeaderViewModel, show toasts and post EventBus events.
 * Cached user data from KingPanCache fills the header before the presenter is asked for this user.
 */
package com.braviro.bobo.modules.kingpan.activity.person.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseBDFragmentActivity;
import com.braviro.bobo.modules.user.activity.login.LoginActivity;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.braviro.common.autoannotation.Layout;

import java.util.ArrayList;
import java.util.List;

import unnamed.CancelMatchEvent;
import unnamed.ChatReadEvent;
import unnamed.CoreDialog;
import unnamed.EventBus;
import unnamed.KingPanCache;
import unnamed.PersonCenterBinding;
import unnamed.Logger;
import unnamed.Navigator;
import unnamed.NullSafe;
import unnamed.PageItemList;
import unnamed.PersonCenterHeaderBinding;
import unnamed.PersonCenterHeaderViewModel;
import unnamed.QuizContract;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import unnamed.SwitchEvent;
import unnamed.TabPagerAdapter;
import unnamed.RxThreadUtils;
import unnamed.TipPopup;
import unnamed.ToastUtils;
import unnamed.ViewUtils;
import unnamed.WinUserPresenterImpl;

@Layout(R.layout.king_pan_person_center)
public class KingPanPersonActivity extends BaseBDFragmentActivity<PersonCenterBinding> implements QuizContract.WinUserView {

    private QuizContract.WinUserPresenter presenter;
    private PersonCenterHeaderBinding headerBinding;
    private String userId = "";
    /**
     * Cost of the data reset in win coins, compared with the session's balance in
     * onResetConfirmed.
     */
    private final int requiredCoins = 500;

    @Override
    public void setupToolbar() {
        StatusBarUtils.hideStatusBar(this);
    }

    @Override
    public void initAdapter() {
        topBarHandler.setTitle(R.string.title_kingpan_person);
        presenter = new WinUserPresenterImpl(this);
        headerBinding = getBinding().headerBinding;
        // The "KEY_USER_ID" extra decides whose page this is, and the same key carries the id to
        // the fragments.
        userId = getIntent().getStringExtra("KEY_USER_ID");
        if (StringUtils.isAnyEmpty(userId)) {
            userId = appComponent().userSession().getUserId();
            initTabs(true);
        } else {
            initTabs(false);
        }
    }

    /**
     * With isSelf true there are two tabs (records and the two-week list) and tabPanel is shown.
     * With false only the records tab exists and the panel is hidden. Each fragment gets the user
     * id in its own Bundle.
     */
    private void initTabs(boolean isSelf) {
        final PageItemList.Builder builder = new PageItemList.Builder(this);
        Logger.logDebug("call initTabsViewPager(): userId = [%s]", userId);
        builder.add("我的战绩", PersonRecordFragment.class, buildUserIdArgs("KEY_USER_ID", userId));
        if (isSelf) {
            getBinding().tabPanel.setVisibility(View.VISIBLE);
            builder.add("近2周查看", NearlyTwoWeeKRecordFragment.class, buildUserIdArgs("KEY_USER_ID", userId));
        } else {
            getBinding().tabPanel.setVisibility(View.GONE);
        }
        // 初始化tab样式
        getBinding().tabLayout.setCustomTabView(R.layout.tab_item_person, R.id.tab_text);
        // The adapter is built after all pages are added to the builder. The tab layout is bound
        // to the pager only after the pager has its adapter.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), builder.build(), getClass().getSimpleName());
        getBinding().viewPager.setAdapter(adapter);
        getBinding().tabLayout.setViewPager(getBinding().viewPager);
        adapter.notifyDataSetChanged();
    }

    /**
     * Puts the single string under the given key in a new Bundle.
     */
    private Bundle buildUserIdArgs(String key, String summary) {
        final Bundle bundle = new Bundle();
        bundle.putString(key, summary);
        return bundle;
    }

    private void onResetClick(View view) {
        new CoreDialog.CoreDialogBuilder(this).setMessage("支付500win币盘王数据重置?").setPositiveListener(this::onResetConfirmed).create().show();
    }

    /**
     * The balance check runs after the dialog is confirmed. With a balance of 499 the recharge
     * dialog appears. With 500 or more the presenter fetches the user, and onWinUserLoaded handles
     * the result.
     */
    private void onResetConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (requiredCoins > AppContext.component().userSession().getWinCoins()) {
            new CoreDialog.CoreDialogBuilder(this).setMessage("win币不足，请充值").setPositiveListener(this::onRechargeConfirmed).create().show();
        } else {
            presenter.fetchWinUser(userId);
        }
    }

    private void onRechargeConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Opens the page registered as "Win" so the user can top up coins.
        Navigator.openPage(this, "Win");
    }

    @Override
    public void loadData() {
        // scoreView starts the reset, bottomLayout the follow action and extraView the reminder
        // toggle.
        headerBinding.scoreView.setOnClickListener(this::onResetClick);
        headerBinding.bottomLayout.setOnClickListener(this::onFollowClick);
        headerBinding.extraView.setOnClickListener(this::onFollowRemindClick);
    }

    private void onFollowClick(View view) {
        if (!appComponent().userSession().isLoggedIn()) {
            new CoreDialog.CoreDialogBuilder(this).setMessage("请先登录再关注用户").setPositiveListener(this::onLoginPromptConfirmed).create().show();
        } else {
            // The enabled state of subtitleView picks the request. Enabled calls fetchRank for
            // this user. Disabled calls fetchRemindUsers with a one-element list holding the user
            // id.
            if (headerBinding.subtitleView.isEnabled()) {
                presenter.fetchRank(userId);
            } else {
                final List<String> followIdList = new ArrayList<>();
                followIdList.add(userId);
                presenter.fetchRemindUsers(followIdList);
            }
        }
    }

    private void onLoginPromptConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Before login starts with return key "Person_Record", this user's cached entry is removed
        // and the id is stored as pending in KingPanCache.
        KingPanCache.clearCachedUser(userId);
        KingPanCache.setPendingUserId(userId);
        Navigator.startActivityWithReturnKey(this, LoginActivity.class, "Person_Record");
    }

    private void onFollowRemindClick(View view) {
        if (!appComponent().userSession().isLoggedIn()) {
            new CoreDialog.CoreDialogBuilder(this).setMessage("请先登录再关联用户提醒").setPositiveListener(this::onRemindLoginConfirmed).create().show();
        } else {
            // extraView is disabled before the request, so further taps are ignored until
            // onRemindSuccess or onWinUserError enables it again. The request asks for the
            // opposite of the current reminder flag.
            if (headerBinding.extraView.isEnabled()) {
                headerBinding.extraView.setEnabled(false);
                presenter.setFollow(userId, !headerBinding.getViewModel().isRemind());
            }
        }
    }

    private void onRemindLoginConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        KingPanCache.clearCachedUser(userId);
        KingPanCache.setPendingUserId(userId);
        Navigator.startActivityWithReturnKey(this, LoginActivity.class, "Person_Record");
    }

    @Override
    public void releaseResources() {
        // Cached data, when present, is shown at once with the reminder flag off. The presenter is
        // then asked for this user either way.
        final PBWinUser pbWinUser = KingPanCache.getCachedUser(userId);
        if (pbWinUser != null) {
            showUserInfo(pbWinUser, false);
        }
        presenter.fetchLatestQuiz(userId);
    }

    private void showUserInfo(PBWinUser pbWinUser, boolean isRemind) {
        Logger.logDebug("call initInfo(): pbWinUser = [%s]", pbWinUser);
        // A null user leaves the current header untouched.
        if (pbWinUser != null) {
            headerBinding.setViewModel(new PersonCenterHeaderViewModel(pbWinUser, userId, isRemind));
        }
    }

    private void showTipDialog(String text, int color) {
        // The popup is anchored to the header's titleView with a 50 dp offset, and the color sets
        // its icon.
        final TipPopup tipDialog = new TipPopup.Builder(this)
                .setIcon(color)
                .setOffsetDp(50)
                .setText(text)
                .build();
        tipDialog.show();
        tipDialog.showAt(headerBinding.titleView);
    }

    @Override
    public void onWinUserLoaded(PBWinUser pbWinUser) {
        // A null user gets the reset-failure toast. Otherwise the new data replaces the header
        // with the reminder flag off, is stored in the session, and a CancelMatchEvent is posted.
        if (pbWinUser == null) {
            ToastUtils.showBottomToast("重置数据失败");
        } else {
            Logger.logDebug("resetKingPanDataToUser：%s", pbWinUser);
            getBinding().headerBinding.setViewModel(new PersonCenterHeaderViewModel(pbWinUser, userId, false));
            appComponent().userSession().storeUser(pbWinUser);
            ToastUtils.showBottomToast("数据重置成功");
            EventBus.post(new CancelMatchEvent());
        }
    }

    @Override
    public void onFollowFailure() {
        Logger.logDebug("call onDataResetFailed():");
        ToastUtils.showBottomToast("重置数据失败");
    }

    @Override
    public void onWinUserRemindLoaded(PBWinUser pbWinUser, boolean isRemind) {
        Logger.logDebug("call onLoadKingPanUserSuccess(): user = [%s], isRemind = [%s]", pbWinUser, isRemind);
        showUserInfo(pbWinUser, isRemind);
    }

    @Override
    public void onRemindFailure() {
        Logger.logDebug("call onLoadKingPanUserFailed():");
    }

    @Override
    public void onFollowSuccess() {
        Logger.logDebug("call onAttentionUserSuccess():");
        showTipDialog("+1", ViewUtils.getColor(R.color.kingpan_tip_follow));
        ToastUtils.showBottomToast("关注成功");
        headerBinding.getViewModel().setFollowed(true);
        // The new count is the user's pwFollowCount plus one, so 7 becomes 8.
        headerBinding.getViewModel().setFollowCount(NullSafe.toLong(headerBinding.getViewModel().user.pwFollowCount) + 1L);
        // ChatReadEvent (the followed-users lists reload on it) is posted from the IO thread, and
        // SwitchEvent from the current thread.
        RxThreadUtils.runOnIO(() -> EventBus.post(new ChatReadEvent()));
        EventBus.post(new SwitchEvent(userId, true));
    }

    @Override
    public void onRemindSuccess() {
        Logger.logDebug("call onFollowRemindSuccess():");
        ToastUtils.showBottomToast("设置用户提醒成功");
        // The reminder flag is flipped locally. If turning it on for a user not yet followed,
        // onFollowSuccess also runs, so the header shows the follow and the +1 count too.
        headerBinding.getViewModel().setRemind(!headerBinding.getViewModel().isRemind());
        headerBinding.extraView.setEnabled(true);
        if (headerBinding.getViewModel().isRemind() && !headerBinding.getViewModel().isFollowed()) onFollowSuccess();
    }

    @Override
    public void onWinUserError(String msg) {
        Logger.logDebug("call onFollowRemindFailed():");
        ToastUtils.showBottomToast(msg);
        // Re-enables extraView after a failed reminder request so the user can tap it again.
        headerBinding.extraView.setEnabled(true);
    }

    @Override
    public void onRankLoaded() {
        Logger.logDebug("call onAttentionUserFailed():");
        ToastUtils.showBottomToast("关注用户失败");
    }

    @Override
    public void onRankFailure() {
        Logger.logDebug("call onCancelAttentionUserSuccess():");
        showTipDialog("-1", ViewUtils.getColor(R.color.kingpan_tip_unfollow));
        ToastUtils.showBottomToast("取消关注成功");
        headerBinding.getViewModel().setFollowed(false);
        // The count is pwFollowCount minus one but never below zero: 5 gives 4, and 1 or 0 gives
        // 0.
        headerBinding.getViewModel().setFollowCount(NullSafe.toLong(headerBinding.getViewModel().user.pwFollowCount) - 1L > 0L ?
                NullSafe.toLong(headerBinding.getViewModel().user.pwFollowCount) - 1L : 0L);
        // Posts the same two events as onFollowSuccess, with false in the SwitchEvent.
        RxThreadUtils.runOnIO(() -> EventBus.post(new ChatReadEvent()));
        EventBus.post(new SwitchEvent(userId, false));
    }

    @Override
    public void onRankEmpty() {
        // Only shows the unfollow-failure toast and leaves the header unchanged.
        Logger.logDebug("call onCancelAttentionUserFailed():");
        ToastUtils.showBottomToast("取消关注用户失败");
    }
}
