/*
 * Shows a user's quiz records as a sectioned list, with a latest section from one presenter call
 * and a paged history section from another. onEnter creates the presenter, adapter and lists,
 * onExit wires retry and load-more, and onRelease starts the chain by fetching the latest quiz.
 * The success callback for the latest quiz then requests history at offset zero. A first history
 * page adds the history section, and later pages announce the appended children in the last
 * section, with nextOffset, historyQuizzes and sections carrying state between calls. Failures
 * redraw the existing sections with an error flag, and a CancelMatchEvent clears everything.
 */
package com.braviro.bobo.modules.kingpan.activity.person.ui;

import android.view.View;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseBDFragment;
import com.braviro.bobo.protocol.quiz.PBPwUserLatestQuizInfo;
import com.braviro.bobo.protocol.quiz.PBPwUserQuiz;
import com.braviro.bobo.protocol.quiz.PBPwUserQuizList;
import com.braviro.common.autoannotation.Layout;

import java.util.ArrayList;
import java.util.List;

import unnamed.CancelMatchEvent;
import unnamed.ChildItem;
import unnamed.CollectionUtils;
import unnamed.HeaderRecyclerAdapter;
import unnamed.LoadMoreListener;
import unnamed.Logger;
import unnamed.MatchQuizAdapter;
import unnamed.NullSafe;
import unnamed.OddsFormatter;
import unnamed.PersonRecordFragmentBinding;
import unnamed.QuizContract;
import unnamed.QuizListPresenterImpl;
import unnamed.RxThreadUtils;
import unnamed.ViewUtils;
import org.greenrobot.eventbus.Subscribe;

@Layout(R.layout.person_record_fragment)
public class PersonRecordFragment extends BaseBDFragment<PersonRecordFragmentBinding> implements QuizContract.LatestQuizView {

    /**
     * Created in onEnter; onRelease, the retry click and load-more all call it, so onEnter has to
     * run first.
     */
    private QuizContract.QuizListPresenter presenter;
    private HeaderRecyclerAdapter adapter;
    private String userId;
    /**
     * Handed to MatchQuizAdapter.setItems. addLatestParent and addHistoryParent each append one
     * section, and the empty-reply path of onQuizList reads its size.
     */
    private List<ChildItem> sections;
    /**
     * Offset of the next history page, set from each reply as the server's pageOffset plus
     * pageSize. Each instance of this fragment keeps its own value.
     */
    private int nextOffset = 0;
    /**
     * Every history quiz received since the last reset, in arrival order; onQuizList reads its
     * size as oldSize before each append.
     */
    private List<PBPwUserQuiz> historyQuizzes;
    /**
     * Used as the request size, as the load-more threshold given to the recycler view and as the
     * step added to pageOffset for nextOffset.
     */
    private final int pageSize = 20;

    @Override
    public void onEnter() {
        presenter = new QuizListPresenterImpl(this);
        getBinding().recyclerView.setLayoutManager(ViewUtils.createVerticalLayoutManager(getContext()));
        adapter = new HeaderRecyclerAdapter(new MatchQuizAdapter(getContext()));
        getBinding().recyclerView.setAdapter(adapter);
        // The id is read from the arguments under KEY_USER_ID; every presenter call and the cache
        // write use it.
        userId = getArguments().getString("KEY_USER_ID");
        sections = new ArrayList<>();
        historyQuizzes = new ArrayList<>();
    }

    private void onRetryClick(View v) {
        // Retry restarts from the latest quiz, whose success callback then reloads history from
        // offset zero.
        presenter.fetchLatestQuiz(userId);
    }

