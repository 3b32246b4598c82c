/*
 * Lets the user choose which concede-points handicap lines of football matches to filter by. The
 * chosen values are held in selectedHandicaps, and the match total of unchosen lines in
 * selectedMatchCount. Lines come from the fragment arguments or, failing that, from a
 * getCurrentMatch request for the PW_RANGQIU quiz type. They are wrapped as HandicapItems whose
 * selected flags follow the saved set. Item taps arrive through forwardItemClick, and taps,
 * select-all and clear each update flags, set and count together. onEnter must run before onExit
 * and onRelease, which use its views and adapter; accept returns the set to the calling Activity.
 */
package com.braviro.bobo.modules.live.activity.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.TextView;

import com.braviro.bobo.core.base.BaseFragment;
import com.braviro.bobo.protocol.match.PBGetCurrentMatchRsp;
import com.braviro.bobo.protocol.match.PBHandicap;
import com.braviro.bobo.protocol.match.PBMatchType;
import com.braviro.bobo.protocol.match.PBSportType;
import com.braviro.bobo.protocol.quiz.PBPwQuizType;
import com.braviro.commons.ui.widget.LoadingView;
import com.qiniu.R;
import com.squareup.wire.Message;

import java.util.HashSet;
import java.util.List;

import unnamed.ActivityCallback;
import unnamed.CollectionUtils;
import unnamed.NullSafe;
import unnamed.ConcedePointsClickListener;
import unnamed.ConcedePointsErrorAction;
import unnamed.ConcedePointsHandicapFunc;
import unnamed.ConcedePointsIndexListener;
import unnamed.ConcedePointsListAction;
import unnamed.HandicapAdapter;
import unnamed.HandicapItem;
import unnamed.RxThreadUtils;
import unnamed.Logger;
import rx.Observable;
import unnamed.ResponseCallback;
import unnamed.ToastUtils;

/**
 * 全部赛程 全部赛事
 * 让球项目筛选
 */
public class ConcedePointsFilterFragment extends BaseFragment implements View.OnClickListener, ActivityCallback {

    /**
     * 全部盘口
     */
    private List<PBHandicap> allHandicaps;

    /**
     * 已经选择的盘口
     */
    private HashSet<Float> selectedHandicaps;

    private RecyclerView recyclerView;
    private LoadingView loadingView;
    private TextView countText;
    private TextView selectAllButton;
    private TextView clearButton;

