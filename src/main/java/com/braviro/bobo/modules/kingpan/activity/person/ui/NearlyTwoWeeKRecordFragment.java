/*
 * Lists one user's quiz records page by page, 20 at a time, inside a tab of KingPanPersonActivity.
 * onEnter sets up the recycler and reads the user id, onExit wires load-more and retry, and
 * onRelease creates the presenter and loads the first page. Requests go to a
 * QuizContract.QuizBetPresenter, and results come back through onBetList and onBetFailure.
 * Successful lists are turned into TwoWeekRecordItemViewModel items off the main thread before
 * they reach the adapter.
 */
package com.braviro.bobo.modules.kingpan.activity.person.ui;

import android.view.View;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseBDFragment;
import com.braviro.bobo.protocol.quiz.PBPwUserQuiz;
import com.braviro.bobo.protocol.quiz.PBPwUserQuizList;
import com.braviro.common.autoannotation.Layout;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.DividerDecoration;
import unnamed.ItemAdapter;
import unnamed.LoadMoreListener;
import unnamed.Logger;
import unnamed.NearlyTwoWeekRecordFragmentBinding;
import unnamed.PersonTwoWeekRecordItemBinding;
import unnamed.QuizBetPresenterImpl;
import unnamed.QuizContract;
import unnamed.StringUtils;
import unnamed.RxThreadUtils;
import unnamed.TwoWeekRecordItemViewModel;
import unnamed.ViewUtils;
import rx.Observable;
import rx.Subscriber;

@Layout(R.layout.nearly_two_week_record_fragment)
public class NearlyTwoWeeKRecordFragment extends BaseBDFragment<NearlyTwoWeekRecordFragmentBinding> implements QuizContract.QuizBetView {
    private QuizContract.QuizBetPresenter presenter;
    /**
     * Set in onEnter. loadRecords and the callbacks use its item count as the next offset.
     */
    private ItemAdapter<TwoWeekRecordItemViewModel, PersonTwoWeekRecordItemBinding> adapter;
    private String userId;

    @Override
    public void onEnter() {
        getBinding().recyclerView.setLayoutManager(ViewUtils.createVerticalLayoutManager(getContext()));
        getBinding().recyclerView.setAdapter(adapter = createAdapter());
        getBinding().recyclerView.addItemDecoration(showLoading());
        // The id comes from the arguments set by KingPanPersonActivity. When it is empty, onRelease
        // sends no request.
        userId = getArguments().getString("KEY_USER_ID");
    }

    /**
     * Builds the list divider: a DividerDecoration(1) with the kingpan_divider drawable, also
     * drawn after the last row.
     */
    private DividerDecoration showLoading() {
        final DividerDecoration itemDecoration = new DividerDecoration(1);
        itemDecoration.setDrawableResource(R.drawable.kingpan_divider);
        itemDecoration.setShowLastDivider(true);
        return itemDecoration;
    }

    @Override
    public void onExit() {
        // Page size 20 matches the limit in loadRecords. Load-more and retry both continue from
        // the current item count.
        getBinding().recyclerView.setLoadMoreParams(20, new LoadMoreListener() {

            @Override
            public void onLoadMore() {
                loadRecords(adapter.getItemCount());
            }

            @Override
            public void onRetry() {
                loadRecords(adapter.getItemCount());
            }
        });
        getBinding().loadingView.setOnRetryClickListener(this::onRetryClick);
    }

    /**
     * Retries from the current item count, so it is a reset (offset 0) only when the list is
     * empty.
     */
    private void onRetryClick(View view) {
        loadRecords(adapter.getItemCount());
    }

    @Override
    public void onRelease() {
        // The presenter is created here, so no load may start before onRelease.
        presenter = new QuizBetPresenterImpl(this);
        if (StringUtils.isNotEmpty(userId)) {
            loadRecords(0);
        }
    }

    private void loadRecords(int offset) {
        // The loading view is shown for every request, including later pages. onNext and onError
        // call showContent, and onBetFailure calls handleResult.
        getBinding().loadingView.showLoading();
        // The last argument is true only for offset 0 and marks a reset.
        presenter.fetchBetList(userId, offset, 20, offset == 0);
    }


    private ItemAdapter<TwoWeekRecordItemViewModel, PersonTwoWeekRecordItemBinding> createAdapter() {
        return new ItemAdapter<>(getContext(), new NearlyTwoWeeKRecordItemBinder(this));
    }

    private static TwoWeekRecordItemViewModel buildViewModel(PBPwUserQuiz quiz) {
        // The item model gets a quiz rebuilt from the original with hasViewPriority set to true.
        return new TwoWeekRecordItemViewModel(new PBPwUserQuiz.Builder(quiz).hasViewPriority(true).build());
    }

    @Override
    public void onBetList(PBPwUserQuizList pbPwUserQuizList, boolean isReset) {
        Logger.logDebug("call onLoadTwoWeekRecordSuccess(): pbPwUserQuizList = [%s],size = [%s] isReset = [%s]",
                pbPwUserQuizList, CollectionUtils.size(pbPwUserQuizList.userQuizes), isReset);
        // Each quiz is mapped to a view model, the stream goes through ioToMainThread and the
        // lifecycle binding, and toList gathers everything into one list, so onNext runs once per
        // response.
        Observable.from(pbPwUserQuizList.userQuizes)
                .map(NearlyTwoWeeKRecordFragment::buildViewModel)
                .compose(RxThreadUtils.ioToMainThread())
                .compose(bindLifecycle())
                .toList()
                .subscribe(new Subscriber<List<TwoWeekRecordItemViewModel>>() {
                    @Override
                    public void onCompleted() {
                        Logger.logDebug("call onCompleted():");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On an error the loading state ends and the list keeps its existing rows.
                        Logger.logError(e, "execution occurs error:" + e);
                        getBinding().loadingView.showContent();
                    }

                    @Override
                    public void onNext(List<TwoWeekRecordItemViewModel> twoWeekRecordViewModels) {
                        Logger.logDebug("call onNext(): twoWeekRecordViewModels = [%s], size = [%s]", twoWeekRecordViewModels, CollectionUtils.size(twoWeekRecordViewModels));
                        getBinding().loadingView.showContent();
                        // A reset replaces all rows. A later page is appended with
                        // notifyItemRangeInserted: with 20 rows and 5 new ones it notifies start
                        // 20, count 5 (positions 20 to 24). An empty later page changes nothing.
                        if (isReset) {
                            adapter.clearItems();
                            adapter.addItems(twoWeekRecordViewModels);
                            adapter.notifyDataSetChanged();
                        } else {
                            if (CollectionUtils.isNotEmpty(twoWeekRecordViewModels)) {
                                int startPosition = adapter.getItemCount();
                                adapter.addItems(twoWeekRecordViewModels);
                                adapter.notifyItemRangeInserted(startPosition, twoWeekRecordViewModels.size());
                            }
                        }
                        // handleResult gets the total row count after the update.
                        getBinding().loadingView.handleResult(adapter.getItemCount(), false);
                    }
                });
    }

    @Override
    public void onBetFailure(boolean isReset) {
        // isReset is only logged, and the failure is reported with the current row count.
        Logger.logDebug("call onLoadTwoWeekRecordFailed(): isReset = [%s]", isReset);
        getBinding().loadingView.handleResult(adapter.getItemCount(), true);
    }
}