    @Override
    public void onExit() {
        getBinding().loadingView.setOnRetryClickListener(this::onRetryClick);
        // Both paths request the page at nextOffset; onRetry first puts the recycler view back
        // into its loading state.
        getBinding().recyclerView.setLoadMoreParams(pageSize, new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadHistoryData(nextOffset);
            }

            @Override
            public void onRetry() {
                getBinding().recyclerView.setLoading();
                loadHistoryData(nextOffset);
            }
        });
    }

    @Override
    public void onRelease() {
        Logger.logDebug("call initData(): userId = [%s]", userId);
        presenter.fetchLatestQuiz(userId);
    }

    /**
     * 拉取竞彩历史记录
     */
    private void loadHistoryData(int offset) {
        Logger.logDebug("call loadHistoryData(): offset = [%s]", offset);
        presenter.fetchQuizList(userId, offset, pageSize);
    }

    @Override
    public void onQuizList(PBPwUserQuizList pbPwUserQuizList) {
        Logger.logDebug("call onLoadPersonHistoryRecordSuccess(): pbPwUserQuizList = [%s]", pbPwUserQuizList);

        // An empty page sets the footer state to zero and passes the number of sections already
        // shown to the loading view; nextOffset is left unchanged.
        if (CollectionUtils.isEmpty(pbPwUserQuizList.userQuizes)) {
            getBinding().recyclerView.updateFooterState(0);
            getBinding().loadingView.handleResult(CollectionUtils.size(sections), false);
            return;
        }

        // Start index for announcing new children: with 20 quizzes held and 20 more arriving,
        // oldSize is 20 and the count passed is 20.
        int oldSize = historyQuizzes.size();
        // A missing pageInfo or a pageOffset of zero marks a first load or refresh; any other
        // offset is treated as a later page.
        boolean isLoadMore = pbPwUserQuizList.pageInfo != null
                && NullSafe.toLong(pbPwUserQuizList.pageInfo.pageOffset) != 0;
        historyQuizzes.addAll(pbPwUserQuizList.userQuizes);

        if (!isLoadMore) { // 第一次 or 刷新记录
            if (CollectionUtils.isNotEmpty(historyQuizzes)) {
                addHistoryParent(historyQuizzes);
            } else {
                getBinding().loadingView.handleResult(historyQuizzes.size(), false);
            }
        } else if (CollectionUtils.isNotEmpty(pbPwUserQuizList.userQuizes)
                && CollectionUtils.size(pbPwUserQuizList.userQuizes) > 0 && CollectionUtils.size(sections) > 0) { // 加载更多

            // Later pages only notify the last section, giving oldSize as the start and the page
            // size as the count.
            int position = CollectionUtils.isNotEmpty(sections) ? CollectionUtils.size(sections) - 1 : 0;
            ((MatchQuizAdapter) adapter.getInnerAdapter()).notifyChildrenInserted(position, oldSize, CollectionUtils.size(pbPwUserQuizList.userQuizes));
        }

        // Example: a reply with pageOffset 20 sets nextOffset to 40, and a reply without pageInfo
        // sets it to 20.
        nextOffset = (pbPwUserQuizList.pageInfo != null ? (int) NullSafe.toLong(pbPwUserQuizList.pageInfo.pageOffset) : 0) + pageSize;
        // Footer count is filterCount plus this page's size; with no pageInfo only the page size
        // counts.
        int itemCount = (pbPwUserQuizList.pageInfo != null ? NullSafe.toInt(pbPwUserQuizList.pageInfo.filterCount) : 0) + CollectionUtils.size(pbPwUserQuizList.userQuizes);
        getBinding().recyclerView.updateFooterState(itemCount);

        // Only the first page (offset zero) is written to the cache, and the write runs on the IO
        // thread.
        if (!isLoadMore) {
            RxThreadUtils.runOnIO(() -> cacheHistory(pbPwUserQuizList));
        }
    }

    /**
     * 缓存竞彩数据
     */
    private void cacheHistory(PBPwUserQuizList pbPwUserQuizList) {
        appComponent()
                .oddsFormatter();
        OddsFormatter.saveUserQuizList(userId, pbPwUserQuizList);
    }

    @Override
    public void onQuizListFailure() {
        // The logged reset flag is true only while nextOffset is still zero, that is before any
        // history reply has set it or after a reset.
        Logger.logDebug("call onLoadPersonHistoryRecordFailed(): isReset = [%s]", nextOffset == 0);
        renderSections();
    }

    /**
     * Shared by both failure callbacks: redraws the current sections, passes true to handleResult
     * where refreshAdapter passes false, and calls setLoadResult(false).
     */
    private void renderSections() {
        ((MatchQuizAdapter) adapter.getInnerAdapter()).setItems(sections);
        getBinding().loadingView.handleResult(CollectionUtils.size(sections), true);
        getBinding().recyclerView.setLoadResult(false);
    }

    @Override
    public void onLatestQuiz(PBPwUserLatestQuizInfo pbPwUserLatestQuizInfo) {
        Logger.logDebug("call onLoadPersonLastRecordSuccess(): pbPwUserLatestQuizInfo = [%s]", pbPwUserLatestQuizInfo);
        // History is requested before the latest section is added, and also when the latest reply
        // is null or empty.
        loadHistoryData(0);
        if (pbPwUserLatestQuizInfo != null && CollectionUtils.isNotEmpty(pbPwUserLatestQuizInfo.userQuizes)) {
            addLatestParent(pbPwUserLatestQuizInfo.userQuizes);
        }
    }

    @Override
    public void onLatestQuizFailure() {
        Logger.logDebug("call onLoadPersonLastRecordFailed():");
        renderSections();
    }

    private void addLatestParent(List<PBPwUserQuiz> userQuiz) {
        Logger.logDebug("addLastedParent userQuiz:%s", CollectionUtils.size(userQuiz));
        if (CollectionUtils.isEmpty(userQuiz)) {
            return;
        }
        // The latest section gets a copy of the reply list through copyList, while
        // addHistoryParent passes its list in directly.
        ChildItem section = new ChildItem("最新竞猜", CollectionUtils.copyList(userQuiz));
        sections.add(section);
        refreshAdapter();
    }

    private void addHistoryParent(List<PBPwUserQuiz> userQuiz) {
        Logger.logDebug("addHistoryParent userQuiz:%s", CollectionUtils.size(userQuiz));
        if (CollectionUtils.isEmpty(userQuiz)) {
            return;
        }
        ChildItem section = new ChildItem("历史竞猜", userQuiz);
        sections.add(section);
        refreshAdapter();
    }

    private void refreshAdapter() {
        ((MatchQuizAdapter) adapter.getInnerAdapter()).setItems(sections);
        // Passes the section count to the loading view with false; with no sections that count is
        // zero.
        getBinding().loadingView.handleResult(CollectionUtils.size(sections), false);
    }

    @Subscribe
    public void onResetQuizHistoryEvent(CancelMatchEvent event) {
        // Drops both sections and all history, rewinds nextOffset to zero and redraws the empty
        // list; no new request is started here.
        Logger.logDebug("call onResetQuizHistoryEvent(): event = [%s]", event);
        sections.clear();
        historyQuizzes.clear();
        nextOffset = 0;
        refreshAdapter();
    }
}