    /**
     * Holds the HandicapItems built from the loaded lines; it is created in onEnter with the
     * concedePoint type.
     */
    private HandicapAdapter adapter;
    /**
     * 总比赛数,默认0
     */
    private int totalMatchCount = 0;
    /**
     * 未选中盘口的比赛数,默认0
     */
    private int selectedMatchCount = 0;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_concede_points_filter;
    }

    /**
     * Finds the views and attaches a two-column grid with the concedePoint adapter; click handling
     * is attached only in onExit.
     */
    @Override
    public void onEnter() {
        recyclerView = (RecyclerView) findView(R.id.recycler_view);
        loadingView = (LoadingView) findView(R.id.loading_view);
        loadingView.setExtraView(recyclerView);

        countText = (TextView) findView(R.id.mFilterCountText);
        selectAllButton = (TextView) findView(R.id.mFilterSelectAllButton);
        clearButton = (TextView) findView(R.id.mFilterClearButton);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter = new HandicapAdapter(getContext(), HandicapAdapter.HandicapType.concedePoint));

        // 防止刷新时闪烁
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Attaches button, retry and item-tap listeners built from this fragment; onEnter must already
     * have created the views and adapter.
     */
    @Override
    public void onExit() {
        selectAllButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        loadingView.setOnRetryClickListener(ConcedePointsClickListener.create(this));

        adapter.setOnHandicapSelectedListener(ConcedePointsIndexListener.create(this));
    }

    /**
     * Reached through retryClickFor; an empty selection makes the reload a first request, so every
     * line returned is preselected.
     */
    @SuppressWarnings("unused")
    private void onRetryClick(View v) {
        loadingView.showLoading();
        loadMatchData(CollectionUtils.isEmpty(selectedHandicaps));
    }

    /**
     * Reached through forwardItemClick; toggles one item and keeps the set and the
     * unselected-match count in step with its flag.
     */
    @SuppressWarnings("unused")
    private void onItemClicked(int position) {
        // Out-of-range positions are dropped before getItem is called.
        if (position < 0
                || position >= CollectionUtils.size(adapter.getItems())) {
            return;
        }

        HandicapItem item = adapter.getItem(position);
        int matchCount = NullSafe.toInt(item.getHandicap().matchCount);

        // 执行选中变换
        if (item.isSelected()) {
            // The old flag decides the count change: a selected line with 7 matches and an
            // unselected total of 2 becomes unselected, and the total becomes 9.
            selectedHandicaps.remove(item.getHandicap().handicap);
            selectedMatchCount += matchCount;
        } else {
            selectedHandicaps.add(item.getHandicap().handicap);
            selectedMatchCount -= matchCount;
        }
        updateTotal(selectedMatchCount);

        // The flag flips only after the set and count change, then just this cell is redrawn.
        item.setSelected(!item.isSelected());
        adapter.notifyItemChanged(position);
    }

    /**
     * Dispatches the select-all and clear buttons by id; other ids do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mFilterSelectAllButton:
                showLoading();
                break;
            case R.id.mFilterClearButton:
                clearAll();
                break;
        }
    }

    /**
     * Refuses an empty selection with a toast; otherwise it returns the set under
     * KEY_SELECTED_CONCEDE_POINTS with result code 102, distinct from the 103 used by the
     * big/small filter, and finishes the Activity.
     */
    @Override
    public void accept(Activity activity) {
        Logger.logDebug("call onClickConfirm(): mSelectedHandicaps = [%s]", selectedHandicaps);
        if(selectedHandicaps == null || selectedHandicaps.isEmpty()){
            ToastUtils.showBottomToast("至少要选择一个赛事");
        }else{
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_SELECTED_CONCEDE_POINTS", selectedHandicaps);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            activity.setResult(102, intent);
            activity.finish();
        }
    }

    /**
     * Restores the saved lines and selection from the arguments, then builds the list from them or
     * from the server.
     */
    @Override
    public void onRelease() {
        allHandicaps = (List<PBHandicap>) getArguments().getSerializable("KEY_ALL_CONCEDE_POINTS");
        selectedHandicaps = (HashSet<Float>) getArguments().getSerializable("KEY_SELECTED_CONCEDE_POINTS");
        Logger.logDebug("call initData(): mAllHandicaps = [%s], mSelectedHandicaps = [%s]", allHandicaps, selectedHandicaps);
        // Substitutes an empty set when the arguments carry no selection, so the set is never null
        // afterwards.
        if (selectedHandicaps == null) {
            selectedHandicaps = new HashSet<>();
        }

        // Saved lines keep the saved selection because the build runs with isFirstRequest false.
        if (CollectionUtils.isNotEmpty(allHandicaps)) {
            loadHandicaps(allHandicaps, false);
        } else {
            // With no saved lines the data is fetched; an empty saved selection turns this into a
            // first request that selects every line.
            loadMatchData(CollectionUtils.isEmpty(selectedHandicaps));
        }
    }

    private void loadMatchData(final boolean isFirstRequest) {
        // Requests the all-match football list for the PW_RANGQIU quiz type, in the team-name
        // language stored in local config.
        appComponent().remoteMatchRepository().getCurrentMatch(appComponent().localConfigStore().getTeamNameLanguage(), PBMatchType.ALL_MATCH, PBSportType.FOOTBALL_MATCH.getValue(), PBPwQuizType.PW_RANGQIU, true, new ResponseCallback() {

            @Override
            public void onSuccessResponse(Message result, int resultCode, String resultMsg) {
                handleMatchRsp((PBGetCurrentMatchRsp) result, resultCode, resultMsg);
            }

            public void handleMatchRsp(PBGetCurrentMatchRsp pbGetCurrentMatchRsp, int resultCode, String resultMsg) {
                Logger.logDebug("pbGetCurrentMatchRsp:%s", pbGetCurrentMatchRsp.handicaps);
                // An empty handicap list shows the empty state.
                if (CollectionUtils.isEmpty(pbGetCurrentMatchRsp.handicaps)) {
                    loadingView.showEmpty();
                } else {
                    loadHandicaps(pbGetCurrentMatchRsp.handicaps, isFirstRequest);
                }
            }

            @Override
            public void onError(Message result, int resultCode, String resultMsg) {
                handleMatchError((PBGetCurrentMatchRsp) result, resultCode, resultMsg);
            }

            // Every error response shows the error state; its fields are not used.
            public void handleMatchError(PBGetCurrentMatchRsp message, int resultCode, String resultMessage) {
                loadingView.showError();
            }
        });
    }

    /**
     * A first request starts from an empty set, because the first-request branch of
     * createHandicapItem adds every value back.
     */
    private void loadHandicaps(final List<PBHandicap> all, final boolean isFirstRequest) {
        if (isFirstRequest) {
            selectedHandicaps.clear();
        }

        // Each handicap yields a one-item Observable; toList collects them so the list action
        // built with this fragment and all gets the whole list at once, and errors go to
        // ConcedePointsErrorAction.
        Observable.from(all)
                .flatMap(ConcedePointsHandicapFunc.create(this,isFirstRequest))
                .compose(RxThreadUtils.ioToMainThread())
                .compose(bindLifecycle())
                .toList()
                .subscribe(ConcedePointsListAction.create(this,all),
                        ConcedePointsErrorAction.getInstance());
    }

    /**
     * Creates one item and, as a side effect, updates the set on a first request or the
     * unselected-match count for lines missing from the saved set.
     */
    private Observable createHandicapItem(boolean isFirstRequest, PBHandicap pbHandicap) {
        HandicapItem item = new HandicapItem();
        item.setHandicap(pbHandicap);
        if (isFirstRequest) {
            item.setSelected(true);
            selectedHandicaps.add(pbHandicap.handicap);
        } else {
            // Matching uses Float.equals, so only a bit-identical handicap value counts as
            // selected.
            if (selectedHandicaps.contains(pbHandicap.handicap)) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
                // Example: with saved set {-0.5} and lines -0.5 (3 matches) and -1.0 (5 matches),
                // -1.0 starts unselected and adds 5 to the count's current value.
                selectedMatchCount += NullSafe.toInt(pbHandicap.matchCount);
            }
        }
        return Observable.just(item);
    }

    /**
     * Swaps the items into the adapter, recomputes the total, shows the count gathered while
     * building, and then reveals the grid.
     */
    private void onHandicapsLoaded(List<PBHandicap> all, List<HandicapItem> items) {
        adapter.clear();
        adapter.addAll(items);
        adapter.notifyDataSetChanged();

        // Refreshing the total here is what lets clearAll restore the full number for this list.
        calculateTotalMatchCount(all);
        updateTotal(selectedMatchCount);

        loadingView.showContent();
    }

    /**
     * Static so that logErrorFor can call it without an instance.
     */
    private static void logError(Throwable throwable) {
        Logger.logError(throwable, "execution occurs error:" + throwable);
    }



    /**
     * 计算所有盘口的比赛场次数
     */
    private void calculateTotalMatchCount(final List<PBHandicap> all) {
        // Cleared before summing, so reloading does not stack totals; lines with 2, 5 and 1
        // matches give 8.
        totalMatchCount = 0;
        int count = CollectionUtils.size(all);
        for (int i = 0; i < count; i++) {
            totalMatchCount += NullSafe.toInt(all.get(i).matchCount);
        }
    }

    /**
     * 全选指定项
     */
    private void showLoading() {
        // Marks every unselected item as selected and adds its value to the set.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            HandicapItem item = adapter.getItem(i);
            if (!item.isSelected()) {
                item.setSelected(true);
                selectedHandicaps.add(item.getHandicap().handicap);
            }
        }
        adapter.notifyDataSetChanged();
        // Once every line is selected, no match belongs to an unselected line.
        updateTotal(0);
    }

    /**
     * 清除所有
     */
    private void clearAll() {
        // Unmarks every item, then empties the set and sets the unselected count back to the full
        // total.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            HandicapItem item = adapter.getItem(i);
            if (item.isSelected()) {
                item.setSelected(false);
            }
        }
        adapter.notifyDataSetChanged();
        selectedHandicaps.clear();
        updateTotal(totalMatchCount);
    }

    /**
     * 更新显示总个数
     */
    private void updateTotal(int selectTotal) {
        // Keeps the field and the label equal, so later toggles adjust the displayed number.
        selectedMatchCount = selectTotal;
        countText.setText(String.format("%s", selectedMatchCount));
    }

    /**
     * Static entry points that expose the private builder, tap handler, retry handler, load
     * callback and logger to code outside the class.
     */
    public static Observable createHandicapItemFor(ConcedePointsFilterFragment instance,boolean isFirstRequest,PBHandicap pbHandicap) {
        return instance.createHandicapItem(isFirstRequest,pbHandicap);
    }

    public static void forwardItemClick(ConcedePointsFilterFragment instance,int position) {
        instance.onItemClicked(position);
    }

    public static void retryClickFor(ConcedePointsFilterFragment instance,View v) {
        instance.onRetryClick(v);
    }

    public static void handleHandicapsLoaded(ConcedePointsFilterFragment instance, List<PBHandicap> all, List<HandicapItem> items) {
        instance.onHandicapsLoaded(all,items);
    }

    public static void logErrorFor(Throwable throwable) {
        logError(throwable);
    }
}
