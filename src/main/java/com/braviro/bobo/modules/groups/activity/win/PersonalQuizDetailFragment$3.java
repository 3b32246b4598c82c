package com.braviro.bobo.modules.groups.activity.win;

import com.braviro.bobo.protocol.quiz.PBWinUserQuizList;

import unnamed.OddsFormatter;
import unnamed.ResponseCallback;
import unnamed.CollectionUtils;
import unnamed.RxThreadUtils;
import unnamed.Logger;

/**
 * Handles one page of the user's winning quizzes. isRefresh marks a first-page load, which
 * replaces the list; other loads append to it.
 */
public class PersonalQuizDetailFragment$3 extends ResponseCallback<PBWinUserQuizList> {
    final PersonalQuizDetailFragment fragment;
    final boolean isRefresh;

    PersonalQuizDetailFragment$3(PersonalQuizDetailFragment fragment, boolean isRefresh) {
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuccess(PBWinUserQuizList pbWinUserQuizList, int i, String s) {
        Logger.logDebug("getWinQuizList:%s", pbWinUserQuizList);
        if (isRefresh) {
            // Clear only on refresh, so load-more results are added after the existing items.
            fragment.adapter.clear();
        }
        fragment.adapter.addQuizzes(pbWinUserQuizList.winUserQuizs);
        fragment.adapter.notifyDataSetChanged();
        fragment.loadingView.handleResult(fragment.adapter.getItemCount(), false);
        // The footer state is set from this page's size, so the load-more footer can tell whether
        // more pages remain.
        fragment.recyclerView.updateFooterState(CollectionUtils.size(pbWinUserQuizList.winUserQuizs));

        // Only first-page results are written to the cache, so the cache never holds more than one
        // page.
        if (isRefresh) {
            RxThreadUtils.runOnIO(() -> saveQuizList(pbWinUserQuizList));
        }
    }

    private static void saveQuizList(PBWinUserQuizList data) {
        PersonalQuizDetailFragment.appComponent().oddsFormatter();
        OddsFormatter.saveWinQuizList(data);
    }

    @Override
    public void onFailure(PBWinUserQuizList pbWinUserQuizList, int i, String s) {
        // The error flag is passed with the current item count.
        fragment.loadingView.handleResult(fragment.adapter.getItemCount(), true);
        // isRefresh tells the recycler view whether the failed load was a refresh or a load-more.
        fragment.recyclerView.setLoadResult(isRefresh);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        fragment.refreshLayout.refreshComplete();
    }
}
